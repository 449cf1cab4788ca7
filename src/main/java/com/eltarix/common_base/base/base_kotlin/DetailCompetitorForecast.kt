package com.eltarix.common_base.base.base_kotlin

/**
 * 竞争对手预测
 */
data class DetailCompetitorForecast(
    val companyName: String?,
    val cooperateType: String?,
    val mateKeywords: String?,
    val cooperateCount: String?,
    val totalCount: String?,
    val hasVip: Boolean?
)
