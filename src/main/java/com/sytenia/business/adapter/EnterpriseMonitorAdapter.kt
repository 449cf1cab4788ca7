package com.sytenia.business.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.FocusedEnterpriseData
import com.sytenia.business.R

class EnterpriseMonitorAdapter : BaseQuickAdapter<FocusedEnterpriseData, BaseViewHolder>(R.layout.item_enterprise_monitor_view) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, data: FocusedEnterpriseData?) {
        // A null item leaves the recycled row showing its previous content.
        data?.apply {
            holder.setText(R.id.head_tv, zhaoBiaoUnit)
            val followIv = holder.getView<ImageView>(R.id.follow_iv)
            // isFindCompany rows hide the follow icon, and the two labels below swap their wording
            // on the same flag.
            followIv.visibility = if (isFindCompany) View.GONE else View.VISIBLE
            followIv.setImageResource(if (isAttention) R.drawable.monitored_icon else R.drawable.monitor_icon)
            holder.setText(R.id.history_data_tv, if (isFindCompany) "您的潜在客户" else "历史数据分析")
            holder.setText(R.id.industry_info_tv, if (!isFindCompany) "工商信息" else "历史数据分析")
            // Taps on the follow icon reach the adapter's item-child click listener, not the row
            // click.
            holder.addOnClickListener(R.id.follow_iv)

            holder.setText(R.id.winbid_tender_unit_tv, companyNameType)
            // A count of 0 shows "--" in the highlight color instead of the number.
            holder.setText(R.id.his_tender_tv, Html.fromHtml(
                "历史招标：<font color=\"#337DFF\">" + if (zhaobiaoNumber == 0) "--" else zhaobiaoNumber.toString()
                        + "</font>个"
            ))
            holder.setText(R.id.his_winbid_tv, Html.fromHtml(
                "历史中标：<font color=\"#337DFF\">" + if (zhongBiaoNumber == 0) "--" else zhongBiaoNumber.toString()
                        + "</font>个"
            ))
            holder.setText(R.id.relation_com_tv, Html.fromHtml(
                "招标关联企业：<font color=\"#337DFF\">" + if (jiaFangNumber == 0) "--" else jiaFangNumber.toString()
                        + "</font>个"
            ))
            holder.setText(R.id.winbid_relation_tv, Html.fromHtml(
                "中标关联企业：<font color=\"#337DFF\">" + if (yiFangNumber == 0) "--" else yiFangNumber
                    .toString() + "</font>个"
            ))

            // Both branches set visibility because rows are recycled.
            if (title.isNullOrEmpty()) {
                holder.setGone(R.id.news_layout, false)
            } else {
                holder.setGone(R.id.news_layout, true)
                // The badge is hidden at zero and capped, e.g. 150 shows "99+".
                holder.setVisible(R.id.tv_red_num, redRedmind != 0)
                holder.setText(R.id.tv_red_num, if (redRedmind > 99) "99+" else redRedmind.toString())
                title?.let { holder.setText(R.id.last_news_msg_tv, Html.fromHtml(it)) }
            }
        }
    }
}
