package com.eltarix.yfb.ui.search.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BigDecimalUtil
import java.math.BigDecimal

/**
 * @description 招标信息详情引荐用户adapter
 */
class TenderDetailRecommendAdapter : BaseQuickAdapter<RecommendMarket, BaseViewHolder>(R.layout.item_tender_detail_recommend) {
    /**
     * Binds one recommendation row. A null item leaves the row unbound.
     */
    public override fun convert(helper: BaseViewHolder, market: RecommendMarket?) {
        if (market != null) {
            //头像
            ImageLoader.loadImage(helper.getView<ImageView>(R.id.iv_header), market.headImgUrl)
            //价格
            helper.getView<TextView>(R.id.tv_price).text =
                HtmlUtil.loadHtml("<font color='#191919'>出价：</font><font color='#F4513B'>￥" + market.price?.toLong()?.let {
                        BigDecimalUtil.divideBy100AndRound(BigDecimal(it)).toString() } + "</font>")
            helper.setText(R.id.tv_describe, market.priceDesc)
            // A null or empty description hides the remark.
            market.description?.let { helper.setGone(R.id.tv_remark, it.isNotEmpty()).setText(R.id.tv_remark, it) }
                    ?: helper.setGone(R.id.tv_remark, false)
            market.title?.let {
                // This view id comes from the business module's R.
                helper.setGone(com.sytenia.business.R.id.tv_content, true)
                        .setText(com.sytenia.business.R.id.tv_content, "意向项目：$it")
            }
                    ?: helper.setGone(com.sytenia.business.R.id.tv_content, false)
            helper.setText(R.id.tv_time, market.publishTime)
            helper.setText(R.id.tv_area, "来自 ${market.location}")
            // A null pathCount leaves the path row's visibility unchanged. The row is shown only
            // when the count is above 0.
            market.pathCount?.let {
                val count = it.toInt()
                helper.setGone(R.id.ll_recommend_path, count > 0)
                helper.getView<BLTextView>(R.id.tv_recommend_path).text = "共计 $count 条引荐路径"
            }
            // For the user's own entry there is no communicate button. The hint depends on the
            // price after division: 10000 gives 100, which gets the normal hint, while 9999 gets
            // the low-price hint.
            if (market.ifOwn == true) {
                helper.setGone(R.id.tv_promptly_communication, false)
                market.price?.toLong()?.let {
                    val price = BigDecimalUtil.divideBy100AndRound(BigDecimal(it))
                    // compareTo returns 0 or 1 when the price is at least 100. A null price goes
                    // to else.
                    when (price?.compareTo(BigDecimal(100))) {
                        0, 1 -> helper.setText(R.id.tv_price_low, "正在为您寻找引荐人")
                        else -> helper.setText(R.id.tv_price_low, "出价较低，正在为您低速寻找引荐人")
                    }
                }
                // Status 20 shows tv_recommending and status 30 shows tv_complete; both hide edit
                // and the price hint. Any other status shows edit, delete and the hint.
                when (market.status) {
                    20 -> helper.setGone(R.id.tv_recommending, true)
                            .setGone(R.id.tv_complete, false)
                            .setGone(R.id.tv_delete, false)
                            .setGone(R.id.tv_compile, false)
                            .setGone(R.id.tv_price_low, false)
                    30 -> helper.setGone(R.id.tv_complete, true)
                            .setGone(R.id.tv_recommending, false)
                            .setGone(R.id.tv_delete, true)
                            .setGone(R.id.tv_compile, false)
                            .setGone(R.id.tv_price_low, false)
                    else -> helper.setGone(R.id.tv_recommending, false)
                            .setGone(R.id.tv_complete, false)
                            .setGone(R.id.tv_delete, true)
                            .setGone(R.id.tv_compile, true)
                            .setGone(R.id.tv_price_low, true)
                }
            } else {
                // Other users' entries always show the communicate button, which is disabled for
                // status 20 or 30.
                helper.setGone(R.id.tv_promptly_communication, true)
                        .setGone(R.id.tv_price_low, false)
                        .setGone(R.id.tv_delete, false)
                        .setGone(R.id.tv_compile, false)

                when (market.status) {
                    20 -> helper.setGone(R.id.tv_recommending, true).setGone(R.id.tv_complete, false).setEnabled(R.id.tv_promptly_communication, false)
                    30 -> helper.setGone(R.id.tv_complete, true).setGone(R.id.tv_recommending, false).setEnabled(R.id.tv_promptly_communication, false)
                    else -> helper.setGone(R.id.tv_recommending, false)
                            .setGone(R.id.tv_complete, false)
                            .setEnabled(R.id.tv_promptly_communication, true)
                }
            }
            // Taps on these four children go to the adapter's child-click listener.
            helper.addOnClickListener(R.id.tv_promptly_communication, R.id.tv_delete, R.id.tv_compile, R.id.iv_header)
        }
    }
}
