package com.eltarix.common_base.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.VipRebuild

class MemberUpgradeAppreciationAdapter(context: Context, val isForSystemMsgDetail: Boolean? = false) : BaseQuickAdapter<VipRebuild, BaseViewHolder>(R.layout.item_member_upgrade_appreciation) {

    override fun convert(holder: BaseViewHolder, item: VipRebuild?) {
        holder.getView<TextView>(R.id.tv_content).apply {
            // Only an explicit true gives 14sp; false or null give 12sp.
            textSize = if (isForSystemMsgDetail == true) 14f else 12f
        }
        // The area is appended in parentheses only when present.
        holder.setText(R.id.tv_content, item?.newVipName + (item?.areaName?.let { "($it)" } ?: "") + ": 有效期至" + item?.newEndTime)
    }

}
