package com.eltarix.common_base.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.eltarix.common_base.R

class ScaleTextSizePagerTitleView(context: Context) :
    ScaleTransitionPagerTitleView(context) {
    private var redPaint: Paint? = null
    private var whitePaint: Paint? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until showRedPoint has been called once, because both paints start as
        // null.
        if (redPaint != null && whitePaint != null) {
            val x = measuredWidth.toFloat() - context.resources.getDimension(R.dimen.dp_4_5)
            val y = context.resources.getDimension(R.dimen.dp_15)
            // The white dp_4_5 circle is drawn first, so the red dp_4 circle on top keeps a thin
            // white border. The centre sits one outer radius in from the right edge.
            canvas.drawCircle(x, y, context.resources.getDimension(R.dimen.dp_4_5), whitePaint!!)
            canvas.drawCircle(x, y, context.resources.getDimension(R.dimen.dp_4), redPaint!!)
        }
    }

    fun showRedPoint(showRedPoint: Boolean) {
        if (redPaint == null) {
            redPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        }
        if (whitePaint == null) {
            whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        }
        // Hiding sets both colours to transparent and keeps the paints, so onDraw still draws but
        // nothing is visible.
        redPaint?.color = if (showRedPoint) ContextCompat.getColor(context, R.color.color_F4513B)
        else ContextCompat.getColor(context, R.color.transparent)
        whitePaint?.color = if (showRedPoint) ContextCompat.getColor(context, R.color.white)
        else ContextCompat.getColor(context, R.color.transparent)
        invalidate()
    }
}
