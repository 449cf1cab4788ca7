package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields may be null, and the amount is kept as text rather than a number.
 */
data class PurchaseRecord(
    val purchaseDate: String?,
    val purchaseAmount: String?
)
