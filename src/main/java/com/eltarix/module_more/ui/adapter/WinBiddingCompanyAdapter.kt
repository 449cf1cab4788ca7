package com.eltarix.module_more.ui.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.CompanyFacet
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.module_more.R

/**
<p>中标排行</p>
 */
class WinBiddingCompanyAdapter : BaseQuickAdapter<CompanyFacet, BaseViewHolder>(R.layout.layout_item_widding_list_view) {
    override fun convert(helper: BaseViewHolder, facet: CompanyFacet?) {
        facet?.let {
            val position = helper.adapterPosition

            // This holds the screen width in pixels; the title is capped at 238/375 of it, e.g.
            // 1080 gives 685.
            var dp14=ScreenUtils.getScreenWidth(mContext)
             helper.getView<TextView>(R.id.tv_widding_title)?.also {
                 it.maxWidth = dp14*238/375
             }
            helper.setVisible(R.id.line_view,position + 1 != mData.size)
            // Rows 0-2 show a medal background with no text, rows 3-8 show a zero-padded rank
            // ("04" to "09"), and row 9 onward hides the rank.
            if (position>2){
                if (position<9){
                    helper.setGone(R.id.tv_rank_num,true)
                    helper.setText(R.id.tv_rank_num, "0"+(position+1).toString())
                }else{
                    helper.setGone(R.id.tv_rank_num,false)
                }
                // This clears any medal left on a recycled view.
                helper.getView<TextView>(R.id.tv_rank_num).background = null
            }else{
                helper.setGone(R.id.tv_rank_num,true)
                helper.setText(R.id.tv_rank_num, "")
                when(position){
                    0-> helper.setBackgroundRes(R.id.tv_rank_num,R.drawable.iv_rank_bidding_1)
                    1-> helper.setBackgroundRes(R.id.tv_rank_num,R.drawable.iv_rank_bidding_2)
                    2-> helper.setBackgroundRes(R.id.tv_rank_num,R.drawable.iv_rank_bidding_3)
                }
            }
            if (!TextUtils.isEmpty(facet.companyName)) {
                helper.setText(R.id.tv_widding_title, facet.companyName)
            }else{
                helper.setText(R.id.tv_widding_title, "")
            }
            // Counts of four or more digits are cut to the first three plus "...", e.g. 12345
            // shows "中标123..."; smaller counts read like "中标42次".
            if (facet.number>=1000){
                helper.setText(R.id.tv_widding_num, "中标" +facet.number.toString().substring(0,3)+"...")
            }else{
                helper.setText(R.id.tv_widding_num, "中标" +facet.number + "次")
            }

            if (!TextUtils.isEmpty(facet.lastZhongBiaoDate)) {
                helper.setText(R.id.tv_widding_time, HtmlUtil.loadHtml( "<font color='#4C4C4C'><strong>中标时间：</strong></font>${facet.lastZhongBiaoDate}"))
            }else{
                helper.setText(R.id.tv_widding_time, "")
            }
            if (!TextUtils.isEmpty(facet.lastZhongBiaoAmount)) {
                helper.setText(R.id.tv_widding_amount, HtmlUtil.loadHtml("<font color='#4C4C4C'><strong>中标金额：</strong></font><font color=\"#F4513B\">${facet.lastZhongBiaoAmount}万</font>"))
            }else{
                // A missing amount shows "--" rather than leaving the old value.
                helper.setText(R.id.tv_widding_amount, HtmlUtil.loadHtml("<font color='#4C4C4C'><strong>中标金额：</strong></font><font color=\"#F4513B\">--</font>"))
            }
            if (!TextUtils.isEmpty(facet.lastZhongBiao)) {
                helper.setText(R.id.tv_widding_content, HtmlUtil.loadHtml("<font color='#4C4C4C'><strong>中标项目：</strong></font>${facet.lastZhongBiao}"))
            }else{
                helper.setText(R.id.tv_widding_content, "")
            }
            // The layout root must be a LinearLayout, or this cast throws; a false redFlag dims
            // each direct child to half opacity.
            val itemView = helper.itemView as LinearLayout
            if (!facet.redFlag){
                for (index in 0 until itemView.childCount){
                    itemView.getChildAt(index).alpha = 0.5f
                }
            }else{
                for (index in 0 until itemView.childCount){
                    itemView.getChildAt(index).alpha = 1f
                }
            }
        }
    }
}
