package com.eltarix.moudle_subscribe.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PurchaseRecord
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.moudle_subscribe.R
import com.eltarix.yfb.Utils.BigDecimalUtil

/**
 * 说明:预测-购买纪录 Adapter
 */
class PurchaseRecordAdapter : BaseQuickAdapter<PurchaseRecord, BaseViewHolder>(R.layout.item_purchase_record) {

    private var desc: String? = null
    private var keyWord: String? = null

    override fun convert(helper: BaseViewHolder, record: PurchaseRecord?) {
        // Row 0 is the prediction entry. It gets blue markers, the next-prediction label and the
        // description, and never shows a budget.
        if (helper.layoutPosition == 0) {
            // Each branch sets every toggled view because recycled holders keep the last row's
            // state.
            helper.setGone(R.id.v_top_line, false)
            helper.setGone(R.id.tv_budget_price, false)
            helper.setGone(R.id.tv_next_predict, true)
            helper.setGone(R.id.tv_describe, true)
            helper.getView<View>(R.id.v_top_line).setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
            helper.getView<View>(R.id.v_bottom_line).setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
            val shape = DrawableCreator.Builder()
                    .setCornersRadius(mContext.resources.getDimension(R.dimen.dp_16))
                    .setSolidColor(mContext.getColor(R.color.blue)).build()
            helper.getView<View>(R.id.v_circle).background = shape
            // Uses the description stored by setDescAndKeyWord, not the record.
            helper.getView<BLTextView>(R.id.tv_describe).text = HtmlUtil.loadHtml(desc)
        } else {
            helper.setGone(R.id.v_top_line, true)
            helper.setGone(R.id.tv_budget_price, true)
            helper.setGone(R.id.tv_next_predict, false)
            helper.setGone(R.id.tv_describe, false)
            // Row 1's top line is blue so it joins the blue marker of row 0. Lower rows are grey.
            if (helper.layoutPosition == 1) {
                helper.getView<View>(R.id.v_top_line).setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
            } else {
                helper.getView<View>(R.id.v_top_line).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_DCDCDC))
            }
            helper.getView<View>(R.id.v_bottom_line).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_DCDCDC))
            val shape = DrawableCreator.Builder()
                    .setCornersRadius(mContext.resources.getDimension(R.dimen.dp_16))
                    .setSolidColor(mContext.getColor(R.color.color_DCDCDC)).build()
            helper.getView<View>(R.id.v_circle).background = shape
            // Replaces the earlier hide: the budget shows only when an amount exists, grouped in
            // thousands, with 元 appended.
            if (!TextUtils.isEmpty(record?.purchaseAmount)) {
                helper.setGone(R.id.tv_budget_price, true)
                helper.setText(R.id.tv_budget_price, "预算金额：" + BigDecimalUtil.addThousand(record?.purchaseAmount) + '元')
            } else {
                helper.setGone(R.id.tv_budget_price, false)
            }
        }
        // Every row repeats the same keyword title.
        helper.setText(R.id.tv_title_keyword, keyWord)
        helper.setText(R.id.tv_date, record?.purchaseDate)
    }

    /**
     * Only stores the values. Rows already bound keep the old text until they are bound again.
     */
    fun setDescAndKeyWord(desc: String?, keyWord: String?) {
        this.desc = desc
        this.keyWord = keyWord
    }

}
