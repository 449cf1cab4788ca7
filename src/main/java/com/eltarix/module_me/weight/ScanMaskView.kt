package com.eltarix.module_me.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.eltarix.common_base.util.DensityUtil

class ScanMaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        // 0x88 alpha gives a translucent black mask.
        color = Color.parseColor("#88000000")
        style = Paint.Style.FILL
    }

    private val clearPaint = Paint().apply {
        // CLEAR erases the mask pixels it covers, leaving a transparent window.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    private val frameRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        // 250dp converted to pixels, so the frame keeps its size on every density.
        val frameSize = DensityUtil.dip2px(context, 250f).toFloat()
        // Centers the frame in the view.
        val leftPos = (width - frameSize) / 2
        val topPos = (height - frameSize) / 2
        frameRect.set(leftPos, topPos, leftPos + frameSize, topPos + frameSize)

        val layer = canvas.saveLayer(0f, 0f, width, height, null)
        // 绘制遮罩层
        canvas.drawRect(0f, 0f, width, height, paint)

        // The corner radius uses the same conversion, so it is 8dp.
        val r:Float =  DensityUtil.dip2px(context, 8f).toFloat()
        // 绘制透明扫描区域
        canvas.drawRoundRect(frameRect,r,r , clearPaint)
        canvas.restoreToCount(layer)
    }
}
