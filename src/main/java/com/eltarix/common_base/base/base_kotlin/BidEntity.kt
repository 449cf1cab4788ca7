package com.eltarix.common_base.base.base_kotlin

/**
 * All fields are nullable, so readers must handle any being absent.
 */
data class BidEntity(
    val id: String?,
    val contentNo: String?,
    val contentName: String?,
    // Win-bid fields the detail page's bid list shows; absent (null) in the related-bid list.
    val umbrella_bidAmount: String? = null,
    val bidderName: String? = null,
    val bidAmount: String? = null,
    val agentName: String? = null,
    val umbrella_winBidder: String? = null,
    val retrievalTitle: String? = null,
    val bidenumber: String? = null,
    val comment: String? = null,
    val status: Long? = null,
    val sourceUrl: String? = null,
    val frommgzc: Long? = null,
    val htmlUrl: String? = null,
    val bidhtmlUrl: String? = null
)
