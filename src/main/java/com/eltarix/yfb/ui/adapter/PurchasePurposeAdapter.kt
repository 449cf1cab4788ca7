package com.eltarix.yfb.ui.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.R
import com.eltarix.yfb.bean.ZbOpeningDurationBean

/**
 * Price option list; the row at currentSelectPosition is drawn selected, and the first row carries
 * the recommend badge.
 */
class PurchasePurposeAdapter : BaseQuickAdapter<ZbOpeningDurationBean, BaseViewHolder>(R.layout.item_purchase_purpose) {

    private var currentSelectPosition: Int = 0

    override fun convert(helper: BaseViewHolder, items: ZbOpeningDurationBean?) {
        helper.getView<ConstraintLayout>(R.id.ll_price).isSelected = helper.adapterPosition == currentSelectPosition
        val discount = items?.discount
        if (!discount.isNullOrBlank()) {
            helper.setText(R.id.tv_discount, "${discount}折")
            // In this BaseViewHolder, setGone(id, true) shows the view and false hides it with
            // GONE.
            helper.setGone(R.id.tv_discount, true)
        } else {
            helper.setGone(R.id.tv_discount, false)
        }
        //第一个默认推荐
        helper.setVisible(R.id.recommend_iv, helper.adapterPosition == 0)
        val month = items?.month
        // A blank month shows "--" instead of "N个月".
        helper.setText(R.id.tv_month, if (!month.isNullOrBlank()) "$month" + "个月" else "--")
        helper.setText(R.id.tv_total_price, items?.actualPrice.toString())
        val originalPrice = items?.originalPrice
        if (!originalPrice.isNullOrBlank()) {
            helper.setText(R.id.tv_original_price, "¥$originalPrice")
            helper.getView<TextView>(R.id.tv_original_price).paint.apply {
                // Assigning flags replaces every paint flag, so anti-aliasing is switched back on
                // just below.
                flags = Paint.STRIKE_THRU_TEXT_FLAG
                isAntiAlias = true
            }
            helper.setVisible(R.id.tv_original_price, true)
        } else {
            helper.setVisible(R.id.tv_original_price, false)
        }
    }

    fun getSelectItem(): ZbOpeningDurationBean? {
        return getItem(currentSelectPosition)
    }

    /**
     * 设置被选中的位置
     */
    fun setSelectPosition(currentSelectPosition: Int) {
        // Defaults to 0, so the first option is selected until this is called.
        this.currentSelectPosition = currentSelectPosition
        // Rebinds every row so the old selection is cleared as well as the new one drawn.
        notifyDataSetChanged()
    }

}
