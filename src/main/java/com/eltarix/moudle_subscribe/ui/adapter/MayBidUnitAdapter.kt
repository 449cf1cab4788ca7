package com.eltarix.moudle_subscribe.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ZbProject
import com.eltarix.moudle_subscribe.R

/**
 * 说明:最有可能投标公司列表Adapter
 */
class MayBidUnitAdapter : BaseQuickAdapter<ZbProject, BaseViewHolder>(R.layout.item_may_bid_unit) {

    override fun convert(helper: BaseViewHolder, project: ZbProject?) {
        helper.setText(R.id.tv_unit_name, project?.companyName)
        // For example, a count of 3 shows 曾中标3次.
        helper.setText(R.id.tv_count, "曾中标" + project?.count + '次')
    }

}
