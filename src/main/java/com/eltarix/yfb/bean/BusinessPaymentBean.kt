package com.eltarix.yfb.bean

/**
 * isContractor has no default, so callers keeping the earlier defaults must pass it by name.
 */
class BusinessPaymentBean constructor(val sjComboNo: Int?,
                                      val totalPrice: String?,
                                      var payChannel: String = "wechat",
                                      val payType:Int = 7,
                                      val isContractor:String?)
