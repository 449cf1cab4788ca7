package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class PreBusinessOpportunityActivitySavePhoneClick(
    private val activity: PreBusinessOpportunityActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // With a non-blank purchaseId this click does nothing.
        if (activity.purchaseId.isNullOrBlank()) {
            activity.saveStayInLocal()
            BuryingPointUtil.save(3191012001)
        }
    }
}
