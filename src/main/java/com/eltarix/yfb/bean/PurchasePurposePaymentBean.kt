package com.eltarix.yfb.bean

/**
 * Unlike PurchasePaymentBean, payType defaults to 7 and there is no buyCount or channelType.
 */
class PurchasePurposePaymentBean(
    val piComboNo: Int?, //采购套餐ID
    val totalPrice: String?,
    var payChannel: String = "wechat",
    val payType: Int = 7,
    val isContractor: String?
)
