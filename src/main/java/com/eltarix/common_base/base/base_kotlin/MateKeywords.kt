package com.eltarix.common_base.base.base_kotlin

/**
 * 发现 - 搜索 - 匹配关键词
 */
data class MateKeywords(
    val hasDy: Boolean? = null,
    val hasNextPage: Boolean? = null,
    val mateKeyWords: List<String>
)
