package com.eltarix.moudle_search.ai

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.eltarix.moudle_search.R

class AiSearchDeadlinePopup(
    context: Context,
    private val currentValue: String?,
    private val onConfirmed: (value: String, summaryText: String) -> Unit,
    private val onOptionSelected: ((value: String, summaryText: String) -> Unit)? = null
) : AiSearchOptionPopup(
    context = context,
    popupTitle = "投标截止时间",
    popupDescription = "",
    currentValue = currentValue,
    options = listOf(
        "不限" to "不限",
        "7天内截止" to "7天内截止",
        "14天内截止" to "14天内截止",
        "30天内截止" to "30天内截止",
        "45天内截止" to "45天内截止",
        "90天内截止" to "90天内截止"
    ),
    multiSelect = false,
    layoutResId = R.layout.popup_ai_search_deadline,
    onConfirmed = onConfirmed,
    onOptionSelected = onOptionSelected
) {

    override fun getImplLayoutId(): Int = R.layout.popup_ai_search_deadline

    private fun selectedOptionLabel(): String? {
        val container = findViewById<LinearLayout>(R.id.ll_ai_filter_popup_options)
        for (rowIndex in 0 until container.childCount) {
            val row = container.getChildAt(rowIndex) as? LinearLayout ?: continue
            for (cellIndex in 0 until row.childCount) {
                val option = row.getChildAt(cellIndex) as? TextView ?: continue
                // The first selected cell in row order wins; other views are skipped.
                if (option.isSelected) {
                    return option.text.toString()
                }
            }
        }
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // A null preset leaves the base popup behaviour unchanged.
        val currentValue = currentValue?.trim() ?: return
        // A preset value that is not among the listed options is kept when nothing is selected.
        if (currentValue != "180天内截止" && currentValue != "365天内截止") {
            return
        }
        // This runs after super.onCreate(), so it replaces any confirm listener set there; only
        // the 180- and 365-day presets get it.
        findViewById<TextView>(R.id.tv_ai_filter_popup_confirm).setOnClickListener {
            // With no option selected, the preset label is confirmed, and it also serves as the
            // summary text.
            val selected = selectedOptionLabel() ?: currentValue
            onConfirmed(selected, selected)
            dismiss()
        }
    }
}
