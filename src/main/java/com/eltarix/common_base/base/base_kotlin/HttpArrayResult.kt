package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Moshi reads the JSON "data" key into this list of items.
 */
data class HttpArrayResult<T> constructor(@Json(name = "data") val data: List<T>) : BaseKotlinBean()
