package com.eltarix.common_base.base.base_kotlin

//弹窗详情（活动类型）
data class ActivityDetailInfo(
    val popup04: String,
    val popup01: String?,
    val popup02: String,
    val popup03: String,
    val activityStatus: Boolean,
    val isRedDotTip: Boolean, //是否显示红点
    val activityStyleId: Int?,
    val activityConfigStyleVO: ActivityConfigStyleVO?
)
