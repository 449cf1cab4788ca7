package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable with no default, so callers must pass each one explicitly, even as null.
 */
data class AiSearchZbUnitTypeSearchIntent(
    // 采购方类型名称
    val buyerTypeNames: List<String>?,
    // 单位类型名称
    val unitTypeNames: List<String>?,
    // 关键词
    val keyword: String?,
    // 业务词
    val businessWord: String?,
    // 产品词
    val productWord: String?,
    // 扩展词
    val expandedWords: List<String>?,
    // 搜索类型
    val searchModel: AiSearchSearchModel?,
)
