package com.eltarix.yfb.ui.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.BidEntity
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R

/**
 * 商机列表适配器，以 HTML 形式显示 BidEntity 的 contentName。
 */
class BidEntityAdapter : BaseQuickAdapter<BidEntity, BaseViewHolder>(R.layout.bid_item_view) {

    override fun convert(helper: BaseViewHolder, item: BidEntity) {
        // A null contentName becomes the literal text "null" through toString and is shown that
        // way.
        helper.getView<TextView>(R.id.direct_content_tv).text =
            HtmlUtil.loadHtml(item.contentName.toString())
    }
}
