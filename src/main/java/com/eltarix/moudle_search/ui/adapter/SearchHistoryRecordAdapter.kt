/*
 * Lists search records as HTML-formatted text, with the delete buttons of all rows shown or hidden
 * together by one adapter-wide flag. Pressing a visible delete button removes that entry from the
 * adapter, refreshes the list and passes the removed text to the callback set through
 * doClickChildResponse. The Boolean in each pair is not read here.
 */
package com.eltarix.moudle_search.ui.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.moudle_search.R

class SearchHistoryRecordAdapter : BaseQuickAdapter<Pair<Boolean, String>, BaseViewHolder>(R.layout.item_search_record) {
    var lisenter: (view: View, text: String) -> Unit = { view: View, s: String -> }
    private var showDeleteIcon = false
    fun doClickChildResponse(e: (view: View, text: String) -> Unit) {
        lisenter = e
    }

    /**
     * Redraws every row so the new flag reaches rows already on screen.
     */
    fun setDeleteIconVisible(showDeleteIcon: Boolean) {
        this.showDeleteIcon = showDeleteIcon
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Pair<Boolean, String>?) {
        helper.getView<TextView>(R.id.search_histroy_item_tv)?.apply {
            text = Html.fromHtml(item?.second)
        }
        helper.getView<ImageView>(R.id.search_histroy_item_iv)?.apply {
            visibility = if (showDeleteIcon) View.VISIBLE else View.GONE
            setOnClickListener {
                // The list is updated before the callback runs, so the listener sees it without
                // this entry.
                mData.remove(item)
                notifyDataSetChanged()
                item?.let {
                    it.second?.let { it1 ->
                        lisenter(this, it1)
                    }
                }
            }
        }
    }
}
