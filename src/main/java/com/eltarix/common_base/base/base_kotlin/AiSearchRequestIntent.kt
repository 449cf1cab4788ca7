package com.eltarix.common_base.base.base_kotlin

/**
 * Request-side copy of an intent response; the fields from zbUnitTypeSearchIntent onward default
 * to null, so callers may leave them out.
 */
data class AiSearchRequestIntent(
    val intentType: AiSearchIntentType?,
    val priceRange: AiSearchDoubleRange?,
    val informationPublishTimeDuration: AiSearchInformationPublishTimeDuration?,
    val bidDeadline: AiSearchBidDeadline?,
    val informationType: List<AiSearchInformationType>?,
    val unitTypeClassifications: Map<String, List<String>>?,
    // 下面是各个具体意图的实体对象
    val areaSearchIntent: AiSearchAreaSearchIntent?,
    val companySearchIntent: AiSearchCompanySearchIntent?,
    val projectSearchIntent: AiSearchProjectSearchIntent?,
    val businessSearchIntent: AiSearchBusinessSearchIntent?,
    val zbUnitTypeSearchIntent: AiSearchZbUnitTypeSearchIntent? = null,
    val complexSearchIntent: AiSearchComplexSearchIntent? = null,
    val keywordSearchIntent: AiSearchKeywordSearchIntent? = null,
    // 完全匹配排除的id
    val completeMatchExcludeIds: List<String>? = null,
    // 似是相关的排除id
    val possibleRelatedExcludeIds: List<String>? = null,
    val query: String? = null,
    val zbUnitNames: List<String>? = null,
    val wbUnitNames: List<String>? = null,
) {


    companion object {
        /**
         * Copies each response field unchanged, with one exception: for ZB_UNIT only, the
         * information types and both exclude-id lists become non-null.
         */
        fun from(response: AiSearchIntentResponse): AiSearchRequestIntent {
            return AiSearchRequestIntent(
                    intentType = response.intentType,
                    priceRange = response.priceRange,
                    informationPublishTimeDuration = response.informationPublishTimeDuration,
                    bidDeadline = response.bidDeadline,
                    informationType = if (response.intentType == AiSearchIntentType.ZB_UNIT) {
                        // For ZB_UNIT a missing list turns into an empty list, so these three
                        // fields are never null for that intent.
                        response.informationType ?: emptyList()
                    } else {
                        // Other intent types, including a null intentType, keep null here.
                        response.informationType
                    },
                    unitTypeClassifications = response.unitTypeClassifications,
                    areaSearchIntent = response.areaSearchIntent,
                    companySearchIntent = response.companySearchIntent,
                    projectSearchIntent = response.projectSearchIntent,
                    businessSearchIntent = response.businessSearchIntent,
                    zbUnitTypeSearchIntent = response.zbUnitTypeSearchIntent,
                    complexSearchIntent = response.complexSearchIntent,
                    keywordSearchIntent = response.keywordSearchIntent,
                    completeMatchExcludeIds = if (response.intentType == AiSearchIntentType.ZB_UNIT) {
                        response.completeMatchExcludeIds ?: emptyList()
                    } else {
                        response.completeMatchExcludeIds
                    },
                    possibleRelatedExcludeIds = if (response.intentType == AiSearchIntentType.ZB_UNIT) {
                        response.possibleRelatedExcludeIds ?: emptyList()
                    } else {
                        response.possibleRelatedExcludeIds
                    },
                    query = response.query,
                    zbUnitNames = response.zbUnitNames,
                    wbUnitNames = response.wbUnitNames,
            )
        }
    }

}
