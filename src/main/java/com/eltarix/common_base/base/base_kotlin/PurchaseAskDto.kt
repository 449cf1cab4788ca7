package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * Implements Serializable, so every value held in an Any field must itself be serializable at
 * runtime, or writing this object throws NotSerializableException. Only contactNum and
 * purchaseType default to zero; every other field must be supplied.
 */
data class PurchaseAskDto(

        val contactNum: Int = 0,
        val amount: String,
        val areaName: String,
        val purchaseType: Int = 0,
        val beginTime: String,
        val brandDemand: Any,
        val budgetMoney: Any,
        val companyName: Any,
        val containTax: Any,
        val createTime: Any,
        val endTime: String,
        val headimgurl: Any,
        val historyStatus: String,
        val sourceFlag: String,
        val id: Int ,
        val isCall: Any,
        val linker: String,
        val matchSupplier: Int,
        val memberId: Int,
        val needInstallation: Any,
        val nickname: Any,
        val openid: String,
        val otherRequest: Any,
        val paymentMethod: Any,
        val phone: String,
        val position: Any,
        val product: String,
        val productDescription: String,
        val productFormat: Any,
        val productUse: Any,
        val projectAddress: Any,
        val projectName: Any,
        val purchaseMessageId: Any,
        val purchaseStyle: Any,
        val referId: Any,
        val source: Any,
        val statusPay: Boolean,
        val supplierArea: Any,
        val type: Any,
        val updateTime: String,
        val verifyPerson: Any,
        val verifyStatus: Int,
        val verifyType: String,
        val yqbj: Any

): Serializable{

}
