package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose scrolling can be switched off; IllegalArgumentExceptions
 * thrown while handling touch events are caught and ignored.
 */
class ViewPagerFixed : ViewPager {
    private var isCanScroll = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With scrolling off, this stays false, so child views keep the touch and swipes never
        // change pages.
        var flag = false
        try {
            if (isCanScroll) {
                flag = super.onInterceptTouchEvent(ev)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return flag
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var flag = false
        try {
            if (isCanScroll) {
                flag = super.onTouchEvent(ev)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     * Takes effect from the next touch event.
     */
    fun setCanScroll(isCanScroll: Boolean) {
        this.isCanScroll = isCanScroll
    }
}
