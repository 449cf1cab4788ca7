package com.eltarix.yfb.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.ReachPathCompany
import com.eltarix.yfb.R
import com.sytenia.business.R.id as BusinessIds

/**
 * 供应商/代理商
 *
 */
class ReachPathAdapter : BaseQuickAdapter<ReachPathCompany, BaseViewHolder>(R.layout.item_supplier_and_proxy_trigger) {
    /**
     * Any value other than 0 shows the agent (代理) labels.
     */
    private var type = 0 //0-供应商 1-代理商

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ReachPathCompany?) {
        item?.unitName?.let { helper.getView<TextView>(BusinessIds.tv_company_name).text = it }
        item?.times?.let { helper.getView<TextView>(R.id.tv_three_year_cooperate_time).text = "$it" + "次" }
        helper.getView<TextView>(R.id.tv_three_year_cooperate_money).text =
            if (item?.amount.isNullOrEmpty()) "-：" else item?.amount
        helper.getView<TextView>(R.id.tv_recently_cooperate_time).text =
            if (item?.lastCooperationTime.isNullOrEmpty()) "-：" else item?.lastCooperationTime
        helper.getView<TextView>(R.id.three_year_cooperate_time).text =
            if (type == 0) "近三年合作次数：" else "近三年代理次数："
        helper.getView<TextView>(R.id.three_year_cooperate_money).text =
            if (type == 0) "近三年合作金额：" else "近三年代理金额："
        helper.getView<TextView>(R.id.recently_cooperate_time).text =
            if (type == 0) "最近合作时间：" else "最近代理时间："
        // Taps on these views go to the adapter's child-click listener, not the row click.
        helper.addOnClickListener(
            R.id.tv_check_contact,
            R.id.ll_three_year_cooperate_time,
            BusinessIds.tv_company_name
        )
    }

    /**
     * Only stored here; rows already bound keep their labels until the list is refreshed.
     */
    fun setType(type: Int) {
        this.type = type
    }

}
