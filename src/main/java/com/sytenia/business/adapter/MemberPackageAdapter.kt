package com.sytenia.business.adapter

import android.graphics.Paint
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.yfb.bean.AttachBean
import com.sytenia.business.R

//会员套餐
class MemberPackageAdapter : BaseQuickAdapter<AttachBean, BaseViewHolder>(R.layout.item_package) {

    /**
     * Index into the data list. It starts at 0, so the first package shows as selected by default,
     * and it is not reset when the data changes.
     */
    private var currentSelectPosition = 0

    override fun convert(helper: BaseViewHolder, item: AttachBean?) {
        val llPrice = helper.getView<LinearLayout>(R.id.ll_price)
        //选中状态
        llPrice.isSelected = helper.adapterPosition == currentSelectPosition
        //是否展示折扣
        val discount = item?.discount
        if (!discount.isNullOrBlank()) {
            helper.setText(R.id.tv_discount, discount + "折")
            // This setGone(id, true) shows the view and false collapses it, so a package without a
            // discount leaves no gap.
            helper.setGone(R.id.tv_discount, true)
        } else {
            helper.setGone(R.id.tv_discount, false)
        }
        //月
        helper.setText(R.id.tv_month, item?.month)
        //总价
        helper.setText(R.id.tv_total_price, item?.actualPrice.toString())
        //原价
        val originalPrice = item?.originalPrice
        if (!originalPrice.isNullOrBlank()) {
            helper.setText(R.id.tv_original_price, "¥" + originalPrice)
            val tvLineated = helper.getView<TextView>(R.id.tv_original_price)
            // Assigning flags replaces every paint flag, which clears anti-aliasing, so it is set
            // again on the next line.
            tvLineated.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
            tvLineated.paint.isAntiAlias = true
            helper.setVisible(R.id.tv_original_price, true)
        } else {
            // setVisible(false) makes the view invisible but keeps its space, so row heights stay
            // equal.
            helper.setVisible(R.id.tv_original_price, false)
        }
    }

    //当前选中子项
    fun getSelectItem(): AttachBean? {
        // Returns null when the position is outside the data, for example on an empty list.
        return getItem(currentSelectPosition)
    }

    //设置选中位置
    fun setSelectPosition(selectPosition: Int) {
        currentSelectPosition = selectPosition
        // A full refresh also redraws the previously selected row as unselected.
        notifyDataSetChanged()
    }

}
