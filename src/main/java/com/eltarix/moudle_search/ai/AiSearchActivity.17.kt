package com.eltarix.moudle_search.ai

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.mvvm.BaseVMActivity

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, androidx.databinding.ViewDataBinding>() {

    private lateinit var filterTimeBudgetRow: LinearLayout
    private lateinit var filterAreaUnitRow: LinearLayout
    private lateinit var filterDeadlineInfoRow: View
    private lateinit var areaFilter: TextView
    private lateinit var timeFilter: TextView
    private lateinit var budgetFilter: TextView
    private lateinit var deadlineFilter: TextView
    private lateinit var infoFilter: TextView
    private lateinit var unitFilter: TextView
    private lateinit var stickyExpandedTimeBudgetRow: LinearLayout
    private lateinit var stickyExpandedAreaUnitRow: LinearLayout
    private lateinit var stickyExpandedDeadlineInfoRow: View
    private lateinit var stickyExpandedAreaFilter: TextView
    private lateinit var stickyExpandedTimeFilter: TextView
    private lateinit var stickyExpandedDeadlineFilter: TextView
    private lateinit var stickyExpandedInfoFilter: TextView
    private lateinit var stickyExpandedBudgetFilter: TextView
    private lateinit var stickyExpandedUnitFilter: TextView
    private lateinit var stickyAreaFilter: TextView
    private lateinit var stickyTimeFilter: TextView
    private lateinit var stickyBudgetFilter: TextView
    private lateinit var stickyDeadlineFilter: TextView
    private lateinit var stickyInfoFilter: TextView
    private lateinit var stickyUnitFilter: TextView

    private var selectedAreaName = "不限"
    private var selectedPublishLabel = "不限"
    private var selectedDeadlineLabel = "不限"
    private var selectedBudgetLabel = "不限"
    /**
     * Linked sets drop duplicate labels and keep selection order, so the joined text lists labels
     * in the order they were picked.
     */
    private val selectedInformationLabels = linkedSetOf<String>()
    private val selectedUnitLabels = linkedSetOf<String>()

    private var stickyFiltersEnabled = false
    private var stickyExpanded = false

    private fun syncFilterTexts() {
        updateInfoTypeText()
        bindFilterText(areaFilter, "选择地区: ", selectedAreaName)
        bindFilterText(timeFilter, "发布时间: ", selectedPublishLabel)
        bindFilterText(deadlineFilter, "截止时间: ", selectedDeadlineLabel)
        bindFilterText(budgetFilter, "金额预算: ", selectedBudgetLabel)
        // With no unit selected, the value falls back to "不限", matching the single-value defaults.
        val selectedUnitText = selectedUnitLabels.joinToString("、").ifBlank { "不限" }
        bindFilterText(unitFilter, "单位类型: ", selectedUnitText)
        bindFilterText(stickyExpandedAreaFilter, "选择地区: ", selectedAreaName)
        bindFilterText(stickyExpandedTimeFilter, "发布时间: ", selectedPublishLabel)
        bindFilterText(stickyExpandedDeadlineFilter, "截止时间: ", selectedDeadlineLabel)
        // Unlike the unit text, this value has no "不限" fallback, so an empty set binds only the
        // prefix.
        bindFilterText(
            stickyExpandedInfoFilter,
            "信息类型: ",
            selectedInformationLabels.joinToString("、")
        )
        bindFilterText(stickyExpandedBudgetFilter, "金额预算: ", selectedBudgetLabel)
        bindFilterText(
            stickyExpandedUnitFilter,
            "单位类型: ",
            selectedUnitLabels.joinToString("、").ifBlank { "不限" }
        )
        bindFilterText(stickyTimeFilter, "发布时间: ", selectedPublishLabel)
        bindFilterText(stickyBudgetFilter, "金额预算: ", selectedBudgetLabel)

        // 底部收起胶囊只保留短标签。
        stickyAreaFilter.text = "地区: $selectedAreaName"
        stickyDeadlineFilter.text = "截止: $selectedDeadlineLabel"
        // The collapsed info chip always shows a fixed label, whatever is selected.
        stickyInfoFilter.text = "信息类型"
        stickyUnitFilter.text = "单位: ${selectedUnitLabels.joinToString("、").ifBlank { "不限" }}"
    }

    /**
     * 按场景设置内嵌筛选栏和底部固定筛选栏中各筛选项的显示状态。
     * ZB_UNIT 和 NO_VALID_INFO 场景不显示结果筛选项；空状态下不启用固定筛选栏，也不显示金额预算。
     */
    private fun syncSceneFilterVisibility(
        rawScene: String?,
        emptyState: Boolean
    ) {
        // A null scene becomes an empty string and matching ignores case, so "area" counts as
        // "AREA"; null or unknown scenes get no primary filters but still show result filters.
        val normalizedScene = rawScene.orEmpty().uppercase()
        val hasPrimaryFilters = normalizedScene in setOf("PROJECT", "AREA", "BUSINESS", "ZB_UNIT_TYPE", "COMPLEX", "KEYWORD")
        val usesAnnouncementScene = normalizedScene == "ZB_UNIT" ||
            normalizedScene == "NO_VALID_INFO"
        // Example: "AREA" with results shows every group; "ZB_UNIT" hides them all; an unknown
        // scene with results shows result filters but no budget.
        val showResultFilters = !usesAnnouncementScene
        val showMoneyAndUnitFilters = showResultFilters && hasPrimaryFilters && !emptyState
        val showFilters = !emptyState && showResultFilters
        stickyFiltersEnabled = showFilters
        // stickyExpanded is cleared before applyStickyExpandedState runs, so that call already
        // sees the collapsed state.
        if (!showFilters) {
            stickyExpanded = false
            setStickyFilterVisible(false)
        }
        applyStickyExpandedState()

        arrangePrimaryFilterRow(
            filterTimeBudgetRow,
            filterAreaUnitRow,
            areaFilter,
            timeFilter,
            budgetFilter,
            emptyState,
            showResultFilters,
            showMoneyAndUnitFilters
        )
        setFilterPairVisible(deadlineFilter, infoFilter, showResultFilters, showResultFilters)
        // The inline unit filter stays hidden in every scene, even when showMoneyAndUnitFilters is
        // true.
        unitFilter.isVisible = false
        filterDeadlineInfoRow.isVisible = showResultFilters

        // In the collapsed bar only time and budget can be visible; the other chips are always
        // hidden.
        stickyAreaFilter.isVisible = false
        stickyTimeFilter.isVisible = showResultFilters
        stickyDeadlineFilter.isVisible = false
        stickyInfoFilter.isVisible = false
        // showMoneyAndUnitFilters already implies showResultFilters.
        stickyBudgetFilter.isVisible = showResultFilters && showMoneyAndUnitFilters
        stickyUnitFilter.isVisible = false

        // 底部固定筛选栏单独维护一套行实例，不复用内嵌筛选栏的 View。
        arrangePrimaryFilterRow(
            stickyExpandedTimeBudgetRow,
            stickyExpandedAreaUnitRow,
            stickyExpandedAreaFilter,
            stickyExpandedTimeFilter,
            stickyExpandedBudgetFilter,
            emptyState,
            showResultFilters,
            showMoneyAndUnitFilters
        )
        setFilterPairVisible(
            stickyExpandedDeadlineFilter,
            stickyExpandedInfoFilter,
            showResultFilters,
            showResultFilters
        )
        stickyExpandedUnitFilter.isVisible = false
        stickyExpandedDeadlineInfoRow.isVisible = showResultFilters
    }

}
