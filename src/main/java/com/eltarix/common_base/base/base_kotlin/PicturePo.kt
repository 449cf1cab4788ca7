package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * The Moshi names equal the property names; length and width are Strings, not numbers.
 */
data class PicturePo(
        @Json(name = "url") val url: String,
        @Json(name = "length") val length: String,
        @Json(name = "width") val width: String)
