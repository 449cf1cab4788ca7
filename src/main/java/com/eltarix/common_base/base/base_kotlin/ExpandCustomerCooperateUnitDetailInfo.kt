package com.eltarix.common_base.base.base_kotlin

/**
 * Only title is non-nullable; every other field may be null.
 */
data class ExpandCustomerCooperateUnitDetailInfo(
    val title: String,//标题
    val zhaoBiaoUnit: String?,//	招标单位
    val zhongBiaoUnit: String?,//中标单位
    val agentUnit: String?,//代理机构
    val type: String?,//	招标类型
    val uptime: String?,//	日期
    val area: String?,//	地区
    val areaId: String?,//	地区
    val provinceId: String?,//省份id
    val searchKey: String?,//原词关键字
    val contentid: String?,
)
