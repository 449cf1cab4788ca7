package com.eltarix.module_me.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.TextViewDrawable
import com.ralsafen.module_me.R

/**
 * Rows come from FootItemData.itemType; each type id must be registered in init, or the base
 * adapter has no layout for it.
 */
class ThreadAssignSubMemberHistoryAdapter(data: MutableList<FootItemData>?, val type: Int) :
    BaseMultiItemQuickAdapter<FootItemData, BaseViewHolder>(data) {

    init {
        // DATA_TYPE and PRE_BUSINESS_OPPORTUNITY share one layout, so their branches in convert
        // bind the same view ids.
        addItemType(FootItemData.DATE_TYPE, R.layout.item_my_foot_print_date_view)
        addItemType(FootItemData.DATA_TYPE, R.layout.item_thread_assign_view)
        addItemType(FootItemData.PURCHASE_PURPOSE, R.layout.item_thread_assign_purchase_view)
        addItemType(FootItemData.PRE_BUSINESS_OPPORTUNITY, R.layout.item_thread_assign_view)
    }


    /**
     * A null item matches no branch, so only the click listener below is registered.
     */
    override fun convert(helper: BaseViewHolder, item: FootItemData?) {
        when (item?.itemType) {
            FootItemData.DATE_TYPE -> {
                if (!item.date.isNullOrEmpty()) {
                    helper.setText(
                        R.id.foot_date_tv,
                        item.date?.replace(".", "-")
                    )
                }
            }
            FootItemData.DATA_TYPE -> {
                if (!item.title.isNullOrEmpty()) {
                    helper.setText(R.id.foot_title_tv, HtmlUtil.loadHtml(item.title))
                } else {
                    helper.setText(R.id.foot_title_tv, "")
                }
                if (!item.infoType.isNullOrBlank()) {
                    helper.setText(R.id.foot_type_tv, item.infoType)
                } else {
                    helper.setText(R.id.foot_type_tv, "")
                }
                if (!item.areaName.isNullOrBlank()) {
                    helper.setText(R.id.foot_area_tv, item.areaName)
                } else {
                    helper.setText(R.id.foot_area_tv, "")
                }
                if (!item.date.isNullOrBlank()) {
                    helper.setText(R.id.foot_time_tv, item.date)
                } else {
                    helper.setText(R.id.foot_time_tv, "")
                }
                if (!item.memberName.isNullOrBlank()) {
                    helper.setText(R.id.tvd_assign_member_name, "已指派：${item.memberName}")
                }
                item.processStatusText?.apply {
                    helper.setText(R.id.tv_sub_member_check_state, this)
                } ?: helper.setText(R.id.tv_sub_member_check_state, "")
                helper.getView<ImageView>(R.id.iv_sole).visibility =
                    if (item.typeInt() == 4) View.VISIBLE else View.GONE

                helper.getView<BLTextView>(R.id.bltv_assign_already).visibility =
                    if (item.validStatus == 1) View.VISIBLE else View.GONE
                // The assignee label and its divider line appear only when type is 2 and a member
                // name is present.
                helper.getView<TextViewDrawable>(R.id.tvd_assign_member_name).visibility =
                    if (!item.memberName.isNullOrBlank() && type == 2)
                        View.VISIBLE else View.GONE
                helper.getView<View>(R.id.v_clue_assign_line).visibility =
                    if (!item.memberName.isNullOrBlank() && type == 2)
                        View.VISIBLE else View.GONE
                // setGone shows the view when the flag is true, so the status text is visible
                // whenever type is not 0.
                helper.setGone(R.id.tv_sub_member_check_state, type != 0)
            }
            FootItemData.PURCHASE_PURPOSE -> {
                // The title is shown only when present; an empty title is hidden rather than left
                // blank.
                if (!TextUtils.isEmpty(item.title)) {
                    helper.setText(R.id.foot_title_tv, Html.fromHtml(item.title))
                    helper.setGone(R.id.foot_title_tv, true)
                } else {
                    helper.setGone(R.id.foot_title_tv, false)
                }
                // Missing values fall back to "", so the label prefix is still shown with nothing
                // after it.
                helper.setText(R.id.foot_area_tv, "所在地区：" + (item.area ?: ""))
                helper.setText(R.id.tv_foot_amount, "预算金额：" + (item.budgetAmount ?: ""))
                helper.setText(
                    R.id.tv_thread_publish_date,
                    "发布日期：" + (item.releaseTime?.replace(".", "-") ?: "")
                )
                helper.setText(
                    R.id.tv_thread_pre_purpose_time,
                    "预采日期：" + (item.estimateTime?.replace(".", "-") ?: "")
                )
                if (!item.memberName.isNullOrBlank()) {
                    helper.setText(R.id.tvd_assign_member_name, "已指派：${item.memberName}")
                }
                item.processStatusText?.apply {
                    helper.setText(R.id.tv_foot_pre_purpose_status, this)
                } ?: helper.setText(R.id.tv_foot_pre_purpose_status, "")
                helper.getView<BLTextView>(R.id.bltv_assign_already).visibility =
                    if (item.validStatus == 1) View.VISIBLE else View.GONE
                helper.getView<TextViewDrawable>(R.id.tvd_assign_member_name).visibility =
                    if (!item.memberName.isNullOrBlank() && type == 2)
                        View.VISIBLE else View.GONE

                helper.getView<View>(R.id.v_clue_assign_line).visibility =
                    if (!item.memberName.isNullOrBlank() && type == 2)
                        View.VISIBLE else View.GONE
                helper.setGone(R.id.tv_foot_pre_purpose_status, type != 0)
            }
            FootItemData.PRE_BUSINESS_OPPORTUNITY -> {
                if (!item.title.isNullOrEmpty()) {
                    helper.setText(R.id.foot_title_tv, HtmlUtil.loadHtml(item.title))
                } else {
                    helper.setText(R.id.foot_title_tv, "")
                }
                if (!item.infoType.isNullOrBlank()) {
                    helper.setText(R.id.foot_type_tv, item.infoType)
                } else {
                    helper.setText(R.id.foot_type_tv, "")
                }
                if (!item.areaName.isNullOrBlank()) {
                    helper.setText(R.id.foot_area_tv, item.areaName)
                } else {
                    helper.setText(R.id.foot_area_tv, "")
                }
                if (!item.date.isNullOrBlank()) {
                    helper.setText(R.id.foot_time_tv, item.date)
                } else {
                    helper.setText(R.id.foot_time_tv, "")
                }
                if (!item.memberName.isNullOrBlank()) {
                    helper.setText(R.id.tvd_assign_member_name, "已指派：${item.memberName}")
                }
                item.processStatusText?.apply {
                    helper.setText(R.id.tv_sub_member_check_state, this)
                } ?: helper.setText(R.id.tv_sub_member_check_state, "")
                // This branch uses the same layout as DATA_TYPE, but this icon is always hidden
                // here, whatever typeInt() returns.
                helper.getView<ImageView>(R.id.iv_sole).visibility = View.GONE
                helper.getView<BLTextView>(R.id.bltv_assign_already).visibility =
                    if (item.validStatus == 1) View.VISIBLE else View.GONE
                helper.getView<TextViewDrawable>(R.id.tvd_assign_member_name).visibility =
                    if (!item.memberName.isNullOrBlank() && type == 2)
                        View.VISIBLE else View.GONE
                helper.getView<View>(R.id.v_clue_assign_line).visibility =
                    if (!item.memberName.isNullOrBlank() && type == 2)
                        View.VISIBLE else View.GONE
                helper.setGone(R.id.tv_sub_member_check_state, type != 0)
            }
        }
        // 点击事件
        helper.addOnClickListener(R.id.tvd_assign_member_name)
    }

    /**
     * Returns null for an out-of-range position or a missing date. It reads the date of any row
     * type, not only date rows.
     */
    fun getDateText(position: Int): String? {
        val item = data.getOrNull(position)
        return item?.date?.replace(".", "-")
    }

    /**
     * An out-of-range position yields false instead of throwing.
     */
    fun isDateType(position: Int): Boolean {
        return data.getOrNull(position)?.itemType == FootItemData.DATE_TYPE
    }

}
