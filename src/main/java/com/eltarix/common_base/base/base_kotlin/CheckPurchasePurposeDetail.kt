package com.eltarix.common_base.base.base_kotlin

/**
 * The first three fields are non-null, and showType defaults to 0 when not passed.
 */
data class CheckPurchasePurposeDetail(
    val isCeiling: Boolean,//是否已达上限
    val ceilingCount: Int, // 端侧限制提示文 ceilingCount 第x次
    val pictureCopywriting: String,// 图片文案
    val operationalCopywriting: String?,// 运营配置文案
    val areaName: String?,// 地区分布标题
    val showType: Int = 0,// 展示类型  1 已达上限  2 未达上限  3 vip会员展示
) : VipExpiredData()
