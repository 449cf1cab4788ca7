package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Records the member popup cancel; type 2 uses its own event id.
 */
class AccessoryPopupCancelClick(private val type: Int) : (View) -> Unit {

    override fun invoke(p1: View) {
        if (type != 2) {
            BuryingPointUtil.save(3000102205)
        }
        if (type == 2) {
            BuryingPointUtil.save(3000102241)
        }
    }
}
