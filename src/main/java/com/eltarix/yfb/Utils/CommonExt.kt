package com.eltarix.yfb.Utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 双向检查
 * 没有被完全遮挡,且没有漏出来点都可以
 */
fun RecyclerView.scrollToFullyVisible(position: Int) {
    // Only LinearLayoutManager is supported; any other layout manager makes this cast throw. Only
    // horizontal offsets are corrected.
    val layoutManager = layoutManager as LinearLayoutManager
    val view = layoutManager.findViewByPosition(position) ?: run {
        // The item is not laid out, so it cannot be measured; it is scrolled toward instead.
        smoothScrollToPosition(position)   // 如果view不存在,则滚动过去
        return
    }
    val viewLeft = view.left
    val viewRight = view.right
    val viewLeftWithPadding = paddingLeft
    val viewRightWithPadding = width - paddingRight // 可见区域右边界
    // The left edge wins, so an item wider than the visible area is aligned to the left. With
    // paddingLeft 16 and view.left 10, this scrolls by -6.
    when {
        // 左侧被遮挡
        viewLeft < viewLeftWithPadding -> smoothScrollBy(viewLeft - viewLeftWithPadding, 0)
        // 右侧漏出
        viewRight > viewRightWithPadding -> smoothScrollBy(viewRight - viewRightWithPadding, 0)
    }
}
