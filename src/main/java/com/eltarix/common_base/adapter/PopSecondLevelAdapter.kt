package com.eltarix.common_base.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.yfb.bean.CityBean

/**
 * Des: 二级菜单适配器
 */
class PopSecondLevelAdapter : BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city_view) {
    /**
     * When this is "city", no end check icon is drawn; any other value shows checked or unchecked
     * icons.
     */
    private var type: String? = null
    override fun convert(helper: BaseViewHolder, item: CityBean?) {
        val itemCityTv = helper.getView<TextView>(R.id.item_city_tv)
        helper.setText(R.id.item_city_tv, item?.name)
        if (item?.seleced == true) {
            itemCityTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
            itemCityTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if ("city" == type) 0 else R.drawable.city_checked, 0)
        } else {
            itemCityTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if ("city" == type) 0 else R.drawable.city_uncheck, 0)
            itemCityTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_191919))
        }
        // Taps on the city text go to the adapter's child click listener.
        helper.addOnClickListener(R.id.item_city_tv)
    }

    /**
     * Read on every bind, so rows already shown change only after they are rebound.
     */
    fun setType(type: String?) {
        this.type = type
    }
}
