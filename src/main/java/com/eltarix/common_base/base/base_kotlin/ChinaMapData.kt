package com.eltarix.common_base.base.base_kotlin

/**
 * 视图-地图数据
 */
data class ChinaMapData(
    val allYearContentCount: String?,
    val years: List<String>?,
    val totalAmounts: List<ProvinceData>? = null,
)
