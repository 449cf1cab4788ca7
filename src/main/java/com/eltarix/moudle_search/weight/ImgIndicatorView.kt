package com.eltarix.moudle_search.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.eltarix.common_base.util.DensityUtil
import com.zhpan.indicator.base.BaseIndicatorView

class ImgIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicatorView(context, attrs, defStyleAttr) {

    private var mPaint: Paint? = null
    private val textColor = Color.parseColor("#FFFFFF")
    private var textSize = DensityUtil.dip2px(context,11f)
    private var eight = DensityUtil.dip2px(context,23f)
    private var backgroundColor = Color.parseColor("#66000000")

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A new Paint is created on every draw.
        mPaint = Paint()
        mPaint?.color = backgroundColor
        val size = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The background is a rounded rectangle with 12dp corners, filled with backgroundColor.
        canvas.drawRoundRect(size,DensityUtil.dip2px(context,12f).toFloat(),DensityUtil.dip2px(context,12f).toFloat(), mPaint!!)
        mPaint?.color = textColor
        mPaint?.textSize = textSize.toFloat()

        // The position is shown 1-based, e.g. index 0 of 5 pages draws "1 / 5".
        val text : String = (getCurrentPosition() + 1).toString() + " / " + getPageSize()
        val textWidth: Float? = mPaint?.measureText(text)
        val fontMetricsInt = mPaint?.fontMetricsInt
        fontMetricsInt?.let {
            // This centres the text's font box vertically in the view, raised by 1px.
            val baseline: Int = (measuredHeight - it.bottom + it.top) / 2 - it.top - 1
            canvas.drawText(text, (width.toFloat() - textWidth!!) / 2, baseline.toFloat(), mPaint!!)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size ignores the measure specs: width is twice eight and height is eight, e.g. 23dp
        // gives 46dp by 23dp.
        setMeasuredDimension(eight*2, eight)
    }

    /**
     * This only stores the fill colour for the rounded rectangle. It does not call super or
     * invalidate, so the change shows on the next draw.
     */
    override fun setBackgroundColor(@ColorInt backgroundColor: Int) {
        this.backgroundColor = backgroundColor
    }

    /**
     * This changes eight, which sets the view height and half its width. The 12dp corner radius is
     * unchanged.
     */
    fun setRadius(radius:Int) {
        this.eight = radius
    }

    fun setTextSize(textSize: Int){
        this.textSize = textSize
    }
}
