/*
 * Binds tender list rows from NearlyZb items and picks one of two label layouts, depending on
 * whether the item has an amount unit. convert fills four text views, then calls setDrawable once
 * for each to put a matching start icon beside it, so the icons follow the same branch as the
 * text. The last row also swaps which divider line is shown.
 */
package com.eltarix.moudle_search.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.NearlyZb
import com.eltarix.moudle_search.R

class NewTenderCompanyAdapter : BaseQuickAdapter<NearlyZb, BaseViewHolder>(R.layout.item_new_tender_list) {

    /**
     * Puts the given drawable at the start of the text view; -1 means no icon, which clears any
     * icon left over from a recycled row. Bounds are set by hand because
     * setCompoundDrawablesRelative does not size drawables itself.
     */
    private fun setDrawable(drawableId: Int, helper: BaseViewHolder, resId: Int) {
        var drawable: Drawable? = null
        if (drawableId != -1) {
            drawable = mContext?.getDrawable(drawableId)
        }
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        helper.getView<TextView>(resId).setCompoundDrawablesRelative(drawable, null, null, null)
    }


    override fun convert(helper: BaseViewHolder, item: NearlyZb?) {
        // True for a blank or null unit and also when item is null. In that case amount_tv shows
        // type, winning_bid_tv shows date and before_time_tv is emptied; otherwise the three show
        // amountUnit, type and date.
        var isBaoming = item?.amountUnit.isNullOrBlank()
        item?.let {
            helper?.setText(R.id.title_tv, it.title)
            helper?.setText(R.id.area_tv, it.areaName)
            helper?.setText(R.id.amount_tv, if (isBaoming) it.type else it.amountUnit)
            helper?.setText(R.id.winning_bid_tv, if (isBaoming) it.date else it.type)
            helper?.setText(R.id.before_time_tv, if (isBaoming) "" else it.date)
        }
        if (isBaoming) {
            setDrawable(R.drawable.iv_location, helper, R.id.area_tv)
            setDrawable(R.drawable.win_bad_icon, helper, R.id.amount_tv)
            setDrawable(R.drawable.tender_time_icon, helper, R.id.winning_bid_tv)
            setDrawable(-1, helper, R.id.before_time_tv)
        } else {
            setDrawable(R.drawable.iv_location, helper, R.id.area_tv)
            setDrawable(R.mipmap.amount_iv, helper, R.id.amount_tv)
            setDrawable(R.drawable.win_bad_icon, helper, R.id.winning_bid_tv)
            setDrawable(R.drawable.tender_time_icon, helper, R.id.before_time_tv)
        }

        // Matches the final data row: with five items and no header, position 4 + 0 equals 4. On
        // that row line1 is hidden and line2 is shown.
        if (helper.adapterPosition + headerLayoutCount == data.size - 1) {
            helper?.setGone(R.id.line1, false)
            helper?.setGone(R.id.line2, true)
        }
    }
}
