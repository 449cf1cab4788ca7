package com.eltarix.module_more.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.RecommendPath
import com.eltarix.common_base.util.NumTransformUtil
import com.eltarix.module_more.R

class RecommendPathNumAdapter :
        BaseQuickAdapter<RecommendPath, BaseViewHolder>(R.layout.item_recommend_path_num) {

    /**
     * Starts at 0, so the first path is selected before any call.
     */
    private var selectPosition: Int = 0

    override fun convert(helper: BaseViewHolder, item: RecommendPath?) {
        // Labels count from 1: position 0 is passed as 1.
        helper.setText(R.id.tv_name, "路径${NumTransformUtil.arabicNumToChineseNum(helper.layoutPosition + 1)}")
        helper.getView<BLTextView>(R.id.tv_name).isSelected = (selectPosition == helper.layoutPosition)
    }

    /**
     * 更改选中点状态
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }
}
