package com.eltarix.moudle_search.ai

import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchAreaSearchIntent
import com.eltarix.common_base.base.base_kotlin.AiSearchBidDeadline
import com.eltarix.common_base.base.base_kotlin.AiSearchBusinessSearchIntent
import com.eltarix.common_base.base.base_kotlin.AiSearchComplexSearchIntent
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationPublishTimeDuration
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchZbUnitTypeSearchIntent
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {
    private lateinit var searchToolbar: View
    private lateinit var stickyFilterBar: View
    private lateinit var resultContainer: ScrollView
    private lateinit var emptyContainer: LinearLayout
    private lateinit var emptyTitle: TextView
    private lateinit var emptySubtitle: TextView
    private var aiPageResumed = false
    private var aiResultEntered = false
    private var selectedAreaId: String? = null
    private lateinit var selectedAreaName: String
    private var areaFilterDirty = false
    private var publishFilterDirty = false
    private var budgetFilterDirty = false
    private var deadlineFilterDirty = false
    private lateinit var selectedPublishDuration: AiSearchInformationPublishTimeDuration
    private lateinit var selectedDeadline: AiSearchBidDeadline
    private val selectedInformationTypes = LinkedHashSet<AiSearchInformationType>()
    private var informationFilterDirty = false
    private var selectedInformationSearchUrl: String? = null
    private val selectedUnitLabels = LinkedHashSet<String>()
    private val unitTypeClassificationByName = LinkedHashMap<String, UnitTypeClassification>()
    private var unitFilterDirty = false
    private var selectedBudgetRange: AiSearchDoubleRange? = null

    private fun aiViewIsVisible(view: View): Boolean {
        if (!aiPageResumed || !aiResultEntered || !view.isShown) return false
        if (!resultContainer.isShown) return false
        val container = Rect()
        val target = Rect()
        if (!resultContainer.getGlobalVisibleRect(container) || !view.getGlobalVisibleRect(target)) return false
        // Only the part of the result area below the sticky filter bar (or the toolbar) counts as visible
        val stickyTop = Rect()
        val stickyView = if (stickyFilterBar.isShown) stickyFilterBar else searchToolbar
        if (stickyView.getGlobalVisibleRect(stickyTop)) {
            // The top is clamped, so content scrolled under the bar is treated as off screen.
            container.top = maxOf(container.top, stickyTop.bottom)
        }
        // intersect shrinks target to the overlap. A zero-height overlap, such as a view only
        // touching the bar's edge, counts as hidden.
        return container.height() > 0 && target.intersect(container) && target.height() > 0
    }

    private fun applyProjectEmptySpacing(isProject: Boolean) {
        emptyContainer.minimumHeight = resources.getDimensionPixelSize(
            if (isProject) R.dimen.dp_225 else R.dimen.dp_320
        )
        val padding = resources.getDimensionPixelSize(
            if (isProject) R.dimen.dp_34 else R.dimen.dp_24
        )
        emptyContainer.setPadding(
            emptyContainer.paddingLeft,
            padding,
            emptyContainer.paddingRight,
            padding
        )
        (emptyTitle.layoutParams as LinearLayout.LayoutParams).topMargin = resources.getDimensionPixelSize(
            if (isProject) R.dimen.dp_12 else R.dimen.dp_16
        )
        // Re-assigning the same params requests a layout, so the new topMargin takes effect.
        emptyTitle.layoutParams = emptyTitle.layoutParams
        emptyTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(if (isProject) R.dimen.sp_14 else R.dimen.sp_17)
        )
        emptySubtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(if (isProject) R.dimen.sp_12 else R.dimen.sp_13)
        )
        emptyTitle.setTextColor(
            resources.getColor(if (isProject) R.color.color_14161A else R.color.color_001233)
        )
        emptyTitle.typeface = if (isProject) {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            Typeface.DEFAULT_BOLD
        }
        // In project mode font padding is off, so the fixed line heights below alone set the text
        // height.
        emptyTitle.includeFontPadding = !isProject
        emptySubtitle.includeFontPadding = !isProject
        // Extra spacing is reset first, because TextViewCompat.setLineHeight works through line
        // spacing. Without this reset, a project line height would persist after switching back.
        emptyTitle.setLineSpacing(0f, 1f)
        emptySubtitle.setLineSpacing(0f, 1f)
        if (isProject) {
            TextViewCompat.setLineHeight(emptyTitle, resources.getDimensionPixelSize(R.dimen.dp_20))
            TextViewCompat.setLineHeight(emptySubtitle, resources.getDimensionPixelSize(R.dimen.dp_17))
        }
    }

    private fun applyResultTabStyle(tab: TextView, selected: Boolean) {
        tab.isSelected = selected
        tab.setTextColor(resources.getColor(if (selected) R.color.color_337DFF else R.color.color_525966))
        if (!selected) {
            tab.setCompoundDrawables(null, null, null, null)
            return
        }
        val iconSize = resources.getDimensionPixelSize(R.dimen.dp_12)
        // setCompoundDrawables uses the drawables' own bounds, so each icon is given a 12dp square
        // first.
        tab.setCompoundDrawables(
            ContextCompat.getDrawable(this, R.mipmap.ai_search_tab_left)?.mutate()?.apply {
                setBounds(0, 0, iconSize, iconSize)
            },
            null,
            ContextCompat.getDrawable(this, R.mipmap.ai_search_tab_right)?.mutate()?.apply {
                setBounds(0, 0, iconSize, iconSize)
            },
            null
        )
        tab.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_4)
    }

    /**
     * Each dirty flag overrides only its own field, so filters the user never touched keep the
     * values parsed from the response.
     */
    private fun applySelectedFilters(intent: AiSearchIntentResponse): AiSearchIntentResponse {
        var response = intent
        if (areaFilterDirty) {
            val areaSearch = if (selectedAreaName == "全国") {
                AiSearchAreaSearchIntent(
                    areaNames = listOf("全国"),
                    areaIds = listOf("2703"),
                    allArea = true
                )
            } else {
                // If every piece is blank, the name falls back to "全国", but allArea stays false
                // and the ids may still be null.
                val areaNames = selectedAreaName.split("、")
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .ifEmpty { listOf("全国") }
                // Ids are trimmed and de-duplicated, and become null when none remain. Names are
                // not de-duplicated, so the two lists can differ in length. For "a, b,a" the
                // result is [a, b].
                val areaIds = selectedAreaId
                    ?.split(",")
                    ?.map { it.trim() }
                    ?.filter { it.isNotBlank() }
                    ?.distinct()
                    ?.ifEmpty { null }
                AiSearchAreaSearchIntent(
                    areaNames = areaNames,
                    areaIds = areaIds,
                    allArea = false
                )
            }
            // When the area filter is set, both intents are always non-null afterwards. Missing
            // ones start with all-null fields before the area is copied in.
            val businessIntent = (response.businessSearchIntent
                ?: AiSearchBusinessSearchIntent(null, null, null, null, null, null, null, null))
                .copy(
                    areaNames = areaSearch.areaNames,
                    areaIds = areaSearch.areaIds,
                    allArea = areaSearch.allArea
                )
            val complexIntent = (response.complexSearchIntent
                ?: AiSearchComplexSearchIntent(null, null, null, null, null, null, null, null, null))
                .copy(
                    areaNames = areaSearch.areaNames,
                    areaIds = areaSearch.areaIds,
                    allArea = areaSearch.allArea
                )
            response = response.copy(
                areaSearchIntent = areaSearch,
                businessSearchIntent = businessIntent,
                complexSearchIntent = complexIntent
            )
        }
        if (publishFilterDirty) {
            response = response.copy(publishTimeDuration = selectedPublishDuration)
        }
        if (budgetFilterDirty) {
            response = response.copy(budgetAmount = AiSearchBudgetAmount.toYuan(selectedBudgetRange))
        }
        if (deadlineFilterDirty) {
            response = response.copy(bidDeadline = selectedDeadline)
        }
        if (informationFilterDirty) {
            // An empty selection does not clear the type filter. It falls back to the response's
            // own informationType, and the search URL likewise keeps the response's value when
            // none was picked.
            val informationTypes = selectedInformationTypes.toList().ifEmpty { null } ?: response.informationType
            response = response.copy(
                informationType = informationTypes,
                searchUrl = selectedInformationSearchUrl ?: response.searchUrl
            )
        }
        if (unitFilterDirty) {
            // The lists are copied into mutable ones so that replacing entries never touches the
            // map held by the incoming response.
            val selectedIds = response.unitTypeClassifications.orEmpty()
                .mapValues { it.value.toMutableList() }
                .toMutableMap()
            // Clearing every selection wipes all classifications rather than keeping the
            // response's.
            if (selectedUnitLabels.isEmpty()) {
                selectedIds.clear()
            } else {
                // Only parents that have at least one selected child are overwritten; other
                // parents keep the ids from the response. Labels missing from
                // unitTypeClassificationByName are dropped here but still reach unitTypeNames
                // below.
                selectedUnitLabels.mapNotNull { unitTypeClassificationByName[it] }
                    .groupBy { it.parentId }
                    .forEach { (parentId, items) ->
                        selectedIds[parentId] = items.map { it.childId }.distinct().toMutableList()
                    }
            }
            response = response.copy(
                unitTypeClassifications = selectedIds,
                zbUnitTypeSearchIntent = (response.zbUnitTypeSearchIntent
                    ?: AiSearchZbUnitTypeSearchIntent(null, null, null, null, null, null, null))
                    .copy(unitTypeNames = selectedUnitLabels.toList().ifEmpty { null })
            )
        }
        return response
    }

}
