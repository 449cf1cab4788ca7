package com.eltarix.module_me.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.Monitor
import com.ralsafen.module_me.R

class CompanyMonitorAdapter : BaseQuickAdapter<Monitor, BaseViewHolder>(R.layout.item_monitor_company) {

    override fun convert(helper: BaseViewHolder, item: Monitor?) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.companyName)) {
                helper.setText(R.id.title, item.companyName)
                // The badge shows the first two characters. A one-character name does not update
                // it.
                if (item.companyName.length > 1) {
                    helper.setText(R.id.imageview, item.companyName.substring(0, 2))
                }
            }
            // For item_new_msg, setGone(id, true) means visible and false means gone.
            if (TextUtils.isEmpty(item.title)) {
                helper.setGone(R.id.ll_new_msg, false)
            } else {
                helper.setText(R.id.keyInfoTitle, item.title)
                helper.setGone(R.id.ll_new_msg, true)
            }
            if (!TextUtils.isEmpty(item.updateTime)) helper.setText(R.id.update_time, item.updateTime)
            // 监控
            if (item.zhaobiaoUpdateCount > 0) {
                helper.setVisible(R.id.tv_num, true)
                helper.setGone(R.id.redTip, true)
                helper.setText(R.id.tv_num, item.zhaobiaoUpdateCount.toString())
            } else {
                helper.setVisible(R.id.tv_num, false)
                helper.setGone(R.id.redTip, false)
            }
            // Runs after the count is written, so any count over 99 is replaced by "···".
            if (item.zhaobiaoUpdateCount > 99) {
                helper.setText(R.id.tv_num, "···")
            }
        }
    }
}
