package com.eltarix.yfb.ui.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R

class PreBusinessOpportunityActivityBidAdapter :
    BaseQuickAdapter<BidEntity, BaseViewHolder>(R.layout.bid_item_view) {
    override fun convert(helper: BaseViewHolder, contentName: BidEntity) {
        // The name is parsed as HTML. A null name reaches the parser as the text "null".
        helper.getView<TextView>(R.id.direct_content_tv).text = HtmlUtil.loadHtml(contentName.contentName.toString())
    }
}
