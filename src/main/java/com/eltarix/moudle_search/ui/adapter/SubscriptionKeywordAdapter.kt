package com.eltarix.moudle_search.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.IndustryInfo
import com.eltarix.moudle_search.R

class SubscriptionKeywordAdapter(private val isShowRecommend: Boolean = true) : BaseQuickAdapter<IndustryInfo, BaseViewHolder>(
        R.layout.item_subscription_keyword){

    override fun convert(helper: BaseViewHolder, item: IndustryInfo?) {
        helper.setText(R.id.tv_number, item?.infoNum)
        helper.setText(R.id.tv_keyword, item?.keyword)
        // The recommend icon shows only when recommendations are enabled and the item's type is
        // "1"; otherwise it is removed from layout.
        helper.setGone(R.id.tv_recommend_icon, if (isShowRecommend) item?.type == "1" else false)
    }
}
