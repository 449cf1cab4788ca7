package com.eltarix.common_base.base.base_kotlin

import com.squareup.moshi.Json

/**
 * Moshi maps each JSON key to the property of the same name. Every property except shareUrl is
 * non-null with no default, so with Moshi's Kotlin support a missing or null value fails the whole
 * decode. Properties typed Any take whatever JSON value arrives, and numbers come back as Double.
 * sourceFlag and showType can be reassigned after decoding. Mutating yfbPurchaseAskImgsDTOList
 * changes equals and hashCode, because data-class equality covers every constructor property.
 */
data class PurchaseDetail(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "areaname")
    val areaname: String,
    @Json(name = "beginTime")
    val beginTime: String,
    @Json(name = "brandDemand")
    val brandDemand: String,
    @Json(name = "budgetMoney")
    val budgetMoney: String,
    @Json(name = "companyName")
    val companyName: String,
    @Json(name = "containTax")
    val containTax: Int,
    @Json(name = "createTime")
    val createTime: String,
    @Json(name = "endTime")
    val endTime: String,
    @Json(name = "headimgurl")
    val headimgurl: Any,
    @Json(name = "historyStatus")
    val historyStatus: Any,
    @Json(name = "id")
    val id: Int,
    @Json(name = "linker")
    val linker: String,
    @Json(name = "matchSupplier")
    val matchSupplier: Int,
    @Json(name = "memberId")
    val memberId: Any,
    @Json(name = "needInstallation")
    val needInstallation: Int,
    @Json(name = "nickname")
    val nickname: Any,
    @Json(name = "openid")
    val openid: String,
    @Json(name = "otherRequest")
    val otherRequest: Any,
    @Json(name = "paymentMethod")
    val paymentMethod: String,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "position")
    val position: String,
    @Json(name = "product")
    val product: String,
    @Json(name = "productDescription")
    val productDescription: String,
    @Json(name = "productFormat")
    val productFormat: String,
    @Json(name = "productUse")
    val productUse: Any,
    @Json(name = "projectAddress")
    val projectAddress: String,
    @Json(name = "projectName")
    val projectName: String,
    @Json(name = "purchaseMessageId")
    val purchaseMessageId: Any,
    @Json(name = "purchaseStyle")
    val purchaseStyle: String,
    @Json(name = "referId")
    val referId: Any,
    @Json(name = "source")
    val source: Int,
    @Json(name = "statusPay")
    val statusPay: Boolean,
    @Json(name = "supplierArea")
    val supplierArea: String,
    @Json(name = "type")
    val type: Any,
    @Json(name = "updateTime")
    val updateTime: Any,
    @Json(name = "verifyPerson")
    val verifyPerson: Any,
    @Json(name = "verifyStatus")
    val verifyStatus: Int,
    @Json(name = "verifyType")
    val verifyType: Any,
    @Json(name = "yqbj")
    val yqbj: Boolean,
    var sourceFlag: String,
    val contactNum: Int,
    val purchaseType:Int,
    val urgencyFlag:Boolean,
    val yfbPurchaseAskImgsDTOList: MutableList<YfbPurchaseAskImgsDTO>,
    val isContact: Boolean,
    val perms: Int,
    var showType: Int,
    val shareUrl: String? = null
):VipExpiredData()
