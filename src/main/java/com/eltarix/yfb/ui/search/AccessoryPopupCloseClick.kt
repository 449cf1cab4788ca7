package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Stateless, so this one shared instance serves every upgrade popup close.
 */
object AccessoryPopupCloseClick : (View) -> Unit {

    override fun invoke(p1: View) {
        BuryingPointUtil.save(3000108211)
    }
}
