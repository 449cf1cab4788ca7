package com.eltarix.common_base.base.base_kotlin

/**
 * industryMultiMapStats 地图
 */
data class IndustryMultiMapStats(
        val areaId: Int?,
        val name: String?,
        val value: Int?
)
