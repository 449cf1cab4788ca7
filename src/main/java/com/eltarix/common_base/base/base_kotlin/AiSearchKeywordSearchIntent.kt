package com.eltarix.common_base.base.base_kotlin

/**
 * keyword and keywords are separate nullable fields; either may be absent.
 */
data class AiSearchKeywordSearchIntent(
    val keyword: String?,
    val keywords: List<String>?,
    val searchModel: AiSearchSearchModel?,
)
