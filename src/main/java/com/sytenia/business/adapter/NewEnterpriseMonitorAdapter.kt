package com.sytenia.business.adapter

import android.text.Html
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.FocusedEnterpriseData
import com.eltarix.common_base.util.DensityUtil
import com.sytenia.business.R

class NewEnterpriseMonitorAdapter :
    BaseQuickAdapter<FocusedEnterpriseData, BaseViewHolder>(R.layout.item_new_enterprise_monitor_view) {

    override fun convert(helper: BaseViewHolder, item: FocusedEnterpriseData?) {
        item?.run {
            helper.addOnClickListener(R.id.tv_focus)
            helper.setText(R.id.head_tv, companyName)
            if (title.isNullOrBlank()) {
                helper.setGone(R.id.news_layout, false)
            } else {
                helper.setGone(R.id.news_layout, true)
                // The img src carries a drawable resource id as a decimal string, parsed back
                // here.
                val imageGetter = Html.ImageGetter { source ->
                    val id = source.toInt()
                    val mDrawable = mContext.resources.getDrawable(id)
                    // An Html image takes no space without bounds. The 0.95 factor turns a 40x40
                    // icon into 38x38.
                    mDrawable?.setBounds(
                        0, 0, (mDrawable.intrinsicWidth * 0.95).toInt(),
                        (mDrawable.intrinsicHeight * 0.95).toInt()
                    )
                    mDrawable
                }
                // Two non-breaking spaces separate the title from the trailing icon.
                val contentData = Html.fromHtml(
                    "$title&nbsp;&nbsp;<img src=\"${R.drawable.monitor_detail_icon}\"/>",
                    imageGetter,
                    null
                )
                helper.setText(R.id.last_news_msg_tv, contentData)
                // This local shadows the item's title from here on.
                val title = helper.getView<TextView>(R.id.last_news_msg_tv)
                // lineCount is only known after layout, so padding is set on a later pass: 14dp at
                // the bottom for one line, 11dp otherwise.
                title.post {
                    if (title.lineCount == 1) {
                        title.setPadding(0, DensityUtil.dp2px(11F), 0, DensityUtil.dp2px(14F))
                    } else {
                        title.setPadding(0, DensityUtil.dp2px(11F), 0, DensityUtil.dp2px(11F))
                    }
                }
            }
            helper.setText(
                R.id.info_type_label,
                if (isAttention) "监控信息类型：" else "您已取消关注该单位"
            )
            helper.getView<TextView>(R.id.info_type_label).isEnabled = isAttention
            helper.setVisible(R.id.info_type, isAttention)
            helper.getView<TextView>(R.id.tv_focus)?.run {
                text = if (isAttention) "设置" else "重新关注"
                setTextColor(
                    if (isAttention) resources.getColor(R.color.text_666666) else resources.getColor(
                        R.color.color_337DFF
                    )
                )
                val drawable = mContext.resources.getDrawable(
                    if (isAttention) R.drawable.monitor_set else R.drawable.monitor_reset
                )
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is
                // applied first.
                drawable?.setBounds(
                    0, 0, drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                setCompoundDrawables(drawable, null, null, null)
            }
            // subscribeScope 1 means tender info, 2 means win-bid info, and any other value means
            // all types.
            val text = when (subscribeScope) {
                1 -> "招标信息"
                2 -> "中标信息"
                else -> "全部类型"
            }
            helper.setText(R.id.info_type, text)
            helper.setImageResource(
                R.id.last_news_tv,
                if (zhaoOrZhongFlag == 1) R.drawable.monitor_tender_icon else R.drawable.monitor_win_bid_icon
            )
            val rootView = helper.getView<ConstraintLayout>(R.id.rootview)

            (0 until rootView.childCount).forEach { index ->
                val child = rootView.getChildAt(index)
                if (child != null) {
                    if (child.id == R.id.deliver_1) {
                        return
                    }
                    child.alpha = if (ifRead && R.id.tv_focus != child.id) 0.5F else 1F
                }
            }
        }
    }
}
