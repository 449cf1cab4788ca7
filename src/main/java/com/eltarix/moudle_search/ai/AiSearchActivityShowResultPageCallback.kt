package com.eltarix.moudle_search.ai

private class AiSearchActivityShowResultPageCallback(
    private val state: AiSearchViewState,
    private val activity: AiSearchActivity,
) : () -> Unit {
    override fun invoke() {
        // The cast throws unless the state is Result. Every branch passes false, and EarlyBusiness
        // reuses the tender view with earlyBusiness true.
        when (val page = (state as AiSearchViewState.Result).page) {
            is AiSearchPageResult.Tender -> activity.showTenderResult(page.page, false, false)
            is AiSearchPageResult.EarlyBusiness -> activity.showTenderResult(
                page.page,
                false,
                true,
            )
            is AiSearchPageResult.WinBid -> activity.showWinBidResult(page.page, false)
            is AiSearchPageResult.Purchase -> activity.showPurchaseResult(page.page, false)
            is AiSearchPageResult.Company -> activity.showCompanyResult(page.page, false)
        }
    }
}
