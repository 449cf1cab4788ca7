package com.eltarix.common_base.base.base_kotlin

/**
 * Paged result; list is nullable, so callers must handle null.
 */
data class TenderServiceCollect constructor(
    val currentPage: Int,
    val pageSize: Int,
    val total: Int,
    val list: List<TenderServiceItem>?,
    val hasNextPage: Boolean,
)
