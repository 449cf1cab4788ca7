package com.sytenia.business.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.bean.ZbOpeningDurationBean
import com.sytenia.business.R

/**
 * Price-option list with a single selected row; the first row is selected until setSelectPosition
 * is called.
 */
class BusinessPriceAdapter :
    BaseQuickAdapter<ZbOpeningDurationBean, BaseViewHolder>(R.layout.item_business) {

    private var currentSelectPosition = 0

    override fun convert(helper: BaseViewHolder, bean: ZbOpeningDurationBean?) {
        // Rows are recycled, so the selected state is set on every bind, not only when true.
        helper.getView<ConstraintLayout>(R.id.ll_price).isSelected =
            helper.adapterPosition == currentSelectPosition

        if (!bean?.discount.isNullOrBlank()) {
            // A discount of "8.5" shows as "8.5折". setGone(true) shows the badge and false removes
            // it from layout.
            helper.setText(R.id.tv_discount, "${bean?.discount}折")
            helper.setGone(R.id.tv_discount, true)
        } else {
            helper.setGone(R.id.tv_discount, false)
        }

        if (!bean?.remarksBottom.isNullOrBlank()) {
            helper.setText(R.id.gift_time_tv,
                bean?.remarksBottom
            )
            // setVisible(false) keeps the gift area's space, unlike setGone.
            helper.setVisible(R.id.gift_container, true)
        } else {
            helper.setVisible(R.id.gift_container, false)
        }
        helper.setText(R.id.tv_month, if (bean?.month.isNullOrBlank()) "--" else "${bean?.month}个月")
        helper.setText(R.id.tv_total_price, bean?.actualPrice.toString())
        if (!bean?.originalPrice.isNullOrBlank()) {
            helper.setText(R.id.tv_original_price, "¥${bean?.originalPrice}")
            val textView = helper.getView<TextView>(R.id.tv_original_price)
            // Assigning flags replaces every paint flag and drops anti-aliasing, so it is turned
            // back on below.
            textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            textView.paint.isAntiAlias = true
            helper.setVisible(R.id.tv_original_price, true)
        } else {
            helper.setVisible(R.id.tv_original_price, false)
        }
    }

    /**
     * getItem returns null when the position is outside the data, e.g. on an empty list.
     */
    fun getSelectItem(): ZbOpeningDurationBean? {
        return getItem(currentSelectPosition)
    }

    fun setSelectPosition(selectPosition: Int) {
        currentSelectPosition = selectPosition
        // Rebinds all rows so the previously selected one is cleared as well.
        notifyDataSetChanged()
    }
}
