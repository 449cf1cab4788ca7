package com.eltarix.common_base.base.base_kotlin

/**
 * AI搜索(公告) 公告地区意图
 */
data class AiSearchAreaSearchIntent(
    val areaNames: List<String>?,
    val areaIds: List<String>?,
    val allArea: Boolean?,
    val cityIds: List<String>? = null
)
