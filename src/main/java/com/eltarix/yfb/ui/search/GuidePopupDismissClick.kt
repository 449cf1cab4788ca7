package com.eltarix.yfb.ui.search

import android.view.ViewGroup
import android.widget.ImageView

class GuidePopupDismissClick(private val decorView: ViewGroup?) : (ImageView) -> Unit {

    override fun invoke(p1: ImageView) {
        // Removes the last child added to decorView; a null decorView does nothing.
        decorView?.removeViewAt(decorView.childCount - 1)
    }
}
