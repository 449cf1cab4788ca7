package com.eltarix.common_base.base.base_kotlin

/**
 * count and hasNextPage are non-null Kotlin types, but msgBeanList is nullable.
 */
data class UpdateZhaobiaolist(
        val count: Int,
        val hasNextPage: Boolean,
        val msgBeanList: List<Zb>?,
) {
}
