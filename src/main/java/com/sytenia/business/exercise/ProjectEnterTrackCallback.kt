package com.sytenia.business.exercise

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Stateless handler that records one tracking event for each click.
 */
private object ProjectEnterTrackCallback :
    Function1<View, Unit> {
    override fun invoke(unused: View) {
        BuryingPointUtil.save(3191050014)
    }
}
