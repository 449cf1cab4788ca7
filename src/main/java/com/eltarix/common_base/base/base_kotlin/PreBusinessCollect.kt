package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean
import com.squareup.moshi.Json

/**
 * One page of results. Moshi fills the list from the JSON key "datas".
 */
data class PreBusinessCollect(
    val hasNextPage: Boolean,
    val totalPage: Int,
    val currentPage: Int,
    @Json(name = "datas") val datas: List<TenderDetailBean>,
)
