package com.eltarix.common_base.base.base_kotlin

/**
 * effectiveDate is a String here but a Long in PurchaseButtJoinData; only isShowPurchaseModule can
 * change.
 */
data class PurchaseAskPerm(
    val permCount: Int = 0,
    var isShowPurchaseModule: Boolean,
    val effectiveDate:String
)
