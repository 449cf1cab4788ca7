package com.eltarix.module_more.ui.adapter

import android.text.Html
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.HelpMission
import com.eltarix.module_more.R
import com.eltarix.module_more.ui.weight.CenterImageSpan
import com.eltarix.yfb.Utils.SPUtils

/**
<p>我的宝箱</p>
 */
class TreasureBoxAdapter : BaseQuickAdapter<HelpMission, BaseViewHolder>(R.layout.layout_treasure_box_view) {
    override fun convert(helper: BaseViewHolder, mission: HelpMission?) {
        mission?.let {

            Glide.with(mContext).load(mission.taskGraph).into(helper.getView<ImageView>(R.id.head_icon_iv))

            helper.setText(R.id.box_content_tv, mission.taskDescribe)

            // Id 10000 gets fixed texts and the hot icon instead of the join count and sold-out
            // state.
            if (mission.id == 10000){
                // Once this stored flag is true, the plain name is shown without the dot.
                val isDetail = SPUtils.getInstance().getBoolean("key_detail_2021",false)
                val drawable = CenterImageSpan(mContext, R.drawable.shape_hot_point_red)
                // The two leading spaces leave room: the span replaces the first one with the dot,
                // and the second separates it from the name.
                val str = SpannableString("  ${mission.taskName}")
                str.setSpan(drawable,0,1,0)
                helper.setText(R.id.box_title_tv, if (isDetail) mission.taskName else str)
                helper.getView<ImageView>(R.id.hot_iv).visibility = View.VISIBLE
                helper.setText(R.id.received_number_tv, Html.fromHtml("<font color='#EF4428'>商机汇总 随时更新</font>"))
                helper.setText(R.id.receive_now_tv,"立即查看")
                helper.setBackgroundRes(R.id.receive_now_tv,R.drawable.common_radio_15_de2654_f46521)
            }else{
                helper.setText(R.id.box_title_tv, mission.taskName)
                helper.getView<ImageView>(R.id.hot_iv).visibility = View.GONE
                helper.setText(R.id.received_number_tv, Html.fromHtml("<font color='#EF4428'>${mission.initialJoinNum}</font>人已领取"))
                helper.setText(R.id.receive_now_tv,if (mission.isActivityEnd) "已抢光" else "立即领取")
                helper.setBackgroundRes(R.id.receive_now_tv,if (mission.isActivityEnd) R.drawable.common_radio_15_908f90_c1c1c1 else R.drawable.common_radio_15_de2654_f46521)
            }
        }
    }
}
