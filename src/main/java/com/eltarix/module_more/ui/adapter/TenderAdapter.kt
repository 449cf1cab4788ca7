package com.eltarix.module_more.ui.adapter

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem
import com.eltarix.module_more.R
import org.jetbrains.anko.imageResource

class TenderAdapter : BaseQuickAdapter<TenderServiceItem, BaseViewHolder>(R.layout.item_tender) {

    /**
     * Id of the item pinned as the one-key-share top. Null or blank means no item gets that
     * styling.
     */
    private var topId: String? = null

    override fun convert(helper: BaseViewHolder, item: TenderServiceItem?) {

        val root = helper.getView<ConstraintLayout>(R.id.root)
        val layoutParams: MarginLayoutParams =
                root.layoutParams as MarginLayoutParams
        // Default row spacing. Each branch below resets every margin, because recycled rows keep
        // the last values.
        var topMargin = mContext.resources.getDimension(R.dimen.dp_16).toInt()

        val iconView = helper.getView<ImageView>(R.id.iv_tender_icon)
        val titleView = helper.getView<TextView>(R.id.tv_content)
        val iconLayoutParams: MarginLayoutParams =
                iconView.layoutParams as MarginLayoutParams
        val titleLayoutParams: MarginLayoutParams =
                titleView.layoutParams as MarginLayoutParams
        // 是否是一键分享数据
        val isBidBookOneKeyShare = !topId.isNullOrBlank()
        // The item id is compared as a string, so topId must use the same decimal form.
        if (isBidBookOneKeyShare && topId == item?.id?.toString()) {
            helper.getView<BLTextView>(R.id.bl_text_share).visibility = View.VISIBLE
            root.setBackgroundResource(R.drawable.bid_book_app_share_top)
            topMargin = mContext.resources.getDimension(R.dimen.dp_10).toInt()
            iconLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_10).toInt()
            titleLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_6).toInt()
        } else {
            helper.getView<BLTextView>(R.id.bl_text_share).visibility = View.GONE
            root.setBackgroundResource(R.color.white)
            iconLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_4).toInt()
            titleLayoutParams.topMargin = mContext.resources.getDimension(R.dimen.dp_0).toInt()
            // With exactly one header, the first data row (position 1) gets 8dp instead of 16dp.
            // With any other header count, every row keeps 16dp.
            if (headerLayoutCount == 1) {
                val temp: Float = if (helper.layoutPosition == 1) {
                    mContext.resources.getDimension(R.dimen.dp_8)
                } else {
                    mContext.resources.getDimension(R.dimen.dp_16)
                }
                topMargin = temp.toInt()
            }
        }
        layoutParams.topMargin = topMargin
        when {
            // A purchased item shows the bought icon even when it is also a corporate welfare
            // item.
            item?.payStatus == 1 -> {
                helper.getView<ImageView>(R.id.iv_already_buy).imageResource = R.drawable.already_buy_icon
                helper.setGone(R.id.iv_already_buy, true)
            }
            item?.corporateWelfare == 1 -> {
                helper.getView<ImageView>(R.id.iv_already_buy).imageResource = R.drawable.icon_enterprise_free
                helper.setGone(R.id.iv_already_buy, true)
            }
            else -> {
                helper.setGone(R.id.iv_already_buy, false)
            }
        }

        helper.getView<TextView>(R.id.tv_content).text = item?.contentName
        helper.setGone(R.id.tv_choiceness, item?.newStandard == 1)
        helper.setText(R.id.tv_count_page, "共${item?.contentPageCount}页")
        helper.setText(R.id.tv_date, item?.contentDate)
        helper.setText(R.id.tv_buy_count, "${item?.payCount}人购买")
        if (item?.ifSc == true) {
            helper.getView<ImageView>(R.id.iv_collection).imageResource = R.drawable.follow_icon
        } else {
            helper.getView<ImageView>(R.id.iv_collection).imageResource = R.drawable.follow_collection_icon
        }

        // 设置列表的点击事件
        helper.addOnClickListener(R.id.tv_content, R.id.tv_download, R.id.iv_collection, R.id.ll_bottom_describe)
    }

    /**
     * Only stores the id. Rows already shown pick it up only after a refresh.
     */
    fun setTopId(topId: String?) {
        this.topId = topId
    }
}
