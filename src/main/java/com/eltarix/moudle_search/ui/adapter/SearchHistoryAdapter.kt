/*
 * Lists search history entries as pairs, where the Boolean marks the entry kind and the String is
 * HTML-formatted text. Entries marked false show a history icon and a delete button; all others
 * show a monitoring icon and no delete button. Deleting removes the entry from the adapter,
 * refreshes the list and then passes the deleted text to the callback set through
 * doClickChildResponse.
 */
package com.eltarix.moudle_search.ui.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.moudle_search.R

class SearchHistoryAdapter : BaseQuickAdapter<Pair<Boolean, String>, BaseViewHolder>(R.layout.item_search_history) {
    /**
     * Does nothing until doClickChildResponse replaces it.
     */
    var lisenter: (view: View, text: String) -> Unit = { view: View, s: String -> }
    fun doClickChildResponse(e: (view: View, text: String) -> Unit) {
        lisenter = e
    }

    override fun convert(helper: BaseViewHolder, item: Pair<Boolean, String>?) {
        helper.getView<TextView>(R.id.search_histroy_item_tv)?.apply {
            text = Html.fromHtml(item?.second)
            val drawable = mContext.resources.getDrawable(
                    if (item?.first == false) R.drawable.search_histroy_icon else R.mipmap.search_monitoring_icon)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            setCompoundDrawables(drawable, null, null, null)
        }
        helper.getView<ImageView>(R.id.search_histroy_item_iv)?.apply {
            visibility = if (item?.first == false) View.VISIBLE else View.GONE
            setOnClickListener {
                // Removal happens before the callback, so the listener sees the list without this
                // entry.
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
