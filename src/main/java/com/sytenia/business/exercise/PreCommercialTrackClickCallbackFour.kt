package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Stateless handler; a click records one tracking event and nothing else.
 */
private object PreCommercialTrackClickCallbackFour :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        BuryingPointUtil.save(3000123215)
    }
}
