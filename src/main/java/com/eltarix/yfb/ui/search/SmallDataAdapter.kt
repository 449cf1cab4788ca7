package com.eltarix.yfb.ui.search

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.SmallData
import com.eltarix.yfb.R

/**
 * 直采商机列表适配器，以 HTML 形式显示 SmallData 的标题。
 */
class SmallDataAdapter : BaseQuickAdapter<SmallData, BaseViewHolder>(R.layout.direct_business_item_view) {

    override fun convert(helper: BaseViewHolder, data: SmallData?) {
        // The title is parsed as HTML, so its tags render as styling instead of showing as text.
        helper.setText(R.id.direct_content_tv, Html.fromHtml(data?.title))
    }
}
