package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class PreBusinessReachPathTrackClick(private val showType: Int) : (View) -> Unit {
    /**
     * This only records an event: showType 1 has its own id and all other values share one.
     */
    override fun invoke(it: View) {
        if (showType == 1) {
            BuryingPointUtil.save(3000112211)
        } else {
            BuryingPointUtil.save(3000112213)
        }

    }
}
