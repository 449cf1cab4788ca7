package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Only records the competitor forecast close event and is stateless, so it is shared.
 */
object CompetitorForecastCloseClick : (View) -> Unit {

    override fun invoke(p1: View) {
        BuryingPointUtil.save(3000128213)
    }
}
