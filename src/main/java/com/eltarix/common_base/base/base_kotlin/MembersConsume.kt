package com.eltarix.common_base.base.base_kotlin

/**
 * 说明：会员消耗等弹窗信息
 *
 **/
data class MembersConsume(
    val showType: Int,
    val isCeiling: Boolean,
    val ceilingCount: Int,
    val areaName: String?,
    val pictureCopywriting: String?,
    val operationalCopywriting: String?
) : VipExpiredData()
