package com.eltarix.common_base.base.base_kotlin

/**
 * 中润
 */
data class QLMZRMpayBean(
    val userId: String,
    val orderId: String,
    val totalfee: String,
    /**
     * 支付通道（微信-02）
     */
    val payChannel: String, // 02
    val otherUserId: String
)
