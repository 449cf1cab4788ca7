package com.eltarix.moudle_search.ai

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.common_base.base.base_kotlin.AiSearchBidDeadline
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationPublishTimeDuration
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchSearchModel
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.KeyboardUtils

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    companion object {
        private const val INTENT_ZB_UNIT = "ZB_UNIT"
        private const val CONTENT_TOOLBAR_SHADOW_THRESHOLD_PX = 0
    }

    private var scene: String = ""
    private var recognizedIntentType: String = ""
    private lateinit var searchToolbar: View
    private lateinit var resultContainer: ScrollView
    private lateinit var loadingContainer: View
    private lateinit var emptyContainer: LinearLayout
    private lateinit var subscribeAction: View
    private lateinit var emptySubscribeAction: View
    private lateinit var stickyFilterBar: View
    private lateinit var infoFilter: TextView
    private lateinit var keywordInput: EditText
    private var matchTabsEnabled: Boolean = false
    private var selectedAreaName: String = "全国"
    private var selectedAreaId: String? = null
    private var selectedPublishDuration: AiSearchInformationPublishTimeDuration =
        AiSearchInformationPublishTimeDuration.INFO_NEAR_THREE_MONTH_DATE
    private var selectedPublishLabel: String = "最近3个月"
    private var selectedBudgetRange: AiSearchDoubleRange? = null
    private var selectedBudgetLabel: String = "不限"
    private var selectedDeadline: AiSearchBidDeadline = AiSearchBidDeadline.ABOUT_BUDGET_DATE
    private var selectedDeadlineLabel: String = "其他招标中"
    private var selectedInformationSelection: AiSearchInformationTypeSelection? = null
    private var projectMonitorRecognizedIntent: AiSearchIntentResponse? = null
    private var filtersInitializedForSearch: Boolean = false
    private var areaFilterDirty: Boolean = false
    private var publishFilterDirty: Boolean = false
    private var budgetFilterDirty: Boolean = false
    private var deadlineFilterDirty: Boolean = false
    private var informationFilterDirty: Boolean = false
    private var selectedResultModel: AiSearchSearchModel = AiSearchSearchModel()
    private val selectedInformationTypes = linkedSetOf<AiSearchInformationType>()
    private val selectedInformationLabels = linkedSetOf<String>()
    private val unitTypeClassificationByName = linkedMapOf<String, UnitTypeClassification>()
    internal var searchGeneration: Int = 0
    private var selectedInformationSearchUrl: String? = null
    private var checkingPermission: Boolean = false
    internal var permissionPopup: BasePopupView? = null
    private var searchToolbarBackground: Drawable? = null
    internal var failureShown: Boolean = false

    private fun updateFilterDisplayFromIntent(
        intent: AiSearchIntentResponse,
        companyBusinessIntent: AiSearchIntentResponse?,
    ) {
        // A recognized project-monitor intent takes priority over the passed intent as the source
        // for initial filter values.
        val initialFilterIntent = projectMonitorRecognizedIntent ?: intent
        // Filters are initialized from the intent only once per search. Later calls only refresh
        // fields the user has not changed.
        if (!filtersInitializedForSearch) {
            initializeFiltersFromIntent(initialFilterIntent)
        }
        // Dirty flags mark filters the user picked by hand. Intent values never overwrite them.
        if (!areaFilterDirty) {
            // If neither intent yields an area, the previous selection is kept unchanged.
            val areaDisplay = AiSearchAreaDisplay.fromIntent(initialFilterIntent, getAreaNamesById())
                ?: AiSearchAreaDisplay.fromIntent(companyBusinessIntent, getAreaNamesById())
            areaDisplay?.let {
                selectedAreaName = it.areaName
                selectedAreaId = it.areaIds
            }
        }
        // Unlike the other filters, publish duration prefers the passed intent over the
        // project-monitor intent.
        val publishDuration = intent.informationPublishTimeDuration
            ?: initialFilterIntent.informationPublishTimeDuration
            ?: companyBusinessIntent?.informationPublishTimeDuration
        if (!publishFilterDirty && publishDuration != null) {
            selectedPublishDuration = publishDuration
            selectedPublishLabel = publishDurationLabel(publishDuration)
        }
        val budgetRange = initialFilterIntent.priceRange
            ?: companyBusinessIntent?.priceRange
        if (!budgetFilterDirty && budgetRange != null) {
            // The range is converted to wan before it is stored, so the label and the stored range
            // use the same unit.
            val budgetWanRange = AiSearchBudgetAmount.toWan(budgetRange)
            selectedBudgetRange = budgetWanRange
            selectedBudgetLabel = budgetLabel(budgetWanRange)
        }
        val deadline = initialFilterIntent.bidDeadline
            ?: companyBusinessIntent?.bidDeadline
        if (!deadlineFilterDirty && deadline != null) {
            selectedDeadline = deadline
            selectedDeadlineLabel = deadlineLabel(deadline)
        }
        // Information types and their search URL come from the same intent.
        val informationIntent = if (initialFilterIntent.informationType != null) {
            initialFilterIntent
        } else {
            companyBusinessIntent
        }
        val intentInformationTypes = informationIntent?.informationType
        if (!informationFilterDirty && intentInformationTypes != null) {
            // The intent's types replace any earlier selection instead of being merged into it.
            selectedInformationSelection = null
            selectedInformationTypes.clear()
            selectedInformationTypes.addAll(intentInformationTypes)
            selectedInformationSearchUrl = intentInformationTypes.firstOrNull()
                ?.let { informationTypeSearchUrl(null, null, it) }
                ?: informationIntent?.searchUrl
                ?: initialFilterIntent.searchUrl
            selectedInformationLabels.clear()
            selectedInformationLabels.addAll(intentInformationTypes.map { informationTypeLabel(it) })
            // An empty type list still gets a default label, so the filter text is never blank.
            if (selectedInformationLabels.isEmpty()) {
                selectedInformationLabels.add(defaultInformationLabel(selectedInformationSearchUrl))
            }
        }
        syncFilterTexts()
    }

    private fun updateInfoTypeText() {
        val infoLabel = defaultInformationLabel()
        if (selectedInformationLabels.isEmpty()) {
            selectedInformationLabels.add(infoLabel)
        }
        bindFilterText(infoFilter, "信息类型: ", selectedInformationLabels.joinToString("、"))
    }

    private fun updateOneTouchActionsEnabled() {
        // A Loading state counts only if it belongs to the current search generation. A stale load
        // from an earlier search does not disable the actions.
        val oneTouchLoading =
            (viewModel?.oneTouchSubscriptionState?.value as? AiSearchOneTouchSubscriptionState.Loading)
                ?.generation == searchGeneration
        val canSubscribe = hasOneTouchSubscription() && !oneTouchLoading
        subscribeAction.isEnabled = canSubscribe
        emptySubscribeAction.isEnabled = canSubscribe
    }

    private fun updateSearchSubmitState() {
        // Submit stays disabled while a permission check runs or while the keyword is blank or
        // whitespace.
        findViewById<View>(R.id.tv_ai_search_submit).isEnabled =
            !checkingPermission && keywordInput.text?.isNotBlank() == true
    }

    private fun updateSearchToolbarBackground() {
        // A recognized intent type overrides the launch scene. A blank one falls back to the
        // scene.
        val presentationScene = recognizedIntentType.ifBlank { scene }
        val zbUnitScene = presentationScene.equals(INTENT_ZB_UNIT, ignoreCase = true)
        // With a threshold of 0, any downward scroll counts. Loading, failure and empty states all
        // suppress the scrolled styling.
        val renderedZbUnitScrolled = zbUnitScene &&
            resultContainer.visibility == View.VISIBLE &&
            loadingContainer.visibility != View.VISIBLE &&
            !failureShown &&
            emptyContainer.visibility != View.VISIBLE &&
            resultContainer.scrollY > CONTENT_TOOLBAR_SHADOW_THRESHOLD_PX
        // White toolbar while the sticky filter bar shows or scrolled unit results are rendered;
        // elevation only for the scrolled unit results.
        val toolbarOpaque = stickyFilterBar.visibility == View.VISIBLE || renderedZbUnitScrolled
        if (toolbarOpaque) {
            searchToolbar.setBackgroundResource(com.eltarix.common_base.R.color.white)
        } else {
            searchToolbar.background = searchToolbarBackground
        }
        searchToolbar.elevation = if (renderedZbUnitScrolled) {
            resources.getDimension(R.dimen.dp_2)
        } else {
            0f
        }
    }

    /**
     * The map is rebuilt from scratch on each call. Entries with a blank id or name are skipped,
     * and a later duplicate name overwrites an earlier one.
     */
    private fun updateUnitTypeClassificationMap(nodes: List<AiSearchTreeOption>) {
        unitTypeClassificationByName.clear()
        nodes.forEach { node ->
            val firstId = node.id?.takeIf { it.isNotBlank() } ?: return@forEach
            val children = node.childs.orEmpty()
            // A childless top node maps to its own id twice. For example, node "1" named "A" gives
            // A → (1, 1). A node with children maps only its children, so child "21" under "2"
            // named "B" gives B → (2, 21).
            if (children.isEmpty()) {
                val name = node.name?.takeIf { it.isNotBlank() } ?: return@forEach
                unitTypeClassificationByName[name] = UnitTypeClassification(firstId, firstId)
                return@forEach
            }
            children.forEach { child ->
                val secondId = child.id?.takeIf { it.isNotBlank() } ?: return@forEach
                val name = child.name?.takeIf { it.isNotBlank() } ?: return@forEach
                unitTypeClassificationByName[name] = UnitTypeClassification(firstId, secondId)
            }
        }
    }

    private fun AiSearchIntentResponse.withResultSearchModel(
        searchModel: AiSearchSearchModel = selectedResultModel,
    ): AiSearchIntentResponse {
        // Without match tabs, the intent is returned unchanged and no search model is applied.
        if (!matchTabsEnabled) return this
        // Only sub-intents that are present get the model. Null ones stay null.
        return copy(
            companySearchIntent = companySearchIntent?.copy(searchModel = searchModel),
            businessSearchIntent = businessSearchIntent?.copy(searchModel = searchModel),
            zbUnitTypeSearchIntent = zbUnitTypeSearchIntent?.copy(searchModel = searchModel),
            complexSearchIntent = complexSearchIntent?.copy(searchModel = searchModel),
            keywordSearchIntent = keywordSearchIntent?.copy(searchModel = searchModel),
        )
    }

    override fun attachLayoutRes(): Int = R.layout.activity_ai_search

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Touches can arrive before the views are bound. This check avoids reading the
        // uninitialized lateinit.
        if (this::keywordInput.isInitialized) {
            if (KeyboardUtils.hideInputWhenTouchOtherView(this, event, listOf(keywordInput))) {
                keywordInput.clearFocus()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Pending permission checks, the popup and any pending search are torn down before
     * super.finish() runs.
     */
    override fun finish() {
        cancelPermissionChecking()
        permissionPopup?.dismiss()
        permissionPopup = null
        cancelPendingSearch()
        super.finish()
    }

}
