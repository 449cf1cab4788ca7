package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean
import com.squareup.moshi.Json

/**
 * Reads the items from "list", which may be null, so callers must check.
 */
data class CompanyTenderBeanNew(
    @Json(name = "count")
    val count: Int = 0,
    @Json(name = "hasNextPage")
    val hasNextPage: Boolean = false,
    @Json(name = "totalPage")
    val totalPage: Int = 0,
    @Json(name = "list")
    val list: List<TenderDetailBean>?
)
