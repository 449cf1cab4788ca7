package com.eltarix.common_base.base.base_kotlin

/**
 * 说明：会员等级权限参数
 *
 **/
data class MembershipPermission(
    val selectedLevel: String?,
    val levelEnum: String?,
    val level: Int,
    val areaId: String?,
    val areaName: String?,
    val startTime: String?,
    val endTime: String?,
    val endDays: String?,
    val giveEndDays: String?,
    val status: Int,
    val renewal: Boolean,
    val accountType: Int
)
