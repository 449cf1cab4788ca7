package com.eltarix.common_base.base.base_kotlin

import com.eltarix.yfb.bean.PurchaseSuccessAskDetail

/**
 * Only permCountVisible has a default of 0, so every other field must be passed in.
 */
data class PurchaseButtJoinData(
    var effectiveDate: Long,
    var permCount: Int,
    var yfbPurchaseAskDto: PurchaseSuccessAskDetail,
    var permCountVisible:Int = 0
)
