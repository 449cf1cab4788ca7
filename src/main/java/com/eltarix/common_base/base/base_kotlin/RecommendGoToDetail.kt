package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable, so readers must handle each one being absent.
 */
data class RecommendGoToDetail(
    val contentId: String?,
    val areaId: String?,
    val provinceId: String?
)
