package com.eltarix.module_me.ui.adapter

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.base_kotlin.FootItemData.Companion.CONTRACT_BUSINESS_OPPORTUNITY
import com.eltarix.common_base.base.base_kotlin.FootItemData.Companion.DATA_TYPE
import com.eltarix.common_base.base.base_kotlin.FootItemData.Companion.DATE_TYPE
import com.eltarix.common_base.base.base_kotlin.FootItemData.Companion.FORECAST_MESSAGE
import com.eltarix.common_base.base.base_kotlin.FootItemData.Companion.PRE_BUSINESS_OPPORTUNITY
import com.eltarix.common_base.base.base_kotlin.FootItemData.Companion.PURCHASE_PURPOSE
import com.eltarix.common_base.base.base_kotlin.FootItemData.Companion.PURCHASR_DATE_TYPE
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.CusImageSpan
import com.eltarix.common_base.weight.TextViewDrawable
import com.ralsafen.module_me.R
import org.jetbrains.anko.backgroundDrawable

/**
 * Multi-type adapter. Every itemType bound in convert must be registered here, or no layout exists
 * for it. Four types share item_submember_foot_print_view, so their branches must use only view
 * ids found in that layout.
 */
class SubMemberFootprintAdapter(data: MutableList<FootItemData>?) : BaseMultiItemQuickAdapter<FootItemData, BaseViewHolder>(data) {

    init {
        addItemType(DATE_TYPE, R.layout.item_my_foot_print_date_view)
        addItemType(PURCHASR_DATE_TYPE, R.layout.item_my_foot_print_purchase_view)
        addItemType(DATA_TYPE, R.layout.item_submember_foot_print_view)
        addItemType(PURCHASE_PURPOSE, R.layout.item_submember_footprint_purchase_purpose)
        // Forecast, pre- and contract-opportunity rows reuse the DATA_TYPE layout and fill the
        // same foot_title_tv, foot_content_tv, foot_type_tv, foot_area_tv and foot_time_tv.
        addItemType(FORECAST_MESSAGE, R.layout.item_submember_foot_print_view)
        addItemType(PRE_BUSINESS_OPPORTUNITY, R.layout.item_submember_foot_print_view)
        addItemType(CONTRACT_BUSINESS_OPPORTUNITY, R.layout.item_submember_foot_print_view)
    }

