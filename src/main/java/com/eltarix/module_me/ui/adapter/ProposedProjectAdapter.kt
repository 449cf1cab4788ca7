package com.eltarix.module_me.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ProjectListDto
import com.ralsafen.module_me.R

class ProposedProjectAdapter : BaseQuickAdapter<ProjectListDto, BaseViewHolder>(R.layout.item_project_tender) {

    /**
     * Shares item_project_tender with ProjectTenderingAdapter. This adapter also sets the owner
     * label text and shows the label explicitly.
     */
    override fun convert(helper: BaseViewHolder, dto: ProjectListDto?) {
        dto?.let { helper.setGone(R.id.iv_select, it.showSelectBtn) }
        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        ivSelect.isSelected = dto?.selected == true
        helper.setText(R.id.project_tender_recycle_item_title, dto?.title)//项目标题
        helper.getView<TextView>(R.id.project_tender_recycle_item_title).requestLayout()

        helper.setText(R.id.project_tender_recycle_item_owner, "业主单位：")
        // Only null hides the owner row here. A "null" string or an empty yzdw is still shown.
        if (dto?.yzdw == null) {
            helper.setGone(R.id.unit_tender, false)
        } else {
            helper.setGone(R.id.unit_tender, true)
            helper.setText(R.id.project_tender_recycle_item_ownertext, dto?.yzdw)
        }
        helper.setGone(R.id.project_tender_recycle_item_owner, true)
        // Same joining rule as ProjectTenderingAdapter. For example, empty note, course "B" and
        // process "C" give "跟进记录：B,C".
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
        // Reads upTime, not uptime. A null dto shows "时间：null".
        helper.setText(R.id.project_tender_recycle_item_time, "时间：" + dto?.upTime)
    }
}
