package com.eltarix.yfb.bean

/**
 * Not a data class, so instances compare by reference; payChannel defaults to "wechat".
 */
class BidReportPaymentBean constructor(val productId: String?,
                                       val totalPrice: String?,
                                       var payChannel: String = "wechat")
