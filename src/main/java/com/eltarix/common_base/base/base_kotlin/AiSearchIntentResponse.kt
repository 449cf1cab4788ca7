package com.eltarix.common_base.base.base_kotlin

/**
 * Every field is nullable, so any part of the response may be absent and each must be null-checked
 * before use. Only searchUrl has a default, so it can be left out when constructing an instance.
 */
data class AiSearchIntentResponse(
    val intentType: AiSearchIntentType?,
    val priceRange: AiSearchDoubleRange?,
    val informationPublishTimeDuration: AiSearchInformationPublishTimeDuration?,
    val bidDeadline: AiSearchBidDeadline?,
    val informationType: List<AiSearchInformationType>?,
    val unitTypeClassifications: Map<String, List<String>>?,
    val areaSearchIntent: AiSearchAreaSearchIntent?,
    val companySearchIntent: AiSearchCompanySearchIntent?,
    val projectSearchIntent: AiSearchProjectSearchIntent?,
    val businessSearchIntent: AiSearchBusinessSearchIntent?,
    val zbUnitTypeSearchIntent: AiSearchZbUnitTypeSearchIntent?,
    val complexSearchIntent: AiSearchComplexSearchIntent?,
    val keywordSearchIntent: AiSearchKeywordSearchIntent?,
    val completeMatchExcludeIds: List<String>?,
    val possibleRelatedExcludeIds: List<String>?,
    val query: String?,
    val zbUnitNames: List<String>?,
    val wbUnitNames: List<String>?,
    val searchUrl: String? = null,
)
