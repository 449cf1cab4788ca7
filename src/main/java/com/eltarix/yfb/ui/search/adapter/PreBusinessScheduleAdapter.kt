package com.eltarix.yfb.ui.search.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.PreBusinessTabItem
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.yfb.R

/**
 * 招投标进度adapter
 */
class PreBusinessScheduleAdapter : BaseQuickAdapter<PreBusinessTabItem, BaseViewHolder>(R.layout.item_pre_business_schedule) {

    /**
     * While this is 0, the background keeps the width from its layout.
     */
    var availableWidth = 0

    override fun convert(holder: BaseViewHolder, item: PreBusinessTabItem) {
        val ivBg = holder.getView<ImageView>(R.id.iv_bg)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val adapterPosition = holder.adapterPosition

        tvTitle.text = item.type

        val rootLayout = holder.getView<View>(R.id.fl_schedule_root)//根容器
        val layoutParams = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        //非首项向左偏移3dp
        val paddingLeft = if (adapterPosition > 0) -3f else 0f
        layoutParams.leftMargin = DensityUtil.dp2px(paddingLeft)
        rootLayout.layoutParams = layoutParams

        if (availableWidth > 0) {//按可用宽度平均分配背景宽度
            // The total width plus 15dp is split evenly and truncated. For example, 1000px with
            // 15dp as 45px over 4 items gives 1045 / 4 = 261px each.
            val averageWidth = (availableWidth + DensityUtil.dp2px(15f)) / data.size
            val layoutParam = ivBg.layoutParams
            layoutParam.width = averageWidth
            ivBg.layoutParams = layoutParam
        }

        //确定图标和颜色
        if (item.status == 2) {
            if (adapterPosition == 0) {
                // With more than three steps, the narrower "short" drawables are used.
                if (data.size > 3) {
                    ivBg.setImageResource(R.drawable.icon_pre_business_schedule_first_short_selected)
                } else {
                    ivBg.setImageResource(R.drawable.icon_pre_business_schedule_first_selected)
                }
            } else {
                if (data.size > 3) {
                    // Titles longer than four characters get the wider "multiple" drawable.
                    if (item.type.length > 4) {
                        ivBg.setImageResource(R.drawable.icon_pre_business_schedule_multiple_short_selected)
                    } else {
                        ivBg.setImageResource(R.drawable.icon_pre_business_schedule_middle_short_selected)
                    }
                } else {
                    ivBg.setImageResource(R.drawable.icon_pre_business_schedule_middle_selected)
                }
            }
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
        } else {
            if (adapterPosition == 0) {
                if (data.size > 3) {
                    ivBg.setImageResource(R.drawable.icon_pre_business_schedule_first_short_unselect)
                } else {
                    ivBg.setImageResource(R.drawable.icon_pre_business_schedule_first_unselect)
                }
            } else {
                if (data.size > 3) {
                    if (item.type.length > 4) {
                        ivBg.setImageResource(R.drawable.icon_pre_business_schedule_multiple_short_unselect)
                    } else {
                        ivBg.setImageResource(R.drawable.icon_pre_business_schedule_middle_short_unselect)
                    }
                } else {
                    ivBg.setImageResource(R.drawable.icon_pre_business_schedule_middle_unselect)
                }
            }

            if (item.status == 1) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_191919))
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_A6A6A6))
            }
        }
    }

    /**
     * This rebinds all rows so each background width is recomputed from the new value.
     */
    fun setIvBgWidth(bgWidth: Int) {
        this.availableWidth = bgWidth
        notifyDataSetChanged()
    }
}
