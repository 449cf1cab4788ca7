package com.eltarix.common_base.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.eltarix.common_base.R

/**
 * 圆角recyclerView
 */
class FilletRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val mPath = Path()
    private val rectF = RectF()

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Clipping around super.dispatchDraw cuts off children that scroll over the rounded
        // corners. save/restore keeps the clip from affecting later drawing.
        canvas.clipPath(mPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without reset, each size change would add another round rect to the path.
        mPath.reset()
        rectF.set(0F, 0F, w.toFloat(), h.toFloat())
        // The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two corners are rounded.
        mPath.addRoundRect(
            rectF,
            floatArrayOf(
                //设置左上、右上两个角的弧度，下方两个角不圆
                context.resources.getDimension(R.dimen.dp_16),
                context.resources.getDimension(R.dimen.dp_16),
                context.resources.getDimension(R.dimen.dp_16),
                context.resources.getDimension(R.dimen.dp_16),
                0F,
                0F,
                0F,
                0F
            ),
            Path.Direction.CW
        )

    }


}
