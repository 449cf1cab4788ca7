package com.eltarix.common_base.base.base_kotlin

/**
 * description：内容文件类型数据
 */
data class TenderServiceType constructor(
    val typeId: Int?,// typeId
    val level: Int?,// 层级
    var typeName: String?,// 名称
    var selected: Boolean = false,// 是否选中
    val children: List<TenderServiceType>?, // 子类型
)
