package com.eltarix.common_base.base.base_kotlin

/**
 * Both fields default to empty strings, so PointBean3() needs no arguments.
 */
data class PointBean3(
    val pickOptionSearchText: String = "", //筛选搜索框关键词
    val engineText: String = "", //所有搜索框关键词
)
