package com.eltarix.common_base.base.base_kotlin

/**
 * kwNumList nests this same type, and a null list ends the nesting.
 */
data class IndustryMultiStatsInfo(
        val areaId: String?,
        val areaName: String?,
        val infoNum: String?,
        val keyword: String?,
        val monthInfoNum: String?,
        val type: String?,
        val kwNumList: List<IndustryMultiStatsInfo>?
)
