package com.eltarix.module_more.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_more.R
import org.jetbrains.anko.imageResource

/**
<p>标讯搜索</p>
 */
class TenderSearchResultAdapter : BaseQuickAdapter<TenderServiceItem, BaseViewHolder>(R.layout.item_tender_search_result) {
    /**
     * A null item or a null flag counts as 0, so the row binds as not bought and not welfare.
     */
    override fun convert(helper: BaseViewHolder, item: TenderServiceItem?) {
        //是否购买
        val alreadyBuy = (item?.payStatus ?: 0) == 1
        // A purchased item shows the bought badge, and only otherwise is the welfare badge
        // checked; both badges share iv_already_buy.
        if (alreadyBuy) {
            helper.getView<ImageView>(R.id.iv_already_buy).imageResource = R.drawable.already_buy_icon
            helper.setGone(R.id.iv_already_buy, true)
        } else {
            //是否福利
            val entWelfare = (item?.corporateWelfare ?: 0) == 1
            if (entWelfare) {
                helper.getView<ImageView>(R.id.iv_already_buy)
                    .imageResource = R.drawable.icon_enterprise_free
                helper.setGone(R.id.iv_already_buy, true)
            } else {
                helper.setGone(R.id.iv_already_buy, false)
            }
        }
        helper.getView<TextView>(R.id.tv_content).text = HtmlUtil.loadHtml(item?.contentNameWithTag)
        helper.setGone(R.id.tv_choiceness, item?.newStandard == 1)
        helper.setText(R.id.tv_count_page, "共${item?.contentPageCount}页")
        helper.setText(R.id.tv_date, item?.contentDate)
        helper.setText(R.id.tv_buy_count, "${item?.payCount}人购买")
        if (item?.ifSc == true){
            helper.getView<ImageView>(R.id.iv_collection).imageResource =  R.drawable.follow_icon
        }else{
            helper.getView<ImageView>(R.id.iv_collection).imageResource =  R.drawable.follow_collection_icon
        }

        // These views are registered on every bind, so the host's child click listener receives
        // taps on them.
        helper.addOnClickListener(R.id.tv_content, R.id.tv_download, R.id.iv_collection,R.id.ll_bottom_describe)
    }

}
