package com.eltarix.common_base.base.base_kotlin

/**
 * hasNextPage decides whether to request more; a null list means no items.
 */
data class NewWinningContract(
    val hasNextPage: Boolean,
    val list: List<WinningContract>?
)
