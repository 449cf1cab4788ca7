package com.eltarix.moudle_search.ai

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.eltarix.common_base.R

/**
 * 筛选选项：文字居中单行，选中后右下角绘制对勾，选中态中等字重。
 */
class AiSearchOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {

    /**
     * May be null; the check mark is then silently not drawn.
     */
    private val checkIcon: Drawable? = ContextCompat.getDrawable(
        context,
        R.drawable.icon_privacy_checked
    )

    /** 右下角对勾图标边长 */
    private val checkIconSize = resources.getDimensionPixelSize(R.dimen.dp_16)

    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Selection changes the drawable state, so the weight switches here on every select or
     * deselect.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        typeface = if (isSelected) {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            Typeface.DEFAULT
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isSelected) return
        val size = checkIconSize
        // Places the icon inside the padding at the bottom right. E.g. width 100, paddingRight 8,
        // size 16 gives left 76.
        val left = width - paddingRight - size
        val top = height - paddingBottom - size
        checkIcon?.setBounds(left, top, left + size, top + size)
        checkIcon?.draw(canvas)
    }
}
