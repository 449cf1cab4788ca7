package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Http结果
 */
data class HttpResult<T> constructor(@Json(name = "data") val data: T) : BaseKotlinBean()
