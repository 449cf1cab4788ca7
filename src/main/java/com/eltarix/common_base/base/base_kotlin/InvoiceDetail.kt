package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * 发票详情
 */
data class InvoiceDetail(
    var address: String?,
    var applyTime: String,
    var bankAccount: String?,
    var company: String,
    var cstatus: Int,
    var cstatusCn: String,
    var email: String?,
    var fpdm: String?,
    var fphm: String?,
    var invoiceCount: Int?,
    var isInVoice: String?,
    var logId: String?,
    var memberId: Int,
    var name: String,
    var oldOrderId: String?,
    var openingBank: String?,
    var orderCount: Int,
    var orderId: String,
    var orders: String,
    var payLogid: String,
    var phone: String?,
    var taxpayerNumber: String?,
    var telePhone: String?,
    var totalFee: String?,
    var transactionId: String?,
    var invoiceTypeCn: String?,
    var expressName: String?,
    var expressNo: String?,
    var invoiceType: Int = 0,
    var invoiceStatus: Int = 0,
    var toAddress: String?,
    var toName: String?


) : Serializable
