package com.eltarix.module_more.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.TenderServiceType
import com.eltarix.module_more.R

/**
<p>标讯搜索</p>
 */
class TenderSecondLevelAdapter :
    BaseQuickAdapter<TenderServiceType, BaseViewHolder>(R.layout.item_tender_second_level) {
    override fun convert(helper: BaseViewHolder, type: TenderServiceType?) {
        helper.setText(R.id.tv_name, type?.typeName)
        // A null flag counts as unselected.
        helper.getView<BLTextView>(R.id.tv_name).isSelected = type?.selected == true
    }

    /**
     * Every flag is cleared first so exactly one item is selected; position must be a valid index
     * of data.
     */
    fun setSelectPosition(position: Int) {
        data.forEach {
            it.selected = false

        }
        data[position].selected = true
        notifyDataSetChanged()
    }
}
