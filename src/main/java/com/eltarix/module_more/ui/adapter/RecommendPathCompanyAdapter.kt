package com.eltarix.module_more.ui.adapter

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.RecommendPathDisposeAfterData
import com.eltarix.module_more.R
import org.jetbrains.anko.backgroundDrawable

/**
 * Renders one path as a chain of units. The two ends use the blue style and the units between them
 * use the green style.
 */
class RecommendPathCompanyAdapter :
        BaseQuickAdapter<RecommendPathDisposeAfterData, BaseViewHolder>(R.layout.item_recommend_path_company) {

    /**
     * -1 means no unit is selected.
     */
    private var selectPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: RecommendPathDisposeAfterData?) {
        // 主体名称
        helper.setText(R.id.tv_company_name, item?.companyName)

        // 关系人名称
        helper.setText(R.id.tv_relation_name, item?.relationName)

        // layoutPosition is matched against data indices, which holds only while no header view is
        // added. Position 0 is tested first, so a single-item list gets the first-item styling.
        when (helper.layoutPosition) {
            0 -> {
                helper.getView<BLTextView>(R.id.tv_company_name).backgroundDrawable = setFirstAndLastStyle()
                helper.setGone(R.id.iv_arrow, true)
                helper.setGone(R.id.tv_relation_name, true)
                helper.setTextColor(R.id.tv_company_name, ContextCompat.getColor(mContext, R.color.blue))
            }
            // The last unit hides the arrow and the relation name, as no link follows it.
            data.size - 1 -> {
                helper.getView<BLTextView>(R.id.tv_company_name).backgroundDrawable = setFirstAndLastStyle()
                helper.setGone(R.id.iv_arrow, false)
                helper.setGone(R.id.tv_relation_name, false)
                helper.setTextColor(R.id.tv_company_name, ContextCompat.getColor(mContext, R.color.blue))
            }
            else -> {
                helper.getView<BLTextView>(R.id.tv_company_name).backgroundDrawable = setOtherStyle()
                helper.setGone(R.id.iv_arrow, true)
                helper.setGone(R.id.tv_relation_name, true)
                helper.setTextColor(R.id.tv_company_name, ContextCompat.getColor(mContext, R.color.color_0CC741))
            }
        }

        // The selected unit shows its drawable's coloured stroke, and all others get a transparent
        // one.
        helper.getView<BLTextView>(R.id.tv_company_name).isSelected = (selectPosition == helper.layoutPosition)

        // 设置点击事件
        helper.addOnClickListener(R.id.tv_company_name)
    }

    /**
     * 第一个和最后一个的背景样式
     */
    private fun setFirstAndLastStyle(): Drawable {
        // A new drawable is built on every bind. Its stroke colour switches with the view's
        // selected state.
        return DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_EAF2FF))

                // 选择状态
                .setSelectedStrokeColor(ContextCompat.getColor(mContext, R.color.blue), ContextCompat.getColor(mContext, R.color.transparent))
                .setStrokeWidth(mContext.resources.getDimension(R.dimen.dp_0_5))
                .setCornersRadius(mContext.resources.getDimension(R.dimen.dp_10))
                .build()
    }

    /**
     * 其他的背景样式
     */
    private fun setOtherStyle(): Drawable {
        return DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_E7F9ED))
                .setSelectedStrokeColor(ContextCompat.getColor(mContext, R.color.color_0CC641), ContextCompat.getColor(mContext, R.color.transparent))
                .setStrokeWidth(mContext.resources.getDimension(R.dimen.dp_0_5))
                .setCornersRadius(mContext.resources.getDimension(R.dimen.dp_10))
                .build()
    }

    /**
     * 清理选中状态
     */
    fun clearSelected() {
        // Every row is rebound so the previously selected unit loses its stroke.
        selectPosition = -1
        notifyDataSetChanged()
    }

    /**
     * 设置选中状态
     */
    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

}
