package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is declared non-null, so the payment fields that go unused still need values.
 */
data class WxAliPayOrderBean (
    val appId : String,  //微信
    val nonceStr : String,  //微信
    val outTradeNo : String,
    val packageValue: String,  //微信
    val partnerId : String,    //微信
    val prepayId : String,    //微信
    val sign: String,
    val timeStamp : String,   //微信
    val orderInfo: String //支付宝
)
