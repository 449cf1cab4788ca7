package com.eltarix.common_base.base.base_kotlin

/**
 * These fields are non-null, but the list entries may be null.
 */
data class MyPurchase(
        val hasNextPage: Boolean,
        val historyPurchaseList: List<HistoryPurchase?>,
        val purchaseAskDtoList: List<PurchaseAskDto?>
)
