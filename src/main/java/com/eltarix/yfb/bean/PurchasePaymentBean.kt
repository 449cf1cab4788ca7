package com.eltarix.yfb.bean

/**
 * Not a data class, so no generated equals or copy. payChannel stays mutable.
 */
class PurchasePaymentBean(
    val purchaseAskId: Int?,
    val buyCount: Int?,
    val totalPrice: String?,
    val channelType: Int = 0,
    var payChannel: String = "wechat",
    val payType: Int = 3,
    val isContractor: String?
)
