/*
 * Holds a vertical panel under a location button and slides it with translationY between three
 * resting offsets, measured from its own height. A drag moves the panel with the finger, and a
 * release snaps it to the nearest resting offset through moveTo. expandView, collapseView and
 * setMiddleHeight also go through moveTo. moveTo stores the target state, animates when the view
 * has a size, and reports the state and its visible height. Before the first layout only the state
 * is kept, and onLayout places the panel and sends the report.
 */
package com.eltarix.module_more.weight

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.eltarix.module_more.R
import kotlin.math.abs

/**
 * 地图页底部可拖动的面板：拖动或调用方法后停在三个位置之一：
 * 0 展开(整个面板可见)，1 中间(定位按钮 + middleHeight)，2 收起(定位按钮 + 面板第一行)。
 * 面板顶部带一个定位按钮。每次停稳后回调 (停靠位置, 可见高度px)。
 */
class BottomDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These values are also the first element of the Pair passed to the visible-height callback.
     */
    companion object {
        const val STATE_EXPANDED = 0
        const val STATE_MIDDLE = 1
        const val STATE_COLLAPSED = 2
    }

    private val locationIcon = ImageView(context).apply {
        setImageResource(R.drawable.iv_location)
        val pad = resources.getDimension(R.dimen.dp_8).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private var locationClick: () -> Unit = {}
    private var visibleHeightCallback: (Pair<Int, Int>) -> Unit = {}
    /**
     * This height is counted below the location button, so the middle position shows the button
     * plus this many pixels.
     */
    private var middleHeight = resources.getDimension(R.dimen.dp_220).toInt()
    private var state = STATE_MIDDLE
    /**
     * Becomes true on the first layout with a non-zero height, which is when the stored state is
     * first applied.
     */
    private var settled = false
    private var animator: ValueAnimator? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var downTranslation = 0f
    private var dragging = false

    init {
        orientation = VERTICAL
        addView(locationIcon, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END
        })
        locationIcon.setOnClickListener { locationClick.invoke() }
    }

    /** 定位按钮点击 */
    fun locationIconClick(action: () -> Unit) {
        locationClick = action
    }

    /** 停稳后回调 Pair(停靠位置, 可见高度) */
    fun getViewVisibleHeight(callback: (Pair<Int, Int>) -> Unit) {
        visibleHeightCallback = callback
    }

    /** 中间位置时面板(定位按钮以下)露出的高度 */
    fun setMiddleHeight(height: Int) {
        if (height == middleHeight) return
        middleHeight = height
        if (state == STATE_MIDDLE && height > 0) moveTo(STATE_MIDDLE)
    }

    fun expandView() = moveTo(STATE_EXPANDED)

    fun collapseView() = moveTo(STATE_COLLAPSED)

    /**
     * In the collapsed state, child 1 is the first child after the location button, which init
     * adds at index 0. The result is clamped so that a tall button or middleHeight never shows
     * more than the whole panel.
     */
    private fun visibleHeightOf(state: Int): Int {
        val iconHeight = locationIcon.height
        return when (state) {
            STATE_EXPANDED -> height
            STATE_MIDDLE -> iconHeight + middleHeight
            else -> iconHeight + (if (childCount > 1) getChildAt(1).height else 0)
        }.coerceIn(0, height)
    }

    /**
     * Translation is how far the panel is pushed down, so 0 means expanded. For example, height
     * 1000, button 80 and middleHeight 220 give a visible height of 300 and a translation of 700
     * for the middle state.
     */
    private fun translationOf(state: Int): Float = (height - visibleHeightOf(state)).toFloat()

    private fun moveTo(target: Int) {
        state = target
        // Returning here also skips the callback; onLayout sends it once the size is known.
        if (height == 0) return // settled on the first layout
        animator?.cancel()
        animator = ValueAnimator.ofFloat(translationY, translationOf(target)).apply {
            duration = 200
            addUpdateListener { translationY = it.animatedValue as Float }
            start()
        }
        // The callback fires as the animation starts and carries the target's height, not a value
        // read after the animation ends.
        visibleHeightCallback.invoke(Pair(target, visibleHeightOf(target)))
    }

    /**
     * The first sized layout snaps the panel without animation. Later size changes snap it again,
     * unless a drag or an animation is moving it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (height == 0) return
        if (!settled) {
            settled = true
            translationY = translationOf(state)
            visibleHeightCallback.invoke(Pair(state, visibleHeightOf(state)))
        } else if (changed && !dragging && animator?.isRunning != true) {
            // A new size keeps the panel at its resting position.
            translationY = translationOf(state)
        }
    }

    /** 面板里是否有还能向上滚动的列表 */
    private fun canChildScrollUp(view: View): Boolean {
        // The recursion checks every descendant and skips only the panel itself.
        if (view !== this && view.canScrollVertically(-1)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (canChildScrollUp(view.getChildAt(i))) return true
            }
        }
        return false
    }

    /**
     * Returning true takes the rest of the gesture away from the children, and onTouchEvent then
     * continues from the downY and downTranslation saved here.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                downTranslation = translationY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                // Fully expanded, an upward drag or a list that can still scroll up belongs to
                // the list.
                if (abs(dy) > touchSlop &&
                    (state != STATE_EXPANDED || (dy > 0 && !canChildScrollUp(this)))
                ) {
                    dragging = true
                    animator?.cancel()
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                downTranslation = translationY
                animator?.cancel()
                // Returning true on down keeps the following moves coming here when no child took
                // the touch.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                // The panel follows the finger from its start translation, clamped between
                // expanded (0) and collapsed.
                translationY = (downTranslation + event.rawY - downY)
                    .coerceIn(0f, translationOf(STATE_COLLAPSED))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap without a move leaves dragging false, so the panel stays where it is.
                if (dragging) {
                    dragging = false
                    // Rests at whichever of the three positions is nearest.
                    val nearest = listOf(STATE_EXPANDED, STATE_MIDDLE, STATE_COLLAPSED)
                        .minByOrNull { abs(translationOf(it) - translationY) } ?: state
                    // For example, translations of 0, 700 and 860 with a release at 800 give
                    // distances of 800, 100 and 60, so the panel goes to collapsed.
                    moveTo(nearest)
                }
            }
        }
        return true
    }
}
