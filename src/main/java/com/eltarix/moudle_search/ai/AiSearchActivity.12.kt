package com.eltarix.moudle_search.ai

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchCgyxSearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchResultPage
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.common_base.base.mvvm.BaseVMActivity

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    private lateinit var resultCount: TextView
    private lateinit var loadMoreFooter: View
    private lateinit var loadMoreTitle: TextView
    private lateinit var loadMoreIcon: ImageView
    /**
     * Insertion order is kept for display, and duplicate types collapse to one entry.
     */
    private val selectedInformationTypes = LinkedHashSet<AiSearchInformationType>()
    private val selectedInformationLabels = LinkedHashSet<String>()
    private var selectedInformationSelection: AiSearchInformationTypeSelection? = null
    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var informationTypePopup: AiSearchInformationTypePopup? = null
    private var informationFilterDirty = false
    private var selectedInformationSearchUrl: String? = null
    private var infoType: String = "zb"
    private var informationTypeTreeOptions: List<AiSearchTreeOption> = emptyList()
    private var resultModelLoadingGeneration: Int? = null

    private fun showInfoTypeFilter(anchor: View) {
        // Options are requested on every open. The popup is built with whatever options are
        // already held, and any existing state is rendered into it right away.
        viewModel?.loadInformationTypeOptions()
        val popup = AiSearchInformationTypePopup(
            this,
            selectedInformationLabels.joinToString("、"),
            informationTypeTreeOptions,
            selectedIds = selectedInformationSelection?.selectedIds ?: emptyList(),
            selectedParentId = selectedInformationSelection?.parentId,
            selectedTypes = selectedInformationTypes.toList(),
            searchUrl = selectedInformationSearchUrl ?: currentSearchIntent?.searchUrl,
            stickyAnchor = isStickyFilterAnchor(anchor),
            onConfirm = { selection: AiSearchInformationTypeSelection ->
                val searchUrl = informationTypeSearchUrl(selection.parentId, selection.parentName, null)
                // Prefer the type named by the selected id, otherwise derive it from the label.
                val types = selection.selectedLabels.mapIndexed { index, label ->
                    AiSearchInformationType.values().firstOrNull {
                        // The id at the same index as the label is matched against enum names,
                        // trimmed and case-insensitive. The label is used only when no name
                        // matches.
                        it.name.equals(selection.selectedIds.getOrNull(index)?.trim(), ignoreCase = true)
                    } ?: informationTypeFromLabel(label, searchUrl)
                }
                if (searchUrl != null && types.isNotEmpty() &&
                    types.none { it == null || informationTypeSearchUrl(null, null, it) != searchUrl }
                ) {
                    selectedInformationSelection = selection
                    selectedInformationTypes.clear()
                    selectedInformationTypes.addAll(types.filterNotNull())
                    selectedInformationSearchUrl = searchUrl
                    selectedInformationLabels.clear()
                    // Labels are rebuilt from the accepted types rather than taken from the popup,
                    // so the displayed text always matches the stored types.
                    selectedInformationLabels.addAll(selectedInformationTypes.map { informationTypeLabel(it) })
                    // "qqsj" shares the "zb" result mode. Any other URL leaves infoType at its
                    // previous value.
                    when (selectedInformationSearchUrl) {
                        "zb", "qqsj" -> infoType = "zb"
                        "wb" -> infoType = "wb"
                        "cgyx" -> infoType = "cgyx"
                    }
                    // Marks the filter as changed before the reload that follows.
                    informationFilterDirty = true
                    saveAiPoint(
                        3000215253L,
                        mapOf(
                            "intentType" to aiIntentType(),
                            "type" to aiInformationTypePoint(
                                selection.parentId,
                                selection.parentName,
                                selection.selectedLabels
                            )
                        )
                    )
                    syncFilterTexts()
                    reloadWithSelectedFilters()
                } else {
                    Toast.makeText(this, "暂不支持该信息类型，请重新选择", Toast.LENGTH_SHORT).show()
                }
            },
            onRetry = {
                viewModel?.loadInformationTypeOptions(true)
            },
            onParentClick = { label: String, parentName: String ->
                saveAiPoint(
                    3000215252L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "type" to aiInformationTypePoint(null, parentName, listOf(label))
                    )
                )
            },
            onChildClick = { label: String, parentName: String ->
                saveAiPoint(
                    3000215259L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "type" to aiInformationTypePoint(null, parentName, listOf(label))
                    )
                )
            }
        )
        informationTypePopup = popup
        viewModel?.informationTypeOptionsState?.value?.let { popup.renderState(it) }
        showFilterPopup(popup, anchor)
    }

    private fun showLoadMoreFooter() {
        loadMoreTitle.text = "加载中..."
        loadMoreIcon.visibility = View.VISIBLE
        loadMoreFooter.visibility = View.VISIBLE
    }

    private fun showNoValidInfo() {
        // Reuses the intent result view with the current intent, which may still be null.
        showIntentResult("NO_VALID_INFO", currentSearchIntent)
    }

    private fun showPurchaseResult(
        page: AiSearchResultPage<AiSearchCgyxSearchResultItem>,
        append: Boolean
    ) {
        bindOneTouchSubscription(page.oneTouchWord, page.oneTouchArea)
        // Null items give an empty page. The amount text joins only the non-blank parts, so budget
        // "50万" with a blank estimate gives just "50万".
        val list = (page.items ?: emptyList()).map { item ->
            AiSearchResultItem(
                id = item.id,
                title = item.title.orEmpty(),
                region = item.province.orEmpty(),
                type = displayTypeName(item.itemType?.name, "采购意向"),
                time = item.publishDate.orEmpty(),
                amount = listOfNotNull(
                    item.budget?.takeIf { it.isNotBlank() },
                    item.estimateTime?.takeIf { it.isNotBlank() },
                    item.threeYearPurchaseInfo?.takeIf { it.isNotBlank() }
                ).joinToString(" · "),
                read = item.look,
                infoType = "cgyx",
                searchModel = item.searchModel,
                matchScore = item.matchScore,
                matchReason = item.matchReason,
                purchaseId = item.purchaseId?.takeIf { it.isNotBlank() } ?: item.id,
                areaId = item.areaId,
                relationId = item.relationId,
                informationType = item.informationType,
                brand = item.industryType3
            )
        }
        applyResultPage(
            total = page.total ?: 0L,
            list = list,
            page = page.page,
            pageSize = page.pageSize,
            hasMore = page.hasMore,
            companyCard = page.companyCard,
            append = append
        )
    }

    private fun showResultModelLoading(generation: Int) {
        // Does nothing once the activity is finishing or destroyed, so no views are touched after
        // teardown.
        if (isFinishing || isDestroyed) return
        // Records which generation started this loading state.
        resultModelLoadingGeneration = generation
        // The result count stays hidden while loading.
        resultCount.visibility = View.GONE
        showLoadingV()
    }

}
