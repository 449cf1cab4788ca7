package com.eltarix.common_base.base.base_kotlin

/**
 * Every field except renewalOrder is nullable. The fee fields are strings, so arithmetic on them
 * needs a null check and parsing first.
 */
data class InvoiceOrderDetail(
        val title: String?,//名称
        val transactionId: String?,//交易号
        val payTime: String?,//付款时间
        val durationStr: String?,//有效期
        val payAreas: String?,//支付区域
        val payChannel: String?,//支付方式
        val renewalOrder: Boolean = false,//是否是续费订单
        val totalFee: String?,//价格
        val orderId: String?,//订单Id
        val status: String?,//订单状态
        val billType: String?,
        val applyTime: String?,//下单时间
        val payLogId: String?,//订单号
        val num: String?,
        val cstatusCn: String?,
        val invoiceType: String?,
        val invoiceTypeCn: String?,
        val invoiceStatus: String?,
        val fpqqlsh: String?,
        val biaoShuTitle: String?,
        val originalFee: String?,
        val discountFee: String?
)
