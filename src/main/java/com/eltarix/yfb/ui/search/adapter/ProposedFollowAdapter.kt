package com.eltarix.yfb.ui.search.adapter

import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ZdyVipTracePO
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.R
import com.sytenia.business.R as BusinessR

/**
 * 项目进展列表
 */
class ProposedFollowAdapter : BaseQuickAdapter<ZdyVipTracePO, BaseViewHolder>(R.layout.item_proposed_follow) {

    override fun convert(helper: BaseViewHolder, item: ZdyVipTracePO?) {
        helper.setText(R.id.update_time, item?.intime)
        helper.setText(R.id.update_type, item?.jzjd)
        // A null or empty suggestion hides the text view instead of showing a blank line.
        if (item?.i_suggestion != null && item.i_suggestion != "") {
            helper.setGone(R.id.proposed_txt, true)
            helper.setText(R.id.proposed_txt, Html.fromHtml(item.i_suggestion))
        } else {
            helper.setGone(R.id.proposed_txt, false)
        }

        val layoutParams = helper.getView<View>(BusinessR.id.line_view).layoutParams as ViewGroup.MarginLayoutParams
        // The first row's line is pushed down 25dp, and all other rows reset it to 0 so recycled
        // holders don't keep the offset.
        if (helper.layoutPosition == 0)
            layoutParams.topMargin = DensityUtil.dp2px(25f)
        else
            layoutParams.topMargin = 0
    }
}
