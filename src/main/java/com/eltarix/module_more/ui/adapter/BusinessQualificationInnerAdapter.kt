package com.eltarix.module_more.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.module_more.R

/**
 * lastPosition is true when this list belongs to the last outer group.
 */
class BusinessQualificationInnerAdapter(private var lastPosition: Boolean) :
    BaseQuickAdapter<String?, BaseViewHolder>(R.layout.list_item_business_qualification) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.label_tv, item).let {
            val tv = it.getView<TextView>(R.id.label_tv)
            // The cast requires label_tv to be the item's root view inside the RecyclerView.
            val llp = tv.layoutParams as RecyclerView.LayoutParams
            // Bottom margin is 8dp between items and 0dp after the last item, or 30dp when that
            // last item is in the last group.
            llp.bottomMargin =
                DensityUtil.dp2px(
                    if (data.size - 1 == helper.adapterPosition) if (lastPosition) 30f else 0f else 8f
                )
            tv.layoutParams = llp
        }
    }
}
