package com.eltarix.common_base.base.base_kotlin

/**
 * Pairs a company name with a search model; either may be null.
 */
data class AiSearchCompanySearchIntent(
    val companyName: String?,
    val searchModel: AiSearchSearchModel?,
)
