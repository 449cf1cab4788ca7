package com.eltarix.common_base.base.base_kotlin

/**
 * @param contentid //详情id
 * @param title //标题
 * @param area //地区
 */
data class EnterpriseDynamicData constructor(
    val contentid: Long,
    val title: String?,
    val area: String?,
    val provinceId: String?,
    val areaId: String?,
    val uptime: String?,
    val companyName: String? = null,
    val id: Int,
    val type: String?,
    var showNewIcon:Boolean = false, //是否显示new标识
    val zhaoBiaoUnit: String, //招标单位
    val amountUnit:String?//金额
)
