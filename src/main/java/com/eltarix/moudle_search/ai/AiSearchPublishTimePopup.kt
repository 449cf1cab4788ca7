package com.eltarix.moudle_search.ai

import android.content.Context
import com.eltarix.moudle_search.R

/**
 * AI 搜索「发布时间」单选浮层（标题：选择时间）。
 * 传入的「近一年」按选项中的「近1年」处理。
 */
class AiSearchPublishTimePopup(
    context: Context,
    currentValue: String?,
    onConfirmed: (String, String) -> Unit,
    onOptionSelected: ((String, String) -> Unit)? = null
) : AiSearchOptionPopup(
    context = context,
    popupTitle = "选择时间",
    popupDescription = "",
    currentValue = currentValue?.trim().let { if (it == "近一年") "近1年" else currentValue },
    options = listOf(
        "不限" to "不限",
        "近7天" to "近7天",
        "近一个月" to "近一个月",
        "近三个月" to "近三个月",
        "近六个月" to "近六个月",
        "近1年" to "近1年"
    ),
    multiSelect = false,
    layoutResId = R.layout.popup_ai_search_publish_time,
    onConfirmed = onConfirmed,
    onOptionSelected = onOptionSelected
) {
    // Returns the same layout that is passed to the base class as layoutResId, so the argument
    // and this override always agree.
    override fun getImplLayoutId(): Int = R.layout.popup_ai_search_publish_time
}
