package com.eltarix.yfb.ui.search.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R

class WinBiddingCountAdapter : BaseQuickAdapter<TenderPercentage,
        BaseViewHolder>(R.layout.item_assess_detail_list_enterprise) {

    override fun convert(helper: BaseViewHolder, item: TenderPercentage?) {

        // v_line and tv_title come from the business module's R, and the other ids come from this
        // app's R.
        helper.setGone(com.sytenia.business.R.id.v_line, true)
        helper.setText(com.sytenia.business.R.id.tv_title,item?.companyName)
        // The values are wrapped in font tags for colour. updatetime falls back to an empty
        // string, while the count and amount are concatenated as they are.
        helper.getView<TextView>(R.id.tv_count).text =
                HtmlUtil.loadHtml("累计中标次数：<font color='#1C448B'>" + item?.zhongBiaoCount + "次</font>")

        helper.getView<TextView>(R.id.tv_new_win_bid_time).text =
                HtmlUtil.loadHtml("最新中标时间：<font color='#1C448B'>" + (item?.updatetime
                        ?: "") + "</font>")


        helper.getView<TextView>(R.id.tv_bid_money).text =
                HtmlUtil.loadHtml("累计中标金额：<font color='#1C448B'>" + item?.amount + "</font>")


    }
}
