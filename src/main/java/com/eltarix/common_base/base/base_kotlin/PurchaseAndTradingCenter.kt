package com.eltarix.common_base.base.base_kotlin

/**
 * When omitted, the list stays null and hasNextPage means no further page.
 */
data class PurchaseAndTradingCenter(
    val list: MutableList<PurchaseAndTradingCenterItem>? = null,
    val hasNextPage: Boolean = false
)
