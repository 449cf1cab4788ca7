package com.eltarix.moudle_search.ai

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

// 列表高度由 item 内容撑开，滚动交给外层容器。
class AiSearchWrapContentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * The incoming heightSpec is always ignored. Integer.MAX_VALUE shr 2 is 536870911, which fits
     * in MeasureSpec's 30-bit size field without touching the mode bits.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // 保留宽度约束，高度改为 AT_MOST，让 RecyclerView 根据 adapter 实际内容撑开。
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
