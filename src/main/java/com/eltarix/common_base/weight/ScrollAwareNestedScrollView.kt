package com.eltarix.common_base.weight

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class ScrollAwareNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Bound to the main looper, so the listener runs on the UI thread.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Does nothing if no listener has been set.
     */
    private val scrollChecker = Runnable {
        scrollStoppedListener?.invoke()
    }

    private var scrollStoppedListener: (() -> Unit)? = null

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        // Every scroll change cancels the pending check and reposts it. The listener therefore
        // fires once, 2000 ms after the last change.
        scrollHandler.removeCallbacks(scrollChecker)
        scrollHandler.postDelayed(scrollChecker, 2000) // 2秒后检测停止滑动
    }

    fun setOnScrollStoppedListener(listener: () -> Unit) {
        scrollStoppedListener = listener
    }
}
