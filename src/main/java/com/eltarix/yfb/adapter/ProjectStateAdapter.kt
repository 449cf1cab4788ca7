package com.eltarix.yfb.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.yfb.bean.ProjectTypeBean

class ProjectStateAdapter : BaseQuickAdapter<ProjectTypeBean, BaseViewHolder>(R.layout.item_project_stage_view) {
    override fun convert(helper: BaseViewHolder, bean: ProjectTypeBean?) {
        // Throws if the bean or its selected flag is null; the flag sets the tag's selected state.
        helper.getView<BLTextView>(R.id.search_tv).isSelected = bean!!.selected!!
        helper.setText(R.id.search_tv, bean.tabelText)
    }
}
