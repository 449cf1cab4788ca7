package com.eltarix.moudle_search.ai

import android.os.SystemClock
import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationPublishTimeDuration
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentType
import com.eltarix.common_base.base.base_kotlin.AiSearchResultPage
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.common_base.base.base_kotlin.AiSearchWbSearchResultItem
import com.eltarix.common_base.base.mvvm.BaseVMActivity

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    private var matchTabsEnabled = false
    private var intentRecognized = false
    private var recognizedIntentType = ""

    private val selectedUnitLabels = linkedSetOf<String>()
    private var selectedPublishLabel = "\u8fd11\u4e2a\u6708"
    private var loadingMore = false
    private var publishFilterDirty = false
    private var unitFilterDirty = false
    private var retryWithSelectedFilters = false
    /**
     * Each search carries this number; replies whose generation differs are treated as stale.
     */
    private var searchGeneration = 0
    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var projectMonitorRecognizedIntent: AiSearchIntentResponse? = null
    private var unitTypeTreeOptions: List<AiSearchTreeOption> = emptyList()
    private var unitTypePopup: AiSearchUnitTypePopup? = null
    private var selectedPublishDuration: AiSearchInformationPublishTimeDuration =
        AiSearchInformationPublishTimeDuration.LAST_MONTH
    private var permissionSearchKeyword = ""
    private var checkingPermission = false
    private var permissionPopup: BasePopupView? = null
    private var failureShown = false
    private var aiPageResumed = false
    private var aiResultEntered = false
    /**
     * Zero means no result stay is currently being timed.
     */
    private var aiPageEnterAt = 0L
    private var aiStayIntentType = ""

    private fun showTimeFilter(anchor: View) {
        val popup = AiSearchPublishTimePopup(
            context = this,
            selectedLabel = selectedPublishLabel,
            onSelected = { label, _ ->
                selectedPublishLabel = label
                selectedPublishDuration = when (label) {
                    "\u8fd17\u5929" -> AiSearchInformationPublishTimeDuration.LAST_7_DAYS
                    "\u8fd11\u5e74" -> AiSearchInformationPublishTimeDuration.LAST_YEAR
                    "\u8fd1\u4e00\u5e74" -> AiSearchInformationPublishTimeDuration.LAST_YEAR
                    "\u8fd1\u4e00\u4e2a\u6708" -> AiSearchInformationPublishTimeDuration.LAST_MONTH
                    "\u8fd1\u4e09\u4e2a\u6708" -> AiSearchInformationPublishTimeDuration.LAST_THREE_MONTHS
                    "\u8fd1\u516d\u4e2a\u6708" -> AiSearchInformationPublishTimeDuration.LAST_SIX_MONTHS
                    else -> AiSearchInformationPublishTimeDuration.UNLIMITED
                }
                publishFilterDirty = true
                syncFilterTexts()
                val timeRange = aiPublishTimeRange()
                saveAiPoint(
                    3000215244L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "timeType" to aiPublishTimeType(label),
                        "startTime" to timeRange.first,
                        "endTime" to timeRange.second
                    )
                )
                reloadWithSelectedFilters()
            },
            onDismiss = { label, _ ->
                saveAiPoint(
                    3000215243L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "timeType" to aiPublishTimeType(label)
                    )
                )
            }
        )
        showFilterPopup(popup, anchor)
    }

    private fun showUnitFilter(anchor: View) {
        // Options are requested on every open; the result arrives later through the view model
        // state.
        viewModel?.loadUnitTypeOptions()
        val popup = AiSearchUnitTypePopup(
            context = this,
            selectedValue = selectedUnitLabels.joinToString("\u3001"),
            rootOptions = unitTypeTreeOptions,
            onParentChecked = {
                viewModel?.loadUnitTypeOptions(true)
            },
            onSelected = { label, _ ->
                selectedUnitLabels.clear()
                if (label != "\u4e0d\u9650") {
                    // Blank parts are dropped and the linked set removes duplicates while keeping
                    // order, e.g. "A、B、、A" gives {A, B}.
                    selectedUnitLabels.addAll(label.split("\u3001").filter { it.isNotBlank() })
                }
                unitFilterDirty = true
                syncFilterTexts()
                reloadWithSelectedFilters()
            }
        )
        // Kept so option states that arrive after opening can be rendered into this popup.
        unitTypePopup = popup
        // Render whatever state is already cached, so an earlier load shows at once.
        viewModel?.unitTypeOptionsState?.value?.let(popup::renderState)
        showFilterPopup(popup, anchor)
    }

    internal fun showWinBidResult(page: AiSearchResultPage<AiSearchWbSearchResultItem>, append: Boolean) {
        bindOneTouchSubscription(page.oneTouchWord, page.oneTouchArea)
        // A null item list yields an empty page. infoType falls back to the item type name when
        // tag is blank, and contentId falls back to id.
        val items = page.items.orEmpty().map { item ->
            AiSearchResultItem(
                resultId = item.id,
                title = item.title.orEmpty(),
                tags = formatLocation(item.province, item.city),
                infoType = item.tag?.takeIf { it.isNotBlank() }
                    ?: displayTypeName(item.itemType?.name, "\u4e2d\u6807\u4fe1\u606f"),
                date = item.date.orEmpty(),
                content = item.content.orEmpty(),
                look = item.look,
                searchModel = item.searchModel,
                matchScore = item.matchScore,
                matchReason = item.matchReason,
                contentId = item.contentId?.takeIf { it.isNotBlank() } ?: item.id,
                areaId = item.areaId,
                provinceId = item.provinceId,
                resultType = "wb"
            )
        }
        showResultItems(
            total = page.total ?: 0L,
            items = items,
            page = page.page,
            pageSize = page.pageSize,
            hasMore = page.hasMore,
            companyCard = page.companyCard,
            append = append
        )
    }

    private fun startAiResultStay() {
        // Start timing only once per stay: aiPageEnterAt <= 0 means no stay is being timed.
        // elapsedRealtime is monotonic, so clock changes do not skew the duration.
        if (aiPageResumed && aiResultEntered && !failureShown && aiPageEnterAt <= 0L) {
            aiPageEnterAt = SystemClock.elapsedRealtime()
            aiStayIntentType = aiIntentType()
        }
    }

    /** Handles the permission check that runs before a search; stale generations are ignored. */
    private fun handlePermissionState(state: AiSearchViewState) {
        when (state) {
            is AiSearchViewState.PermissionChecked -> {
                // Drop the result if no permission check is pending or it belongs to an older
                // search generation, so a late reply cannot start a second search.
                if (!checkingPermission || state.generation != searchGeneration) {
                    return
                }
                // Read the keyword before clearing the checking state, so the search runs with the
                // keyword this check was started for.
                val keyword = permissionSearchKeyword
                setPermissionChecking(false)
                startSearch(keyword = keyword)
            }
            is AiSearchViewState.PermissionDenied -> {
                if (checkingPermission && state.generation == searchGeneration) {
                    setPermissionChecking(false)
                    permissionPopup = AiSearchPermissionHelper.showDenied(this, state.response) {
                        permissionPopup = null
                    }
                }
            }
            is AiSearchViewState.LoadFailed -> {
                if (checkingPermission && state.generation == searchGeneration) {
                    setPermissionChecking(false)
                    hideResultModelLoading()
                    // Bump the generation so every in-flight reply for the abandoned search fails
                    // its generation check and is ignored.
                    searchGeneration++
                    viewModel?.cancelSearch()
                    // Reset per-search flags so the next search starts from a clean state after
                    // the failure view.
                    retryWithSelectedFilters = false
                    failureShown = false
                    showSearchLoadFailed("checkDetail")
                }
            }
            else -> Unit
        }
    }

    /** Handles intent recognition and result pages of the current search generation. */
    private fun handleSearchState(state: AiSearchViewState) {
        when (state) {
            is AiSearchViewState.PermissionChecked, is AiSearchViewState.PermissionDenied -> Unit
            is AiSearchViewState.IntentRecognized -> {
                // Once a failure is on screen, later intent or page replies of the same generation
                // are ignored and cannot replace it.
                if (state.generation != searchGeneration || failureShown) {
                    return
                }
                projectMonitorRecognizedIntent = state.intent
                recognizedIntentType = state.intent.intentType?.name ?: ""
                matchTabsEnabled = state.intent.intentType == AiSearchIntentType.BUSINESS ||
                    state.intent.intentType == AiSearchIntentType.COMPLEX
                // Called after matchTabsEnabled is set, so the tab selection reflects the new
                // intent type.
                selectResultTab(true, false)
                initializeFiltersFromIntent(state.intent)
                updateIntentTypeDisplay(recognizedIntentType)
                val response = state.intent.buildSearchIntent()
                currentSearchIntent = response
                intentRecognized = true
                // intentRecognized is set before this call, so the readiness check sees the
                // recognized intent.
                scheduleStage3IfReady(state.generation)
                // Request page 1 as the initial page for the intent just recognized, tagged with
                // the same generation.
                viewModel?.requestPage(response, state.infoType, state.generation, 1, true)
            }
            is AiSearchViewState.Result -> {
                if (state.generation != searchGeneration || failureShown) {
                    return
                }
                hideResultModelLoading(state.generation)
                recognizedIntentType = state.intent.intentType?.name ?: ""
                currentSearchIntent = state.intent.buildSearchIntent()
                updateIntentTypeDisplay(recognizedIntentType)
                val resultIntent = when (val page = state.page) {
                    is AiSearchPageResult.Tender -> page.page.intent
                    is AiSearchPageResult.EarlyBusiness -> page.page.intent
                    is AiSearchPageResult.WinBid -> page.page.intent
                    is AiSearchPageResult.Purchase -> page.page.intent
                    is AiSearchPageResult.Company -> page.page.intent
                }
                updateFilterDisplayFromIntent(state.intent, resultIntent)
                // Initial pages are posted through postSearchResult under their generation and
                // replace the list; later pages render immediately and append.
                if (state.initialPage) {
                    postSearchResult(state.generation) {
                        when (val page = state.page) {
                            is AiSearchPageResult.Tender -> showTenderResult(page.page, false)
                            is AiSearchPageResult.EarlyBusiness -> showTenderResult(page.page, false, true)
                            is AiSearchPageResult.WinBid -> showWinBidResult(page.page, false)
                            is AiSearchPageResult.Purchase -> showPurchaseResult(page.page, false)
                            is AiSearchPageResult.Company -> showCompanyResult(page.page, false)
                        }
                    }
                } else {
                    when (val page = state.page) {
                        is AiSearchPageResult.Tender -> showTenderResult(page.page, true)
                        is AiSearchPageResult.EarlyBusiness -> showTenderResult(page.page, true, true)
                        is AiSearchPageResult.WinBid -> showWinBidResult(page.page, true)
                        is AiSearchPageResult.Purchase -> showPurchaseResult(page.page, true)
                        is AiSearchPageResult.Company -> showCompanyResult(page.page, true)
                    }
                }
            }
            is AiSearchViewState.Error -> {
                // Unlike Result, an Error is still handled after a failure is shown, as long as
                // the generation matches.
                if (state.generation != searchGeneration) {
                    return
                }
                hideResultModelLoading(state.generation)
                // A failed first page shows the failure view; a failed later page only stops
                // load-more and keeps the rows already shown.
                if (state.initialPage) {
                    showSearchLoadFailed()
                } else {
                    loadingMore = false
                    hideLoadMoreFooter()
                }
            }
            is AiSearchViewState.LoadFailed -> {
                if (state.generation == searchGeneration) {
                    hideResultModelLoading(state.generation)
                    if (state.initialPage) {
                        showSearchLoadFailed(state.stage)
                    } else {
                        loadingMore = false
                        hideLoadMoreFooter()
                    }
                }
            }
            is AiSearchViewState.NoValidInfo -> {
                if (state.generation == searchGeneration && !failureShown) {
                    hideResultModelLoading(state.generation)
                    currentSearchIntent = state.intent
                    // A missing intent clears the displayed intent type to an empty string.
                    recognizedIntentType = state.intent?.intentType?.name ?: ""
                    updateIntentTypeDisplay(recognizedIntentType)
                    intentRecognized = true
                    scheduleStage3IfReady(state.generation)
                    postSearchResult(state.generation) {
                        showNoValidInfo()
                    }
                }
            }
            is AiSearchViewState.SceneEmpty -> {
                if (state.generation == searchGeneration && !failureShown) {
                    hideResultModelLoading(state.generation)
                    // With no intent, currentSearchIntent becomes null and the type and filter
                    // displays keep their previous values.
                    currentSearchIntent = state.intent?.buildSearchIntent()
                    state.intent?.let { intent ->
                        recognizedIntentType = intent.intentType?.name ?: ""
                        updateIntentTypeDisplay(recognizedIntentType)
                        updateFilterDisplayFromIntent(intent, state.resultIntent)
                    }
                    postSearchResult(state.generation) {
                        showSceneEmpty(state)
                    }
                }
            }
            else -> Unit
        }
    }

}
