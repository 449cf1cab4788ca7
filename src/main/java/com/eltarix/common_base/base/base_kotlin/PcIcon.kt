package com.eltarix.common_base.base.base_kotlin

/**
 * All counts are non-null Ints; showIcon is an Int, not a Boolean.
 */
data class PcIcon(
    val totalCount: Int,
    val vipLeave: Int,
    val showIcon: Int
)
