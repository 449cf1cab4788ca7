package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Stateless click handler that only records one tracking event.
 */
private object PreCommercialTrackClickCallback :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        BuryingPointUtil.save(3000123211)
    }
}
