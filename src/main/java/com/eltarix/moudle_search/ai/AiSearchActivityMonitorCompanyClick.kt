package com.eltarix.moudle_search.ai

import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard

private class AiSearchActivityMonitorCompanyClick(
    private val activity: AiSearchActivity,
) : (AiSearchCompanyCard) -> Unit {
    /**
     * Hands each card to the held activity's monitorCompany.
     */
    override fun invoke(card: AiSearchCompanyCard) {
        activity.monitorCompany(card)
    }
}
