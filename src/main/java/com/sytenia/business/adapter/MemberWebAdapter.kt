package com.sytenia.business.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.bean.ZbPcBean
import com.sytenia.business.R

class MemberWebAdapter : BaseQuickAdapter<ZbPcBean, BaseViewHolder>(R.layout.item_web) {

    /**
     * Selection index starting at the first plan. Setting it does not check it against the data
     * size.
     */
    private var currentSelectPosition = 0
    override fun convert(helper: BaseViewHolder, item: ZbPcBean?) {
        val llPrice = helper.getView<ConstraintLayout>(R.id.ll_price)
        //选中状态
        llPrice.isSelected = helper.adapterPosition == currentSelectPosition
        //是否展示折扣
        val discount = item?.discount
        if (!discount.isNullOrBlank()) {
            helper.setText(R.id.tv_discount, discount + "折")
            // Passing true shows the discount badge, and false collapses it entirely.
            helper.setGone(R.id.tv_discount, true)
        } else {
            helper.setGone(R.id.tv_discount, false)
        }
        val giftCommodityNumber = item?.actualPricePerDay
        if (!giftCommodityNumber.isNullOrBlank()) {
            // For example, "0.5" is shown as "低至0.5元/天". The container stays invisible but keeps
            // its space when there is no value.
            helper.setText(R.id.gift_time_tv, "低至${giftCommodityNumber}元/天")
            helper.setVisible(R.id.gift_container, true)
        } else {
            helper.setVisible(R.id.gift_container, false)
        }
        //月
        helper.setText(R.id.tv_month, if (item?.month.isNullOrBlank()) "--" else item?.month + "个月")
        //总价
        helper.setText(R.id.tv_total_price, item?.pcActualPrice.toString())
        //原价
        val pcOriginalPrice = item?.pcOriginalPrice

        if (!pcOriginalPrice.isNullOrBlank()) {
            helper.setText(R.id.tv_original_price, "¥$pcOriginalPrice")
            val tvLineated = helper.getView<TextView>(R.id.tv_original_price)
            // Setting flags clears anti-aliasing, so it is switched back on afterwards.
            tvLineated.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
            tvLineated.paint.isAntiAlias = true
            helper.setVisible(R.id.tv_original_price, true)
        } else {
            helper.setVisible(R.id.tv_original_price, false)
        }
    }

    //当前选中子项
    fun getSelectItem(): ZbPcBean? {
        // Returns null for an out-of-range position, such as on an empty list.
        return getItem(currentSelectPosition)
    }

    //设置选中位置
    fun setSelectPosition(selectPosition: Int) {
        currentSelectPosition = selectPosition
        // Redraws every row so that only one row appears selected.
        notifyDataSetChanged()
    }
}
