package com.eltarix.module_me.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.NotifyData
import com.eltarix.common_base.weight.TextViewDrawable
import com.ralsafen.module_me.R

class SystemNotifyAdapter : BaseQuickAdapter<NotifyData, BaseViewHolder>(R.layout.important_notify_list_item) {


    override fun convert(helper: BaseViewHolder, data: NotifyData?) {
        if (null != data) {
            val itemTv = helper.getView<TextViewDrawable>(R.id.item_title_tv)
            val dataTv = helper.getView<TextView>(R.id.date_tv)
            val ll = dataTv.layoutParams as ConstraintLayout.LayoutParams
            if (!data.showRedPoint) {
                // The red point is removed explicitly because a recycled holder may still carry it
                // from a previous row.
                itemTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                itemTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.red_point_icon, 0, 0, 0)
            }
            dataTv.layoutParams = ll
            if (!TextUtils.isEmpty(data.noticeTitle)) {
                itemTv.text = Html.fromHtml(data.noticeTitle)
            }
            if (!TextUtils.isEmpty(data.noticeTime)) {
                // setGone(true) makes the date VISIBLE. The else branch uses setVisible(false),
                // which leaves it INVISIBLE, so the row keeps its height without a time.
                helper.setGone(R.id.date_tv,true)
                helper.setText(R.id.date_tv, data.noticeTime)

            } else {
                helper.setVisible(R.id.date_tv, false)
            }
        }
    }
}
