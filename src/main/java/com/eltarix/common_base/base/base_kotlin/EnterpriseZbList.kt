package com.eltarix.common_base.base.base_kotlin

/**
 * Equality compares hasNextPage and every zbList element in order.
 */
data class EnterpriseZbList(
    val hasNextPage: Boolean,
    val zbList: List<EnterpriseZb>
)
