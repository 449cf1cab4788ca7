package com.eltarix.module_more.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.TenderServiceType
import com.eltarix.module_more.R

/**
<p>标讯搜索</p>
 */
class TenderSearchResultTypeAdapter : BaseQuickAdapter<TenderServiceType, BaseViewHolder>(R.layout.item_tender_search_result_type) {
    private var selectPosition: Int = 0
    override fun convert(helper: BaseViewHolder, type: TenderServiceType?) {
        helper.setText(R.id.tv_name, type?.typeName)
        // Selection is by layout position, not by item, so it stays on the same index when the
        // data changes.
        helper.getView<BLTextView>(R.id.tv_name).isSelected = selectPosition == helper.layoutPosition
        // Only the first row gets the dp_14 left inset; the rest are reset to 0 because views are
        // recycled.
        helper.itemView.setPadding(
            if (helper.layoutPosition == 0) mContext.resources.getDimension(R.dimen.dp_14)
                .toInt() else 0, 0, 0, 0
        )
    }

    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }
}
