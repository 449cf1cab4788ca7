package com.eltarix.yfb.adapter

import ch.ielse.view.SwitchView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.bean.ProjectTypeBean

/**
 * 提醒时间列表
 */
class DialogTimeAdapter : BaseQuickAdapter<ProjectTypeBean, BaseViewHolder>(
    R.layout.item_dialog_select_date
) {

    override fun convert(helper: BaseViewHolder, bean: ProjectTypeBean?) {
        helper.setText(R.id.remind_date, bean?.tabelText)
        if (helper.getView<SwitchView?>(R.id.remind_switch) != null) {
            helper.getView<SwitchView?>(R.id.remind_switch).setOpened(bean?.selected == true)
            // The listener is reset on every bind, so a recycled row only updates its current
            // bean.
            helper.getView<SwitchView?>(R.id.remind_switch).setOnClickListener {
                BuryingPointUtil.save(3000409203L)
                // The switch state is read after the click and copied into the bean. The list
                // data, not the view, holds the selection.
                bean?.selected = helper.getView<SwitchView?>(R.id.remind_switch).isOpened
            }
        }
    }
}
