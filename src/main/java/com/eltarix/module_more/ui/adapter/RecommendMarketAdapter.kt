package com.eltarix.module_more.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.RecommendMarket
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.module_more.R
import com.eltarix.yfb.Utils.BigDecimalUtil
import java.math.BigDecimal

/**
 * 市场引荐
 */
class RecommendMarketAdapter : BaseQuickAdapter<RecommendMarket, BaseViewHolder>(R.layout.item_recommend_market) {

    /**
     * Each bind rewrites every view's visibility and text, because recycled holders would
     * otherwise keep the previous item's state.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendMarket?) {
        item?.let {
            ImageLoader.loadImage(helper.getView<ImageView>(R.id.iv_header), it.headImgUrl)

            // The price is passed to BigDecimalUtil.divideBy100AndRound as a whole-number
            // BigDecimal built from price.toLong().
            helper.getView<TextView>(R.id.tv_price).text = HtmlUtil.loadHtml(
                "<font color='#191919'>出价：</font><font color='#F4513B'>￥${
                    it.price?.let { price ->
                        BigDecimalUtil.divideBy100AndRound(
                            BigDecimal(
                                price.toLong()
                            )
                        )
                    }
                }</font>"
            )

            helper.setText(R.id.tv_describe, it.priceDesc)

            // The remark is hidden when description is null or empty.
            it.description?.apply {
                helper.setGone(R.id.tv_remark, isNotEmpty())
                helper.setText(R.id.tv_remark, this)
            } ?: apply {
                helper.setGone(R.id.tv_remark, false)
            }

            // Any non-null title is shown with the prefix, even an empty one.
            it.title?.apply {
                helper.setGone(R.id.tv_content, true)
                helper.setText(R.id.tv_content, "意向项目：$this")
            } ?: apply {
                helper.setGone(R.id.tv_content, false)
            }

            helper.setText(R.id.tv_time, it.publishTime)

            // The separator line belongs to the area label, so both hide together when location is
            // null or empty.
            if (TextUtils.isEmpty(it.location)) {
                helper.setGone(R.id.tv_area, false)
                helper.setGone(R.id.v_line, false)
            } else {
                helper.setGone(R.id.v_line, true)
                helper.setGone(R.id.tv_area, true)
                helper.setText(R.id.tv_area, "来自 ${it.location}")
            }

            val tvRelationCompanyLabel = helper.getView<BLTextView>(R.id.tv_relation_unit_label)
            // Level 1 refers to the user's own unit and level 2 to a related unit named by
            // company. Any other value hides the label.
            when (it.listLevel) {
                1 -> {
                    tvRelationCompanyLabel.visibility = View.VISIBLE
                    tvRelationCompanyLabel.text = "Ta对您单位的该项目非常感兴趣"
                }
                2 -> {
                    tvRelationCompanyLabel.visibility = View.VISIBLE
                    tvRelationCompanyLabel.text = "Ta对您的关系单位【${it.company}】的该项目非常感兴趣"
                }
                else -> {
                    tvRelationCompanyLabel.visibility = View.GONE
                }
            }

            // The path row shows only for a count above zero. The text is still set when the row
            // is hidden.
            it.pathCount?.apply {
                helper.setGone(R.id.ll_recommend_path, this > 0)
                helper.getView<BLTextView>(R.id.tv_recommend_path).text = "共计 $this 条引荐路径"
            } ?: apply {
                helper.setGone(R.id.ll_recommend_path, false)
            }

            // Status 20 shows the in-progress mark and 30 the completed mark, and both disable the
            // communicate button. Any other status hides both marks and enables the button.
            when (it.status) {
                20 -> {
                    helper.setGone(R.id.tv_recommending, true)
                    helper.setGone(R.id.tv_complete, false)
                    helper.setEnabled(R.id.tv_promptly_communication, false)
                }
                30 -> {
                    helper.setGone(R.id.tv_recommending, false)
                    helper.setGone(R.id.tv_complete, true)
                    helper.setEnabled(R.id.tv_promptly_communication, false)
                }
                else -> {
                    helper.setGone(R.id.tv_recommending, false)
                    helper.setGone(R.id.tv_complete, false)
                    helper.setEnabled(R.id.tv_promptly_communication, true)
                }
            }

            // 设置点击事件
            helper.addOnClickListener(R.id.ll_recommend_path, R.id.tv_promptly_communication, R.id.iv_header)
        }
    }

}
