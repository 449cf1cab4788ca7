package com.eltarix.common_base.base.base_kotlin

/**
 * 说明：会员等级详情信息
 *
 **/
data class MemberVipInfoVO(
    val vipType: String,
    val vipName: String?,
    val vipExpireDay: String,
    val areaName: String,
    val vipInfoList: List<VipInfoVO>
)
