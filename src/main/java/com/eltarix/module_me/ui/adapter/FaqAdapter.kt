package com.eltarix.module_me.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.questionListData
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.ralsafen.module_me.R

class FaqAdapter :
    BaseQuickAdapter<questionListData, BaseViewHolder>(R.layout.item_faq_layout) {
    override fun convert(helper: BaseViewHolder, item: questionListData?) {

        // Numbers rows from 1 by layout position, e.g. position 0 gives "Q1：".
        helper.setText(R.id.tv_serial_number, "Q" + (helper.layoutPosition + 1) + "：")
        helper.setText(R.id.title_txt, item?.title)
        // The data holds a literal backslash-n, which is turned into a real line break here.
        helper.setText(R.id.item_txt, item?.content?.replace("\\n", "\n"))
        helper.itemView.setOnClickListener {
            item?.apply {
                StatisticsUtil.statistics(buryingPoint)
            }
            // The position is read at click time, so the label matches where the row currently
            // sits.
            BuryingPointUtil.save(3030046671L, "Q" + (helper.layoutPosition + 1))
            // Toggles the answer based on its current visibility and flips the arrow to match.
            if (helper.getView<TextView>(R.id.item_txt).visibility == View.GONE) {
                helper.setImageResource(
                    R.id.up_down_icon, R.drawable.arrow_up_grey_icon_14
                )
                helper.setGone(R.id.item_txt, true)
            } else {
                helper.setImageResource(
                    R.id.up_down_icon, R.drawable.arrow_down_grey_icon_14
                )
                helper.setGone(R.id.item_txt, false)
            }
        }
    }
}
