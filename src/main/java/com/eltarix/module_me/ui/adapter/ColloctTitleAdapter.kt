package com.eltarix.module_me.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.YfbSCDto
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

class ColloctTitleAdapter : BaseQuickAdapter<YfbSCDto, BaseViewHolder>(R.layout.item_text) {

    private var titleTxt: String = ""

    /**
     * Same highlight rule as the purpose-title adapter, but it matches on title and posts message
     * 0.
     */
    override fun convert(helper: BaseViewHolder, item: YfbSCDto?) {
        if (item?.title == titleTxt) {

            var bean = EventBusBean(EventBusTag.SWITCHOVER_TAB)
            bean.setMessageInt(0)
            EventBus.getDefault().post(bean)
            helper.getView<TextView>(R.id.item_colloect_title)?.setTextColor(mContext.resources.getColor(R.color.color_337DFF))
        } else {
            helper.getView<TextView>(R.id.item_colloect_title)?.setTextColor(mContext.resources.getColor(R.color.black))
        }
        helper.setText(R.id.item_colloect_title, item?.title)
    }

    /**
     * Takes effect only for rows bound after this call.
     */
    fun setOnTitleTxt(title: String) {
        this.titleTxt = title
    }

}
