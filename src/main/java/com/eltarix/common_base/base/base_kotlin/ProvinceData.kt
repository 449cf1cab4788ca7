package com.eltarix.common_base.base.base_kotlin

/**
 * The four yearly fields are var, so they can change after construction; amounts stay strings like
 * "11.5".
 */
data class ProvinceData(
    val provinceId: String?,
    val provinceName: String?,
    val contentCount: Int,//总次数(项目数)
    val amount: String?, //总金额 "11.5"
    var year: String?, //年度数据
    var value: String?, //年度数据value
    var name: String?,
    var amountNumber: String?, //年度数据金额 "11.5"
)
