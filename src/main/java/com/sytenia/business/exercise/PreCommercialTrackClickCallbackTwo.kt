package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Records the same event as PreCommercialTrackClickCallback; the two behave identically.
 */
private object PreCommercialTrackClickCallbackTwo :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        BuryingPointUtil.save(3000123211)
    }
}
