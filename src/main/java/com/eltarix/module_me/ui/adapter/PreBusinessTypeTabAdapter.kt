package com.eltarix.module_me.ui.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PreBusinessTabItem
import com.eltarix.common_base.util.DensityUtil
import com.ralsafen.module_me.R

class PreBusinessTypeTabAdapter : BaseQuickAdapter<PreBusinessTabItem, BaseViewHolder>(
    R.layout.item_pre_business_type_tab
) {

    override fun convert(holder: BaseViewHolder, item: PreBusinessTabItem) {
        val tv = holder.getView<BLTextView>(R.id.bltv_pre_business_tab)

        tv.text = item.type
        tv.isSelected = item.selected

        (tv.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Only the first tab gets a 14dp leading margin. Other tabs are reset to 0 because
            // recycled holders keep their old layout params.
            if (holder.layoutPosition == 0) {
                // 第一个有左边距
                leftMargin = DensityUtil.dp2px(14f)
            } else {
                leftMargin = DensityUtil.dp2px(0f)
            }
            // Every tab, including the last, gets 12dp on the right.
            rightMargin = DensityUtil.dp2px(12f)
        }
    }
}
