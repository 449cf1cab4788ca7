package com.eltarix.common_base.weight

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorRecommendItem

class CompanyMonitorRecommendAdapter(
    items: List<CompanyMonitorRecommendItem>,
    private val subscribeClick: (Int) -> Unit,
    private val companyClick: (String, Int) -> Unit
) : BaseQuickAdapter<CompanyMonitorRecommendItem, BaseViewHolder>(
    R.layout.item_company_monitor_recommend,
    items
) {
    override fun convert(helper: BaseViewHolder, item: CompanyMonitorRecommendItem?) {
        item ?: return
        val companyName = item.companyName.orEmpty()
        helper.setText(R.id.tv_company_name, companyName)
        bindTag(helper.getView(R.id.tv_area_tag), item.areaTag)
        bindTag(helper.getView(R.id.tv_category_tag), item.classificationTag)
        bindTag(helper.getView(R.id.tv_keyword_tag), item.business.orEmpty())
        // The tag shows only when timeRangeDays, as an Int, is above zero. Null, zero or negative
        // values hide it.
        bindTag(
            helper.getView(R.id.tv_recent_tag),
            item.timeRangeDays?.toInt()?.takeIf { it > 0 }?.let { "近${it}天有相关采购" }
        )
        bindSubscribeButton(helper.getView(R.id.tv_subscribe), item.isAttention)
        helper.getView<View>(R.id.tv_subscribe).setOnClickListener {
            // Read the position at click time, not at bind, because rows can shift after binding.
            // NO_POSITION means the row is being removed or laid out, so the click is dropped.
            val position = helper.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                subscribeClick(position)
            }
        }
        helper.itemView.setOnClickListener {
            val position = helper.adapterPosition
            // A blank name never triggers companyClick. The name is the one captured at bind.
            if (companyName.isNotBlank() && position != RecyclerView.NO_POSITION) {
                companyClick(companyName, position)
            }
        }
    }

    /**
     * Text is cleared even when hidden, so a recycled view never keeps an earlier row's tag.
     */
    private fun bindTag(view: TextView, value: String?) {
        view.isVisible = !value.isNullOrBlank()
        view.text = value.orEmpty()
    }

    /**
     * Every branch resets the drawable, gravity, enabled and selected state, since recycled views
     * keep the previous row's values. Any value other than 1 or -1 shows the add icon.
     */
    private fun bindSubscribeButton(view: TextView, isAttention: Int) {
        when (isAttention) {
            1 -> {
                view.text = "查看订阅"
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                view.gravity = Gravity.CENTER
                view.isEnabled = true
                view.isSelected = true
            }

            -1 -> {
                view.text = "订阅中"
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                view.gravity = Gravity.CENTER
                view.isEnabled = false
                view.isSelected = false
            }

            else -> {
                view.text = "订阅"
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.white_add_icon_10,
                    0,
                    0,
                    0
                )
                view.gravity = Gravity.CENTER_VERTICAL
                view.isEnabled = true
                view.isSelected = false
            }
        }
    }
}
