package com.eltarix.yfb.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 禁止纵向滚动的线性布局管理器
 */
class NoteDetailLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {
    /**
     * Vertical scrolling is turned off, so the nested list inside a row never scrolls by itself.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
