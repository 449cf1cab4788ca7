package com.eltarix.yfb.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.MyNote

class ScheduleItemAdapter : BaseQuickAdapter<MyNote, BaseViewHolder>(R.layout.item_schedule_children) {
    private var recycle: FlowLayout? = null

    private fun timeType(helper: BaseViewHolder?, item: MyNote?) {
        if (item?.remindType == 0) {
            helper?.setGone(R.id.item_record_time, false)
        } else {
            helper?.setGone(R.id.item_record_time, true)
            helper?.setText(R.id.item_record_time, "提醒时间：" + item?.beginTime)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MyNote?) {
        if (item != null) {
            var lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            // The first row gets no top margin; every other row is spaced by dp_4.
            if (helper.layoutPosition == 0) {
                lp.topMargin = 0
            } else {
                lp.topMargin = mContext.resources.getDimension(R.dimen.dp_4).toInt()
            }
            // Params are replaced on every bind because rows are recycled and the position
            // changes.
            helper.itemView.layoutParams = lp
            if (!TextUtils.isEmpty(item.note)) {
                helper.setText(R.id.item_record_name, Html.fromHtml(item.note))
                helper.setGone(R.id.item_record_name, true)
            } else {
                helper.setGone(R.id.item_record_name, false)
            }

            // Any remindType other than 0 or 1 leaves the time view as the previously bound item
            // left it.
            when (item.remindType) {
                0 -> {
                    helper.setGone(R.id.item_record_time, false)
                }
                1 -> {
                    helper.setGone(R.id.item_record_time, true)
                    timeType(helper, item)
                }
            }
            recycle = helper.getView(R.id.item_record_labelflow)
            // Clear labels left from the recycled row before adding this item's.
            recycle?.removeAllViews()
            // course and process must be non-null here; a null list throws. With both empty the
            // label area is hidden and binding stops.
            if (item.course!!.isEmpty() && item.process!!.isEmpty()) {
                helper.setGone(R.id.item_record_labelflow, false)
                return
            }
            helper.setGone(R.id.item_record_labelflow, true)
            item.course!!.forEach {
                var logIcon = View.inflate(mContext, R.layout.item_schedule_children_table, null)
                val value = logIcon.findViewById<TextView>(R.id.table_text)
                value.text = it
                recycle?.addView(logIcon)
            }
            item.process?.forEach {
                var logIcon = View.inflate(mContext, R.layout.item_schedule_children_table, null)
                val value = logIcon.findViewById<TextView>(R.id.table_text)
                value.text = it
                recycle?.addView(logIcon)
            }
        }
    }
}
