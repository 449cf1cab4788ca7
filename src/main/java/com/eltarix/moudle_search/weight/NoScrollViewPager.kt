package com.eltarix.moudle_search.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    private var noScroll = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context) : super(context) {}

    /**
     * 设置不滚动
     */
    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }

    /**
     * While noScroll is true, swipes never change pages. Refusing to intercept also leaves touches
     * to the child views.
     */
    override fun onTouchEvent(arg0: MotionEvent?): Boolean {
        return if (noScroll) false else super.onTouchEvent(arg0)
    }

    override fun onInterceptTouchEvent(arg0: MotionEvent?): Boolean {
        return if (noScroll) false else super.onInterceptTouchEvent(arg0)
    }
}
