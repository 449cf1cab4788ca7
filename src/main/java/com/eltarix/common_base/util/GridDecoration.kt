package com.eltarix.common_base.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the items of a list: F1_V dp between rows, F2_H dp between columns. In a grid
 * the column gap is shared evenly so all cells keep the same width; the outer edges get none.
 */
class GridDecoration(private val F1_V: Int, private val F2_H: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val vertical = (F1_V * density + 0.5f).toInt()
        val horizontal = (F2_H * density + 0.5f).toInt()
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
            outRect.left = column * horizontal / spanCount
            outRect.right = horizontal - (column + 1) * horizontal / spanCount
            outRect.bottom = vertical
        } else {
            outRect.right = horizontal
            outRect.bottom = vertical
        }
    }
}
