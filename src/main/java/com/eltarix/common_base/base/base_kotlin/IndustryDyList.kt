package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * hasNextPage is always present, while list and count may be null.
 */
data class IndustryDyList(
    val list: List<TenderDetailBean>?,
    val hasNextPage: Boolean,
    val count: Int?
)
