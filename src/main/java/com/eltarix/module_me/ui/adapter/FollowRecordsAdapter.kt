package com.eltarix.module_me.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.internal.FlowLayout
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.ralsafen.module_me.R
import java.text.SimpleDateFormat

open class FollowRecordsAdapter : BaseQuickAdapter<YfbZBPlan, BaseViewHolder>(R.layout.item_follow_records) {
    private var recycle: FlowLayout? = null

    override fun convert(helper: BaseViewHolder, item: YfbZBPlan?) {

        // The first record hides the connector line above it.
        if (helper.layoutPosition == 0) {
            helper.setGone(R.id.line_view_1, false)
        } else {
            helper.setGone(R.id.line_view_1, true)
        }
        if (item != null) {
            if (!TextUtils.isEmpty(item.note)) {
                // The note is parsed as HTML. When it is empty, the name row is hidden and
                // item_record_bg2 is shown instead.
                helper.setText(R.id.item_record_name, Html.fromHtml(item.note))
                helper.setGone(R.id.tiemfollowname, true)
                helper.setGone(R.id.item_record_bg2, false)
            } else {
                helper.setGone(R.id.tiemfollowname, false)
                helper.setGone(R.id.item_record_bg2, true)
            }
            if (!TextUtils.isEmpty(item.title)) {
                helper.setGone(R.id.ll_item_project_name, true)
                helper.setText(R.id.item_project_name, Html.fromHtml(item.title))
            } else {
                helper.setGone(R.id.ll_item_project_name, false)
            }
            if (item.fromTime != null) {
                helper.setGone(R.id.record_message, true)
                helper.setText(
                    R.id.record_message,
                    "日程来自:" + SimpleDateFormat("yyyy-MM-dd").format(item.fromTime) + "记录内容"
                )
            } else {
                helper.setGone(R.id.record_message, false)
            }

            // A remindType of 0 hides the time. A remindType of 1 lets timeType decide.
            if (item.remindType == 0) {
                helper.setGone(R.id.item_record_time, false)
            } else if (item.remindType == 1) {
                helper.setGone(R.id.item_record_time, true)
                timeType(helper, item)
            }
            recycle = helper.getView(R.id.item_record_labelflow)
            // Tags from a previous item are removed before this item's tags are added.
            recycle?.removeAllViews()
            // Both lists must be non-null, or !! throws. The tag flow is hidden only when both
            // lists are empty.
            if (item.courseArr!!.isEmpty() && item.processArr!!.isEmpty()) {
                helper.setGone(R.id.item_record_labelflow, false)
            } else {
                helper.setGone(R.id.item_record_labelflow, true)

                // Course tags come first, then process tags, in list order.
                item?.courseArr?.forEachIndexed { _, phasesDTO ->
                    val view = View.inflate(mContext, R.layout.item_item_table, null)
                    view.findViewById<TextView>(R.id.table_text).text = phasesDTO
                    recycle?.addView(view)
                }
                item?.processArr?.forEachIndexed { _, processDTO ->
                    val view = View.inflate(mContext, R.layout.item_item_table, null)
                    view.findViewById<TextView>(R.id.table_text).text = processDTO
                    recycle?.addView(view)

                }
            }
            // These clicks go to the adapter's item-child click listener, not the row click.
            helper.addOnClickListener(R.id.ll_item_project_name)
            helper.addOnClickListener(R.id.tv_delete)
            helper.addOnClickListener(R.id.tv_redact)
        }
    }

    /**
     * Shows timeStr. It hides the time view when timeStr is null or empty. It does nothing when
     * helper is null.
     */
    open fun timeType(helper: BaseViewHolder?, item: YfbZBPlan?) {
        if (item?.timeStr != null && item.timeStr != "") {
            if (helper != null) {
                helper.setText(R.id.item_record_time, item.timeStr)
            }
        } else {
            if (helper != null) {
                helper.setGone(R.id.item_record_time, false)
            }
        }
    }
}
