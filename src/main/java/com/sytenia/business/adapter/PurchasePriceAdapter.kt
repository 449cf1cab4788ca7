package com.sytenia.business.adapter

import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.PurchaseServer
import com.sytenia.business.R

/**
 * Purchase options with one selected row, the first by default.
 */
class PurchasePriceAdapter :
    BaseQuickAdapter<PurchaseServer, BaseViewHolder>(R.layout.item_purchase) {

    /**
     * Writing this directly does not redraw rows; setSelectPosition does.
     */
    var currentSelectPosition = 0

    override fun convert(holder: BaseViewHolder, server: PurchaseServer?) {
        // The red corner mark shows only on the selected row.
        holder.setGone(
            R.id.iv_red_corner_mark,
            holder.adapterPosition == currentSelectPosition
        )
        holder.getView<LinearLayout>(R.id.ll_price).isSelected =
            holder.adapterPosition == currentSelectPosition

        if (!server?.discount.isNullOrEmpty()) {
            // The discount text is shown as given, with no suffix.
            holder.setText(R.id.tv_discount, server?.discount)
            holder.setGone(R.id.tv_discount, true)
        } else {
            holder.setGone(R.id.tv_discount, false)
        }
        holder.setText(R.id.tv_count, server?.count.toString())
        holder.setText(R.id.tv_total_price, server?.totalPrice.toString())
        if (!server?.originalPrice.isNullOrEmpty()) {
            holder.setText(R.id.tv_original_price, "¥${server?.originalPrice}")
            val originalPrice = holder.getView<TextView>(R.id.tv_original_price)
            // This replaces all paint flags with strike-through alone.
            originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.setVisible(R.id.tv_original_price, true)
        } else {
            holder.setVisible(R.id.tv_original_price, false)
        }
    }

    /**
     * Returns null when the position is outside the data.
     */
    fun getSelectItem(): PurchaseServer? {
        return getItem(currentSelectPosition)
    }

    fun setSelectPosition(selectPosition: Int) {
        currentSelectPosition = selectPosition
        notifyDataSetChanged()
    }
}
