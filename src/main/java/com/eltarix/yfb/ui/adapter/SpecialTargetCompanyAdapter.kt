package com.eltarix.yfb.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.CommonKeyValueData
import com.eltarix.common_base.util.CommonUtil
import com.eltarix.yfb.R

class SpecialTargetCompanyAdapter(
    val context: Context
) : BaseQuickAdapter<CommonKeyValueData, BaseViewHolder>(R.layout.item_special_target_company) {

    /**
     * Null or empty means names are shown without highlighting.
     */
    private var keywords: String? = ""

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, items: CommonKeyValueData?) {
        // New params on every bind, with a fixed dp_30 height; the first row has no top margin and
        // the rest have dp_12.
        val param = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            mContext.resources.getDimension(R.dimen.dp_30).toInt()
        )
        if (helper.layoutPosition == 0) { // 第一个设置为0
            param.topMargin = 0
        } else {
            param.topMargin = mContext.resources.getDimension(R.dimen.dp_12).toInt()
        }
        helper.itemView.layoutParams = param
        val tv_special_target_select = helper.getView<TextView>(R.id.tv_special_target_select)
        if (!items?.value.isNullOrEmpty()) {
            // With keywords set, the name is rebuilt by CommonUtil.buildHighlightText using the
            // two colors given.
            if (!keywords.isNullOrEmpty()) {
                helper.getView<TextView>(R.id.tv_special_target_company).text = CommonUtil.buildHighlightText(
                    context,
                    items?.value ?: "",
                    keywords ?: "",
                    R.color.color_F4513B,
                    R.color.color_191919
                )
            } else {
                helper.getView<TextView>(R.id.tv_special_target_company).text = items?.value
            }
        }
        // Selected companies show "已专盯" in grey; others show "帮我专盯" in blue.
        if (items?.selected == true) {
            tv_special_target_select.text = "已专盯"
            tv_special_target_select.setTextColor(ContextCompat.getColor(context, R.color.color_C9CCD3))
        } else {
            tv_special_target_select.text = "帮我专盯"
            tv_special_target_select.setTextColor(ContextCompat.getColor(context, R.color.color_337DFF))
        }
        // The select button tap goes to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_special_target_select)
    }

    fun getKeywords(): String? {
        return keywords
    }

    /**
     * setKeyWords and setKeywords both set the same field. Neither refreshes bound rows.
     */
    fun setKeyWords(keywords: String?) {
        this.keywords = keywords
    }

    fun setKeywords(value: String?) {
        this.keywords = value
    }

}
