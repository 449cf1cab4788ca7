package com.eltarix.yfb.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltarix.common_base.base.base_kotlin.SubscribeKeywordGroup
import com.eltarix.yfb.R

/**
 * One row per subscription group. Edit and delete taps are reported through the adapter's
 * child-click listener.
 */
class ModifySubscribeKeywordsAdapter :  BaseQuickAdapter<SubscribeKeywordGroup, BaseViewHolder>(R.layout.item_modify_subscribe_group) {
    override fun convert(helper: BaseViewHolder, item: SubscribeKeywordGroup?) {
        // The delete icon is shown only when there are two or more groups, so the sole remaining
        // group cannot be deleted from here.
        helper.setGone(R.id.iv_keywords_group_delete, data.size!=1)
        // A null or empty remarkName shows the "未设置" placeholder.
        helper.getView<TextView>(R.id.tv_keyword_group_name).text = if (!item?.remarkName.isNullOrEmpty()) { item?.remarkName} else "分组名称：未设置"
        // Area lists at most 4 names and keywords at most 5 before collapsing to a count.
        setSubscribeText(helper.getView(R.id.tv_subscribe_area_name),"订阅地区：", item?.areaName,4,R.color.color_7F7F7F,R.color.color_191919)
        setSubscribeText(helper.getView(R.id.tv_subscribe_keywords),"订阅关键词：", item?.kw1,5,R.color.color_7F7F7F,R.color.color_191919)
        helper.addOnClickListener(R.id.iv_keywords_group_edit,R.id.iv_keywords_group_delete)
    }

    /**
     * Example with max 5 and content "a,,b,c,d,e,f": blanks are dropped, leaving 6 items. This
     * gives "prefix a、b、c、d、e 等6个". Null or blank content gives "prefix--". Content made only of
     * commas shows the prefix alone.
     */
    private fun setSubscribeText(textView: TextView, prefix: String, content: String?, maxShowCount: Int, prefixColor: Int, contentColor: Int) {
        if (content == null || content.isBlank()) {
            textView.text = "$prefix--"
            return
        }

        val items = content.split(",").filter { it.isNotBlank() }
        val count = items.size
        val displayItems = if (count > maxShowCount) items.take(maxShowCount) else items
        val displayText = displayItems.joinToString("、")
        // The count is the total number of non-blank items, not the number hidden.
        val suffix = if (count > maxShowCount) " 等$count" + "个" else ""

        val fullText = "$prefix$displayText$suffix"
        val spannable = SpannableString(fullText)

        // 前缀颜色
        spannable.setSpan(
                ForegroundColorSpan(textView.context.getColor(prefixColor)),
                0, prefix.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 主内容颜色
        val contentStart = prefix.length
        // Span offsets rely on fullText being exactly prefix, then displayText, then suffix.
        // Change the assembly and these ranges together.
        val contentEnd = contentStart + displayText.length
        spannable.setSpan(
                ForegroundColorSpan(textView.context.getColor(contentColor)),
                contentStart, contentEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 额外个数颜色（也使用 prefixColor）
        if (suffix.isNotEmpty()) {
            val suffixStart = contentEnd
            val suffixEnd = suffixStart + suffix.length
            spannable.setSpan(
                    ForegroundColorSpan(textView.context.getColor(prefixColor)),
                    suffixStart, suffixEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
    }
}
