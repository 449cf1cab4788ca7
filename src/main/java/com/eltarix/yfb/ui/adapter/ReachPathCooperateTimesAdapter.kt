package com.eltarix.yfb.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.TriggerThreeYearCooperateHistory
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R

/**
 * 合作次数
 *
 */
class ReachPathCooperateTimesAdapter : BaseQuickAdapter<TriggerThreeYearCooperateHistory, BaseViewHolder>(R.layout.item_trigger_cooperate_times) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TriggerThreeYearCooperateHistory?) {
        val updateTime = helper.getView<TextView>(R.id.update_time)
        val cl_trigger_cooperate_times_item = helper.getView<ConstraintLayout>(R.id.cl_trigger_cooperate_times_item)
        val paramsTime = updateTime.layoutParams as ViewGroup.MarginLayoutParams
        val paramsTimeCL = cl_trigger_cooperate_times_item.layoutParams as ViewGroup.MarginLayoutParams
        // Timeline rows: the first row hides its upper connector and drops the top gap.
        if (helper.layoutPosition == 0){//第一个
            // INVISIBLE keeps the line's space so the row layout does not shift.
            helper.getView<View>(R.id.line_view_top).visibility = View.INVISIBLE
            paramsTime.topMargin = DensityUtil.dp2px(0f)
        } else {
            helper.getView<View>(R.id.line_view_top).visibility = View.VISIBLE
            paramsTime.topMargin = DensityUtil.dp2px(14f)
        }
        // Only the last row gets a 20dp bottom margin, to leave space under the list.
        if (helper.layoutPosition == mData.size - 1){//最后一个
            paramsTimeCL.bottomMargin = DensityUtil.dp2px(20f)
        } else {
            paramsTimeCL.bottomMargin = DensityUtil.dp2px(0f)
        }
        // Both params are assigned back so the margin changes take effect.
        cl_trigger_cooperate_times_item.layoutParams = paramsTimeCL
        updateTime.layoutParams = paramsTime
        item?.date?.let { updateTime.text = it }
        // The title is rendered as HTML.
        item?.title?.let { helper.getView<BLTextView>(R.id.dynamic_content).text = HtmlUtil.loadHtml(it) }
    }

}
