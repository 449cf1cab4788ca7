package com.eltarix.common_base.base.base_kotlin

/**
 *	@Des:会员状态实体
 */
data class VipStatus(
    val jumpPosition: Int,
    val leftRemark: String,
    val rightRemark: String?,
    val activityTipPictureUrl: String?,
    val expiredStr: String?,
    val showRenewTip: Boolean,
    val activityStatus: Boolean,
    val individualMemberIsExpired: Boolean,
    val memberVipInfoVO: MemberVipInfoVO?,
    val engineeringVipStatus: EngineeringVipStatus?,
    val tipPictureType: Int?,
)
