package com.eltarix.common_base.base.base_kotlin

/**
 * Only isAttention (default 0) and business can change after construction; other fields are
 * read-only and default to null.
 */
data class CompanyMonitorRecommendItem(
    val companyName: String? = null,
    val priority: String? = null,
    val recommendReason: String? = null,
    val areaTag: String? = null,
    val classificationTag: String? = null,
    val matchedKeywordCount: Int? = null,
    val matchedKeywords: List<String>? = null,
    val timeRangeDays: Int? = null,
    val recentThirtyDayCount: Long? = null,
    var isAttention: Int = 0,
    var business: String? = null
)
