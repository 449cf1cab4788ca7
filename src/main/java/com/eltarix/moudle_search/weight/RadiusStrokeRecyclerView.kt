package com.eltarix.moudle_search.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.moudle_search.R

class RadiusStrokeRecyclerView : RecyclerView {

    // 笔画宽度
    private val blueStrokeWidth =context.resources.getDimension(R.dimen.dp_10)
        .toInt()

    //边角半径
    private var radius = 0

    /**
     * The paint is built lazily on the first draw and then reused.
     */
    private val strokePaintDelegate = lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.color_E2EEFD)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = blueStrokeWidth.toFloat()
        paint
    }

    private val strokePaint by strokePaintDelegate

    constructor(context: Context) : super(context) {
        radius = context.resources.getDimension(R.dimen.dp_8).toInt()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        radius = context.resources.getDimension(R.dimen.dp_8).toInt()
    }

    override fun onDraw(c: Canvas) {
        // Children draw after onDraw, so they paint over this border.
        super.onDraw(c)
        // A stroke is centred on its path, so each edge is inset by half the width. With a 10px
        // stroke the rectangle spans 5..width-5. Odd widths lose the half pixel.
        val left = (blueStrokeWidth / 2).toFloat()
        val top = (blueStrokeWidth / 2).toFloat()
        val right = (this.width - blueStrokeWidth / 2).toFloat()
        val bottom = (height - blueStrokeWidth / 2).toFloat()

        // 根据控件大小计算矩形区域大小，画出圆角边框
        // 这里需要减掉边框宽度的一半
        c.drawRoundRect(left, top, right, bottom, radius.toFloat(), radius.toFloat(), strokePaint)
    }
}
