package com.eltarix.moudle_search.ai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.R

/**
 * AI 搜索筛选半屏弹层基类。
 * 负责标题、说明、选项渲染与选中交互，布局由 [layoutResId] 指定。
 */
abstract class AiSearchOptionPopup(
    context: Context,
    private val popupTitle: String,
    private val popupDescription: String,
    private val currentValue: String?,
    private val options: List<Pair<String, String>>,
    private val multiSelect: Boolean,
    private val layoutResId: Int,
    private val onConfirmed: (displayValue: String, requestValue: String) -> Unit,
    private val specialOptionValue: String? = null,
    private val onSpecialOptionSelected: (() -> Unit)? = null,
    /**
     * 点击任一选项时回调，参数为该选项的展示文案与值。
     */
    private val onOptionSelected: ((displayName: String, requestValue: String) -> Unit)? = null,
) : PartShadowPopupView(context) {

    /**
     * Insertion-ordered, so the confirmed text lists values in the order they were picked. "不限" is
     * stored like any value and stands for no restriction.
     */
    private val selected = linkedSetOf<String>()

    private lateinit var optionContainer: LinearLayout

    override fun getImplLayoutId(): Int = layoutResId

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(com.eltarix.moudle_search.R.id.tv_ai_filter_popup_title).text = popupTitle
        findViewById<TextView>(com.eltarix.moudle_search.R.id.tv_ai_filter_popup_desc).text = popupDescription
        optionContainer = findViewById(com.eltarix.moudle_search.R.id.ll_ai_filter_popup_options)
        // Optional row: layouts without it are skipped. It is shown only when both the special
        // value and its callback are given.
        findViewById<View?>(com.eltarix.moudle_search.R.id.ll_ai_filter_custom_amount)?.let { customAmountRow ->
            if (specialOptionValue != null && onSpecialOptionSelected != null) {
                customAmountRow.isVisible = true
                customAmountRow.setOnClickListener {
                    // The callback runs after the popup has closed, not before.
                    dismissWith {
                        onSpecialOptionSelected.invoke()
                    }
                }
            } else {
                customAmountRow.isVisible = false
            }
        }

        // Restore must run before the first render so the initial highlight matches currentValue.
        restoreCurrentValue()
        renderOptions()

        findViewById<View>(com.eltarix.moudle_search.R.id.tv_ai_filter_popup_reset).setOnClickListener {
            selected.clear()
            selected.add("不限")
            renderOptions()
        }
        findViewById<View>(com.eltarix.moudle_search.R.id.tv_ai_filter_popup_confirm).setOnClickListener {
            // The same string is both display and request value; e.g. {A, B} gives "A、B". An empty
            // set, such as after toggling off the last choice, becomes "不限".
            val displayValue = selected.joinToString(separator = "、").ifBlank { "不限" }
            onConfirmed(displayValue, displayValue)
            dismiss()
        }
    }

    /** 分三栏渲染常规选项；不足时以占位 View 补齐列宽 */
    private fun renderOptions() {
        optionContainer.removeAllViews()
        // The special value never appears in the grid; it is reached through the custom row.
        val visibleOptions = options.filter { it.second != specialOptionValue }
        visibleOptions.chunked(3).forEachIndexed { rowIndex, rowOptions ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.dp_34)
                ).apply {
                    // (size + 2) / 3 is the row count rounded up. With 7 options there are 3 rows,
                    // and only rows 0 and 1 get a bottom gap.
                    bottomMargin = if (rowIndex < (visibleOptions.size + 2) / 3 - 1) {
                        resources.getDimensionPixelSize(R.dimen.dp_12)
                    } else {
                        0
                    }
                }
            }
            rowOptions.forEachIndexed { columnIndex, (label, value) ->
                val option = LayoutInflater.from(context)
                    .inflate(com.eltarix.moudle_search.R.layout.item_ai_search_filter_option, row, false) as TextView
                (option.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    // The third column has no end margin, so the row ends flush.
                    marginEnd = if (columnIndex < 2) resources.getDimensionPixelSize(R.dimen.dp_12) else 0
                }
                option.text = label
                option.isSelected = selected.contains(value)
                option.setOnClickListener {
                    onOptionSelected?.invoke(label, value)
                    if (value == specialOptionValue && onSpecialOptionSelected != null) {
                        dismissWith {
                            onSpecialOptionSelected.invoke()
                        }
                        return@setOnClickListener
                    }
                    if (multiSelect) {
                        // "不限" excludes every other value. Picking any other value drops "不限", and
                        // clicking an already selected value toggles it off.
                        if (value == "不限") {
                            selected.clear()
                            selected.add("不限")
                        } else {
                            selected.remove("不限")
                            if (!selected.add(value)) {
                                selected.remove(value)
                            }
                        }
                    } else {
                        // Single select always holds exactly one value after a click.
                        selected.clear()
                        selected.add(value)
                    }
                    // Redraws the whole grid so every item's selected state follows the set.
                    renderOptions()
                }
                row.addView(option)
            }
            // Pads a short row to three cells with equal-weight fillers and the same margins.
            for (columnIndex in rowOptions.size until 3) {
                val filler = View(context)
                val fillerParams = LinearLayout.LayoutParams(0, 1, 1f).apply {
                    marginEnd = if (columnIndex < 2) resources.getDimensionPixelSize(R.dimen.dp_12) else 0
                }
                row.addView(filler, fillerParams)
            }
            optionContainer.addView(row)
        }
    }

    private fun restoreCurrentValue() {
        // If currentValue is blank or "不限", the sentinel is selected. Otherwise only values found
        // in options survive, so unknown text can leave nothing selected.
        val raw = currentValue?.trim().orEmpty()
        if (raw.isBlank() || raw == "不限") {
            selected.add("不限")
            return
        }

        val validValues = options.map { it.second }.toSet()
        val values = raw.split("、").map { it.trim() }.filter { it in validValues }
        if (multiSelect) {
            selected.addAll(values)
        } else {
            // Single select keeps only the first valid value.
            values.firstOrNull()?.let(selected::add)
        }
    }
}
