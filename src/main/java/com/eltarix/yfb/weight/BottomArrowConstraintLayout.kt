package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.R

class BottomArrowConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * 底部箭头位置
     */
    private var arrowForX = 100f
    private var mPaint: Paint? = null
    init {
        // ViewGroups skip onDraw by default; without this neither the bubble nor the arrow is
        // painted.
        setWillNotDraw(false)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPaint = Paint()
        mPaint!!.isAntiAlias = true
        mPaint!!.color = resources.getColor(R.color.color_cd000000)

        canvas?.drawColor(Color.TRANSPARENT)
        mPaint!!.strokeWidth = 1f
        mPaint!!.style = Paint.Style.FILL

        // The rounded body stops 4dp above the bottom edge, leaving a strip for the arrow to point
        // into.
        canvas?.drawRoundRect(
            RectF(
                0f, 0f, width.toFloat(),
                height.toFloat() - DensityUtil.dp2px(4f)
            ), DensityUtil.dp2px(8f).toFloat(), DensityUtil.dp2px(8f).toFloat(), mPaint!!
        )
        // The triangle is 8dp wide at its base and 4dp tall, with its tip on the bottom edge. At
        // dp2px(4f)=12 and arrowForX=100, it spans x 100..124 with the tip at 112.
        if (arrowForX > 0) {
            // 绘制底部的三角形
            val path = Path()
            path.moveTo(
                arrowForX, height.toFloat() - DensityUtil.dp2px(4f).toFloat()
            )
            path.lineTo(
                arrowForX + DensityUtil.dp2px(4f),
                height.toFloat()
            )
            path.lineTo(
                arrowForX + DensityUtil.dp2px(8f),
                height.toFloat() - DensityUtil.dp2px(4f).toFloat()
            )

            path.close()

            canvas?.drawPath(path, mPaint!!)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setArrowForX(x: Float){
        if (x>0){
            // Shifts left by half the base (4dp) so the tip lands on x. Values of x at or below 0
            // keep the previous position.
            arrowForX = x - DensityUtil.dp2px(4f)
            invalidate()
        }
    }
}
