package com.eltarix.moudle_search.ai

import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {
    private val stageHandler = Handler(Looper.getMainLooper())
    private var searchGeneration = 0
    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var hasNextPage = false
    private var currentPage = 0
    private val resultAdapter = AiSearchResultAdapter()
    private var pendingResult: (() -> Unit)? = null

    private var stage2Reached = false
    private var stage2AnimationEndAt = 0L
    private var stage3Reached = false
    private var stage3AnimationEndAt = 0L
    private var stage3Scheduled = false
    private var stage4RevealScheduled = false
    private var stage4DisplayScheduled = false

    private var totalResultCount = 0L
    private var loadingMore = false
    private var retryWithSelectedFilters = false
    private var intentRecognized = false
    private var failedStage: String? = null
    private var failureShown = false
    private var robotAnimation: Animatable? = null
    private var robotAnimationResource = 0
    private var stickyFiltersEnabled = false
    private var stickyExpanded = false

    private lateinit var resultList: RecyclerView
    private lateinit var resultContainer: ScrollView
    private lateinit var resultCount: TextView
    private lateinit var emptyContainer: LinearLayout
    private lateinit var emptySubscribeContainer: View
    private lateinit var emptyMonitorContainer: View
    private lateinit var emptyAction: TextView
    private lateinit var stateOverlay: View
    private lateinit var stateAction: TextView
    private lateinit var loadingContainer: View
    private lateinit var stageMaskTop: View
    private lateinit var stageMaskBottom: View
    private lateinit var stageRows: List<View>
    private lateinit var stageIcons: List<ImageView>
    private lateinit var stageTitles: List<TextView>
    private lateinit var stageSubtitles: List<TextView>

    private fun recordFilterClick(point: Long) {
        saveAiPoint(point, mapOf("intentType" to aiIntentType()))
    }
    private fun reloadResultForModel(intent: AiSearchIntentResponse) {
        val viewModel = getViewModel() ?: return
        cancelPermissionChecking()
        val previousSearchGeneration = searchGeneration
        // Each reload takes a new generation, and that generation is passed to the request and
        // stage scheduling. The previous value is captured first so the recognized intent can be
        // carried across.
        val generation = ++searchGeneration
        resetAiPointRound()
        getViewModel()?.cancelSearch()
        bindOneTouchSubscription(null, null)
        getViewModel()?.inheritRecognizedIntent(previousSearchGeneration, generation)
        // Stage callbacks still queued from the earlier search are dropped before new ones are
        // scheduled.
        stageHandler.removeCallbacksAndMessages(null)
        stage4RevealScheduled = false
        stage4DisplayScheduled = false
        pendingResult = null
        // The session and search ids are cleared so the request starts a new session instead of
        // continuing the old one.
        val newIntent = intent.copy(sessionId = null, searchId = null)
        currentSearchIntent = newIntent
        retryWithSelectedFilters = true
        currentPage = 0
        totalResultCount = 0
        hasNextPage = false
        loadingMore = true
        hideLoadMoreFooter()
        stickyFiltersEnabled = false
        setStickyFilterVisible(false)
        stickyExpanded = false
        applyStickyExpandedState()
        resultAdapter.submitList(emptyList())
        resultList.visibility = View.GONE
        emptyContainer.visibility = View.GONE
        showResultModelLoading(generation)
        viewModel.requestPage(newIntent, infoType, generation, 1, true, false)
    }
    private fun reloadWithSelectedFilters() {
        val baseIntent = currentSearchIntent ?: return
        cancelPermissionChecking()
        setRobotBackgroundVisible()
        val filteredIntent = applySelectedFilters(
            baseIntent
        ).withSearchModel().copy(sessionId = null, searchId = null)
        val previousSearchGeneration = searchGeneration
        val generation = ++searchGeneration
        resetAiPointRound()
        getViewModel()?.cancelSearch()
        bindOneTouchSubscription(null, null)
        getViewModel()?.inheritRecognizedIntent(previousSearchGeneration, generation)
        stageHandler.removeCallbacksAndMessages(null)
        pendingResult = null
        robotAnimation?.stop()
        robotAnimation = null
        robotAnimationResource = 0
        // The intent was already recognized, so stage 2 and recognition are marked reached. Only
        // the later stages are reset.
        stage2Reached = true
        intentRecognized = true
        stage3Reached = false
        stage3AnimationEndAt = 0L
        stage3Scheduled = false
        stage4RevealScheduled = false
        stage4DisplayScheduled = false
        failedStage = null
        failureShown = false
        retryWithSelectedFilters = true
        currentSearchIntent = filteredIntent
        currentPage = 0
        totalResultCount = 0
        hasNextPage = false
        loadingMore = true
        hideLoadMoreFooter()
        resultAdapter.submitList(emptyList())
        resultList.visibility = View.GONE
        emptyContainer.visibility = View.GONE
        emptySubscribeContainer.visibility = View.GONE
        emptyMonitorContainer.visibility = View.GONE
        resultCount.visibility = View.GONE
        stateOverlay.visibility = View.GONE
        stateAction.visibility = View.GONE
        emptyAction.visibility = View.GONE
        setStickyFilterVisible(false)
        stickyFiltersEnabled = false
        stickyExpanded = false
        applyStickyExpandedState()
        loadingContainer.visibility = View.VISIBLE
        resultContainer.visibility = View.GONE
        exposeAiLoadingIfNeeded()
        updateSearchToolbarBackground()
        renderStage(1, false)
        // This is an elapsed-realtime deadline one second ahead, so wall-clock changes do not move
        // it. It must be set before scheduleStage3IfReady reads it.
        stage2AnimationEndAt = SystemClock.elapsedRealtime() + 1000L
        scheduleStage3IfReady(generation)
        getViewModel()?.requestPage(filteredIntent, infoType, generation, 1, true, false)
    }
    private var infoType: String = ""

    private fun renderStage(
        index: Int,
        animated: Boolean = false,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        // Stages outside 0..3 are clamped, so -1 renders stage 0 and 5 renders the final stage.
        val target = index.coerceIn(0, 3)
        val titles = arrayOf("正在整理需求", "正在检索商机", "正在整理高匹配结果", "AI搜索完成")
        val subtitles = arrayOf(
            "正在提取 地区/业务/类型/时间，并分层召回商机",
            "正在从招标公告、中标信息、采购意向中筛选商机",
            "正在为你整理高匹配结果",
            "已为你整理相关商机"
        )

        // Step shown by each row for a stage; -1 hides the row.
        fun stepsFor(index: Int) = when (index) {
            0 -> intArrayOf(0, -1, -1)
            1 -> intArrayOf(0, 1, 2)
            2 -> intArrayOf(1, 2, -1)
            else -> intArrayOf(1, 3, -1)
        }

        fun updateText(index: Int) {
            val steps = stepsFor(index)
            loadRobotAnimation(
                when (index) {
                    0 -> R.mipmap.ai_search_robot_loading_1
                    1, 2 -> R.mipmap.ai_search_robot_loading_2
                    else -> R.mipmap.ai_search_robot_loading_3
                }
            )
            stageMaskTop.visibility = if (index > 0) View.VISIBLE else View.GONE
            // The bottom mask shows only while stage 1 lists all three rows.
            stageMaskBottom.visibility = if (index == 1) View.VISIBLE else View.GONE
            for (tracePos in stageRows.indices) {
                val row = stageRows[tracePos]
                val stepIndex = steps[tracePos]
                // A hidden row also gets its offset and alpha reset, so it does not reappear
                // shifted or faded when a later stage shows it.
                if (stepIndex !in titles.indices) {
                    row.visibility = View.GONE
                    row.translationY = 0f
                    row.alpha = 1f
                    continue
                }
                row.visibility = View.VISIBLE
                val isDone = stepIndex < index
                val isActive = stepIndex == index
                // In the final stage its own step counts as finished and gets the success icon,
                // not the active one.
                stageIcons[tracePos].setImageResource(
                    if (isDone || index == 3 && stepIndex == 3) R.mipmap.ai_search_stage_success
                    else if (isActive) R.mipmap.ai_search_stage_active
                    else R.mipmap.ai_search_stage_pending
                )
                stageTitles[tracePos].text = titles[stepIndex]
                stageSubtitles[tracePos].text = subtitles[stepIndex]
                stageTitles[tracePos].setTextColor(
                    resources.getColor(if (isActive) R.color.color_001233 else R.color.color_B7C1D3)
                )
                stageSubtitles[tracePos].setTextColor(
                    resources.getColor(if (isActive) R.color.color_5C7399 else R.color.color_D3DAE5)
                )
                row.alpha = 1f
            }
        }

        val defaultRowOffset = resources.getDimensionPixelSize(R.dimen.dp_52)
        val firstRow = stageRows.firstOrNull()
        val secondRow = stageRows.getOrNull(1)
        // The distance between the tops of the first two rows is the true scroll step. Before
        // layout it is zero, so it falls back to height plus margin.
        val measuredRowOffset = if (firstRow != null && secondRow != null) {
            (secondRow.top - firstRow.top).takeIf { it > 0 }
        } else {
            null
        }
        val rowHeight = firstRow?.height ?: 0
        val rowMargin = (secondRow?.layoutParams as? LinearLayout.LayoutParams)?.topMargin ?: 0
        // The result is never below dp_52. For example, a 40px row with an 8px margin gives 48px,
        // which is raised to the dp_52 size.
        val rowOffset = (measuredRowOffset ?: (rowHeight + rowMargin))
            .coerceAtLeast(defaultRowOffset)
            .toFloat()

        fun finishRenderStage(index: Int) {
            stageRows.forEach {
                // Any slide still running is cancelled, so a direct jump does not leave rows
                // mid-offset.
                it.animate().cancel()
                it.translationY = 0f
                it.alpha = 1f
            }
            updateText(index)
            onAnimationEnd?.invoke()
        }

        // The final stage is always drawn without animation.
        if (target == 3) {
            finishRenderStage(target)
            return
        }

        if (!animated) {
            finishRenderStage(target)
            return
        }

        // A first row with zero height has not been measured, so animated offsets would be wrong.
        // The stage is drawn directly instead.
        val firstRowHidden = stageRows.firstOrNull()?.height == 0
        if (firstRowHidden) {
            finishRenderStage(target)
            return
        }

        when (target) {
            1 -> {
                // The new rows start one row below their place and fade in over one second.
                updateText(target)
                stageRows.drop(1).forEach {
                    it.translationY = rowOffset
                    it.alpha = 0f
                }
                stageRows.drop(1).forEach {
                    it.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(1000L)
                        .start()
                }
            }
            2 -> {
                stageRows.forEach { it.animate().cancel() }
                // The rows first show the previous stage and all slide up one row. Only then is
                // the new stage drawn, so the list looks as if it scrolls.
                updateText(target - 1)
                stageMaskTop.visibility = View.VISIBLE
                stageMaskBottom.visibility = View.GONE
                stageRows.forEach { it.visibility = View.VISIBLE }
                stageRows.forEach { it.alpha = 1f }
                // The end actions run on the main thread. This counter makes the reset and
                // onAnimationEnd run once, after the last row ends. A cancelled animator skips its
                // end action, so finishRenderStage is left to redraw the rows.
                var finished = 0
                stageRows.forEach { row ->
                    row.animate()
                        .translationY(-rowOffset)
                        .setDuration(1000L)
                        .withEndAction {
                            finished++
                            if (finished == stageRows.size) {
                                stageRows.forEach {
                                    it.translationY = 0f
                                }
                                updateText(target)
                                onAnimationEnd?.invoke()
                            }
                        }
                        .start()
                }
            }
        }
    }

}
