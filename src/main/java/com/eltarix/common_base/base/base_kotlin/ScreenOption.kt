package com.eltarix.common_base.base.base_kotlin

/**
 * Equality and hashCode cover all fields, so changing isSelect changes equality; only endTimeValue
 * is read-only.
 */
data class ScreenOption(
    var name: String? = null,
    var typeValue: Int? = null,
    var priceTypeValue: String? = null,
    val endTimeValue: String? = null,
    var startDate: String? = null,// 自定义日期起始时间
    var endDate: String? = null,
    var isVipSelect: Boolean? = null,
    var curModule: Int? = null,// 用于区分哪个列表的条件
    var curTitle: String? = null,// item 显示的标题
    var isSelect: Boolean = false// 是否勾选
)
