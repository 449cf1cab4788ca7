package com.eltarix.module_me.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ProjectListDto
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

class ProposedTitleAdapter : BaseQuickAdapter<ProjectListDto, BaseViewHolder>(R.layout.item_text) {

    private var titleTxt = ""
    override fun convert(helper: BaseViewHolder, dto: ProjectListDto?) {
        // The row whose title equals titleTxt is shown in blue. Each bind of that row posts
        // EventBusBean(8) with messageInt 2, so scrolling it back into view posts again.
        if (dto?.title == titleTxt) {
            val bean = EventBusBean(EventBusTag.SWITCHOVER_TAB)
            bean.messageInt = 2
            EventBus.getDefault().post(bean)
            helper.getView<TextView>(R.id.item_colloect_title)?.let { it.setTextColor(mContext.resources.getColor(R.color.color_337DFF)) }
        } else {
            helper.getView<TextView>(R.id.item_colloect_title)?.let { it.setTextColor(mContext.resources.getColor(R.color.black)) }
        }
        helper.setText(R.id.item_colloect_title, dto?.title)
    }

    /**
     * Only stores the title. Rows already on screen pick up the new highlight only when they are
     * rebound.
     */
    fun setOnTitleTxt(title: String) {
        titleTxt = title
    }
}
