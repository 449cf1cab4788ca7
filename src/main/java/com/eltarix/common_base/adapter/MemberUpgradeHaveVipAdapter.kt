package com.eltarix.common_base.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.VipRebuild

class MemberUpgradeHaveVipAdapter(data: List<VipRebuild>?) : BaseMultiItemQuickAdapter<VipRebuild, BaseViewHolder>(data) {

    /**
     * View type 0 uses the layout with a hint; convert sets tv_notice only for dataType 0.
     */
    init {
        addItemType(VipRebuild.HAVE_HINT, R.layout.item_member_upgrade_have_vip_with_hint)
        addItemType(VipRebuild.NOT_HAVE_HINT, R.layout.item_member_upgrade_have_vip)
    }

    private fun setUIData(holder: BaseViewHolder, item: VipRebuild?) {
        holder.setText(R.id.tv_old_vip_level, item?.oldVipName)
        // Clearing the area when absent stops a recycled row from showing the previous item's
        // area.
        item?.areaName?.let { holder.setText(R.id.tv_old_vip_area, "($it)") } ?: let { holder.setText(R.id.tv_old_vip_area, null) }
        item?.oldEndTime?.let { holder.setText(R.id.tv_old_vip_date, "${it}到期") }

        holder.setText(R.id.tv_new_vip_level, item?.newVipName)
        item?.areaName?.let { holder.setText(R.id.tv_new_vip_area, "($it)") } ?: let { holder.setText(R.id.tv_new_vip_area, null) }
        item?.newEndTime?.let { holder.setText(R.id.tv_new_vip_date, "${it}到期") }
    }

    override fun convert(holder: BaseViewHolder, item: VipRebuild?) {
        setUIData(holder, item)
        // Only the hint layout carries tv_notice.
        if (item?.dataType == VipRebuild.HAVE_HINT) {
            holder.setText(R.id.tv_notice, item.notice)
        }
    }

}
