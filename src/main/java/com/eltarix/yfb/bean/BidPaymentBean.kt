package com.eltarix.yfb.bean

/**
 * payChannel defaults to "wechat" and can be reassigned after construction.
 */
class BidPaymentBean constructor(val productId: String?,
                                 val totalPrice: String?,
                                 var payChannel: String = "wechat")
