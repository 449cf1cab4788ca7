package com.eltarix.moudle_search.ai

import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.view.View

class AiSearchPopupShadowDrawable(
    private val popupContent: View
) : ColorDrawable() {

    /**
     * Dims only the area below the content's visual bottom. That is the layout bottom plus
     * translationY, so the dimming follows slide animations. The value is clamped into bounds.
     */
    override fun draw(canvas: Canvas) {
        val dimTop = (popupContent.bottom + popupContent.translationY)
            .coerceIn(bounds.top.toFloat(), bounds.bottom.toFloat())
        val saveCount = canvas.save()
        canvas.clipRect(
            bounds.left.toFloat(),
            dimTop,
            bounds.right.toFloat(),
            bounds.bottom.toFloat()
        )
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
