package com.eltarix.yfb.ui.search

import android.view.View

/**
 * The clicked view is ignored, and every click calls goToCollect on the activity.
 */
class PreBusinessNotePopCollectClick(private val activity: PreBusinessOpportunityActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.goToCollect()
    }
}
