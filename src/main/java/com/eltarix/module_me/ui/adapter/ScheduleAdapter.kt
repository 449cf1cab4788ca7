package com.eltarix.module_me.ui.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.eltarix.common_base.base.base_kotlin.MyNote
import com.ralsafen.module_me.R

class ScheduleAdapter : BaseQuickAdapter<MyNote, BaseViewHolder>(R.layout.item_schedule) {

    override fun convert(helper: BaseViewHolder, item: MyNote?) {
        helper.setText(R.id.tv_content_title, item?.title)
        helper.setText(R.id.tv_type_label, item?.contentType)
        helper.setText(R.id.before_time_tv, item?.uptime)
        helper.setText(R.id.area_tv, item?.area)
        helper.setText(R.id.tv_time, item?.createTime)
        helper.setText(R.id.tv_note_content, item?.note)
        // This is parsed as (length ?: 0) > 0, so the note and amount views show only for
        // non-empty text.
        helper.setGone(R.id.tv_note_content, item?.note?.length ?: 0 > 0)
        helper.setGone(R.id.price_time_tv, item?.amountUnit?.length ?: 0 > 0)
        helper.setText(R.id.price_time_tv, item?.amountUnit)
        // The note block hides only when the note, course and process are all empty.
        if (TextUtils.isEmpty(item?.note) && (item?.course.isNullOrEmpty() && item?.process.isNullOrEmpty())) {
            helper.setGone(R.id.cl_note_content, false)
        } else {
            helper.setGone(R.id.cl_note_content, true)
        }
        val itemTableFlowLayout: ViewGroup? = helper.getView<FlowLayout>(R.id.item_record_labelflow)
        // Rows are reused, so earlier tags are cleared first; otherwise they would pile up on
        // every bind.
        itemTableFlowLayout?.removeAllViews()
        if (!item?.course.isNullOrEmpty() || !item?.process.isNullOrEmpty()) {
            helper.setGone(R.id.item_record_labelflow, true)
            // One tag is added per course entry, then one per process entry, each in list order.
            item?.course?.forEach { textName ->
                val view: View = View.inflate(mContext, com.eltarix.common_base.R.layout.item_schedule_children_table, null)
                val tableText = view.findViewById<TextView>(com.eltarix.common_base.R.id.table_text)
                tableText.text = textName
                itemTableFlowLayout?.addView(view)
            }
            item?.process?.forEach { textName ->
                val view: View = View.inflate(mContext, com.eltarix.common_base.R.layout.item_schedule_children_table, null)
                val tableText = view.findViewById<TextView>(com.eltarix.common_base.R.id.table_text)
                tableText.text = textName
                itemTableFlowLayout?.addView(view)
            }
        } else {
            helper.setGone(R.id.item_record_labelflow, false)
        }
        // The reminder time shows only for remindType 1, filled from beginTime.
        if (item?.remindType == 1) {
            helper.setGone(R.id.ll_remind_time, true)
            helper.setText(R.id.tv_remind_time, item.beginTime)
        } else {
            helper.setGone(R.id.ll_remind_time, false)
        }
        helper.setText(R.id.tv_history_note, "历史笔记(${item?.noteNumber})")
        // Taps on these four views go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.cl_top_title,R.id.tv_history_note, R.id.tv_add_note,R.id.tv_delete_note)
    }
}
