package com.eltarix.common_base.base.base_kotlin

/**
 * Both flags default to false and stay mutable after construction.
 */
data class MapSuggestion(
    val id: String?,
    val title: String?,
    val redTitle: String?,
    val address: String?,
    val location: Location?,
    var isFromHistory: Boolean = false,// 是否是历史数据
    var isDelete: Boolean = false// 是否删除
)
