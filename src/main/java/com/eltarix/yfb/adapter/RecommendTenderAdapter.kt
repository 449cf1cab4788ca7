package com.eltarix.yfb.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem

/**
 * 推荐招标文件的适配器
 */
class RecommendTenderAdapter : BaseQuickAdapter<TenderServiceItem, BaseViewHolder>(R.layout.item_recommend_tender) {
    override fun convert(helper: BaseViewHolder, item: TenderServiceItem?) {
        val root: ConstraintLayout = helper.getView(R.id.root)
        // Bought wins over enterprise-free, so an item with both flags shows only the bought
        // badge; setGone(true) makes the badge visible.
        if (item?.payStatus == 1) {
            helper.getView<ImageView>(R.id.iv_already_buy).setImageResource(R.drawable.already_buy_icon)
            helper.setGone(R.id.iv_already_buy, true)
        } else {
            //企业免费文件
            if (item?.corporateWelfare == 1) {
                helper.getView<ImageView>(R.id.iv_already_buy).setImageResource(R.drawable.icon_enterprise_free)
                helper.setGone(R.id.iv_already_buy, true)
            } else {
                // Neither flag set: the badge is hidden so a recycled row does not keep the
                // previous item's icon.
                helper.setGone(R.id.iv_already_buy, false)
            }
        }
        helper.getView<TextView>(R.id.tv_content).setText(item?.contentName)
        helper.setGone(R.id.tv_choiceness, item?.newStandard == 1)
        // With a null item, string concatenation yields "共null页"; the same applies to the buy
        // count below.
        helper.setText(R.id.tv_count_page, "共" + item?.contentPageCount + "页")
        helper.setText(R.id.tv_date, item?.contentDate)
        helper.setText(R.id.tv_buy_count, item?.payCount.toString() + "人购买")
        // Taps on these children reach the adapter's child-click listener, not the row click.
        helper.addOnClickListener(
            R.id.tv_content,
            R.id.tv_download,
            R.id.ll_bottom_describe)
    }
}
