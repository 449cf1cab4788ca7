package com.eltarix.common_base.base.base_kotlin

/**
 * Holds no selection of its own; which option is chosen lives in each PurchaseServer's mutable
 * flags.
 */
data class PurchaseServerPay(
    val purchaseServerList: List<PurchaseServer>
)
