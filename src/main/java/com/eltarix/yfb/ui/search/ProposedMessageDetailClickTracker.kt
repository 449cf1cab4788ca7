package com.eltarix.yfb.ui.search

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * One shared instance records the same event for every click, whatever the view.
 */
object ProposedMessageDetailClickTracker : (View) -> Unit {
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000052205)
    }
}
