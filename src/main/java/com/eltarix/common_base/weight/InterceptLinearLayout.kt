package com.eltarix.common_base.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * Returning false reports every event as unconsumed, so the parent may handle the touch itself.
 */
class InterceptLinearLayout : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // Touch events are never dispatched to this layout or its children
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
