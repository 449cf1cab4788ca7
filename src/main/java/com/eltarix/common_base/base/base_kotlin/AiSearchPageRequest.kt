package com.eltarix.common_base.base.base_kotlin

/**
 * Page numbering defaults to 1 with 20 items per page; exclusion lists and memberId default to
 * null.
 */
data class AiSearchPageRequest(
    val pageNumber: Int = 1,
    val pageSize: Int = 20,
    val searchIntent: AiSearchRequestIntent,
    val completeMatchExcludeIds: List<String>? = null,
    val possibleRelatedExcludeIds: List<String>? = null,
    val memberId: Long? = null
)
