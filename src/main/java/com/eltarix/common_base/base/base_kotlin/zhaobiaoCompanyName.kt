package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * One page of company results; only recordId may be null in the response.
 */
data class zhaobiaoCompanyName(
    @Json(name="count") val count: Int,
    @Json(name="currentPage") val currentPage: Int,
    val hasNextPage: Boolean,
    val totalPage: Int,
    val recordId: String?,
    @Json(name="zhaobiaoCompanyNameList") val zhaobiaoCompanyNameList: List<ZhaobiaoCompanyNameX>
)
