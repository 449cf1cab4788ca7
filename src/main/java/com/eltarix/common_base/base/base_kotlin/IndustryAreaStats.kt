package com.eltarix.common_base.base.base_kotlin

/**
 * @param freedy 热词
 * @param relativeKw 相关搜索
 */
data class IndustryAreaStats(
    val freedy: List<String>?,
    val relativeKw: List<String>?,
    val monthInfoNum: String?,
    val beginTime: String?,
    val industryList: List<IndustryInfo>?,
    val relativeList: List<IndustryInfo>?
)
