package com.eltarix.common_base.base.base_kotlin

/**
 * totalCount is held as text, not a number; hasVip defaults to false.
 */
data class CompetitorForecast(

    val list: List<CompetitorForecastInfo>?,
    val predictionDate: String?,
    val totalCount: String?,
    val hasVip: Boolean = false
)
