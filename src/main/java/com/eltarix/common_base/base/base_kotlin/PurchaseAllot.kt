package com.eltarix.common_base.base.base_kotlin

/**
 * Every server field may be null; isShowDelete defaults to true unless given.
 */
data class PurchaseAllot(
    val memberId: Int?,
    val openid: String?,
    val headImgURL: String?,
    val nickName: String?,
    val emTid: String?,
    val leaderTid: String?,
    val selected: Boolean?,
    val remarkName: String?,
    var purchaseStatus: Int?,
    var isAllot: Boolean?,
    var isShowDelete:Boolean = true
)
