package com.eltarix.common_base.base.base_kotlin

/**
 * 搜索结果分页对象。
 */
data class AiSearchResultPage<T>(
    val total: Long?,
    val page: Int?,
    val pageSize: Int?,
    val intent: AiSearchIntentResponse?,
    val items: List<T>?,
    val companyCard: AiSearchCompanyCard?,
    val hasMore: Boolean? = null,
    val oneTouchWord: String? = null,
    val oneTouchArea: String? = null
)
