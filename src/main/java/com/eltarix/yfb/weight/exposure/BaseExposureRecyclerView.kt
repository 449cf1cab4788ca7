package com.eltarix.yfb.weight.exposure

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.yfb.Utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Calls ExposureListener after the list has been still for 2 s. Dragging or settling cancels the
 * pending call.
 */
open class BaseExposureRecyclerView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)  : RecyclerView(context, attrs, defStyleAttr){

    var listener: ExposureListener? = null

    /**
     * 开始滑动回调(发生当次显示滑动)
     * 结束滑动回调(发生当次隐藏滑动)
     */
    private var slideStartAndSlideStopListener: SlideStartAndSlideStopListener? = null

    /**
     * 用于判断滑动结果
     */
    private var startSlideFlag = false

    var job: Job? = null

    /**
     * 取消上一个任务，2秒后回调曝光
     */
     fun startJob() {
        LogUtils.e("ExposureRecyclerView onStart")
        if (job != null){
            job?.cancel()
        }
        // Only one job from startJob is pending, because the previous one is cancelled first.
        // Cancelling throws at delay, which is caught here, so the listener is not called.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                delay(2000L)
                listener?.onExposureListener()
            } catch (e: Exception) {
            }
        }
    }

    fun cancelJob() {
        LogUtils.e("ExposureRecyclerView onStop")
        job?.cancel()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                job?.cancel()
                // Several DRAGGING states before IDLE fire onSlideStart only once, paired with one
                // onSlideStop.
                if (!startSlideFlag) {
                    slideStartAndSlideStopListener?.onSlideStartListener()
                    startSlideFlag = true
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                job?.cancel()
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Each time scrolling stops, a new 2 s countdown to the exposure callback starts.
                job = GlobalScope.launch(Dispatchers.Main) {
                    try {
                        delay(2000L)
                        listener?.onExposureListener()
                    } catch (e: Exception) {
                    }
                }
                if (startSlideFlag) {
                    slideStartAndSlideStopListener?.onSlideStopListener()
                    startSlideFlag = false
                }
            }
        }
    }

    /**
     * 离开窗口时取消Job的执行
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (job != null){
            job?.cancel()
        }
        // Cleared so a later cancelJob does nothing.
        job = null
    }

    fun setExposureListener(listener: ExposureListener) {
        this.listener = listener
    }

    fun setSlideStartAndSlideStopListener(listener: SlideStartAndSlideStopListener) {
        this.slideStartAndSlideStopListener = listener
    }

    interface ExposureListener {
        fun onExposureListener()
    }

    interface SlideStartAndSlideStopListener {
        fun onSlideStartListener()
        fun onSlideStopListener()
    }

}
