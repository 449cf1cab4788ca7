package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import com.journeyapps.barcodescanner.ViewfinderView
import com.eltarix.common_base.R
import kotlin.math.min

/**
 * Draws the whole overlay itself: a dimmed mask around a square frame, a hint line and a laser
 * line sweeping down through the frame.
 */
class CustomViewfinderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewfinderView(context, attrs) {
    private val framePaint: Paint
    private val laserPaint: Paint
    private val textPaint: Paint
    private val maskPaint: Paint
    private val frameRect: Rect = Rect()
    private var slideTop = 0f
    private val slideStep = dpToPx(3f)
    private val refreshDelay = 16L

    /**
     * If the dimension resource cannot be read, the same dp value is computed locally.
     */
    private val desiredFrameSizePx: Int = try {
        resources.getDimensionPixelSize(R.dimen.dp_260)
    } catch (_: Exception) {
        dpToPxInt(260f)
    }
    private val topOffsetPx: Int = try {
        resources.getDimensionPixelSize(R.dimen.dp_180)
    } catch (_: Exception) {
        dpToPxInt(180f)
    }

    init {
        framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(R.color.white)   // 方框白色
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(2f)
        }

        laserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = resources.getColor(R.color.colorGreen) // 扫描线绿色
            strokeWidth = dpToPx(2f)
        }

        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics
            )
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#80000000") // 半透明黑色
            style = Paint.Style.FILL
        }
    }
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    private fun dpToPxInt(dp: Float): Int = dpToPx(dp).toInt()

    /**
     * Super is not called, so only what is drawn here appears. frameRect stays empty until
     * onSizeChanged sets it.
     */
    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()

        // 绘制四周半透明蒙版
        canvas.drawRect(0f, 0f, w, frameRect.top.toFloat(), maskPaint) // 上
        canvas.drawRect(0f, frameRect.top.toFloat(), frameRect.left.toFloat(), frameRect.bottom.toFloat(), maskPaint) // 左
        canvas.drawRect(frameRect.right.toFloat(), frameRect.top.toFloat(), w, frameRect.bottom.toFloat(), maskPaint) // 右
        canvas.drawRect(0f, frameRect.bottom.toFloat(), w, h, maskPaint) // 下

        // 绘制框框
        canvas.drawRect(frameRect, framePaint)

        // 绘制提示文字
        val textY = frameRect.bottom + 80f
        // The baseline sits 80 raw pixels below the frame, outside the region the animation loop
        // repaints.
        canvas.drawText("请将二维码放入框内", width / 2f, textY, textPaint)

        // 绘制扫描线
        canvas.drawLine(
            frameRect.left.toFloat(),
            slideTop,
            frameRect.right.toFloat(),
            slideTop,
            laserPaint
        )

        // 动画刷新
        slideTop += slideStep
        // Past the bottom the line restarts at the frame top; at density 3 it moves 9 px per
        // frame.
        if (slideTop > frameRect.bottom) {
            slideTop = frameRect.top.toFloat()
        }

        // Queues the next frame about 16 ms later and repaints only the frame rectangle, so the
        // sweep keeps running while the view draws.
        postInvalidateDelayed(
            refreshDelay,
            frameRect.left,
            frameRect.top,
            frameRect.right,
            frameRect.bottom
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The frame is the desired size capped by the shorter side. If the offset would push it
        // past the bottom, it is centred vertically. For example, with w=1080, h=600 and desired
        // 780, the size is 600 and top is 0.
        val frameSize = min(desiredFrameSizePx, min(w, h))
        val left = (w - frameSize) / 2
        val top = if (topOffsetPx + frameSize > h) (h - frameSize) / 2 else topOffsetPx
        val right = left + frameSize
        val bottom = top + frameSize

        frameRect.set(left, top, right, bottom)
        // Restart the sweep inside the new frame.
        slideTop = frameRect.top.toFloat()
    }
}
