package com.eltarix.common_base.base.base_kotlin

/**
 * count is a String here; hasNextPage defaults to false, meaning no further page.
 */
data class ExpandCustomerCooperateUnitDetail(
    val list: MutableList<ExpandCustomerCooperateUnitDetailInfo>?,
    val count: String?,
    val hasNextPage: Boolean = false
)
