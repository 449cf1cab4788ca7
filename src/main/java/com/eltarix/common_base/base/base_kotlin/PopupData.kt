package com.eltarix.common_base.base.base_kotlin

/**
 * There are no defaults, so all four fields are required and non-null.
 */
data class PopupData(
    val windowType: Int,//弹窗类型
    val expiredAreaName: String,
    val expiredDate: String,
    val vipAreas: String
)
