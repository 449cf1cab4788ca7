package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Records a tracking event only; there is no navigation or popup.
 */
private object ExpandCustomerTrackClick : (View) -> Unit {
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000128213L)
    }
}
