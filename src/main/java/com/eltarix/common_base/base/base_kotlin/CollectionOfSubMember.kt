package com.eltarix.common_base.base.base_kotlin

/**
 * Only selected is a var, so selection can change in place; monthViewNum is typed Any?.
 */
data class CollectionOfSubMember(
    val areaIds: String?,
    val areaNames: String?,
    val emTid: Int?,
    val headImgURL: String?,
    val ifShowSelect: Boolean?,
    val leaderTid: Int?,
    val memberId: String?,
    val monthViewNum: Any?,
    val nickName: String?,
    val openid: String?,
    val purchaseStatus: Int?,
    val remarkName: String?,
    val remarkPhone: String?,
    var selected: Boolean?,
    val todayViewNum: String?
)
