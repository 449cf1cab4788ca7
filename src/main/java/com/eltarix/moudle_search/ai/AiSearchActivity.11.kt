package com.eltarix.moudle_search.ai

import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.base.base_kotlin.AiSearchBidDeadline
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanySearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.eltarix.common_base.base.base_kotlin.AiSearchResultPage
import com.eltarix.common_base.base.mvvm.BaseVMActivity

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity  : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    private lateinit var stickyFilterBar: View

    private var selectedBudgetLabel: String = "全部"
    private var selectedBudgetRange: AiSearchDoubleRange? = null
    private var selectedDeadlineLabel: String = "全部"
    private var selectedDeadline: AiSearchBidDeadline = AiSearchBidDeadline.UNLIMITED
    private var selectedAreaId: String? = null
    private var selectedAreaName: String = "全国"
    private var budgetFilterDirty: Boolean = false
    private var deadlineFilterDirty: Boolean = false
    private var areaFilterDirty: Boolean = false
    private var areaSelectorPopwindow: AiSearchAreaFilterPopup? = null

    private fun showAreaFilter(anchor: View) {
        // Only one area popup may be open at a time, so a still-showing previous instance is
        // dismissed before a new one replaces it in the field.
        areaSelectorPopwindow?.takeIf { it.isShow }?.dismiss()
        val popup = AiSearchAreaFilterPopup(
            this,
            { ids, names ->
                saveAiPoint(
                    3000215242L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "areaId" to ids,
                    )
                )
                // Normalize the comma-separated selection: trim, drop blanks and duplicates
                val normalizedIds = ids.split(",").map(String::trim).filter(String::isNotBlank)
                // Ids are trimmed, blanks dropped, and duplicates removed in first-seen order, so
                // " 1, 2,,1" becomes "1,2". An empty result becomes null, meaning no area filter.
                selectedAreaId = normalizedIds.distinct().joinToString(",").ifBlank { null }
                val normalizedNames = names.split(",").map(String::trim).filter(String::isNotBlank)
                // Names are deduplicated independently of ids and joined with "、". An empty
                // selection falls back to the nationwide label.
                selectedAreaName = normalizedNames.distinct().joinToString("、").ifBlank { "全国" }
                // The dirty flags are set only here and in the other apply callbacks, marking that
                // the user explicitly applied that filter.
                areaFilterDirty = true
                syncFilterTexts()
                reloadWithSelectedFilters()
            },
            { areaId: String ->
                saveAiPoint(
                    3000215239L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "areaId" to areaId,
                    )
                )
            },
            { areaId: String ->
                saveAiPoint(
                    3000215240L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "areaId" to areaId,
                    )
                )
            },
            { saveAiPoint(3000215241L) },
        )
        // The area popup is kept in a field and built without destroy-on-dismiss, so the next call
        // can find and dismiss it.
        areaSelectorPopwindow = popup
        popup.setSelectedData(selectedAreaId.orEmpty(), selectedAreaName)
        prepareFilterPopupBackground(popup, anchor)
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .atView(anchor)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(popup)
            .show()
        loadPurchasedAreas(popup)
    }

    private fun showBudgetFilter(anchor: View) {
        val popup = AiSearchBudgetPopup(
            context = this,
            selectedRange = selectedBudgetRange,
            onApply = { selection ->
                selectedBudgetLabel = selection.label
                selectedBudgetRange = selection.range
                budgetFilterDirty = true
                syncFilterTexts()
                saveAiPoint(
                    3000215249L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "amount" to if (selection.isCustom) "" else selection.label,
                        "minAmount" to selection.range?.left,
                        "maxAmount" to selection.range?.right,
                    )
                )
                reloadWithSelectedFilters()
            },
            trackBudgetClick = { amount, minAmount, maxAmount ->
                if (amount == null) {
                    // A null amount means a custom min/max range was entered rather than a preset,
                    // so the range ends are tracked instead.
                    saveAiPoint(
                        3000215248L,
                        mapOf(
                            "intentType" to aiIntentType(),
                            "minAmount" to minAmount,
                            "maxAmount" to maxAmount,
                        )
                    )
                } else {
                    saveAiPoint(
                        3000215247L,
                        mapOf(
                            "intentType" to aiIntentType(),
                            "amount" to amount,
                        )
                    )
                }
            },
        )
        showFilterPopup(popup, anchor)
    }

    private fun setStickyFilterVisible(visible: Boolean) {
        val target = if (visible) View.VISIBLE else View.GONE
        // Visibility is written only when it changes, but the toolbar background is refreshed on
        // every call.
        if (stickyFilterBar.visibility != target) {
            stickyFilterBar.visibility = target
        }
        updateSearchToolbarBackground()
    }

    internal fun showCompanyResult(page: AiSearchResultPage<AiSearchCompanySearchResultItem>, append: Boolean) {
        // Company results pass null word and area to the one-touch subscription binding.
        bindOneTouchSubscription(word = null, area = null)
        // A null item list is treated as an empty page. Blank names and statuses get fixed
        // fallback labels.
        val mapped = page.items.orEmpty().map { item ->
            AiSearchResultItem(
                id = item.id,
                title = item.name.orEmpty().ifBlank { "未命名单位" },
                status = item.status.orEmpty().ifBlank { "招标单位" },
                time = "甲方单位",
                budget = "",
                brief = buildCompanyBrief(item),
                look = item.look,
                type = "company",
                companyName = item.name,
                rawCompany = item,
            )
        }
        // A missing total is reported as 0.
        showResultPage(
            total = page.total ?: 0L,
            items = mapped,
            responsePage = page.page,
            responsePageSize = page.pageSize,
            serverHasMore = page.hasMore,
            card = page.companyCard,
            append = append,
            companyScene = true,
        )
    }

    /**
     * Non-blank status, legal person, capital and industry are joined with " · ". For example,
     * status "存续" plus industry "建筑" gives "存续 · 行业：建筑". The project count is used only when all
     * of these are blank. If everything is blank, the result is an empty string.
     */
    private fun buildCompanyBrief(item: AiSearchCompanySearchResultItem): String {
        val details = listOfNotNull(
            item.status?.takeIf(String::isNotBlank),
            item.legalPersonName?.takeIf(String::isNotBlank)?.let { "法定代表人：$it" },
            item.regCapital?.takeIf(String::isNotBlank)?.let { "注册资本：$it" },
            item.industry?.takeIf(String::isNotBlank)?.let { "行业：$it" },
        )
        if (details.isNotEmpty()) return details.joinToString(" · ")
        return item.projectCount?.takeIf(String::isNotBlank)?.let { "相关商机：$it 条" }.orEmpty()
    }

    /**
     * Labels must match the popup's text exactly. Any other label, including "全部", maps to
     * UNLIMITED.
     */
    private fun showDeadlineFilter(anchor: View) {
        val popup = AiSearchDeadlinePopup(
            context = this,
            selectedLabel = selectedDeadlineLabel,
            onApply = { label, _ ->
                selectedDeadlineLabel = label
                selectedDeadline = when (label) {
                    "7天内截止" -> AiSearchBidDeadline.SEVEN_DAYS
                    "14天内截止" -> AiSearchBidDeadline.FOURTEEN_DAYS
                    "30天内截止" -> AiSearchBidDeadline.ONE_MONTH
                    "45天内截止" -> AiSearchBidDeadline.FORTY_FIVE_DAYS
                    "90天内截止" -> AiSearchBidDeadline.THREE_MONTHS
                    "180天内截止" -> AiSearchBidDeadline.SIX_MONTHS
                    "365天内截止" -> AiSearchBidDeadline.ONE_YEAR
                    else -> AiSearchBidDeadline.UNLIMITED
                }
                deadlineFilterDirty = true
                syncFilterTexts()
                saveAiPoint(
                    3000215251L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "tenderEndTime" to label,
                    )
                )
                reloadWithSelectedFilters()
            },
            trackDeadlineClick = { label, _ ->
                saveAiPoint(
                    3000215250L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "tenderEndTime" to label,
                    )
                )
            },
        )
        showFilterPopup(popup, anchor)
    }

    private fun showFilterPopup(popup: PartShadowPopupView, anchor: View) {
        prepareFilterPopupBackground(popup, anchor)
        // Each popup is destroyed on dismiss, so every call must construct a new instance.
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .isDestroyOnDismiss(true)
            .atView(anchor)
            .apply {
                // For the budget popup, auto-focus and the soft keyboard are turned off so the
                // keyboard does not open as soon as it shows.
                if (popup is AiSearchBudgetPopup) {
                    autoFocusEditText(false)
                    autoOpenSoftInput(false)
                }
            }
            .asCustom(popup)
            .show()
    }

}
