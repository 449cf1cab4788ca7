package com.eltarix.yfb.ui.search

import android.view.View

/**
 * The clicked view is ignored. Every click goes straight to goToCollect.
 */
class TenderDetailCollectClickListener(private val activity: TenderDetailActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        activity.goToCollect()
    }
}
