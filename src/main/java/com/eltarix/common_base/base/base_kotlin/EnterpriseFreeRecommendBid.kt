package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable, so list may be null rather than empty.
 */
data class EnterpriseFreeRecommendBid(
    val id: String?,
    val name: String?,
    val list: MutableList<TenderServiceItem>?
)
