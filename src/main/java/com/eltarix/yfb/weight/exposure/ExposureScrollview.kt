package com.eltarix.yfb.weight.exposure

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ExposureScrollview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStatusListener {
        fun onScrolling()
        fun onScrollStop()
    }

    interface ScrollStatusListener {
        fun openContactDialog()
    }

    interface SlideStartAndSlideStopListener {
        fun onSlideStartListener()
        fun onSlideStopListener()
    }

    var scrollStatusListener: OnScrollStatusListener? = null
    var job: Job? = null
    private var slideStartAndSlideStopListener: SlideStartAndSlideStopListener? = null

    /**
     * 滑动开始flag
     */
    private var startSlideFlag = false

    fun setOnScrollStatusListener(scrollStatusListener: OnScrollStatusListener) {
        this.scrollStatusListener = scrollStatusListener
    }

    // Stored only: nothing in this view's code shows when openContactDialog should be called.
    private var contactScrollStatusListener: ScrollStatusListener? = null

    fun setScrollStatusListener(listener: ScrollStatusListener) {
        contactScrollStatusListener = listener
    }

    fun setSlideStartAndSlideStopListener(listener: SlideStartAndSlideStopListener) {
        slideStartAndSlideStopListener = listener
    }

    /**
     * Calls onScrolling on every scroll change and restarts a 200ms timer, so onScrollStop fires
     * only after 200ms with no further change. Nothing here runs unless scrollStatusListener is
     * set, including the slide start and stop callbacks.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollStatusListener?.let {
            it.onScrolling()

            job?.cancel()
            // The flag makes onSlideStartListener fire once per run of scrolling, not once per
            // scroll change.
            if (!startSlideFlag) {
                slideStartAndSlideStopListener?.onSlideStartListener()
                startSlideFlag = true
            }
            // 200ms 内没有新的滚动即视为滑动停止
            job = GlobalScope.launch(Dispatchers.Main) {
                delay(200L)
                it.onScrollStop()
                // 滑动结束
                if (startSlideFlag) {
                    slideStartAndSlideStopListener?.onSlideStopListener()
                    startSlideFlag = false
                }
            }
        }
    }

}
