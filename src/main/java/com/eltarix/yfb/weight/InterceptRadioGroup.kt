package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import kotlin.math.roundToInt

class InterceptRadioGroup : RadioGroup {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    var listener: InterceptListener? = null

    interface InterceptListener {
        fun onInterceptListener(motionEvent: MotionEvent): Boolean
    }

    fun setInterceptListener(interceptListener: InterceptListener) {
        this.listener = interceptListener
    }

    /**
     * x and y must be in this group's coordinates, since child bounds are relative to the parent.
     * Returns the first child containing the rounded point, or null.
     */
    fun findViewByXY(x: Float, y: Float): View? {
        var touchView: View? = null
        (0..childCount).forEach { index ->
            getChildAt(index)?.apply {
                val outRect = Rect(left, top, right, bottom)
                if (outRect.contains(x.roundToInt(), y.roundToInt())) {
                    touchView = this
                    return touchView
                }
            }
        }
        return touchView
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Without a listener the default behaviour applies; a listener returning true takes the
        // gesture away from the children.
        val listener = listener ?: return super.onInterceptTouchEvent(ev)
        return listener.onInterceptListener(ev) || super.onInterceptTouchEvent(ev)
    }
}
