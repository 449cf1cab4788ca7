package com.eltarix.yfb.ui.search.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.HistoryCooperateUnit
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.yfb.R
import com.sytenia.business.R as BusinessR
import org.jetbrains.anko.imageResource

class CooperationUnitAdapter : BaseQuickAdapter<HistoryCooperateUnit, BaseViewHolder>(R.layout.item_cooperation_unit) {

    override fun convert(helper: BaseViewHolder, item: HistoryCooperateUnit?) {
        // The image is left untouched when shortNameBg is null.
        item?.shortNameBg?.let { helper.getView<ImageView>(R.id.iv_header).imageResource = it }

        helper.setText(R.id.tv_header, item?.shortName)
        helper.setText(BusinessR.id.tv_title, item?.cooperateCompanyName)
        // The count is bold through HTML markup, while the surrounding text stays plain.
        helper.getView<TextView>(R.id.tv_cooperation_num).text = HtmlUtil.loadHtml("合作次数：<strong>${item?.cooperateNum}</strong>次")
        helper.setText(R.id.tv_last_cooperate_time, "最新合作时间：${item?.lastCooperateTime}")

        // Type "1" shows only label one, "2" only label two, "3" both, and any other value, null
        // included, hides both. Every branch sets both labels, so recycled rows never keep stale
        // labels.
        when (item?.cooperateType) {
            "1" -> {
                helper.setGone(R.id.tv_label_one, true)
                helper.setGone(R.id.tv_label_two, false)
            }
            "2" -> {
                helper.setGone(R.id.tv_label_one, false)
                helper.setGone(R.id.tv_label_two, true)
            }
            "3" -> {
                helper.setGone(R.id.tv_label_one, true)
                helper.setGone(R.id.tv_label_two, true)
            }
            else -> {
                helper.setGone(R.id.tv_label_one, false)
                helper.setGone(R.id.tv_label_two, false)
            }
        }
    }
}
