package com.eltarix.moudle_search.ai

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.common_base.base.base_kotlin.AiSearchBidDeadline
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationPublishTimeDuration
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchSearchModel
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import kotlin.jvm.internal.Ref

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {
    private var aiConditionExposed = false
    private var aiSubscribeExposed = false
    private var intentRecognized = false

    private lateinit var keywordInput: EditText
    private var checkingPermission = false

    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var resultModelLoadingGeneration: Int? = null
    private var matchTabsEnabled = false

    private var stage2Reached = false
    private var stage2AnimationEndAt = 0L
    private var pendingResult: (() -> Unit)? = null
    private var stage4RevealScheduled = false
    private var stage4DisplayScheduled = false

    private var selectedAreaName = "全国"
    private var selectedAreaId: String? = null

    private var areaFilterDirty = false
    private var publishFilterDirty = false
    private var deadlineFilterDirty = false
    private var budgetFilterDirty = false
    private var informationFilterDirty = false
    private var unitFilterDirty = false

    private lateinit var exactTab: TextView
    private lateinit var relatedTab: TextView
    private lateinit var conditionCard: View
    private lateinit var subscribeContainer: View

    private lateinit var stageRows: List<View>
    private var permissionPopup: BasePopupView? = null
    private var permissionSearchKeyword = ""
    private var aiLoadingExposed = false
    private var aiNoNetworkExposed = false
    private var aiLoadFailedExposed = false
    private var aiNoMatchExposed = false
    private var aiMonitorExposed = false
    private var aiCompanyCardExposed = false
    private var aiPageEnterAt = 0L
    private var aiStayIntentType = ""
    private var aiResultEntered = false
    private val aiExposedItemKeys = linkedSetOf<String>()
    private val aiPointGson = Gson()

    private var selectedPublishDuration = AiSearchInformationPublishTimeDuration.UNLIMITED
    private var selectedPublishLabel = "不限"

    private var selectedDeadline = AiSearchBidDeadline.UNLIMITED
    private var selectedDeadlineLabel = "不限"

    private var selectedBudgetRange: AiSearchDoubleRange? = AiSearchDoubleRange(50.0, null)
    private var selectedBudgetLabel = "50万以上"

    private val selectedInformationTypes = linkedSetOf<AiSearchInformationType>()
    private val selectedInformationLabels = linkedSetOf("全部标讯")
    private var selectedInformationSearchUrl: String? = null
    private var selectedInformationSelection: AiSearchInformationTypeSelection? = null

    private val selectedUnitLabels = linkedSetOf<String>()

    private var stage3Scheduled = false
    private var stage3Reached = false
    private var stage3AnimationEndAt = 0L
    private var searchGeneration = 0

    private var selectedResultModel = AiSearchSearchModel.COMPLETE_MATCH

    private var failureShown = false

    private val stageHandler = Handler(Looper.getMainLooper())

    private val resultAdapter = AiSearchResultAdapter()

    private fun requestPermissionAndSearch() {
        // Ignores repeat taps while a check or popup is pending, and ignores taps on a finishing
        // activity.
        if (checkingPermission || permissionPopup != null || isFinishing || isDestroyed) return
        val keyword = keywordInput.text?.toString().orEmpty().trim()
        if (keyword.isEmpty()) {
            CustomToast(this, "请输入搜索词").show()
            return
        }
        // Kept so the search can use this keyword after the permission check.
        permissionSearchKeyword = keyword
        setPermissionChecking(true)
        viewModel?.checkPermission(searchGeneration)
    }

    private fun resetAiPointRound() {
        // The previous round's stay time is saved before the exposure flags are cleared.
        saveAiResultStay()
        aiLoadingExposed = false
        aiNoNetworkExposed = false
        aiLoadFailedExposed = false
        aiNoMatchExposed = false
        aiConditionExposed = false
        aiSubscribeExposed = false
        aiMonitorExposed = false
        aiCompanyCardExposed = false
        aiResultEntered = false
        aiExposedItemKeys.clear()
    }

    private fun resetSelectedFilters() {
        areaFilterDirty = false
        publishFilterDirty = false
        deadlineFilterDirty = false
        budgetFilterDirty = false
        informationFilterDirty = false
        unitFilterDirty = false
        selectedAreaName = "全国"
        selectedAreaId = null
        selectedPublishDuration = AiSearchInformationPublishTimeDuration.UNLIMITED
        selectedPublishLabel = "不限"
        selectedDeadline = AiSearchBidDeadline.UNLIMITED
        selectedDeadlineLabel = "不限"
        // Default budget is 50 with no upper bound, matching the "50万以上" label.
        selectedBudgetRange = AiSearchDoubleRange(50.0, null)
        selectedBudgetLabel = "50万以上"
        selectedInformationSelection = null
        selectedInformationTypes.clear()
        selectedInformationSearchUrl = null
        selectedInformationLabels.clear()
        selectedUnitLabels.clear()
        // Cleared first, so the set ends with exactly the default label.
        selectedInformationLabels.add(defaultInformationLabel())
    }

    /**
     * Shows the held result only after stage 3 is reached, no failure is shown and no display is
     * already queued. If the stage 3 animation is still running, one delayed retry is posted, and
     * stage4RevealScheduled stops a second one from stacking up.
     */
    private fun revealPendingResult() {
        if (!stage3Reached || failureShown || stage4DisplayScheduled) return
        val completion = pendingResult ?: return
        // Wait until the stage 3 animation has finished before showing the result
        val delayMs = stage3AnimationEndAt - SystemClock.elapsedRealtime()
        if (delayMs > 0) {
            if (!stage4RevealScheduled) {
                stage4RevealScheduled = true
                stageHandler.postDelayed({
                    stage4RevealScheduled = false
                    revealPendingResult()
                }, delayMs)
            }
            return
        }
        // Cleared before posting, so a repeat call finds no completion and returns early, and the
        // result runs at most once.
        pendingResult = null
        renderStage(3, animate = false)
        // Captured so the completion, delayed 500 ms, is dropped if a new search starts or a
        // failure is shown meanwhile.
        val generation = searchGeneration
        stage4DisplayScheduled = true
        stageHandler.postDelayed({
            stage4DisplayScheduled = false
            if (generation != searchGeneration || failureShown) return@postDelayed
            completion()
        }, 500L)
    }

    private fun saveAiPoint(point: Long, values: Map<String, Any?>) {
        val params = HashMap<String, Any>()
        // A null value is saved as an empty string. An empty map gives an empty extend, not "{}".
        values.forEach { (name, value) -> params[name] = value ?: "" }
        val extend = if (params.isEmpty()) "" else aiPointGson.toJson(params)
        BuryingPointUtil.save(point, extend)
    }

    private fun saveAiResultStay() {
        // aiPageEnterAt is reset to 0, so each entry records its stay time once. A negative
        // elapsed time is clamped to 0.
        if (aiPageEnterAt <= 0L) return
        val stayTime = (SystemClock.elapsedRealtime() - aiPageEnterAt).coerceAtLeast(0L)
        aiPageEnterAt = 0L
        saveAiPoint(
            3000215000L,
            mapOf(
                "intentType" to aiStayIntentType,
                "tp" to stayTime
            )
        )
    }

    private fun saveMatchTabPoint(exact: Boolean) {
        saveAiPoint(
            if (exact) 3000215219L else 3000215220L,
            mapOf("intentType" to aiIntentType())
        )
    }

    private fun sceneEmptyPresentation(sceneName: String): SceneEmptyPresentation {
        val base = "ai_search_empty_illustration"
        return when (sceneName) {
            "AREA" -> SceneEmptyPresentation(arrayOf("ai_search_empty_area", base), true, true)
            "PROJECT" -> SceneEmptyPresentation(arrayOf("ai_search_empty_project", base), true, false)
            "BUSINESS", "KEYWORD", "ZB_UNIT_TYPE", "COMPLEX" -> {
                SceneEmptyPresentation(arrayOf("ai_search_empty_business", base), true, true)
            }
            "ZB_UNIT" -> SceneEmptyPresentation(arrayOf("ai_search_empty_company", base), false, false)
            "NO_VALID_INFO" -> SceneEmptyPresentation(arrayOf(base), false, false)
            else -> SceneEmptyPresentation(arrayOf(base), true, true)
        }
    }

    /**
     * A target time already past gives a delay of 0, not a negative one. The block is skipped if
     * the generation has moved on or a failure is showing.
     */
    private fun scheduleStage(delayUntil: Long, generation: Int, block: () -> Unit) {
        val delay = (delayUntil - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        stageHandler.postDelayed({
            if (generation == searchGeneration && !failureShown) block()
        }, delay)
    }

    private fun scheduleStage3IfReady(generation: Int) {
        // Needs both stage 2 reached and the intent recognized. stage3Scheduled keeps this to one
        // post per round, however many times it is called.
        if (
            generation != searchGeneration ||
            !stage2Reached ||
            !intentRecognized ||
            stage3Scheduled
        ) return
        stage3Scheduled = true
        // Starts no earlier than the end of the stage 2 animation. Stage 3 is marked reached only
        // in the animation's end callback, and only while still current.
        scheduleStage(maxOf(SystemClock.elapsedRealtime(), stage2AnimationEndAt), generation) {
            renderStage(2, animate = true) {
                if (generation == searchGeneration && !failureShown) {
                    stage3Reached = true
                    revealPendingResult()
                }
            }
        }
    }

    private fun selectResultTab(exact: Boolean, reload: Boolean) {
        val model = if (exact) AiSearchSearchModel.COMPLETE_MATCH else AiSearchSearchModel.POSSIBLE_RELATED
        val changed = selectedResultModel != model
        // A reload is skipped when the tabs are off, the tab is unchanged or a failure is showing.
        // A call with reload false only restyles the tabs.
        if (reload && (!matchTabsEnabled || !changed || failureShown)) return
        selectedResultModel = model
        // With the match tabs off, the adapter gets no search model rather than the selected one.
        resultAdapter.setSearchModel(if (matchTabsEnabled) model else null)
        applyResultTabStyle(exactTab, exact)
        applyResultTabStyle(relatedTab, !exact)
        findViewById<View>(R.id.v_ai_exact_tab_indicator).visibility = if (exact) View.VISIBLE else View.GONE
        findViewById<View>(R.id.v_ai_related_tab_indicator).visibility = if (exact) View.GONE else View.VISIBLE
        if (!reload || !changed) return
        val intent = currentSearchIntent?.withResultSearchModel(model) ?: return
        // Reloads only after at least one search has run and no failure is shown.
        if (searchGeneration <= 0 || failureShown) return
        reloadResultForModel(intent)
    }

    private fun setFilterPairVisible(first: TextView, second: TextView, showFirst: Boolean, showSecond: Boolean) {
        first.visibility = if (showFirst) View.VISIBLE else View.GONE
        second.visibility = if (showSecond) View.VISIBLE else View.GONE
        val visibleCount = (if (showFirst) 1 else 0) + (if (showSecond) 1 else 0)
        if (visibleCount == 0) return

        // The visible items always share a total weight of 2. One item gets all of it, or two
        // items get 1 each.
        val weight = if (visibleCount == 1) 2f else 1f
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_16)
        // Spacing goes only on the inner edges between two visible items: the first item's end and
        // the second item's start.
        listOf(first to showFirst, second to showSecond)
            .filter { (_, visible) -> visible }
            .forEach { (item, _) ->
                item.setPaddingRelative(
                    if (item == second && showFirst) spacing else 0,
                    item.paddingTop,
                    if (item == first && showSecond) spacing else 0,
                    item.paddingBottom
                )
                // Items not in a LinearLayout keep their padding change but not the weight.
                val params = item.layoutParams as? LinearLayout.LayoutParams ?: return@forEach
                params.width = 0
                params.weight = weight
                item.layoutParams = params
            }
    }

    private fun setMatchTabsVisible(visible: Boolean) {
        val value = if (visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_ai_result_tabs).visibility = value
        findViewById<View>(R.id.ll_ai_result_tab_indicator).visibility = value
    }

    private fun setPermissionChecking(checking: Boolean) {
        checkingPermission = checking
        keywordInput.isEnabled = !checking
        updateSearchSubmitState()
        when {
            checking -> showLoadingV()
            // The loading view stays up while a result-model reload is in flight.
            resultModelLoadingGeneration == null -> hideLoadingV()
        }
    }

    private fun setResultChromeVisible(visible: Boolean, matchTab: Boolean) {
        conditionCard.visibility = if (visible) View.VISIBLE else View.GONE
        subscribeContainer.visibility = if (visible && hasOneTouchSubscription()) View.VISIBLE else View.GONE
        setMatchTabsVisible(visible && matchTab && matchTabsEnabled)
    }

    private fun setStateImage(imageView: ImageView, vararg primary: String) {
        // Names are tried in order, and getIdentifier returns 0 for a missing one. If none
        // resolves, a fixed resource is used.
        val resourceId = (primary.asSequence() + "ai_search_empty_illustration")
            .map { resources.getIdentifier(it, "mipmap", packageName) }
            .firstOrNull { it != 0 }
            ?: R.mipmap.sup_pro_empty_light_icon
        imageView.setImageResource(resourceId)
    }

    companion object {
        private fun onStageRowFinished(
            finishedRows: Ref.IntRef,
            activity: AiSearchActivity,
            updateText: (Int) -> Unit,
            index: Int,
            after: (() -> Unit)?
        ) {
            // Shared counter across all rows. The text update, position reset and callback run
            // only when the last row finishes.
            finishedRows.element++
            if (finishedRows.element != activity.stageRows.size) return
            updateText(index)
            activity.stageRows.forEach {
                it.translationY = 0f
            }
            after?.invoke()
        }
    }
}
