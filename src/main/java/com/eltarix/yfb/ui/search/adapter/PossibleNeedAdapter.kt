package com.eltarix.yfb.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.R

class PossibleNeedAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_possible_need) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        // The 20th row shows an ellipsis in place of its own text.
        if (helper.layoutPosition == 19) {
            helper.setText(R.id.need_txt, mContext.getString(R.string.ellipsis))
        } else {
            helper.setText(R.id.need_txt, item)
        }
    }
}
