package com.eltarix.module_me.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

class CollectPurchasePurposeTitleAdapter : BaseQuickAdapter<TenderDetailBean, BaseViewHolder>(R.layout.item_text) {

    private var titleTxt: String = ""

    /**
     * Binding the row whose titleText equals titleTxt posts EventBusBean(8) with message 1. Every
     * rebind of that row, for example while scrolling, posts again.
     */
    override fun convert(helper: BaseViewHolder, item: TenderDetailBean?) {
        if (item?.titleText == titleTxt) {
            var bean = EventBusBean(EventBusTag.SWITCHOVER_TAB)
            bean.setMessageInt(1)
            EventBus.getDefault().post(bean)
            helper.getView<TextView>(R.id.item_colloect_title)?.setTextColor(mContext.resources.getColor(R.color.color_337DFF))
        } else {
            helper.getView<TextView>(R.id.item_colloect_title)?.setTextColor(mContext.resources.getColor(R.color.black))
        }
        helper.setText(R.id.item_colloect_title, item?.titleText)
    }

    /**
     * Only rows bound after this call use the new title. Existing rows keep their colour until
     * they are rebound.
     */
    fun setOnTitleTxt(title: String) {
        this.titleTxt = title
    }
}
