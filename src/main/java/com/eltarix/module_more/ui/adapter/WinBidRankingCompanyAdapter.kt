package com.eltarix.module_more.ui.adapter

import android.text.Html
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.CompanyFacet
import com.eltarix.module_more.R

/**
<p>中标排行</p>
 */
class WinBidRankingCompanyAdapter :
    BaseQuickAdapter<CompanyFacet, BaseViewHolder>(R.layout.layout_item_ranking_list_view) {
    override fun convert(helper: BaseViewHolder, facet: CompanyFacet?) {
        facet?.let {
            val position = helper.adapterPosition
            // The divider under the last row is hidden.
            helper.setVisible(R.id.line1,position + 1 != mData.size)
                // Name, area and project are written when non-empty; otherwise the view is
                // cleared.
                if (!TextUtils.isEmpty(facet.companyName)) {
                    helper.setText(R.id.tv_name, facet.companyName)
                } else {
                    helper.setText(R.id.tv_name, "")
                }
            if (!TextUtils.isEmpty(facet.area)) {
                helper.setText(R.id.tv_area, facet.area)
            } else {
                helper.setText(R.id.tv_area, "")
            }
            if (!TextUtils.isEmpty(facet.timeInterval)) {
                helper.setGone(R.id.tv_update_time,true)
                helper.setText(R.id.tv_update_time, facet.timeInterval +"中标")
            }else{
                helper.setGone(R.id.tv_update_time,false)
            }
            // The amount gets a 万 suffix, e.g. "120" shows "120万"; an empty amount hides the view.
            if (!TextUtils.isEmpty(facet.lastZhongBiaoAmount)) {
                helper.setGone(R.id.tv_account,true)
                helper.setText(R.id.tv_account, facet.lastZhongBiaoAmount+"万")
            }else{
                helper.setGone(R.id.tv_account,false)
            }
            if (!TextUtils.isEmpty(facet.lastZhongBiao)) {
                helper.setText(R.id.tv_lastZhongBiao, Html.fromHtml("<font color='#4C4C4C'><strong>中标项目：</strong></font><font color='#7F7F7F'>${facet.lastZhongBiao}</font>"))
            } else {
                helper.setText(R.id.tv_lastZhongBiao, "")
            }
            if (!TextUtils.isEmpty(facet.content)) {
                helper.setGone(R.id.tv_content,true)
                helper.setText(R.id.tv_content, Html.fromHtml("<font color='#4C4C4C'><strong>中标内容：</strong></font><font color='#7F7F7F'>${facet.content}</font>"))
            }else{
                helper.setGone(R.id.tv_content,false)
            }
            // The layout root must be a ConstraintLayout, or this cast throws.
            val itemView = helper.itemView as ConstraintLayout
            // Every direct child is dimmed to 0.5 when redFlag is false and restored to 1
            // otherwise, so a recycled row never stays dimmed.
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
