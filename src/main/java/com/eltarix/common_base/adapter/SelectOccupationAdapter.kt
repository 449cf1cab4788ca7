package com.eltarix.common_base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R

class SelectOccupationAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_occupation) {
    var selectStr:String? = ""

    override fun convert(helper: BaseViewHolder, s: String?) {
        helper.setText(R.id.tv_occupation, s)
        // Selection is plain string equality. Duplicate strings are all highlighted, and a null
        // selectStr matches only a null item.
        helper.getView<BLTextView>(R.id.tv_occupation).isSelected = selectStr == s //是否选中
    }

    fun setSelectString(selectStr:String?){
        this.selectStr = selectStr
        notifyDataSetChanged()
    }
}
