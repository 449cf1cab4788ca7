package com.eltarix.common_base.base.base_kotlin

/**
 *我的界面 会员数据
 */
data class MeMember(
    val permission: MembershipPermission?,
    val pop: Boolean,
    val ifVip: Int? = 0,
    val extraVip: Boolean = false,
    val extensionMaxTime: String? = null,
    val activityTipPictureUrl : String?,
    val vipRebuildPopupVO: VipRebuildPopup?
)
