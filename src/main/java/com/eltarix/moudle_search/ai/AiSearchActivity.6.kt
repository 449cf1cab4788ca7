package com.eltarix.moudle_search.ai

import android.view.View
import android.widget.ScrollView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchBidDeadline
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationPublishTimeDuration
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.SubSettingBean
import kotlin.jvm.JvmField

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var businessSubService: BusinessSubService? = null

    private var areaSelectorPopwindow: AiSearchAreaFilterPopup? = null
    private var currentSearchIntent: AiSearchIntentResponse? = null
    internal var searchGeneration = 0
    private var selectedInformationSelection: AiSearchInformationTypeSelection? = null
    private var currentPage = 0
    private var hasNextPage = false
    private var loadingMore = false
    private var filtersInitializedForSearch = false
    private var areaFilterDirty = false
    private var publishFilterDirty = false
    private var deadlineFilterDirty = false
    private var budgetFilterDirty = false
    private var informationFilterDirty = false
    private var unitFilterDirty = false
    internal var failureShown = false
    private var selectedAreaName = "全国"
    private var selectedAreaId: String? = null
    private var selectedPublishDuration = AiSearchInformationPublishTimeDuration.UNLIMITED
    private var selectedPublishLabel = "不限"
    private var selectedDeadline = AiSearchBidDeadline.UNLIMITED
    private var selectedDeadlineLabel = "不限"
    private var selectedBudgetRange: AiSearchDoubleRange? = null
    private var selectedBudgetLabel = "≥50万"
    private val selectedInformationTypes = linkedSetOf<AiSearchInformationType>()
    private val selectedInformationLabels = linkedSetOf<String>()
    private val selectedUnitLabels = linkedSetOf<String>()
    private var selectedInformationSearchUrl: String? = null
    private var stickyExpanded = false
    private lateinit var stickyFilterBar: View
    private lateinit var resultContainer: ScrollView
    private lateinit var infoType: String

    private fun initializeFiltersFromIntent(intent: AiSearchIntentResponse) {
        // Runs once per search, and filters the user has already changed (marked dirty) keep their
        // values instead of taking the intent's.
        if (filtersInitializedForSearch) return
        filtersInitializedForSearch = true
        if (!areaFilterDirty) {
            val areaDisplay = AiSearchAreaDisplay.fromIntent(intent, getAreaNamesById())
            selectedAreaName = areaDisplay?.areaName ?: "全国"
            selectedAreaId = areaDisplay?.areaIds
        }
        if (!publishFilterDirty) {
            selectedPublishDuration = intent.informationPublishTimeDuration ?: AiSearchInformationPublishTimeDuration.UNLIMITED
            selectedPublishLabel = publishDurationLabel(selectedPublishDuration)
        }
        if (!deadlineFilterDirty) {
            selectedDeadline = intent.bidDeadline ?: AiSearchBidDeadline.UNLIMITED
            selectedDeadlineLabel = deadlineLabel(selectedDeadline)
        }
        if (!budgetFilterDirty) {
            // With no price range in the intent, the budget starts at 50 (in wan) and up with no
            // upper bound.
            val budgetRange = AiSearchBudgetAmount.toWan(intent.priceRange) ?: AiSearchDoubleRange(50.0, null)
            selectedBudgetRange = budgetRange
            selectedBudgetLabel = budgetLabel(budgetRange)
        }
        if (!informationFilterDirty) {
            selectedInformationSelection = null
            selectedInformationTypes.clear()
            selectedInformationTypes.addAll(intent.informationType.orEmpty())
            selectedInformationSearchUrl = null
            selectedInformationLabels.clear()
            selectedInformationLabels.addAll(
                intent.informationType.orEmpty()
                    .map { informationTypeLabel(it) }
                    .filter { it.isNotBlank() }
            )
            // If no intent type gives a non-blank label, the label comes from the search URL, so
            // the set is never empty.
            if (selectedInformationLabels.isEmpty()) {
                selectedInformationLabels.add(defaultInformationLabel(intent.searchUrl))
            }
        }
        if (!unitFilterDirty) {
            selectedUnitLabels.clear()
            selectedUnitLabels.addAll(intent.zbUnitTypeSearchIntent?.unitTypeNames.orEmpty().filter { it.isNotBlank() })
        }
        syncFilterTexts()
    }

    // Each event tag reports the read item under a different id; ids match as text or as numbers.
    private fun isAiDetailReadEvent(item: AiSearchResultItem, event: EventBusBean): Boolean {
        val candidates = when (event.eventTag) {
            12 -> listOf(item.contentId, item.id)
            64 -> listOf(item.purchaseId, item.id, item.contentId)
            84, 85 -> listOf(item.id, item.purchaseId, item.contentId)
            else -> emptyList()
        }
        // A missing or blank key, or an unknown tag, counts as no match before any id is compared.
        val eventUserKey = when (event.eventTag) {
            12, 64 -> event.messageLong?.toString()
            84, 85 -> event.messageString
            else -> null
        }?.takeIf { it.isNotBlank() } ?: return false
        // Null ids are skipped; "0012" and "12" match because both parse to the same Long.
        return candidates.filterNotNull().any { id ->
            id == eventUserKey || id.toLongOrNull() != null && eventUserKey.toLongOrNull() != null &&
                id.toLong() == eventUserKey.toLong()
        }
    }

    /**
     * Walks up the parents, so a view nested anywhere inside the sticky bar also counts as the
     * anchor.
     */
    private fun isStickyFilterAnchor(anchor: View?): Boolean {
        var view: View? = anchor
        while (view != null) {
            if (view === stickyFilterBar) return true
            view = view.parent as? View
        }
        return false
    }

    private fun loadNextPage() {
        val intent = currentSearchIntent ?: return
        // Guards against overlapping requests, against paging past the last page, and against
        // paging before any search (generation 0).
        if (loadingMore || !hasNextPage || searchGeneration == 0) return
        loadingMore = true
        showLoadMoreFooter()
        getViewModel()?.requestPage(intent, infoType, searchGeneration, currentPage + 1, false)
    }

    private fun loadNextPageIfContentNotScrollable() {
        // Posted so the check runs after the new rows are laid out. A page too short to scroll
        // never fires a scroll event, so the next page is requested here.
        resultContainer.post {
            if (resultContainer.visibility != View.VISIBLE || failureShown || loadingMore || !hasNextPage) {
                return@post
            }
            if (!resultContainer.canScrollVertically(1)) {
                loadNextPage()
            }
        }
    }

    private fun loadPurchasedAreas(popup: AiSearchAreaFilterPopup) {
        // A locally saved config is used first; the service is asked only when none is stored.
        val localConfig = SPUtils.getInstance().getSubSetinfo("1")
        if (localConfig != null) {
            // Null areas are dropped before joining, so "A" with a null second area gives "A" with
            // no stray comma.
            popup.setPurchasedAreas(listOfNotNull(localConfig.payArea, localConfig.enterpriseArea).joinToString(","))
            return
        }
        businessSubService?.getSubConfigure(
            SPUtils.getInstance().openid,
            "1",
            { result ->
                if (isFinishing || isDestroyed || areaSelectorPopwindow !== popup || !popup.isShow) return@getSubConfigure
                (result as? SubSettingBean)?.let {
                    popup.setPurchasedAreas(listOfNotNull(it.payArea, it.enterpriseArea).joinToString(","))
                }
            },
            null
        )
    }
}
