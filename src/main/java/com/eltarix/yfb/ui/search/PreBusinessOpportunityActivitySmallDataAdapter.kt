package com.eltarix.yfb.ui.search

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.yfb.R

class PreBusinessOpportunityActivitySmallDataAdapter :
    BaseQuickAdapter<SmallData, BaseViewHolder>(R.layout.direct_business_item_view) {
    override fun convert(helper: BaseViewHolder, item: SmallData?) {
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        helper.setText(
            R.id.direct_content_tv,
            Html.fromHtml(item?.title)
        )
    }
}
