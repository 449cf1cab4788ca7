/*
 * Binds selectable purchase packages, each showing a count, a total price, a per-use price and an
 * optional discount badge. Each item's selected flag is pushed onto the selected state of two
 * views, so the highlighting follows the data whenever the list is redrawn.
 */
package com.eltarix.moudle_search.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.PurchaseServer
import com.eltarix.moudle_search.R

/***
 *    购买次数
 **/
class PurchaseMerberPayAdapter : BaseQuickAdapter<PurchaseServer, BaseViewHolder>(R.layout.item_purchase_pay_select) {

    override fun convert(helper: BaseViewHolder?, item: PurchaseServer?) {
        helper?.setText(R.id.tv_count, item?.count.toString())
        // Prices get a yuan suffix: totalPrice 30 shows as 30元 and averagePrice 3 as 3元/次.
        helper?.setText(R.id.tv_totalPrice, "${item?.totalPrice}元")
        helper?.setText(R.id.tv_averagePrice, "${item?.averagePrice}元/次")
        // The badge is hidden when discount is null or empty and shown with its text otherwise.
        if (TextUtils.isEmpty(item?.discount)) {
            helper?.setGone(R.id.tv_first_pay_benefit, false)
        } else {
            helper?.setGone(R.id.tv_first_pay_benefit, true)
            helper?.setText(R.id.tv_first_pay_benefit, item?.discount)
        }

        item?.let {
            val isSelected: Boolean = it.selected
            helper?.getView<TextView>(R.id.tv_totalPrice)?.isSelected = isSelected
            helper?.getView<ConstraintLayout>(R.id.relative_container)?.isSelected = isSelected

        }
    }
}
