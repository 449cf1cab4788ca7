package com.eltarix.moudle_search.ai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R
import com.eltarix.moudle_search.R as SearchR

class AiSearchFilterPopup(
    context: Context,
    private val filterType: FilterType,
    private val currentValue: String?,
    private val onConfirmed: (value: String, displayValue: String) -> Unit
) : PartShadowPopupView(context) {

    private val selected = linkedSetOf<String>()
    private var customAmount = false
    private lateinit var optionContainer: LinearLayout
    private lateinit var customAmountContainer: View
    private lateinit var minAmount: EditText
    private lateinit var maxAmount: EditText

    override fun getImplLayoutId(): Int = SearchR.layout.popup_ai_search_filter

    override fun onCreate() {
        super.onCreate()
        val title = findViewById<TextView>(SearchR.id.tv_ai_filter_popup_title)
        val desc = findViewById<TextView>(SearchR.id.tv_ai_filter_popup_desc)
        optionContainer = findViewById(SearchR.id.ll_ai_filter_popup_options)
        customAmountContainer = findViewById(SearchR.id.ll_ai_filter_custom_amount)
        minAmount = findViewById(SearchR.id.et_ai_filter_min_amount)
        maxAmount = findViewById(SearchR.id.et_ai_filter_max_amount)

        title.text = titleFor(filterType)
        desc.text = descriptionFor(filterType)
        // Must run after the fields are bound, since it writes into them, and before
        // renderOptions, which reads selected and customAmount to mark items and show the amount
        // fields.
        restoreCurrentValue()
        renderOptions()

        findViewById<View>(SearchR.id.tv_ai_filter_popup_reset).setOnClickListener {
            selected.clear()
            customAmount = false
            minAmount.text = null
            maxAmount.text = null
            renderOptions()
        }
        findViewById<View>(SearchR.id.tv_ai_filter_popup_confirm).setOnClickListener {
            val value = when {
                filterType == FilterType.BUDGET && customAmount -> {
                    val min = minAmount.text?.toString()?.trim().orEmpty()
                    val max = maxAmount.text?.toString()?.trim().orEmpty()
                    when {
                        min.isBlank() && max.isBlank() -> "不限"
                        // Examples: min 100 gives "100万以上", max 500 gives "500万以内", both give
                        // "100-500万".
                        min.isNotBlank() && max.isBlank() -> "${min}万以上"
                        min.isBlank() -> "${max}万以内"
                        else -> "${min}-${max}万"
                    }
                }

                selected.isEmpty() -> "不限"
                else -> selected.joinToString("、")
            }
            // The same string is passed as both the value and its display text.
            onConfirmed(value, value)
            dismiss()
        }
    }

    private fun renderOptions() {
        optionContainer.removeAllViews()
        // Options are laid out three per row; short rows are padded with empty weighted views.
        optionsFor(filterType).chunked(3).forEach { row ->
            val rowView = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.dp_40)
                ).apply {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                }
            }
            row.forEach { (label, value) ->
                val item = LayoutInflater.from(context).inflate(
                    SearchR.layout.item_ai_search_filter_option,
                    rowView,
                    false
                ) as TextView
                item.text = label
                item.isSelected = selected.contains(value)
                item.setOnClickListener {
                    // Unit type is multi-select: "不限" replaces all other choices, and any other
                    // choice clears "不限" and toggles itself.
                    if (filterType == FilterType.UNIT_TYPE) {
                        if (value == "不限") {
                            selected.clear()
                            selected.add("不限")
                        } else {
                            selected.remove("不限")
                            if (selected.contains(value)) selected.remove(value) else selected.add(value)
                        }
                    } else {
                        selected.clear()
                        selected.add(value)
                        // Only the budget "自定义金额" option opens the amount fields; any other choice
                        // closes them.
                        customAmount = filterType == FilterType.BUDGET && value == "自定义金额"
                    }
                    // The whole grid is rebuilt on each click so every item's selected state
                    // matches the set.
                    renderOptions()
                }
                rowView.addView(item)
            }
            // With 7 budget options the rows are 3, 3 and 1, so the last row gets two spacers.
            repeat(3 - row.size) {
                rowView.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
            }
            optionContainer.addView(rowView)
        }
        customAmountContainer.visibility =
            if (filterType == FilterType.BUDGET && customAmount) View.VISIBLE else View.GONE
    }

    private fun restoreCurrentValue() {
        val value = currentValue?.trim().orEmpty()
        // Nothing is selected, so confirming without a change yields "不限".
        if (value.isBlank() || value == "不限") return
        val options = optionsFor(filterType).map { it.second }.toSet()
        // A budget value that is not one of the presets is parsed back into the custom amount fields.
        if (filterType == FilterType.BUDGET && value !in options) {
            // Both integers and decimals are captured, so "12.5-80万" yields 12.5 and 80.
            val numbers = Regex("""\d+(?:\.\d+)?""").findAll(value).map { it.value }.toList()
            if (numbers.isNotEmpty()) {
                selected.add("自定义金额")
                customAmount = true
                val normalized = value.replace("万元", "").replace("万", "")
                val parts = normalized.split(Regex("""\s*[-至~～]\s*"""))
                // A range whose lower end is "不限" has only an upper bound, e.g. "不限-300万" fills
                // just the max field with 300; "100万以内" does the same.
                if (value.contains("以内") || parts.firstOrNull()?.contains("不限") == true) {
                    maxAmount.setText(numbers.first())
                } else if (value.contains("以上") || parts.lastOrNull()?.contains("不限") == true) {
                    minAmount.setText(numbers.first())
                } else {
                    // A plain range like "200-800万" fills min 200 and max 800; a missing second
                    // number leaves max empty.
                    minAmount.setText(numbers.getOrNull(0).orEmpty())
                    maxAmount.setText(numbers.getOrNull(1).orEmpty())
                }
                // Skips preset matching, because the selection is already set to "自定义金额".
                return
            }
        }
        // Several values are joined with "、"; pieces that are not option values are dropped.
        val matches = value.split("、").filter { it in options }
        if (filterType == FilterType.UNIT_TYPE) {
            selected.addAll(matches)
        } else {
            // Single-choice types keep only the first recognised value.
            matches.firstOrNull()?.let { selected.add(it) }
        }
    }

    private fun titleFor(type: FilterType): String = when (type) {
        FilterType.PUBLISH_TIME -> "选择发布时间"
        FilterType.BUDGET -> "选择金额预算"
        FilterType.DEADLINE -> "投标截止时间"
        FilterType.INFORMATION_TYPE -> "信息类型"
        FilterType.UNIT_TYPE -> "单位类型"
    }

    private fun descriptionFor(type: FilterType): String = when (type) {
        FilterType.PUBLISH_TIME -> "选择信息发布时间范围"
        FilterType.BUDGET -> "选择金额范围，单位为万元"
        FilterType.DEADLINE -> "选择投标截止时间范围"
        FilterType.INFORMATION_TYPE -> "请选择信息类型"
        FilterType.UNIT_TYPE -> "单位类型可多选"
    }

    private fun optionsFor(type: FilterType): List<Pair<String, String>> = when (type) {
        FilterType.PUBLISH_TIME -> listOf(
            "不限" to "不限", "近7天" to "近7天", "近一个月" to "近一个月",
            "近三个月" to "近三个月", "近六个月" to "近六个月", "近一年" to "近一年"
        )

        FilterType.BUDGET -> listOf(
            "不限" to "不限", "50万以内" to "50万以内", "50-200万" to "50-200万",
            "200-500万" to "200-500万", "50万以上" to "50万以上",
            "1000万以上" to "1000万以上", "自定义金额" to "自定义金额"
        ).also {
            // Keeps the amount fields shown on every render while "自定义金额" is the selection.
            if (selected.contains("自定义金额")) customAmount = true
        }

        FilterType.DEADLINE -> listOf(
            "不限" to "不限", "7天内截止" to "7天内截止", "14天内截止" to "14天内截止",
            "30天内截止" to "30天内截止", "45天内截止" to "45天内截止",
            "90天内截止" to "90天内截止", "180天内截止" to "180天内截止",
            "365天内截止" to "365天内截止"
        )

        FilterType.INFORMATION_TYPE -> listOf(
            "不限" to "不限", "招标公告" to "招标公告", "中标公告" to "中标公告",
            "采购意向" to "采购意向", "变更公告" to "变更公告", "前期商机" to "前期商机"
        )

        FilterType.UNIT_TYPE -> listOf(
            "不限" to "不限", "政府机构" to "政府机构", "国防" to "国防", "消防" to "消防",
            "交警" to "交警", "戒毒所" to "戒毒所", "公安" to "公安", "教育单位" to "教育单位"
        )
    }

    enum class FilterType {
        PUBLISH_TIME,
        BUDGET,
        DEADLINE,
        INFORMATION_TYPE,
        UNIT_TYPE,
    }
}
