package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class TenderDetailReachPathStatClickListener(private val showType: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // This only records an event. showType 1 and any other value use different event ids.
        if (showType == 1) BuryingPointUtil.save(3000112211) else BuryingPointUtil.save(3000112213)
    }
}
