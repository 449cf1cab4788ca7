package com.eltarix.common_base.weight

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class AutoHorizontalScrollView : HorizontalScrollView {
    // 向左移动一个位置
    private val MSG_SCROLL = 10
    // 滚动到末尾后，回到开头重新开始滚动
    private val MSG_SCROLL_Loop = 11
    /**
     * Holds the next x offset for scrollTo; it grows by 1 px per tick.
     */
    private var padding_top = 0
    private var scrolledToLeft = true
    /**
     * 是否已经滑动到最右边
     */
    private var scrolledToRight = false
    /**
     * Once false, nothing here sets it back, so auto scrolling stops for good in non-loop mode.
     */
    private var scrollable = true

    /**
     * 根据自动滚动间隔，实现自动向左滚动功能
     */
    private var autoToScroll = true

    /**
     * 首次自动滚动前延时时间
     */
    private var fistTimeScroll = 5000

    /**
     * 设置一个位置滚动间隔
     */
    private var scrollRate = 500
    
    /**
     * 是否循环滚动，滚动到整个View的末尾后，回到开头重新开始滚动，循环此方式。
     * 若为false，则滚动到View的末尾后停止滚动
     */
    private var scrollLoop = false
    private var mSmartScrollChangedListener: ISmartScrollChangedListener? = null
    // 从窗口分离时仍在等待的消息，重新附加时再发送
    private var pendingOnDetach = -1

    interface ISmartScrollChangedListener {
        fun onScrolledToLeft()
        fun onScrolledToRight()
    }

    /**
     * 通知监听器HorizontalScrollView滚动到了最左或者最右
     */
    private fun notifyScrollChangedListeners() {
        // Only the edge reached is reported; positions between the edges notify nothing.
        if (scrolledToLeft) {
            if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener!!.onScrolledToLeft()
            }
        } else if (scrolledToRight) {
            mHandler.removeMessages(MSG_SCROLL)
            if (!scrollLoop) {
                scrollable = false
            }
            if (scrollLoop) {
                // The jump back waits for this delay plus another fistTimeScroll in the loop
                // handler, so the view rests at the right end for twice that time.
                mHandler.sendEmptyMessageDelayed(MSG_SCROLL_Loop, fistTimeScroll.toLong())
            }
            if (mSmartScrollChangedListener != null) {
                mSmartScrollChangedListener!!.onScrolledToRight()
            }
        }
    }

    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (getScrollX() == 0) {
            scrolledToLeft = true
            scrolledToRight = false
        } else if ((getScrollX() + getWidth() - getPaddingLeft()) - getPaddingRight()
            == getChildAt(
                0
            ).width
        ) {
            scrolledToRight = true
            scrolledToLeft = false
        } else {
            scrolledToLeft = false
            scrolledToRight = false
        }
        notifyScrollChangedListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingOnDetach == MSG_SCROLL_Loop) {
            mHandler.sendEmptyMessageDelayed(MSG_SCROLL_Loop, fistTimeScroll.toLong())
        } else if (pendingOnDetach == MSG_SCROLL) {
            mHandler.sendEmptyMessageDelayed(MSG_SCROLL, scrollRate.toLong())
        }
        pendingOnDetach = -1
    }

    override fun onDetachedFromWindow() {
        pendingOnDetach = when {
            mHandler.hasMessages(MSG_SCROLL_Loop) -> MSG_SCROLL_Loop
            mHandler.hasMessages(MSG_SCROLL) -> MSG_SCROLL
            else -> -1
        }
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Consumes every touch without calling super, so users can't drag; movement comes only from
     * the handler.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    fun setAutoToScroll(autoToScroll: Boolean): AutoHorizontalScrollView {
        this.autoToScroll = autoToScroll
        return this
    }

    fun setFistTimeScroll(fistTimeScroll: Int): AutoHorizontalScrollView {
        this.fistTimeScroll = fistTimeScroll
        mHandler.removeMessages(MSG_SCROLL)
        // This is the only place that starts the first tick, so auto scrolling begins only after
        // this setter is called.
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, fistTimeScroll.toLong())
        return this
    }

    /**
     * 设置自动向左滚动间隔
     *
     * @param scrollRate
     * 设置自动向左滚动一个位置，间隔的时间 毫秒
     */
    fun setScrollRate(scrollRate: Int): AutoHorizontalScrollView {
        this.scrollRate = scrollRate
        return this
    }

    /**
     * 设置监听
     * @param smartScrollChangedListener
     */
    fun setScanScrollChangedListener(smartScrollChangedListener: ISmartScrollChangedListener?) {
        this.mSmartScrollChangedListener = smartScrollChangedListener
    }

    /**
     * 是否循环滚动
     * True:滚动到整个View的末尾后，回到开头重新开始滚动，循环此方式
     * False:滚动到View的末尾后停止滚动
     *
     * @param scrollLoop
     */
    fun setScrollLoop(scrollLoop: Boolean) {
        this.scrollLoop = scrollLoop
    }

    /**
     * 调用滚动
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SCROLL) {
                if (scrollable && autoToScroll) {
                    // At the default 500 ms rate, a 600 px range takes 600 ticks, about 300 s.
                    scrollTo(padding_top, 0)
                    padding_top += 1 // 1为步进长度
                    // Keeps at most one pending tick.
                    this.removeMessages(MSG_SCROLL)
                    this.sendEmptyMessageDelayed(MSG_SCROLL, scrollRate.toLong())
                }
            } else if (msg.what == MSG_SCROLL_Loop) {
                // The view stays where it is until the next tick calls scrollTo(0), which then
                // reports the left edge.
                padding_top = 0
                autoToScroll = true
                this.sendEmptyMessageDelayed(MSG_SCROLL, fistTimeScroll.toLong())
            }
        }
    }
}
