package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Stateless handler that records a single tracking event per click.
 */
private object PreCommercialTrackClickCallbackFive :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        BuryingPointUtil.save(3000123219)
    }
}
