package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil

class PreBusinessOpportunityActivityVipCallClick(
    private val activity: PreBusinessOpportunityActivity,
    private val value: String
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Stay time and the statistic are recorded only when purchaseId is null or blank. The
        // event and the VIP page always follow.
        if (activity.purchaseId.isNullOrBlank()) {
            activity.saveStayInLocal()
            StatisticsUtil.statistics(1)
        }
        BuryingPointUtil.save(
            3191012002, value
        )
        activity.openVipPage(
            false,
            null,
            "10"
        )
    }
}
