package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

class TenderDetailAccessoryPopCloseClick(
    private val type: Int
) : (View) -> Unit {
    /**
     * Type 2 saves its own close event; every other type saves the shared one.
     */
    override fun invoke(it: View) {
        if (type != 2) BuryingPointUtil.save(3000102205L)
        if (type == 2) BuryingPointUtil.save(3000102241L)
    }
}
