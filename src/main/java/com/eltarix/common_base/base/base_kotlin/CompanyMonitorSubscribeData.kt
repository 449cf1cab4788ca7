package com.eltarix.common_base.base.base_kotlin

/**
 * showRecommend defaults to false; recommendList may be null rather than empty.
 */
data class CompanyMonitorSubscribeData(
    val id: Long? = null,
    val state: String? = null,
    val showRecommend: Boolean = false,
    val recommendList: List<CompanyMonitorRecommendItem>? = null
)
