package com.eltarix.yfb.ui.search.adapter

import android.os.Build
import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.Percentage
import com.eltarix.yfb.R

class WinBiddingListAdapter :
        BaseQuickAdapter<Percentage, BaseViewHolder>(R.layout.item_win_the_bidding) {

    override fun convert(helper: BaseViewHolder, item: Percentage?) {

        // With exactly one entry in the whole list, the rate is shown in the right-hand view. With
        // any other count, it appears in tv_probability.
        helper.setGone(R.id.tv_probability_right, data.size == 1)
        helper.setGone(R.id.tv_probability, data.size != 1)
        // The overload that takes FROM_HTML_MODE_LEGACY needs API 24. Older devices use the
        // one-argument form, which renders the same text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.tv_name, Html.fromHtml(item?.companyName, Html.FROM_HTML_MODE_LEGACY))
            helper.setText(R.id.tv_count, Html.fromHtml(item?.winBidCountStr, Html.FROM_HTML_MODE_LEGACY))
            helper.setText(R.id.tv_probability,
                    Html.fromHtml(item?.winBidRateStr, Html.FROM_HTML_MODE_LEGACY))
            helper.setText(R.id.tv_probability_right,
                    Html.fromHtml(item?.winBidRateStr, Html.FROM_HTML_MODE_LEGACY))

        } else {
            helper.setText(R.id.tv_name, Html.fromHtml(item?.companyName))
            helper.setText(R.id.tv_count, Html.fromHtml(item?.winBidCountStr))
            helper.setText(R.id.tv_probability, Html.fromHtml(item?.winBidRateStr))
            helper.setText(R.id.tv_probability_right, Html.fromHtml(item?.winBidRateStr))

        }
    }
}
