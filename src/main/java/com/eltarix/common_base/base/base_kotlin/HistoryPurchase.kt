package com.eltarix.common_base.base.base_kotlin

import java.io.Serializable

/**
 * Java serialization writes every property, so the fields typed Any must hold Serializable values
 * at runtime or writing throws NotSerializableException. The defaults on contactNum, purchaseType
 * and endTime apply only when a caller omits those arguments.
 */
data class HistoryPurchase(
    val sourceFlag: String,
    val amount: String,
    val areaname: String,
    val beginTime: String,
    val brandDemand: Any,
    val budgetMoney: Any,
    val companyName: Any,
    val contactNum: Int = 0,
    val containTax: Any,
    val createTime: Any,
    val endTime: String = "",
    val headimgurl: Any,
    val historyStatus: String,
    val id: Int,
    val isCall: Any,
    val isContact: Any,
    val linker: String,
    val matchSupplier: Int,
    val memberId: Int,
    val needInstallation: Any,
    val nickname: Any,
    val openid: String,
    val otherRequest: Any,
    val paymentMethod: Any,
    val perms: Int,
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
    val purchaseType: Int = 0,
    val referId: Any,
    val source: Any,
    val statusPay: Boolean,
    val supplierArea: Any,
    val type: Any,
    val updateTime: String,
    val urgencyFlag: Any,
    val verifyPerson: Any,
    val verifyStatus: Int,
    val verifyType: String,
    val yfbPurchaseAskImgsDTOList: Any,
    val yqbj: Any,
    val reviewDesc: String
): Serializable
