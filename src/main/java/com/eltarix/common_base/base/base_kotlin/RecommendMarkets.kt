package com.eltarix.common_base.base.base_kotlin

/**
 * Only contactsValue is nullable; list is never null but may be empty.
 */
data class RecommendMarkets(
    val nextListLevel: Int,
    val nextStartDemandId: Long,
    val newDemandCount: Int,
    val list: List<RecommendMarket>,
    val contactsValue: String?,
)
