package com.eltarix.yfb.ui.search

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.R

class ProjectScheduleImageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_image) {
    override fun convert(helper: BaseViewHolder, integer: Int?) {
        // A null item in the list throws here.
        helper.setImageResource(R.id.item_iamge_view, integer!!)
        val parms = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Later items get a -4dp margin so each overlaps its left neighbour, while the first sits
        // flush.
        if (helper.layoutPosition == 0) {
            parms.leftMargin = DensityUtil.dp2px(0f)
        } else {
            parms.leftMargin = DensityUtil.dp2px(-4f)
        }
    }
}
