package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Reply of a picture upload: the address of the stored picture.
 */
data class imageData(
    @Json(name = "url") val url: String
)
