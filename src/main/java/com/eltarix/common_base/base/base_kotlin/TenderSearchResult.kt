package com.eltarix.common_base.base.base_kotlin

/**
 * Both lists are nullable, so callers must handle null as well as empty.
 */
data class TenderSearchResult(
    val resultList: List<TenderServiceItem>?,
    val categoryList: List<TenderServiceType>?,
    val hasNextPage:Boolean
)
