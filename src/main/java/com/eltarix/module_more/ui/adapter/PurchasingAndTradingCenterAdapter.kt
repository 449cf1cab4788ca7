package com.eltarix.module_more.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenterItem
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.module_more.R

class PurchasingAndTradingCenterAdapter(data: MutableList<PurchaseAndTradingCenterItem>) :
    BaseMultiItemQuickAdapter<PurchaseAndTradingCenterItem, BaseViewHolder>(data) {
    /**
     * dataType 1 selects the purchasing layout and 2 the trading layout; both are bound the same
     * way because they share view ids.
     */
    init {
        addItemType(
            PurchaseAndTradingCenterItem.PURCHASE_TYPE,
            R.layout.item_purchasing_center
        )
        addItemType(
            PurchaseAndTradingCenterItem.TRADING_TYPE,
            R.layout.item_trading_center
        )
    }

    override fun convert(helper: BaseViewHolder, item: PurchaseAndTradingCenterItem?) {
        // Any other dataType, or a null item, leaves the views unbound.
        when (item?.dataType) {
            PurchaseAndTradingCenterItem.PURCHASE_TYPE -> {
                helper.setText(R.id.tv_title, HtmlUtil.loadHtml(item.websiteNameShow))
                // The info type is prefixed in bold dark grey with a full-width colon before the
                // title.
                helper.getView<TextView>(R.id.tv_content)
                    .setText(HtmlUtil.loadHtml("<font color='#191919'><strong>" + item.infoType + "：" + "</strong></font>" + item.infoTitle))
            }

            PurchaseAndTradingCenterItem.TRADING_TYPE -> {
                helper.setText(R.id.tv_title, HtmlUtil.loadHtml(item.websiteNameShow))
                helper.getView<TextView>(R.id.tv_content)
                    .setText(HtmlUtil.loadHtml("<font color='#191919'><strong>" + item.infoType + "：" + "</strong></font>" + item.infoTitle))
            }

            else -> {}
        }
    }
}
