package com.eltarix.common_base.weight

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import kotlinx.android.synthetic.main.dialog_enterprise_update_sub_key_group.view.*

class EnterpriseUpdateSubKeyGroupPop(context: Context, val click: (Int) -> Unit) :
    CenterPopupView(context) {

    // The text is matched against the full string. A null colorRes leaves the default color in
    // place, so a rule can make text bold without changing its color.
    data class SpanRule(
        val text: String,
        @ColorRes val colorRes: Int? = null,
        val isBold: Boolean = false
    )

    override fun getImplLayoutId(): Int = R.layout.dialog_enterprise_update_sub_key_group

    override fun onCreate() {

        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener() {
        // The callback gets 1 for "update" and 0 for "stay", and runs before the popup closes.
        tv_update_group?.clickWithTrigger {
            click.invoke(1)
            this.dismiss()
        }
        tv_stay_group?.clickWithTrigger {
            // Only the stay button records this tracking event before its callback.
            BuryingPointUtil.save(3000104251)
            click.invoke(0)
            this.dismiss()
        }
    }


    private fun initView() {
        setTextContent(
            textView = tv_title,
            fullText = "企业会员订阅新增分组管理功能助您更高效地管理标讯",
            defaultColorRes = com.eltarix.common_base.R.color.color_191919,
            defaultBold = true,
            rules = listOf(
                SpanRule("分组管理", com.eltarix.common_base.R.color.blue)
            )
        )

        setTextContent(
            textView = tv_introduce_1,
            fullText = "1、分组管理关键词：支持按地区、订阅关键词、排除词进行分组（每组最多10个），方便您按业务线筛选和拓展商机",
            defaultColorRes = com.eltarix.common_base.R.color.color_4C4C4C,
            defaultBold = false,
            rules = listOf(
                SpanRule("1、分组管理关键词：", com.eltarix.common_base.R.color.text_333333, true)
            )
        )

        setTextContent(
            textView = tv_introduce_2,
            fullText = "2、自动默认分组：启用后，系统将为您原有订阅关键词自动分组，不会修改内容，您仍可在“修改订阅”中随时调整",
            defaultColorRes = com.eltarix.common_base.R.color.color_4C4C4C,
            defaultBold = false,
            rules = listOf(
                SpanRule("2、自动默认分组：", com.eltarix.common_base.R.color.text_333333, true)
            )
        )

        setTextContent(
            textView = tv_introduce_3,
            fullText = "请注意：您启用分组管理后，APP将自动重启。招标、中标、采购意向、拓客、前期商机等所有订阅类型将统一按分组模式管理，且不可恢复，请在操作前谨慎确认。",
            defaultColorRes = com.eltarix.common_base.R.color.color_4C4C4C,
            defaultBold = false,
            rules = listOf(
                SpanRule("请注意：", com.eltarix.common_base.R.color.text_333333, true)
            )
        )
    }

    private fun setTextContent(
        textView: TextView,
        fullText: String,
        @ColorRes defaultColorRes: Int = com.eltarix.common_base.R.color.text_333333,
        defaultBold: Boolean = false,
        rules: List<SpanRule> = emptyList()
    ) {
        val context = textView.context
        val ssb = SpannableString(fullText)
        // The whole text gets the default color first. Rule spans are set afterwards, so their
        // color draws over this one on the matched range.
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, defaultColorRes)),
            0,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // defaultBold covers the whole text, so a rule's isBold only adds anything when this is
        // false.
        if (defaultBold) {
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        for (rule in rules) {
            // Only the first occurrence is styled, and a rule whose text is absent is skipped
            // without error. For example, "分组管理" in the title starts at 8, so chars 8 to 11 are
            // styled.
            val start = fullText.indexOf(rule.text)
            if (start >= 0) {
                // The end index is exclusive, which matches the setSpan range.
                val end = start + rule.text.length
                if (rule.colorRes != null) {
                    ssb.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, rule.colorRes)),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (rule.isBold) {
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        textView.text = ssb
    }
}
