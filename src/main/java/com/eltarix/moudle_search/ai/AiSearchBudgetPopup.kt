/*
 * Offers a single-choice budget filter built from preset ranges plus a custom option with min and
 * max fields. selectedLabel drives everything: restoreSelection sets it from the incoming range,
 * each tap changes it and rebuilds the option grid, and Reset puts it back to unlimited. Only
 * Confirm turns it into a Selection through currentSelection, passes that to onApply and dismisses
 * the popup. trackBudgetClick is called on preset taps and on confirmed custom ranges.
 */
package com.eltarix.moudle_search.ai

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.lxj.xpopup.impl.PartShadowPopupView
import java.math.BigDecimal
import com.eltarix.moudle_search.R as SearchR

/**
 * AI 搜索「金额预算」单选浮层，金额单位为万元。预设区间之外可选「自定义金额」，输入最小值与最大值。
 */
class AiSearchBudgetPopup(
    context: Context,
    private val selectedRange: AiSearchDoubleRange?,
    private val onApply: (Selection) -> Unit,
    /** A preset tap passes its label and range; a confirmed custom range passes a null label. */
    private val trackBudgetClick: (amount: String?, minAmount: Double?, maxAmount: Double?) -> Unit,
) : PartShadowPopupView(context) {

    /**
     * range is null for unlimited; isCustom is true only for a confirmed custom range, even one
     * that equals a preset.
     */
    data class Selection(
        val label: String,
        val range: AiSearchDoubleRange?,
        val isCustom: Boolean,
    )

    private var selectedLabel = UNLIMITED
    private lateinit var optionContainer: LinearLayout
    private lateinit var customAmountContainer: LinearLayout
    private lateinit var minAmount: EditText
    private lateinit var maxAmount: EditText

    override fun getImplLayoutId(): Int = SearchR.layout.popup_ai_search_filter

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(SearchR.id.tv_ai_filter_popup_title).text = "选择金额预算"
        findViewById<TextView>(SearchR.id.tv_ai_filter_popup_desc).text = "选择金额范围，单位为万元"
        optionContainer = findViewById(SearchR.id.ll_ai_filter_popup_options)
        customAmountContainer = findViewById(SearchR.id.ll_ai_filter_custom_amount)
        // The layout's own children are replaced by two equal-weight inputs placed side by side.
        customAmountContainer.orientation = LinearLayout.HORIZONTAL
        customAmountContainer.removeAllViews()
        minAmount = amountInput("最低金额")
        maxAmount = amountInput("最高金额")
        customAmountContainer.addView(minAmount)
        customAmountContainer.addView(maxAmount)
        // This order is needed: restoreSelection writes into the inputs created above, and
        // renderOptions reads the label it sets.
        restoreSelection()
        renderOptions()

        // Reset only changes what is on screen; nothing is applied until Confirm.
        findViewById<View>(SearchR.id.tv_ai_filter_popup_reset).setOnClickListener {
            selectedLabel = UNLIMITED
            minAmount.text = null
            maxAmount.text = null
            renderOptions()
        }
        findViewById<View>(SearchR.id.tv_ai_filter_popup_confirm).setOnClickListener {
            onApply(currentSelection())
            dismiss()
        }
    }

    private fun amountInput(hint: String): EditText = EditText(context).apply {
        this.hint = hint
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
    }

    private fun restoreSelection() {
        // A null range matches the unlimited preset, whose range is also null, so no range
        // restores "不限".
        val preset = presetLabel(selectedRange)
        if (preset != null) {
            selectedLabel = preset
            return
        }
        // A range that is no preset is shown as a custom amount.
        selectedLabel = CUSTOM
        // For example, a range of 30.0 to null fills the min field with "30" and leaves max empty.
        selectedRange?.left?.let { minAmount.setText(formatWan(it)) }
        selectedRange?.right?.let { maxAmount.setText(formatWan(it)) }
    }

    private fun currentSelection(): Selection {
        if (selectedLabel != CUSTOM) {
            // first cannot throw here, because selectedLabel only ever holds a preset label or
            // CUSTOM.
            return Selection(selectedLabel, PRESETS.first { it.first == selectedLabel }.second, false)
        }
        val min = minAmount.text?.toString()?.trim()?.toDoubleOrNull()
        val max = maxAmount.text?.toString()?.trim()?.toDoubleOrNull()
        // Swapped bounds are put in order; two empty fields mean no restriction.
        val low = if (min != null && max != null) minOf(min, max) else min
        val high = if (min != null && max != null) maxOf(min, max) else max
        // Two empty or unparseable fields give the unlimited selection and are not tracked.
        if (low == null && high == null) {
            return Selection(UNLIMITED, null, false)
        }
        trackBudgetClick(null, low, high)
        val label = when {
            // For example, min "300" and max "100" give low 100 and high 300, labelled "100-300万".
            // A min of 50.5 alone gives "50.5万以上". low!! holds because at least one bound is
            // non-null.
            high == null -> "${formatWan(low!!)}万以上"
            low == null -> "${formatWan(high)}万以内"
            else -> "${formatWan(low)}-${formatWan(high)}万"
        }
        return Selection(label, AiSearchDoubleRange(low, high), true)
    }

    private fun renderOptions() {
        optionContainer.removeAllViews()
        // Three options per row; a short row is padded with empty weighted views.
        (PRESETS.map { it.first } + CUSTOM).chunked(3).forEach { row ->
            val rowView = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.dp_40)
                ).apply {
                    bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
                }
            }
            row.forEach { label ->
                val item = LayoutInflater.from(context).inflate(
                    SearchR.layout.item_ai_search_filter_option,
                    rowView,
                    false
                ) as TextView
                item.text = label
                item.isSelected = label == selectedLabel
                item.setOnClickListener {
                    selectedLabel = label
                    // Tapping CUSTOM only reveals the inputs; a custom range is tracked when it is
                    // confirmed.
                    if (label != CUSTOM) {
                        val range = PRESETS.first { it.first == label }.second
                        trackBudgetClick(label, range?.left, range?.right)
                    }
                    renderOptions()
                }
                rowView.addView(item)
            }
            repeat(3 - row.size) {
                rowView.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
            }
            optionContainer.addView(rowView)
        }
        // Hidden inputs keep their text, but currentSelection reads them only while CUSTOM is
        // selected.
        customAmountContainer.visibility = if (selectedLabel == CUSTOM) View.VISIBLE else View.GONE
    }

    companion object {
        private const val UNLIMITED = "不限"
        private const val CUSTOM = "自定义金额"

        /** Preset labels and their ranges in 万元. */
        private val PRESETS: List<Pair<String, AiSearchDoubleRange?>> = listOf(
            UNLIMITED to null,
            "50万以内" to AiSearchDoubleRange(null, 50.0),
            "50-200万" to AiSearchDoubleRange(50.0, 200.0),
            "200-500万" to AiSearchDoubleRange(200.0, 500.0),
            "50万以上" to AiSearchDoubleRange(50.0, null),
            "1000万以上" to AiSearchDoubleRange(1000.0, null),
        )

        /** The preset label whose range equals the given one, or null when none does. */
        fun presetLabel(range: AiSearchDoubleRange?): String? =
            PRESETS.firstOrNull { it.second == range }?.first

        /**
         * stripTrailingZeros alone would turn 1000.0 into 1E+3, so toPlainString gives "1000". It
         * also turns 50.50 into "50.5".
         */
        private fun formatWan(value: Double): String =
            BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
    }
}
