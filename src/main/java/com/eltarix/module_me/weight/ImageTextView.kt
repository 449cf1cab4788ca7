package com.eltarix.module_me.weight

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ImageTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object{
        // Values for the round argument of setImageInView. Any other value leaves the drawables
        // unchanged.
        val LEFT = 1
        val RIGHT = 2
        val TOP = 3
        val BOTTOM = 4
    }

    /**
     * Centres the text and a left or right drawable as one block. E.g. width 300, text 100,
     * drawable 24, padding 8 gives a body of 132, right padding 168 and a shift of 84.
     */
    override fun onDraw(canvas: Canvas) {
        val drawableLeft = compoundDrawables[0]
        if (drawableLeft != null) {
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawableLeft.intrinsicWidth
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            setPadding(
                paddingLeft,
                paddingTop,
                (width - bodyWidth).toInt(),
                paddingBottom
            )
            canvas.translate((width - bodyWidth) / 2, 0f)
        }

        val drawableRight = compoundDrawables[2]
        if (drawableRight != null) {
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawableRight.intrinsicWidth
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            setPadding(
                paddingLeft,
                paddingTop,
                (width - bodyWidth).toInt(),
                paddingBottom
            )
            canvas.translate((width - bodyWidth) / 2, 0f)
        }
        super.onDraw(canvas)
    }

    /**
     * drawableLeft = left  drawableRight = right  drawableTop = top  drawableBottom = bottom
     */
    fun setImageInView(round: Int, res: Int) {
        val drawable = context?.getDrawable(res)
        // setCompoundDrawables uses the bounds already on the drawable, so they must be set first.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.minimumHeight)
        // Each call replaces all four compound drawables, so only the chosen side keeps one.
        when (round) {
            LEFT -> {
                setCompoundDrawables(drawable, null, null, null)
            }
            RIGHT -> {
                setCompoundDrawables(null, null, drawable, null)
            }
            TOP -> {
                setCompoundDrawables(null, drawable, null, null)
            }
            BOTTOM -> {
                setCompoundDrawables(null, null, null, drawable)
            }
        }
    }

}
