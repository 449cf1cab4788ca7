package com.eltarix.module_publish.widegt

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Centers the text together with its left or right compound drawable as one group, instead of
 * leaving the drawable pinned to the view's edge.
 */
class DrawableCenterTextView : AppCompatTextView{
    constructor(context: Context) : super(context){

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){

    }

    override fun onDraw(canvas: Canvas) {
        val drawableLeft = getCompoundDrawables()[0]
        if (drawableLeft != null) {
            val textWidth = paint.measureText(text.toString())
            //获得文字所占长度
            val drawWidth = drawableLeft.getIntrinsicWidth()
            //获得Drawable所占长度
            val bodyWidth = textWidth + compoundDrawablePadding + drawWidth
            // Shifts the canvas by half the spare width. Example: width 300, text 100, padding 8
            // and drawable 24 give a body of 132, so the shift is 84.
            canvas.translate((getWidth() - bodyWidth) / 2, 0f)
            //移动画布
        }

        // Index 2 of the left, top, right, bottom array is the right drawable.
        val drawableRight = getCompoundDrawables()[2]
        if (drawableRight != null) {
            val textWidth = paint.measureText(text.toString())
            //获得文字所占长度
            val drawWidth = drawableRight.getIntrinsicWidth()
            //获得Drawable所占长度
            val bodyWidth = textWidth + compoundDrawablePadding + drawWidth
            setPadding(0, getPaddingTop(), (getWidth() - bodyWidth).toInt(), getPaddingBottom())
            canvas.translate((getWidth() - bodyWidth) / 2, 0f)
            //移动画布
        }
        super.onDraw(canvas)
    }
}
