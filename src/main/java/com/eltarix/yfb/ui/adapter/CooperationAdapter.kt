package com.eltarix.yfb.ui.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R
import com.eltarix.yfb.ui.search.ExpandCustomerDetailActivity
import com.sytenia.business.R.id as BusinessIds
import org.jetbrains.anko.horizontalMargin

/**
 * Each TenderPercentage's itemType (0 to 3) picks the row layout. The label wording also depends
 * on companyType, which is set through setCompanyType.
 */
class CooperationAdapter(data: MutableList<TenderPercentage>?) : BaseMultiItemQuickAdapter<TenderPercentage, BaseViewHolder>(data) {
    /**
     * This defaults to 1, so rows use the "中标" labels until setCompanyType passes another value.
     */
    private var companyType: Int = ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE

    init {
        addItemType(TenderPercentage.TYPE_ONE, R.layout.item_cooperation_with_price_and_time_layout)
        // Types 2 and 3 inflate the same layout. Type 3 hides the time row and type 2 fills it, so
        // edits to that layout affect both.
        addItemType(TenderPercentage.TYPE_ONE_MORE, R.layout.item_cooperation_with_price_and_time_more_layout)
        addItemType(TenderPercentage.TYPE_TWO, R.layout.item_cooperation_with_count_layout)
        addItemType(TenderPercentage.TYPE_TWO_MORE, R.layout.item_cooperation_with_price_and_time_more_layout)
    }

    override fun convert(helper: BaseViewHolder, item: TenderPercentage?) {
        // A null item or an itemType outside 0..3 binds nothing, and the row keeps whatever its
        // layout holds by default.
        when(item?.itemType) {
            TenderPercentage.TYPE_ONE -> {
                helper.setText(BusinessIds.tv_title, item.companyName)
                // In type 0 any companyType other than 1, including 3, gets the "合作" wording.
                val prefixCount = if (companyType == ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE) "中标次数" else "合作次数"
                val prefixPrice = if (companyType == ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE) "中标金额" else "合作金额"
                helper.setText(R.id.tv_cooperation_num, "$prefixCount：${item.zhongBiaoCount}次")
                helper.setText(R.id.tv_cooperation_price, "$prefixPrice：${item.amount}")
                helper.setText(R.id.tv_last_cooperate_time, "最新合作时间：${item.updatetime}")

                // hide the bottom line on the last item
                helper.setVisible(R.id.v_bottom_line, helper.layoutPosition != data.lastIndex)
            }
            TenderPercentage.TYPE_TWO -> {
                helper.setText(BusinessIds.tv_title, item.companyName)
                helper.setText(R.id.tv_cooperation_num, "合作${item.zhongBiaoCount}次")

                // hide the bottom line on the last item
                helper.setVisible(R.id.v_bottom_line, helper.layoutPosition != data.lastIndex)
            }
            TenderPercentage.TYPE_ONE_MORE -> {
                helper.setText(BusinessIds.tv_title, item.companyName)
                // A companyType outside 1..3 falls back to the same labels as 1.
                val prefixCount = when(companyType) {
                    ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> "中标次数"
                    ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> "合作次数"
                    ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> "代理次数"
                    else -> "中标次数"
                }
                helper.setText(R.id.tv_cooperation_num, HtmlUtil.loadHtml("$prefixCount：<font color='#1C448B'>${item.zhongBiaoCount}次</font>"))
                // Types 2 and 3 both print "合作金额" for amount, and type 2 does so for companyType 3
                // as well.
                val prefixPrice = when(companyType) {
                    ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> "中标金额"
                    ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> "合作金额"
                    ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> "合作金额"
                    else -> "中标金额"
                }
                helper.setText(R.id.tv_cooperation_price, HtmlUtil.loadHtml("$prefixPrice：<font color='#1C448B'>${item.amount}</font>"))
                helper.setText(R.id.tv_last_cooperate_time, HtmlUtil.loadHtml("最新合作时间：<font color='#1C448B'>${item.updatetime}</font>"))

                (helper.getView<View>(R.id.v_bottom_line)).layoutParams= (helper.getView<View>(R.id.v_bottom_line).layoutParams
                        as ConstraintLayout.LayoutParams).apply {
                    // The start and end margins are zeroed so the divider spans the row. The
                    // params are assigned back to the view so the change is laid out.
                    horizontalMargin = 0
                }
            }
            TenderPercentage.TYPE_TWO_MORE -> {
                // With false, setGone makes the time row GONE. Type 3 never sets its text.
                helper.setGone(R.id.tv_last_cooperate_time, false)
                helper.setText(BusinessIds.tv_title, item.companyName)
                val prefixCount = if (companyType == ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE) "代理次数" else "合作次数"
                helper.setText(R.id.tv_cooperation_num, HtmlUtil.loadHtml("$prefixCount：<font color='#1C448B'>${item.zhongBiaoCount}次</font>"))
                helper.setText(R.id.tv_cooperation_price, HtmlUtil.loadHtml("合作金额：<font color='#1C448B'>${item.amount}</font>"))

                (helper.getView<View>(R.id.v_bottom_line)).layoutParams= (helper.getView<View>(R.id.v_bottom_line).layoutParams
                        as ConstraintLayout.LayoutParams).apply {
                    horizontalMargin = 0
                }
            }
        }
    }

    /**
     * This does not refresh rows already bound. They keep the old labels until they are rebound.
     */
    fun setCompanyType(companyType: Int) {
        this.companyType = companyType
    }
}
