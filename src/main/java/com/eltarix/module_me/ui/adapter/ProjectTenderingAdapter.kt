package com.eltarix.module_me.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.YfbSCDto
import com.ralsafen.module_me.R

open class ProjectTenderingAdapter : BaseQuickAdapter<YfbSCDto, BaseViewHolder>(R.layout.item_project_tender) {

    override fun convert(helper: BaseViewHolder, dto: YfbSCDto?) {
        dto?.let { helper.setGone(R.id.iv_select, it.showSelectBtn) }
        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        ivSelect.isSelected = dto?.selected == true
        helper.setText(R.id.project_tender_recycle_item_title, dto?.title)//项目标题
        helper.getView<TextView>(R.id.project_tender_recycle_item_title).requestLayout()
        // The literal string "null" is treated the same as a missing unit, and both hide the row.
        if (dto?.zhaoBiaoUnit == null || dto?.zhaoBiaoUnit == "null") {
            helper.setGone(R.id.unit_tender, false)
        } else {
            helper.setGone(R.id.unit_tender, true)
            helper.setText(R.id.project_tender_recycle_item_ownertext, dto?.zhaoBiaoUnit)
        }
        // The non-empty parts are joined in the order note, course, process, with commas, after
        // the label. For example, note "A", empty course and process "C" give "跟进记录：A,C". If there
        // is no note object or all parts are empty, the placeholder stays.
        var tex = "跟进记录：暂无跟进记录"
        dto?.note?.let {
            if (!it.note.isNullOrEmpty()) {
                tex = "跟进记录：" + it.note
                if (!it.course.isNullOrEmpty()) {
                    tex = tex + "," + it.course
                }
                if (!it.process.isNullOrEmpty()) {
                    tex = tex + "," + it.process
                }
            } else {
                if (!it.course.isNullOrEmpty()) {
                    tex = "跟进记录：" + it.course
                    if (!it.process.isNullOrEmpty()) {
                        tex = tex + "," + it.process
                    }
                } else {
                    if (!it.process.isNullOrEmpty()) {
                        tex = "跟进记录：" + it.process
                    }
                }
            }
        }
        helper.setText(R.id.project_tender_recycle_item_follow_records, tex)//跟进记录
        helper.setText(R.id.project_tender_recycle_item_time, "时间：" + dto?.uptime)
    }
}
