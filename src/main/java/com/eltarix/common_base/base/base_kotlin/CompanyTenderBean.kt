package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean
import com.squareup.moshi.Json

/**
 * Missing count, hasNextPage or totalPage fall back to zero or false, but zbList has no default.
 */
data class CompanyTenderBean(
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "hasNextPage")
    val hasNextPage: Boolean = false,
    @Json(name = "totalPage")
    val totalPage: Int = 0,
    @Json(name = "zbList")
    val zbList: List<TenderDetailBean>
)
