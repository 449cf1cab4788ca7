package com.eltarix.module_me.ui.adapter

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.util.CommonUtil
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.CusImageSpan
import com.eltarix.common_base.weight.TextViewDrawable
import com.ralsafen.module_me.R
import org.jetbrains.anko.backgroundDrawable

/**
 * Each FootItemData itemType is bound to its own layout. FORECAST_MESSAGE and
 * CONTRACT_BUSINESS_OPPORTUNITY reuse the DATA_TYPE layout, so all three must bind the same view
 * ids.
 */
class MyFootprintAdapter(data: List<FootItemData?>?) :
    BaseMultiItemQuickAdapter<FootItemData?, BaseViewHolder>(data) {

    init {
        addItemType(FootItemData.DATE_TYPE, R.layout.item_my_foot_print_date_view)
        addItemType(FootItemData.PURCHASR_DATE_TYPE, R.layout.item_my_foot_print_purchase_view)
        addItemType(FootItemData.DATA_TYPE, R.layout.item_my_foot_print_view)
        addItemType(FootItemData.PURCHASE_PURPOSE, R.layout.list_item_purchase_purpose)
        addItemType(FootItemData.FORECAST_MESSAGE, R.layout.item_my_foot_print_view)
        addItemType(FootItemData.CONTRACT_BUSINESS_OPPORTUNITY, R.layout.item_my_foot_print_view)
        addItemType(
            FootItemData.PRE_BUSINESS_OPPORTUNITY,
            R.layout.list_item_pre_business_opportunity
        )
        addItemType(FootItemData.AI_EXPAND_CUSTOMER, R.layout.item_expand_customer_list)
    }

    /** 映射足迹（ai拓客）*/
    private fun renderExpandCustomerItem(helper: BaseViewHolder, item: FootItemData) {
        // In this holder, setGone(id, true) makes the view VISIBLE and false makes it GONE. The
        // flag means "show", not "hide".
        helper.setGone(R.id.view_expand_customer, true)
        helper.setGone(R.id.select_foot_iv, item.showSelectBtn)
        helper.getView<ImageView>(R.id.select_foot_iv).isSelected = item.selected
        if (item.shortNameBg > 0) {
            helper.getView<ImageView>(R.id.iv_header)
                .setImageResource(item.shortNameBg)
        }
        helper.setText(R.id.tv_header, item.companyShortName)
        //公司名称
        helper.setText(R.id.tv_title, item.companyName)
        //公司类型
        helper.setGone(R.id.tv_label_one, !TextUtils.isEmpty(item.companyType))
        helper.setText(R.id.tv_label_one, item.companyType)

        //联系电话
        helper.setGone(R.id.tv_label_two, item.contacts)
        //公司地址
        helper.setGone(R.id.tv_label_three, item.hasAddress)
        //是否最新企业标签
        helper.setGone(R.id.tv_label_four, item.epLabel)

        // companyTypeValue 2 selects the winning-bid wording and 3 the agency wording. Any other
        // value, including unset, falls back to the tendering wording. The three labels feed the
        // description and both count lines.
        val indexType: String
        val historyType: String
        val cooperateCompanyType: String
        when (item.companyTypeValue) {
            2 -> {
                indexType = "中标业务"
                historyType = "历史中标"
                cooperateCompanyType = "合作的招标单位"
            }
            3 -> {
                indexType = "招标代理"
                historyType = "代理招标"
                cooperateCompanyType = "代理甲方单位"
            }
            else -> {
                indexType = "招标业务"
                historyType = "历史招标"
                cooperateCompanyType = "合作中标单位"
            }
        }
        helper.getView<TextView>(R.id.tv_desc)
            .apply {
                text = HtmlUtil.loadHtml(
                    "<font color='#7F7F7F'>" + "近三年在" + "</font>" +
                            "<font color='#191919'><strong>" + item.mateArea + "</strong></font>" +
                            "<font color='#7F7F7F'>" + "等地区有" + "</font>" +
                            "<font color='#191919'><strong>" + item.mateKeywords + "</strong></font>" +
                            "<font color='#7F7F7F'>" + "等与您相关" + indexType + "</font>"
                )
            }
        //历史投标次数
        helper.setText(
            R.id.tv_history_bid_count,
            "$historyType:${if (item.contentCount > 0) "${item.contentCount}次" else "--"}"
        )
        //合作单位数量
        helper.setText(
            R.id.tv_cooperation_unit_count,
            "$cooperateCompanyType:${
                if (item.cooperateCompanyCount > 0) "${item.cooperateCompanyCount}家" else "--"
            }"
        )

        // The announcement line appears only when both the type text and the title are present.
        // Otherwise it is hidden so the row collapses.
        if (!TextUtils.isEmpty(item.typeText()) && !TextUtils.isEmpty(item.title)) {
            helper.setGone(R.id.tv_announcement_msg, true)
            helper.getView<BLTextView>(R.id.tv_announcement_msg)
                .apply {
                    text = HtmlUtil.loadHtml(
                        "<font color='#191919'><strong>${item.typeText()}：</strong></font>${item.title}"
                    )
                }
        } else {
            helper.setGone(R.id.tv_announcement_msg, false)
        }
    }

    private fun renderPreBusinessItem(helper: BaseViewHolder, item: FootItemData) {
        helper.setGone(R.id.select_foot_iv, item.showSelectBtn)
        helper.getView<ImageView>(R.id.select_foot_iv)
            .isSelected = item.selected
        val titleTv = helper.getView<TextViewDrawable>(R.id.item_search_title_tv)
        if (!TextUtils.isEmpty(item.title))
            titleTv.text = Html.fromHtml(item.title)
        //标签
        if (!TextUtils.isEmpty(item.typeText())) {
            helper.setText(R.id.item_pre_business_opportunity_type_tv, item.typeText())
        }
        //项目地区
        if (!TextUtils.isEmpty(item.area)) {
            helper.setText(R.id.area_tv, item.area)
        }
        //最新动态-发布时间
        if (!TextUtils.isEmpty(item.uptime)) {
            helper.setText(R.id.before_time_tv, item.uptime)
        }
        //最新动态
        val firstStateTv = helper.getView<TextView>(R.id.tag_first)
        // The width is reset to 115dp and all three tags are made visible on every bind because
        // rows are recycled. Without this, a 300dp width or a hidden tag left by a type 6 row
        // would carry over to the next row.
        val firstStateLayoutParams = firstStateTv.layoutParams
        firstStateLayoutParams.width = DensityUtil.dp2px(115.0f)
        helper.setGone(R.id.tag_first, true)
        helper.setGone(R.id.tag_second, true)
        helper.setGone(R.id.tag_third, true)
        val firstContent: String
        val secondContent: String
        val thirdContent: String
        //标签中的取值，用于高亮和判断标签栏是否显示
        val firstValue: String?
        val secondValue: String?
        val thirdValue: String?
        when (item.typeValue) {
            // Each branch hides the tags it does not use and sets their value and content to "",
            // which also counts as empty for the tag bar check.
            5 -> {//立项时间  建设单位
                helper.setGone(R.id.tag_third, false)
                //立项时间
                val projectTime =
                    if (!TextUtils.isEmpty(item.projectTime)) item.projectTime else "--"
                firstValue = projectTime
                firstContent = "立项时间：${projectTime}"

                //建设单位
                val builderUnitName =
                    if (!TextUtils.isEmpty(item.unit)) item.unit else "--"
                secondValue = builderUnitName
                secondContent = "建设单位：${builderUnitName}"

                thirdValue = ""
                thirdContent = ""
            }
            3 -> {
                val approvalTime =
                    if (!TextUtils.isEmpty(item.approvalTime)) item.approvalTime else "--"
                firstValue = approvalTime
                firstContent = "审批时间：${approvalTime}"

                val status = if (!TextUtils.isEmpty(item.status)) item.status else "--"
                secondValue = status
                secondContent = "状态：${status}"

                val investmentAmount =
                    if (!TextUtils.isEmpty(item.investmentAmount)) item.investmentAmount else "--"
                thirdValue = investmentAmount
                thirdContent = "总投资：${investmentAmount}"
            }
            4 -> {
                helper.setGone(R.id.tag_third, false)
                //审批时间
                val approvalReplyTime =
                    if (!TextUtils.isEmpty(item.approvalReplyTime)) item.approvalReplyTime else "--"
                firstValue = approvalReplyTime
                firstContent = "审批时间：${approvalReplyTime}"

                val investmentAmount =
                    if (!TextUtils.isEmpty(item.investmentAmount)) item.investmentAmount else "--"
                secondValue = investmentAmount
                secondContent = "总投资：${investmentAmount}"

                thirdValue = ""
                thirdContent = ""
            }
            6 -> {
                helper.setGone(R.id.tag_second, false)
                helper.setGone(R.id.tag_third, false)
                //公示期限
                val publicityDeadline =
                    if (!TextUtils.isEmpty(item.publicityDeadline)) item.publicityDeadline else "--"
                firstValue = publicityDeadline
                firstContent = "公示期限：${publicityDeadline}"

                secondValue = ""
                secondContent = ""

                thirdValue = ""
                thirdContent = ""

                //改变tag_first宽
                firstStateLayoutParams.width = DensityUtil.dp2px(300.0f)
            }
            // Types 7, 8 and 9 share the same two tags: qualification level and bid deadline.
            7, 8, 9 -> {
                helper.setGone(R.id.tag_third, false)
                //资质等级
                val extractQualification =
                    if (!TextUtils.isEmpty(item.extractQualification)) item.extractQualification else "--"
                firstValue = extractQualification
                firstContent = "资质等级：${extractQualification}"

                //投标截止时间
                val time =
                    if (!TextUtils.isEmpty(item.tenderEndTime)) item.tenderEndTime else "--"
                secondValue = time
                secondContent = "投标截止时间：${time}"

                thirdValue = ""
                thirdContent = ""
            }
            else -> {
                firstValue = ""
                firstContent = ""
                secondValue = ""
                secondContent = ""
                thirdValue = ""
                thirdContent = ""
            }
        }
        val first = CommonUtil.buildHighlightText(
            mContext,
            firstContent,
            firstValue ?: "", R.color.color_1C448B, R.color.color_4C4C4C,
        )
        helper.setText(R.id.tag_first, first)

        val second = CommonUtil.buildHighlightText(
            mContext,
            secondContent,
            secondValue ?: "", R.color.color_1C448B, R.color.color_4C4C4C,
        )
        helper.setText(R.id.tag_second, second)

        val third = CommonUtil.buildHighlightText(
            mContext,
            thirdContent,
            thirdValue ?: "", R.color.color_1C448B, R.color.color_4C4C4C,
        )
        helper.setText(R.id.tag_third, third)
        //驱动更新
        firstStateTv.layoutParams = firstStateLayoutParams
        firstStateTv.requestLayout()

        // The tag bar is hidden only when all three values are empty or "--". For example, type 5
        // with no projectTime and no unit gives "--", "--" and "", so the bar is hidden. An
        // unmatched typeValue gives three empty values and is always hidden.
        if (firstValue.isNullOrEmpty() || firstValue == "--") {
            if (secondValue.isNullOrEmpty() || secondValue == "--") {
                if (thirdValue.isNullOrEmpty() || thirdValue == "--") {
                    helper.setGone(R.id.cl_tag, false)
                    return
                }
            }
        }
        helper.setGone(R.id.cl_tag, true)
    }

    /**
     * A null item has a null itemType, matches no branch and leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder, data: FootItemData?) {
        when (data?.itemType) {
            FootItemData.DATE_TYPE -> {
                if (!data.date.isNullOrEmpty()) {
                    helper.setText(
                        R.id.foot_date_tv, data.date
                    )
                }
            }

            FootItemData.AI_EXPAND_CUSTOMER -> {
                renderExpandCustomerItem(helper, data)
            }

            FootItemData.DATA_TYPE -> {
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn)
                helper.getView<ImageView>(R.id.select_foot_iv)
                    .isSelected = data.selected

                if (!data.title.isNullOrEmpty()) {
                    // The two leading spaces give the image span a character to replace. The span
                    // covers index 0 to 1, so the icon takes the first space and the second space
                    // separates it from the text.
                    val spannableString = SpannableString("  " + data.title?.trim())

                    // Only types 1 to 3 get a leading icon. Other types show the title as plain
                    // text.
                    @DrawableRes val imgResId: Int? = when (data.typeInt()) {
                        1 -> R.mipmap.tender_foot_icon  // 招标
                        2 -> R.mipmap.win_bad_foot_icon  // 中标
                        3 -> R.mipmap.product_foot_icon  // 产品
                        else -> null
                    }

                    val customImageSpan = imgResId?.let {
                        CusImageSpan(mContext, it)
                    }

                    customImageSpan?.let {
                        spannableString.setSpan(
                            it,
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }

                    // When typeInt() has no icon, no span is set and the plain trimmed title is
                    // shown without the leading spaces.
                    helper.setText(
                        R.id.foot_title_tv,
                        customImageSpan?.let { spannableString } ?: data.title?.trim()
                    )
                }

                if (!data.content.isNullOrBlank()) {
                    helper.setText(
                        R.id.foot_content_tv,
                        Html.fromHtml(data.content.toString())
                    )
                    helper.getView<TextView>(R.id.foot_content_tv).visibility = View.VISIBLE
                } else {
                    helper.getView<TextView>(R.id.foot_content_tv).visibility = View.GONE
                }

                if (!data.infoType.isNullOrBlank()) {
                    helper.setText(
                        R.id.foot_type_tv,
                        data.infoType
                    )
                }

                if (!data.areaName.isNullOrBlank()) {
                    helper.setText(
                        R.id.foot_area_tv,
                        data.areaName
                    )
                }

                if (!data.footprintTime.isNullOrBlank()) {
                    helper.setText(
                        R.id.foot_time_tv,
                        data.footprintTime
                    )
                }

                // The iv_sole marker is shown only for typeInt() 4.
                helper.getView<ImageView>(R.id.iv_sole).visibility =
                    if (data.typeInt() != 4) View.GONE else View.VISIBLE
            }

            FootItemData.PURCHASR_DATE_TYPE -> {
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn)
                helper.getView<ImageView>(R.id.select_foot_iv)
                    .isSelected = data.selected

                // Any purchaseStatus other than exactly "正在采购" is treated as completed. Urgent
                // applies only to an in-progress purchase with urgencyFlag set. This gives three
                // states: urgent (red), in progress (blue) and completed (green).
                val status =
                    if (data.purchaseStatus == "正在采购") "正在采购" else "采购完成"
                val isUrgent =
                    if (status == "正在采购" && data.urgencyFlag) true else false
                helper.setText(R.id.tv_purchase_status, if (isUrgent) "紧急采购" else status)
                val color = mContext.run {
                    when (status) {
                        "正在采购" -> if (isUrgent)
                            R.color.color_F4513B else R.color.blue

                        else -> R.color.color_0CC741
                    }
                }
                // The stroke colour follows the same three states as the text colour.
                val bg = mContext.run {
                    when (status) {
                        "正在采购" -> if (isUrgent)
                            R.color.color_99F64523 else R.color.color_A2C4FF

                        else -> R.color.color_6BEB8F
                    }
                }
                // The fill colour is the lightest of the three colours for each state.
                val solid = mContext.run {
                    when (status) {
                        "正在采购" -> if (isUrgent)
                            R.color.color_FFF4F2 else R.color.color_F4F8FF

                        else -> R.color.color_FAFFFB
                    }
                }

                helper.setTextColor(R.id.tv_purchase_status, ContextCompat.getColor(this.mContext, color))
                // The background is rebuilt on every bind with a 0.5dp stroke and 2dp corners, so
                // a recycled view always shows the colours of its current state.
                helper.getView<View>(R.id.tv_purchase_status).backgroundDrawable =
                    DrawableCreator.Builder()
                        .setStrokeColor(
                            ContextCompat.getColor(this.mContext, bg)
                        )
                        .setStrokeWidth(mContext.resources.getDimension(R.dimen.dp_0_5))
                        .setSolidColor(
                            ContextCompat.getColor(mContext, solid)
                        )
                        .setCornersRadius(mContext.resources.getDimension(R.dimen.dp_2))
                        .build()

                helper.setText(
                    R.id.foot_title_tv,
                    data.purchase.trim()
                )

                helper.setText(
                    R.id.foot_num_tv,
                    "需求数量："
                            + "${data.amount}"
                )

                helper.setText(
                    R.id.foot_area_tv,
                    "所在地区："
                            + "${data.areaName}"
                )

                // A purchaseType of 1 means long-term purchasing, which shows a fixed label
                // instead of endDate.
                if (data.purchaseType == 1) {
                    helper.setText(
                        R.id.foot_date_tv, "长期采购"
                    )
                } else {
                    helper.setText(
                        R.id.foot_date_tv,
                        data.endDate
                    )
                }

                helper.setText(
                    R.id.foot_contact_tv, "${data.contactNum}人已联系"
                )

                helper.setText(
                    R.id.foot_publish_date_tv,
                    data.publishStatus
                )
            }

            FootItemData.PURCHASE_PURPOSE -> {
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn)
                helper.getView<ImageView>(R.id.select_foot_iv).isSelected = data.selected
                val tvPurchasePurposeTv = helper.getView<TextViewDrawable>(R.id.item_search_title_tv)
                // Compound drawables are cleared so this title shows text only, even on a recycled
                // view.
                tvPurchasePurposeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                if (!TextUtils.isEmpty(data.title)) {
                    helper.setText(R.id.item_search_title_tv, Html.fromHtml(data.title))
                    helper.setGone(R.id.item_search_title_tv, true)
                } else {
                    helper.setGone(R.id.item_search_title_tv, false)
                }
                helper.setText(R.id.tv_area_label, data.area)
                helper.setText(R.id.tv_amount_label, data.budgetAmount)
                helper.setText(R.id.tv_publish_date_label, data.releaseTime)
                helper.setText(R.id.tv_purchase_date_label, data.estimateTime)
                // ll_desc is shown when there is a contact label, a description, or both.
                helper.setGone(
                    com.eltarix.common_base.R.id.ll_desc,
                    data.ifContactLabel || !TextUtils.isEmpty(data.desc)
                )
                helper.setGone(R.id.tv_purchase_label, false)
                helper.setGone(R.id.iv_contact, data.ifContactLabel)
                // setVisible(false) makes the view INVISIBLE, so the description keeps its space
                // inside ll_desc instead of collapsing.
                helper.setVisible(R.id.tv_purchase_purpose_desc_tv, !TextUtils.isEmpty(data.desc))
                val tvPurchasePurposeDescTv = helper.getView<TextViewDrawable>(R.id.tv_purchase_purpose_desc_tv)
                tvPurchasePurposeDescTv.text = HtmlUtil.loadHtml(data.desc)
                helper.setGone(R.id.iv_delete, data.fromCollectList)
                // Clicks on iv_delete go to the adapter's child click listener.
                helper.addOnClickListener(R.id.iv_delete)
                helper.setVisible(R.id.line, true)

                // The divider is dropped when the next row is a date header, so the header starts
                // the next group. The size check stops the last row from reading past the end of
                // the list.
                if (helper.adapterPosition + 1 < getData().size &&
                    getItemViewType(helper.adapterPosition + 1) == FootItemData.DATE_TYPE
                ) {
                    helper.setVisible(R.id.line, false)
                }
            }

            FootItemData.FORECAST_MESSAGE,
            FootItemData.CONTRACT_BUSINESS_OPPORTUNITY -> {
                helper.setGone(R.id.select_foot_iv, data.showSelectBtn)
                helper.getView<ImageView>(R.id.select_foot_iv)
                    .isSelected = data.selected

                if (!data.title.isNullOrEmpty()) {
                    val spannableString = SpannableString("  " + data.title?.trim())

                    // This row's icon follows informationType, not typeInt(): 1 is a purchase
                    // forecast and 2 is a contract expiry.
                    @DrawableRes val imgResId: Int? = when (data.informationType) {
                        1 -> R.mipmap.forecast_footer_icon  // 采购预测
                        2 -> R.mipmap.contract_footer_icon  // 合约到期
                        else -> null
                    }

                    val customImageSpan = imgResId?.let {
                        CusImageSpan(mContext, it)
                    }

                    customImageSpan?.let {
                        spannableString.setSpan(
                            it,
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }

                    helper.setText(
                        R.id.foot_title_tv,
                        customImageSpan?.let { spannableString } ?: data.title?.trim()
                    )
                }

                // Only informationType 1 shows a description. Type 2 always hides the content
                // view. Any other value leaves the type, area and time views unset.
                when (data.informationType) {
                    1 -> {
                        helper.setGone(R.id.foot_content_tv, true)
                        helper.setText(
                            R.id.foot_type_tv,
                            "采购预测"
                        )

                        helper.setText(
                            R.id.foot_area_tv,
                            data.provinceName
                        )

                        helper.setText(
                            R.id.foot_time_tv,
                            data.estimateCalculateTime
                        )

                        if (!data.desc.isNullOrBlank()) {
                            helper.setText(
                                R.id.foot_content_tv,
                                HtmlUtil.loadHtml(data.desc.toString())
                            )
                            helper.setGone(R.id.foot_content_tv, true)
                        } else {
                            helper.setGone(R.id.foot_content_tv, false)
                        }
                    }

                    2 -> {
                        helper.setGone(R.id.foot_content_tv, false)
                        helper.setText(
                            R.id.foot_type_tv,
                            "合约到期"
                        )

                        helper.setText(
                            R.id.foot_area_tv,
                            data.areaName
                        )

                        helper.setText(
                            R.id.foot_time_tv,
                            data.updateTime
                        )

                        helper.setGone(R.id.foot_content_tv, false)
                    }
                }
            }

            FootItemData.PRE_BUSINESS_OPPORTUNITY -> {
                renderPreBusinessItem(helper, data)
            }
        }
    }

    /**
     * Returns null for an out-of-range position or a null item instead of throwing.
     */
    fun getDateText(position: Int): String? {
        return data.getOrNull(position)?.date
    }

    /**
     * Returns false for an out-of-range position or a null item.
     */
    fun isDateType(position: Int): Boolean {
        return data.getOrNull(position)?.itemType == FootItemData.DATE_TYPE
    }
}
