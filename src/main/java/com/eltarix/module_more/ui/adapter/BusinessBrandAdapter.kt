package com.eltarix.module_more.ui.adapter

import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.module_more.R

class BusinessBrandAdapter : BaseQuickAdapter<Label?, BaseViewHolder>(R.layout.list_item_business_brand) {
    /**
     * Row drawn with the blue stroke; it starts at 0, so the first label shows as selected before
     * any setSelected call.
     */
    private var selectedPosition = 0
    /**
     * Maps a label category to its icon; null and unknown categories both fall back to the first
     * medal icon.
     */
    private fun getResourceIdByTypeName(typeName: String?): Int {
        if(typeName!=null){
            return when (typeName) {
                "企业实力" -> com.eltarix.common_base.R.mipmap.business_medal_icon
                "信用评价" -> com.eltarix.common_base.R.mipmap.business_level_icon
                "社会价值" -> com.eltarix.common_base.R.mipmap.business_medal_3_icon
                "联合评价" -> com.eltarix.common_base.R.mipmap.business_medal_4_icon
                else -> com.eltarix.common_base.R.mipmap.business_medal_icon
            }
        }else{
            return com.eltarix.common_base.R.mipmap.business_medal_icon
        }

    }

    override fun convert(helper: BaseViewHolder, item: Label?) {
        helper.setText(R.id.label_tv, item?.labelName ?: "").let {
            val tv = it.getView<TextView>(R.id.label_tv)
            if (tv != null) {
                // The background is rebuilt on every bind. Only the row at selectedPosition gets a
                // visible stroke, and the others get a transparent one of the same width.
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(
                        DensityUtil.dp2px(4f).toFloat()
                    )
                    .setSolidColor(mContext.getColor(R.color.color_EFF5FF))
                    .setStrokeWidth(mContext.resources.getDimension(R.dimen.dp_1))
                    .setStrokeColor(
                        mContext.getColor(
                            if (selectedPosition == helper.layoutPosition) R.color.color_337DFF else R.color.transparent
                        )
                    )
                    .build()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    helper.getView<TextView>(R.id.label_tv).background = drawable
                } else {
                    helper.getView<TextView>(R.id.label_tv).setBackgroundDrawable(drawable)
                }


                val typeName = item?.labelCategory
                val iconResId = getResourceIdByTypeName(typeName)

                // A relative start drawable puts the icon before the text, which is on the right
                // in RTL layouts.
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        mContext, iconResId
                    ), null, null, null
                )
            }
        }
        // Clicks on the label reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.label_tv)
    }

    /**
     * A full refresh, so both the previously selected row and the new one redraw their stroke.
     */
    fun setSelected(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
