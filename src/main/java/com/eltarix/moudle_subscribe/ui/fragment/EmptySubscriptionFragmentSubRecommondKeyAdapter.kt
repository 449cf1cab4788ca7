package com.eltarix.moudle_subscribe.ui.fragment

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.moudle_subscribe.R

class EmptySubscriptionFragmentSubRecommondKeyAdapter(layoutResId: Int)
    : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    /**
     * A null or empty item leaves the TextView unchanged; any other item is rendered as HTML.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.let {
            if (!TextUtils.isEmpty(item)){
                helper.getView<TextView>(R.id.keyword_text).text = HtmlUtil.loadHtml(item)
            }
        }
    }
}