    override fun convert(helper: BaseViewHolder, data: FootItemData?) {
        if (data == null) return
        when (data.itemType) {
            DATA_TYPE -> {
                // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the
                // selector shows only while showSelectBtn is true. isSelected drives its checked
                // state.
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn).getView<ImageView>(R.id.select_foot_iv).isSelected = data.selected
                if (!data.title.isNullOrEmpty()) {
                    // Two leading spaces are needed. The image span replaces index 0, and the
                    // second space keeps the icon off the text. For example, title " abc " becomes
                    // "  abc", with the icon over the first space.
                    val sb = SpannableString("  ${data.title?.trim()}")
                    val imageSpan = when (data.typeInt()) {
                        1 -> CusImageSpan(mContext, R.mipmap.tender_foot_icon)
                        2 -> CusImageSpan(mContext, R.mipmap.win_bad_foot_icon)
                        3 -> CusImageSpan(mContext, R.mipmap.product_foot_icon)
                        else -> null
                    }
                    imageSpan?.let {
                        sb.setSpan(it, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    // When typeInt() is not 1, 2 or 3, there is no icon, so the plain trimmed
                    // title is used to avoid showing the leading spaces.
                    helper.setText(R.id.foot_title_tv, if (imageSpan != null) sb else data.title?.trim())
                }
                if (!data.content.isNullOrBlank()) {
                    helper.setText(R.id.foot_content_tv, Html.fromHtml(data.content))
                            .getView<TextView>(R.id.foot_content_tv).visibility = View.VISIBLE
                } else {
                    helper.getView<TextView>(R.id.foot_content_tv).visibility = View.GONE
                }
                if (!data.infoType.isNullOrBlank()) {
                    helper.setText(R.id.foot_type_tv, data.infoType)
                }
                if (!data.areaName.isNullOrBlank()) {
                    helper.setText(R.id.foot_area_tv, data.areaName)
                }
                if (!data.footprintTime.isNullOrBlank()) {
                    helper.setText(R.id.foot_time_tv, data.footprintTime)
                }
                data.statusText?.let {
                    helper.setText(R.id.tv_sub_member_check_state, it)
                }
                // The iv_sole marker shows only for typeInt() == 4. It is set on every bind, so a
                // recycled holder loses the marker of its previous row.
                helper.getView<ImageView>(R.id.iv_sole).visibility = if (data.typeInt() == 4) View.VISIBLE else View.GONE

            }
            DATE_TYPE -> {
                if (!data.date.isNullOrEmpty()) {
                    // Every '.' becomes '-', the same conversion getDateText applies, so both
                    // produce the same string for a given row.
                    helper.setText(R.id.foot_date_tv, data.date?.replace(".", "-"))
                }
            }
            PURCHASR_DATE_TYPE -> {
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn).getView<ImageView>(R.id.select_foot_iv).isSelected = data.selected
                // Only the exact string "正在采购" counts as ongoing. Any other value, null included,
                // is treated as finished.
                val isOn = data.purchaseStatus == "正在采购"
                val isUrgent = data.urgencyFlag
                // Precedence is finished, then urgent, then ongoing. The text, text colour, stroke
                // and fill below must keep this same order so the four stay consistent.
                helper.setText(R.id.tv_purchase_status, when {
                    !isOn -> {
                        "采购完成"
                    }
                    isUrgent -> {
                        "紧急采购"
                    }
                    else -> {
                        "正在采购"
                    }
                })
                val statusColor = when {
                    !isOn -> {
                        R.color.color_0CC741
                    }
                    isUrgent -> {
                        R.color.color_F4513B
                    }
                    else -> {
                        R.color.blue
                    }
                }
                helper.setTextColor(R.id.tv_purchase_status, ContextCompat.getColor(mContext, statusColor))
                val tv = helper.getView<View>(R.id.tv_purchase_status)
                val strokeColor = when {
                    !isOn -> {
                        R.color.color_6BEB8F
                    }
                    isUrgent -> {
                        R.color.color_99F64523
                    }
                    else -> {
                        R.color.color_A2C4FF
                    }
                }
                val solidColor = when {
                    !isOn -> {
                        R.color.color_FAFFFB
                    }
                    isUrgent -> {
                        R.color.color_FFF4F2
                    }
                    else -> {
                        R.color.color_F4F8FF
                    }
                }
                // The background is rebuilt on every bind because its colours depend on status,
                // and the view may be recycled from a row with another status.
                tv.backgroundDrawable =
                        DrawableCreator.Builder()
                                .setStrokeColor(ContextCompat.getColor(mContext, strokeColor))
                                .setStrokeWidth(mContext.resources.getDimension(R.dimen.dp_0_5))
                                .setSolidColor(ContextCompat.getColor(mContext, solidColor))
                                .setCornersRadius(mContext.resources.getDimension(R.dimen.dp_2))
                                .build()
                helper.setText(R.id.foot_title_tv, data.purchase?.trim())
                        .setText(R.id.foot_num_tv, "需求数量：${data.amount}")
                        .setText(R.id.foot_area_tv, "所在地区：${data.areaName}")
                        .setText(R.id.foot_date_tv, if (data.purchaseType == 1) "长期采购" else data.endDate)
                        .setText(R.id.foot_contact_tv, data.contactNum.toString() + "人已联系")
                        .setText(R.id.foot_publish_date_tv, data.publishStatus)
            }
            PURCHASE_PURPOSE -> {
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn).getView<ImageView>(R.id.select_foot_iv).isSelected = data.selected
                // Clears any compound drawable so the title shows as text only.
                helper.getView<TextViewDrawable>(R.id.item_search_title_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                if (!TextUtils.isEmpty(data.title)) {
                    helper.setText(R.id.item_search_title_tv, Html.fromHtml(data.title)).setGone(R.id.item_search_title_tv, true)
                } else {
                    helper.setGone(R.id.item_search_title_tv, false)
                }

                helper.setText(R.id.tv_area_label, data.area)
                helper.setText(R.id.tv_amount_label, data.budgetAmount)
                helper.setText(R.id.tv_publish_date_label, data.releaseTime)
                helper.setText(R.id.tv_purchase_date_label, data.estimateTime)
                // ll_desc is shown when a contact label or a desc exists. With neither, it shows
                // only if statusText is non-empty.
                helper.setGone(R.id.ll_desc, if (!data.ifContactLabel && TextUtils.isEmpty(data.desc)) !data.statusText.isNullOrEmpty() else true)
                helper.setGone(R.id.tv_purchase_label, false)
                helper.setGone(R.id.iv_contact, data.ifContactLabel)
                // setVisible(false) makes the view INVISIBLE, not GONE, so an empty desc still
                // keeps its space.
                helper.setVisible(R.id.tv_purchase_purpose_desc_tv, !TextUtils.isEmpty(data.desc)).getView<TextViewDrawable>(R.id.tv_purchase_purpose_desc_tv).text = HtmlUtil.loadHtml(data.desc)

                // Reset to visible first because holders are recycled. The divider is then hidden
                // only when the next row is a date header, and the size check avoids reading past
                // the last item.
                helper.setVisible(R.id.line, true)
                if ((helper.adapterPosition + 1) < this.data.size) {
                    if (getItemViewType(helper.adapterPosition + 1) == DATE_TYPE) {
                        helper.setVisible(R.id.line, false)
                    }
                }
                data.statusText?.let {
                    helper.setText(R.id.tv_check_state_purchase_purpose, it)
                }
            }
            FORECAST_MESSAGE, CONTRACT_BUSINESS_OPPORTUNITY -> {
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn).getView<ImageView>(R.id.select_foot_iv).isSelected = data.selected
                if (!data.title.isNullOrEmpty()) {
                    helper.setText(R.id.foot_title_tv, Html.fromHtml(data.title?.trim()))
                }
                if (!data.content.isNullOrBlank()) {
                    helper.setText(R.id.foot_content_tv, Html.fromHtml(data.content))
                            .getView<TextView>(R.id.foot_content_tv).visibility = View.VISIBLE
                } else {
                    helper.getView<TextView>(R.id.foot_content_tv).visibility = View.GONE
                }
                // informationType selects which time and area fields apply. For values other than
                // 1 and 2, the type, time and area views are left untouched.
                when (data.informationType) {
                    1 -> {
                        helper.setText(R.id.foot_type_tv, "采购预测")
                        if (!data.estimateCalculateTime.isNullOrBlank()) {
                            helper.setText(R.id.foot_time_tv, data.estimateCalculateTime)
                        }
                        if (!data.provinceName.isNullOrBlank()) {
                            helper.setText(R.id.foot_area_tv, data.provinceName)
                        }
                    }
                    2 -> {
                        helper.setText(R.id.foot_type_tv, "合约到期")
                        if (!data.updateTime.isNullOrBlank()) {
                            helper.setText(R.id.foot_time_tv, data.updateTime)
                        }
                        if (!data.areaName.isNullOrBlank()) {
                            helper.setText(R.id.foot_area_tv, data.areaName)
                        }
                    }
                }
                data.statusText?.let {
                    helper.setText(R.id.tv_sub_member_check_state, it)
                }
            }
            PRE_BUSINESS_OPPORTUNITY -> {
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn).getView<ImageView>(R.id.select_foot_iv).isSelected = data.selected
                if (!data.title.isNullOrEmpty()) {
                    helper.setText(R.id.foot_title_tv, Html.fromHtml(data.title?.trim()))
                }
                if (!data.content.isNullOrBlank()) {
                    helper.setText(R.id.foot_content_tv, Html.fromHtml(data.content))
                            .getView<TextView>(R.id.foot_content_tv).visibility = View.VISIBLE
                } else {
                    helper.getView<TextView>(R.id.foot_content_tv).visibility = View.GONE
                }
                if (!data.typeText().isNullOrBlank()) {
                    helper.setText(R.id.foot_type_tv, data.typeText())
                }
                if (!data.area.isNullOrBlank()) {
                    helper.setText(R.id.foot_area_tv, data.area)
                }
                if (!data.uptime.isNullOrBlank()) {
                    helper.setText(R.id.foot_time_tv, data.uptime)
                }
                data.statusText?.let {
                    helper.setText(R.id.tv_sub_member_check_state, it)
                }
            }
        }

    }

    /**
     * The position indexes the data list. It returns null instead of throwing when out of range.
     */
    fun getDateText(position: Int): String? {
        return data.getOrNull(position)?.date?.replace(".", "-")
    }

    /**
     * Returns false for an out-of-range position.
     */
    fun isDateType(position: Int): Boolean {
        return data.getOrNull(position)?.itemType == DATE_TYPE
    }
}
