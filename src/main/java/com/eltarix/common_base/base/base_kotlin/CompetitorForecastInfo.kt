package com.eltarix.common_base.base.base_kotlin

/**
 * Every field may be null; cooperateCount is text, so it needs parsing before arithmetic.
 */
data class CompetitorForecastInfo(
    val companyName: String?,
    val cooperateCount: String?,
    val cooperateType: String?,
    val mateKeywords: String?
)
