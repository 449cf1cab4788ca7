package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Moshi binds the JSON keys data and hasNextPage; T is the item type.
 */
data class InvoiceExtra<T>(@Json(name = "data") val data: List<T>, @Json(name = "hasNextPage") val hasNextPage: Boolean) : BaseKotlinBean()
