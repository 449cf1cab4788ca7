package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchCgyxSearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanySearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchResultPage
import com.eltarix.common_base.base.base_kotlin.AiSearchWbSearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchZbSearchResultItem

/**
 * One case per search tab, each holding a page of that tab's item type. Tender and EarlyBusiness
 * share the Zb item type, so only the case tells them apart.
 */
sealed class AiSearchPageResult {
    data class Tender(val page: AiSearchResultPage<AiSearchZbSearchResultItem>) : AiSearchPageResult()
    data class EarlyBusiness(val page: AiSearchResultPage<AiSearchZbSearchResultItem>) : AiSearchPageResult()
    data class WinBid(val page: AiSearchResultPage<AiSearchWbSearchResultItem>) : AiSearchPageResult()
    data class Purchase(val page: AiSearchResultPage<AiSearchCgyxSearchResultItem>) : AiSearchPageResult()
    data class Company(val page: AiSearchResultPage<AiSearchCompanySearchResultItem>) : AiSearchPageResult()
}
