package com.eltarix.module_me.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.bean.MsgBeanDto
import com.ralsafen.module_me.R

class TenderDynamicAdapter : BaseQuickAdapter<MsgBeanDto, BaseViewHolder>(R.layout.item_dynamic_project) {
    override fun convert(helper: BaseViewHolder, dto: MsgBeanDto?) {
        // The top connector line is hidden only on the first row and restored on all others, since
        // holders are recycled.
        when (helper.layoutPosition) {
            0 -> {
                helper.setVisible(R.id.line_view_top, false)
            }
            else -> {
                helper.setVisible(R.id.line_view_top, true)
            }
        }
        // A null dto or a contentid of 0 shows the grey plain content. Otherwise the blue HTML
        // title is shown.
        if (dto == null || dto.contentid.toInt() == 0) {
            helper.setTextColor(R.id.dynamic_content, mContext.resources.getColor(R.color.color_A6A6A6))
            helper.setText(R.id.dynamic_content, dto?.content?.toString())
        } else {
            helper.setTextColor(R.id.dynamic_content, mContext.resources.getColor(R.color.blue))
            helper.setText(R.id.dynamic_content, Html.fromHtml(dto.title))
        }
        helper.setText(R.id.update_time, dto?.uptime)
        helper.setText(R.id.update_type, dto?.type)
    }
}
