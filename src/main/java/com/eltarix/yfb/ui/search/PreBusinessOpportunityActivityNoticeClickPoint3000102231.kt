package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

object PreBusinessOpportunityActivityNoticeClickPoint3000102231 : (View) -> Unit {
    override fun invoke(it: View) {
        // Only records the click event. The view is ignored and nothing opens.
        BuryingPointUtil.save(3000102231)
    }
}
