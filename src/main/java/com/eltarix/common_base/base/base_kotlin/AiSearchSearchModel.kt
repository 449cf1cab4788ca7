package com.eltarix.common_base.base.base_kotlin

/**
 * 搜索结果命中标注：完全匹配 / 可能相关。
 */
enum class AiSearchSearchModel { COMPLETE_MATCH, POSSIBLE_RELATED }
