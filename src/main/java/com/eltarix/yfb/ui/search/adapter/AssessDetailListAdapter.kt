package com.eltarix.yfb.ui.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R
import com.sytenia.business.R as BusinessR

class AssessDetailListAdapter : BaseQuickAdapter<TenderPercentage, BaseViewHolder>(R.layout.item_assess_detail_list) {

    override fun convert(helper: BaseViewHolder, item: TenderPercentage?) {
        // Reset on every bind, because recycled holders keep the previous row's visibility. Here
        // setGone's flag means visible: true shows the view.
        helper.setGone(BusinessR.id.v_line, true)

        helper.setText(R.id.iv_label, "")
        helper.setGone(R.id.iv_label, true)
        // Only the top three rows show a rank badge, and the third row also hides the divider.
        // From the fourth row on, the badge is hidden.
        when (helper.adapterPosition) {
            0 -> helper.setBackgroundRes(R.id.iv_label, R.drawable.iv_rank_bidding_1)
            1 -> helper.setBackgroundRes(R.id.iv_label, R.drawable.iv_rank_bidding_2)
            2 -> {
                helper.setBackgroundRes(R.id.iv_label, R.drawable.iv_rank_bidding_3)
                helper.setGone(BusinessR.id.v_line, false)
            }
            else -> helper.setGone(R.id.iv_label, false)
        }

        helper.setText(BusinessR.id.tv_title, item?.companyName)
        // The count is wrapped in HTML so that only the value is coloured.
        helper.getView<TextView>(R.id.tv_count).text = HtmlUtil.loadHtml("中标次数：<font color='#1C448B'>${item?.zhongBiaoCount}次</font>")
        helper.getView<TextView>(R.id.tv_probability).text = HtmlUtil.loadHtml("中标率：<font color='#1C448B'>${item?.zhongbiaoPercentage}</font>")
    }
}
