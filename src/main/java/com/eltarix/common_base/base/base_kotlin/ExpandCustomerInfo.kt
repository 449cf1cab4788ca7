package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.TenderDetailBean

/**
 * Unlike the cooperate-unit list, count is a non-null Int and hasNextPage has no default.
 */
data class ExpandCustomerInfo(
    val list: MutableList<TenderDetailBean>?,
    val count: Int,
    val hasNextPage: Boolean,
)
