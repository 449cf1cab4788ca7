package com.eltarix.moudle_search.ai

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

/**
 * 右侧 drawable 向左平移首行文字右侧的空白宽度，使箭头紧跟在文字后面。
 */
class AiSearchFilterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * A right drawable that is already wrapped is reused as is, so calling this again never wraps
     * the arrow twice.
     */
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        val wrappedRight = right?.let {
            if (it is InlineArrowDrawable) it else InlineArrowDrawable(it, this).apply {
                // Copy the existing bounds so the arrow keeps its size; later bound changes reach
                // the source through onBoundsChange.
                bounds = it.bounds
            }
        }
        super.setCompoundDrawables(left, top, wrappedRight, bottom)
    }

    private class InlineArrowDrawable(
        private val source: Drawable,
        private val textView: TextView
    ) : Drawable() {

        override fun draw(canvas: Canvas) {
            val contentRight = textView.layout?.let { layout ->
                if (layout.lineCount > 0) layout.getLineRight(0) else 0f
            } ?: 0f

            val availableRight = textView.width -
                textView.compoundPaddingLeft -
                textView.compoundPaddingRight

            // Example: width 300, paddings 20 and 20 give 260; first line ending at 180 shifts the
            // arrow left by 80. Never shifts right.
            val extraSpacing = (availableRight - contentRight).coerceAtLeast(0f)
            // Restore afterwards so the translation does not affect the rest of the TextView's
            // drawing.
            val checkpoint = canvas.save()
            canvas.translate(-extraSpacing, 0f)
            source.draw(canvas)
            canvas.restoreToCount(checkpoint)
        }

        override fun onBoundsChange(bounds: Rect) {
            source.bounds = bounds
        }

        override fun setAlpha(alpha: Int) {
            source.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            source.colorFilter = colorFilter
        }

        override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
    }
}
