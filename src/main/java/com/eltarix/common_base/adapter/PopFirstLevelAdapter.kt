package com.eltarix.common_base.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.yfb.bean.AreaBean

class PopFirstLevelAdapter : BaseQuickAdapter<AreaBean, BaseViewHolder>(R.layout.item_province) {
    override fun convert(helper: BaseViewHolder, item: AreaBean?) {
        val tv_province = helper.getView<TextView>(R.id.tv_province)
        val ll_province = helper.getView<LinearLayout>(R.id.ll_province)
        // Every branch sets all three flags so a recycled row is fully reset. With the item itself
        // selected, both row and text are selected. With only a child selected, the text stays
        // bold but the row is not selected.
        if (item?.selected == true) { // 当前项选中
            tv_province.paint.isFakeBoldText = true
            ll_province.isSelected = true
            tv_province.isSelected = true
        } else if (item?.anySelected == true) {  // 选中子项  不选当前
            tv_province.paint.isFakeBoldText = true
            tv_province.isSelected = true
            ll_province.isSelected = false
        } else { // 都未选中
            tv_province.paint.isFakeBoldText = false
            ll_province.isSelected = false
            tv_province.isSelected = false
        }
        item?.name?.let { tv_province.text = it }
    }
}
