package com.eltarix.module_me.weight

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutPageTransformer : ViewPager.PageTransformer {
    private val DEFAULT_MIN_SCALE = 0.85f
    private val mMinScale = DEFAULT_MIN_SCALE
    private val DEFAULT_CENTER = 0.5f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        view.pivotY = (view.height / 2.0f)
        view.pivotX = (pageWidth / 2.0f)
        when {
            // A page entirely past the left neighbour stays at the minimum scale, pivoted on its
            // right edge.
            position < -1 -> {
                view.scaleY = mMinScale
                view.scaleX = mMinScale
                view.pivotX = pageWidth.toFloat()
            }
            position <= 1 -> // [-1,1]
            {
                if (position < 0) //[-1,0)
                {
                    // Scale grows from 0.85 at -1 to 1 at 0. For example, -0.5 gives 0.925 with
                    // pivotX at 0.75 of the width.
                    val scaleFactor = mMinScale + (1 + position) * (1 - mMinScale);
                    view.scaleY = scaleFactor
                    view.scaleX = scaleFactor
                    view.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position);
                } else //[0,1]
                {
                    // This mirrors the left side. For example, 0.5 gives 0.925 with pivotX at 0.25
                    // of the width, so the pivot moves from the centre to the left edge.
                    val scaleFactor = mMinScale + (1 - position) * (1 - mMinScale);
                    view.scaleY = scaleFactor
                    view.scaleX = scaleFactor
                    view.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
                }
            }
            else -> {
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }

        }
    }

}
