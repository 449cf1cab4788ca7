package com.eltarix.moudle_search.ai

import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchSearchModel
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.yfb.Utils.CustomToast

// This file shows part of the class AiSearchActivity. This part holds the search-start flow,
// the one-touch subscription helpers and the observers for one-touch subscription, company
// monitoring and option loading. It uses these members declared in the other parts of the class:
//   private fun aiIntentType(): String
//   private fun applyStickyExpandedState()
//   private fun bindCompanyCard(card: AiSearchCompanyCard)
//   private fun bindOneTouchSubscription(word: String?, area: String?)
//   private fun cancelPermissionChecking()
//   private fun companyDetailName(rawName: String): String
//   private fun continueAfterPermission(generation: Int)
//   private fun exposeAiLoadingIfNeeded()
//   private fun getAreaNamesById(): Map<String, String>
//   private fun hasOneTouchSubscription(): Boolean
//   private fun hideLoadMoreFooter()
//   private fun oneTouchSubscriptionType(): String
//   private fun refreshEmptyMonitorIntent(response: AiSearchIntentResponse? = ...)
//   private fun resetAiPointRound()
//   private fun resetSelectedFilters()
//   private fun saveAiPoint(point: Long, map: Map<String, Any>)
//   private fun selectResultTab(exact: Boolean, requestResults: Boolean)
//   private fun setStageIndex(index: Int? = ...)
//   private fun setStickyFilterVisible(visible: Boolean)
//   private fun showResultsState(count: Int, flag: Boolean, onShown: (() -> Unit)? = ...)
//   private fun showSearchLoadFailed(stage: String)
//   private fun updateOneTouchActionsEnabled()
//   private fun updateSearchToolbarBackground()
//   private fun updateUnitTypeClassificationMap(nodes: List<AiSearchTreeOption>)
@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    private val stageHandler = Handler(Looper.getMainLooper())
    private lateinit var stateOverlay: View
    private lateinit var loadingContainer: View
    private lateinit var resultContainer: ScrollView
    private lateinit var resultCount: TextView
    private lateinit var stateAction: TextView
    private lateinit var emptySubscribeContainer: View
    private lateinit var emptyMonitorContainer: View
    private lateinit var emptyAction: TextView
    private lateinit var robotImage: ImageView
    private var unitTypePopup: AiSearchUnitTypePopup? = null
    private var informationTypePopup: AiSearchInformationTypePopup? = null
    private lateinit var informationTypeTreeOptions: List<AiSearchTreeOption>
    private lateinit var selectedResultModel: AiSearchSearchModel
    private var matchTabsEnabled = false
    private var robotAnimation: Animatable? = null
    private var robotAnimationResource = 0
    private var stage2Reached = false
    private var stage2AnimationEndAt = 0L
    private var intentRecognized = false
    private var stage3Scheduled = false
    internal var stage3Reached = false
    internal var stage3AnimationEndAt = 0L
    private var stage4RevealScheduled = false
    private var stage4DisplayScheduled = false
    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var projectMonitorRecognizedIntent: AiSearchIntentResponse? = null
    private var projectMonitorListIntent: AiSearchIntentResponse? = null
    private lateinit var recognizedIntentType: String
    private lateinit var unitTypeTreeOptions: List<AiSearchTreeOption>
    private var currentCompanyCard: AiSearchCompanyCard? = null
    private var retryWithSelectedFilters = false
    private var filtersInitializedForSearch = false
    private var failedStage: String? = null
    private var pendingResult: (() -> Unit)? = null
    private var entryPermissionFailed = false
    private var totalResultCount = 0L
    private var oneTouchWord = ""
    private var oneTouchArea = ""
    internal var searchGeneration = 0
    internal var failureShown = false
    private var loadingMore = false
    private var stickyFiltersEnabled = false
    private var stickyExpanded = false
    private lateinit var keywordInput: EditText
    private lateinit var keyword: String
    private var currentPage = 0
    private var hasNextPage = false
    internal lateinit var resultAdapter: AiSearchResultAdapter

    // Observers registered in startObserve().
    private fun startObserveLambda16(
        state: AiSearchOneTouchSubscriptionState?,
    ) {
        // Only states tagged with the current search generation get through. Since startSearch()
        // bumps searchGeneration, a reply to an earlier search is dropped here.
        val state = state?.takeIf { it.generation == searchGeneration } ?: return
        updateOneTouchActionsEnabled()
        when (state) {
            is AiSearchOneTouchSubscriptionState.Loading -> Unit
            is AiSearchOneTouchSubscriptionState.Success -> {
                saveAiPoint(3000215311, mapOf("intentType" to aiIntentType()))
                // After a successful subscription the one-touch binding is cleared, so the same
                // word and area cannot be submitted twice.
                bindOneTouchSubscription(null, null)
                CustomToast(this, "已帮您记录，有更新将及时提醒").show()
            }

            is AiSearchOneTouchSubscriptionState.Error -> {
                CustomToast(this, state.message?.takeIf { it.isNotBlank() } ?: "订阅失败，请稍后重试").show()
            }
        }
    }

    private fun startObserveLambda19(
        state: AiSearchCompanyMonitorState?,
    ) {
        // Drops replies tagged with an earlier search generation, the same rule as the one-touch
        // observer.
        val state = state?.takeIf { it.generation == searchGeneration } ?: return
        // The toast and the rebind need a live activity, so a reply arriving after finish is
        // ignored.
        if (isFinishing || isDestroyed) {
            return
        }
        val card = currentCompanyCard ?: return
        val currentCompanyName = companyDetailName(card.name.orEmpty())
        // The card may have changed since the request was sent. The state is applied only when its
        // company name matches the normalized name of the card now shown.
        if (currentCompanyName != state.companyName) {
            return
        }
        // Rebinds on Loading too, so the card reflects the in-flight monitor request before any
        // toast.
        bindCompanyCard(card)
        when (state) {
            is AiSearchCompanyMonitorState.Loading -> Unit
            is AiSearchCompanyMonitorState.Success -> {
                CustomToast(this, state.message?.takeIf { it.isNotBlank() } ?: "监控成功").show()
            }

            is AiSearchCompanyMonitorState.Error -> {
                CustomToast(this, state.message?.takeIf { it.isNotBlank() } ?: "监控失败，请稍后重试").show()
            }
        }
    }

    private fun startObserveLambda20(
        state: AiSearchOptionsState?,
    ) {
        when (state) {
            is AiSearchOptionsState.Success -> {
                unitTypeTreeOptions = state.options
                updateUnitTypeClassificationMap(state.options)
            }

            is AiSearchOptionsState.Error -> {
                // The cache is used only when it is non-empty, so a failed load never replaces
                // options already loaded with an empty list.
                if (state.cachedOptions.isNotEmpty()) {
                    unitTypeTreeOptions = state.cachedOptions
                    updateUnitTypeClassificationMap(state.cachedOptions)
                }
            }

            is AiSearchOptionsState.Loading -> {
                if (state.cachedOptions.isNotEmpty()) {
                    unitTypeTreeOptions = state.cachedOptions
                    updateUnitTypeClassificationMap(state.cachedOptions)
                }
            }

            AiSearchOptionsState.Idle, null -> Unit
        }
        unitTypePopup?.renderState(state!!)
        // This observer can fire before the views are bound. The empty-monitor view is redrawn
        // only while it is showing, so that it picks up the new unit-type options.
        if (this::emptyMonitorContainer.isInitialized && emptyMonitorContainer.isVisible) {
            refreshEmptyMonitorIntent()
        }
    }

    private fun startObserveLambda21(
        state: AiSearchOptionsState?,
    ) {
        when (state) {
            is AiSearchOptionsState.Success -> informationTypeTreeOptions = state.options
            is AiSearchOptionsState.Error -> {
                // As with unit types, an empty cache leaves the current information-type options
                // untouched.
                if (state.cachedOptions.isNotEmpty()) {
                    informationTypeTreeOptions = state.cachedOptions
                }
            }

            is AiSearchOptionsState.Loading -> {
                if (state.cachedOptions.isNotEmpty()) {
                    informationTypeTreeOptions = state.cachedOptions
                }
            }

            AiSearchOptionsState.Idle, null -> Unit
        }
        informationTypePopup?.renderState(state!!)
    }

    /**
     * Retries every 50 ms while attempt is below 20, so starting from 0 it waits about one second
     * at most before giving up silently.
     */
    private fun startRobotAnimationWhenReady(
        animationResource: Int,
        attempt: Int,
    ) {
        robotImage.post {
            // A newer animation, or a reset to 0 by startSearch(), makes this queued start stale.
            if (robotAnimationResource != animationResource) {
                return@post
            }
            val animatable = robotImage.drawable as? Animatable
            if (animatable != null) {
                robotAnimation = animatable
                animatable.start()
            } else if (attempt < 20) {
                // The drawable may not be attached yet; retry shortly.
                stageHandler.postDelayed(
                    { startRobotAnimationWhenReady(animationResource, attempt + 1) },
                    50,
                )
            }
        }
    }

    private fun startSearch(
        preserveSelectedFilters: Boolean = false,
        searchKeyword: String? = null,
    ) {
        // An explicit searchKeyword is used as given. Only text typed into the input is trimmed.
        // An empty keyword shows a toast and leaves the current search state untouched.
        val normalizedKeyword = searchKeyword ?: keywordInput.text?.toString().orEmpty().trim()
        if (normalizedKeyword.isEmpty()) {
            Toast.makeText(this, "请输入搜索词", Toast.LENGTH_SHORT).show()
            return
        }
        cancelPermissionChecking()
        keyword = normalizedKeyword
        retryWithSelectedFilters = false
        // Retries keep the user's filters. A fresh search clears them.
        if (!preserveSelectedFilters) {
            resetSelectedFilters()
        }
        selectedResultModel = AiSearchSearchModel.COMPLETE_MATCH
        matchTabsEnabled = false
        // Switches back to the exact-match tab without requesting results, because no search has
        // run yet for this keyword.
        selectResultTab(exact = true, requestResults = false)
        filtersInitializedForSearch = false
        setStageIndex()
        // Every callback and observer state is compared against this value, so anything still in
        // flight from the previous search is ignored.
        val currentGeneration = ++searchGeneration
        resetAiPointRound()
        viewModel?.cancelSearch()
        bindOneTouchSubscription(null, null)
        // Removes all queued stage steps, including robot-animation retries posted on this
        // handler.
        stageHandler.removeCallbacksAndMessages(null)
        pendingResult = null
        robotAnimation?.stop()
        robotAnimation = null
        // A robotImage.post already queued cannot be removed above. Setting 0 makes its resource
        // check fail, so it does nothing.
        robotAnimationResource = 0
        stage2Reached = false
        stage2AnimationEndAt = 0L
        intentRecognized = false
        stage3Scheduled = false
        stage3Reached = false
        stage3AnimationEndAt = 0L
        stage4RevealScheduled = false
        stage4DisplayScheduled = false
        currentSearchIntent = null
        projectMonitorRecognizedIntent = null
        projectMonitorListIntent = null
        recognizedIntentType = ""
        failedStage = null
        failureShown = false
        currentPage = 0
        totalResultCount = 0
        hasNextPage = false
        loadingMore = false
        hideLoadMoreFooter()
        resultAdapter.submitList(emptyList())
        stateOverlay.isVisible = false
        stateAction.isVisible = false
        emptyAction.isVisible = false
        emptySubscribeContainer.isVisible = false
        emptyMonitorContainer.isVisible = false
        resultCount.isVisible = false
        setStickyFilterVisible(false)
        stickyFiltersEnabled = false
        stickyExpanded = false
        applyStickyExpandedState()
        loadingContainer.isVisible = true
        resultContainer.isVisible = false
        exposeAiLoadingIfNeeded()
        updateSearchToolbarBackground()
        showResultsState(0, false)
        // The entry permission failure is consumed once. The search shows the checkDetail failure
        // with the UI already reset and never proceeds to continueAfterPermission().
        if (entryPermissionFailed) {
            entryPermissionFailed = false
            failedStage = "checkDetail"
            showSearchLoadFailed("checkDetail")
            return
        }
        continueAfterPermission(currentGeneration)
    }

    private fun submitOneTouchSubscription() {
        if (!hasOneTouchSubscription()) {
            return
        }
        // The generation is sent with the request so the reply can be matched in the one-touch
        // observer.
        viewModel?.subscribeOneTouch(
            oneTouchWord,
            oneTouchArea,
            oneTouchSubscriptionType(),
            searchGeneration,
        )
    }

    /**
     * Ids are trimmed, blanks dropped and duplicates removed, then mapped to names. "2703" maps to
     * "全国", and unknown ids map to "未知地区". Names are deduplicated again, so two unknown ids give
     * one "未知地区". Example: " 5, ,5,9" with 5 known as A and 9 unknown gives "A、未知地区".
     */
    private fun subscriptionAreaLabel(areaIds: String): String {
        val names = areaIds
            .split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .map { id ->
                when (id) {
                    "2703" -> "全国"
                    else -> getAreaNamesById()[id] ?: "未知地区"
                }
            }
            .distinct()
        // An empty or all-blank id string yields "未知地区" rather than an empty label.
        return names.joinToString("、").takeIf { it.isNotBlank() } ?: "未知地区"
    }
}
