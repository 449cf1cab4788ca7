package com.sytenia.business.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.bean.ZbOpeningDurationBean
import com.sytenia.business.R

/**
 * Purchase-purpose options with one selected row, the first by default.
 */
class PurchasePurposeAdapter :
    BaseQuickAdapter<ZbOpeningDurationBean, BaseViewHolder>(R.layout.item_dialog_purchase_purpose) {

    private var currentSelectPosition = 0

    override fun convert(helper: BaseViewHolder, item: ZbOpeningDurationBean?) {
        // Rows are recycled, so the selected state is set on every bind.
        helper.getView<ConstraintLayout>(R.id.ll_price).isSelected =
            helper.adapterPosition == currentSelectPosition

        if (!item?.discount.isNullOrBlank()) {
            // A discount of "9" shows as "9折". setGone(true) shows the badge and false removes it.
            helper.setText(R.id.tv_discount, "${item?.discount}折")
            helper.setGone(R.id.tv_discount, true)
        } else {
            helper.setGone(R.id.tv_discount, false)
        }

        if (!item?.remarksBottom.isNullOrBlank()) {
            helper.setText(R.id.gift_time_tv,
                item?.remarksBottom
            )
            // setVisible(false) keeps the gift area's space in the layout.
            helper.setVisible(R.id.gift_container, true)
        } else {
            helper.setVisible(R.id.gift_container, false)
        }
        // A month of "12" shows as "12个月". A blank or null month shows "--".
        helper.setText(R.id.tv_month, if (item?.month.isNullOrBlank()) "--" else "${item?.month}个月")
        helper.setText(R.id.tv_total_price, item?.actualPrice.toString())
        if (!item?.originalPrice.isNullOrBlank()) {
            helper.setText(R.id.tv_original_price, "¥${item?.originalPrice}")
            val textView = helper.getView<TextView>(R.id.tv_original_price)
            // Assigning flags clears anti-aliasing, so it is re-enabled below.
            textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            textView.paint.isAntiAlias = true
            helper.setVisible(R.id.tv_original_price, true)
        } else {
            helper.setVisible(R.id.tv_original_price, false)
        }
    }

    /**
     * Returns null when the position is outside the data, e.g. on an empty list.
     */
    fun getSelectItem(): ZbOpeningDurationBean? {
        return getItem(currentSelectPosition)
    }

    fun setSelectPosition(selectPosition: Int) {
        currentSelectPosition = selectPosition
        // Rebinds all rows so the previous selection is cleared.
        notifyDataSetChanged()
    }
}
