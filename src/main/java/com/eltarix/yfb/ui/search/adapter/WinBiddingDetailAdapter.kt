package com.eltarix.yfb.ui.search.adapter

import android.text.Html

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.R
import com.eltarix.yfb.bean.TenderDetailBean

class WinBiddingDetailAdapter :
        BaseQuickAdapter<TenderDetailBean, BaseViewHolder>(R.layout.item_win_bidding_detail) {

    override fun convert(helper: BaseViewHolder, item: TenderDetailBean?) {

        // The title may contain HTML markup, so it is parsed rather than set as plain text.
        helper.setText(com.sytenia.business.R.id.tv_company_name, Html.fromHtml(item?.title))
        // A null field hides its view, and an empty string still shows it.
        item?.area?.let {
            helper.setGone(R.id.tv_area, true)
            helper.setText(R.id.tv_area, it)
        } ?: kotlin.run { helper.setGone(R.id.tv_area, false) }
        item?.uptime?.let {
            helper.setGone(R.id.tv_date, true)
            helper.setText(R.id.tv_date, it)
        } ?: kotlin.run { helper.setGone(R.id.tv_date, false) }
        item?.amountUnit?.let {
            helper.setGone(R.id.tv_money, true)
            helper.setText(R.id.tv_money, it)
        } ?: kotlin.run { helper.setGone(R.id.tv_money, false) }
        // All direct children are dimmed to 0.5 when showNewIcon is false, and reset to 1.0
        // otherwise. Both cases are set because rows are recycled. A null item stays fully opaque.
        helper.getView<ConstraintLayout>(R.id.rootview).also {
            for (i in 0 until  it.childCount) {
                it.getChildAt(i).apply {
                    alpha= if (item!=null && !item.showNewIcon)  0.5F else 1.0F
                }
            }
        }
    }
}
