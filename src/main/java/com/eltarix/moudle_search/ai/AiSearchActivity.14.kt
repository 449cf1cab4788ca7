package com.eltarix.moudle_search.ai

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentType
import com.eltarix.common_base.base.base_kotlin.AiSearchResultPage
import com.eltarix.common_base.base.base_kotlin.AiSearchSearchModel
import com.eltarix.common_base.base.base_kotlin.AiSearchZbSearchResultItem
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.NetWorkUtil

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {
    private var recognizedIntentType: String = ""
    private var scene: String = ""
    private var keyword: String = ""
    private var matchTabsEnabled = false

    private lateinit var stateOverlay: View
    private lateinit var stateImage: ImageView
    private lateinit var stateTitle: TextView
    private lateinit var stateSubtitle: TextView
    private lateinit var stateAction: TextView
    private lateinit var loadingContainer: View
    private lateinit var resultCount: TextView
    private lateinit var resultContainer: ScrollView
    private lateinit var resultList: RecyclerView
    private lateinit var conditionCard: View
    private lateinit var companyCardContainer: AiSearchCompanyCardView
    private lateinit var companyRelatedHeading: View
    private lateinit var emptyContainer: LinearLayout
    private lateinit var emptyMonitorContainer: View
    private lateinit var emptySubscribeContainer: View
    private lateinit var emptyAction: TextView
    private lateinit var emptyImage: ImageView
    private lateinit var emptyTitle: TextView
    private lateinit var emptySubtitle: TextView
    private val stageHandler = Handler(Looper.getMainLooper())
    private lateinit var stageRows: List<View>

    private var robotAnimation: Animatable? = null
    private var robotAnimationResource: Int = 0
    private var failedStage: String? = null
    private var loadingMore = false
    private var stickyFiltersEnabled = false
    private var stickyExpanded = false
    private var pendingResult: (() -> Unit)? = null
    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var selectedResultModel: AiSearchSearchModel = AiSearchSearchModel.COMPLETE_MATCH
    private var projectMonitorListIntent: AiSearchIntentResponse? = null
    private var aiResultEntered = false
    private var aiNoMatchExposed = false
    private var aiNoNetworkExposed = false
    private var aiLoadFailedExposed = false
    var failureShown = false

    internal fun showSceneEmpty(
        rawScene: String?,
        responseIntent: AiSearchIntentResponse?,
        listIntent: AiSearchIntentResponse? = null,
        monitorWord: String? = null,
        monitorArea: String? = null
    ) {
        // Uppercased so scene names match regardless of case, e.g. "no_valid_info" is treated as
        // "NO_VALID_INFO".
        val sceneName = rawScene.orEmpty().uppercase()
        val emptyScene = sceneEmptyPresentation(sceneName)
        // The lighter "暂无数据" variant is used only when match tabs are shown and the
        // possibly-related tab is selected.
        val possibleEmpty = matchTabsEnabled &&
                selectedResultModel == AiSearchSearchModel.POSSIBLE_RELATED
        val projectScene = listIntent?.intentType == AiSearchIntentType.PROJECT
        syncSceneFilterVisibility(sceneName, true)
        loadingContainer.visibility = View.GONE
        stateOverlay.visibility = View.GONE
        resultContainer.visibility = View.VISIBLE
        resultContainer.scrollTo(0, 0)
        setStickyFilterVisible(false)
        resultList.visibility = View.GONE
        companyCardContainer.visibility = View.GONE
        companyRelatedHeading.visibility = View.GONE
        emptyContainer.visibility = View.VISIBLE
        if (possibleEmpty) {
            emptyImage.setImageResource(R.mipmap.ai_search_empty_possible_related)
        } else {
            setStateImage(emptyImage, *emptyScene.imageNames)
        }
        emptyAction.visibility = View.GONE
        emptySubscribeContainer.visibility = View.GONE
        emptyMonitorContainer.visibility = View.GONE
        bindOneTouchSubscription(monitorWord, monitorArea)
        // The result-entered point is sent once per flag, here with state false to mark an empty
        // result.
        if (!aiResultEntered) {
            aiResultEntered = true
            saveAiPoint(3000215103L, mapOf(
                "keywords" to keyword,
                "intentType" to aiIntentType(),
                "state" to false
            ))
        }
        // The no-match point counts only empty results under the complete-match model.
        if (!aiNoMatchExposed && selectedResultModel == AiSearchSearchModel.COMPLETE_MATCH) {
            aiNoMatchExposed = true
            saveAiPoint(3000215312L, mapOf(
                "intentType" to aiIntentType(),
                "areaId" to aiAreaId()
            ))
        }
        applyProjectEmptySpacing(projectScene)
        stateAction.visibility = View.GONE
        conditionCard.visibility = if (emptyScene.showConditionFilters) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_ai_subscribe).visibility = View.GONE
        setMatchTabsVisible(matchTabsEnabled && emptyScene.showConditionFilters)
        resultCount.visibility = View.GONE
        emptyTitle.text = if (possibleEmpty) "暂无数据" else "暂未找到完全匹配结果"
        if (possibleEmpty) {
            val params = emptyTitle.layoutParams as LinearLayout.LayoutParams
            params.topMargin = resources.getDimensionPixelSize(R.dimen.dp_12)
            emptyTitle.layoutParams = params
            emptyTitle.setTextColor(resources.getColor(R.color.color_8F99B2))
            emptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.sp_12))
            emptyTitle.typeface = Typeface.DEFAULT
        }
        emptySubtitle.visibility = if (possibleEmpty) View.GONE else View.VISIBLE
        emptySubtitle.text = if (sceneName == "NO_VALID_INFO") {
            "无法找到相关信息，搜索别的词试试吧"
        } else {
            "AI将为您持续监测，发现匹配商机时立即推送"
        }
        // A project list intent takes priority: it shows the monitor conditions, and the subscribe
        // block is then never shown.
        if (projectScene) {
            projectMonitorListIntent = listIntent
            bindProjectMonitorConditions(listIntent)
            emptyMonitorContainer.visibility = View.VISIBLE
        } else if (emptyScene.showSubscribe && hasOneTouchSubscription()) {
            emptySubscribeContainer.visibility = View.VISIBLE
        }
        startAiResultStay()
        // Posted so exposure runs after the new visibility has been laid out.
        resultContainer.post { exposeAiResultModules() }
    }

    private fun showSearchEmpty() {
        showSceneEmpty(
            recognizedIntentType.ifBlank { scene },
            currentSearchIntent
        )
    }

    /**
     * Only the first failure is handled while failureShown is true, so repeated error callbacks do
     * not re-report points or rebuild the overlay. The stay time is saved before the failure state
     * replaces the result view.
     */
    private fun showSearchLoadFailed(stage: String?) {
        if (failureShown) {
            return
        }
        saveAiResultStay()
        failureShown = true
        // A "network" stage or no connection at send time counts as a no-network failure; anything
        // else is a load failure. Each point is reported at most once while its flag stays set.
        if (stage == "network" || !NetWorkUtil.hasNet(applicationContext)) {
            if (!aiNoNetworkExposed) {
                aiNoNetworkExposed = true
                saveAiPoint(3000215307L)
            }
        } else if (!aiLoadFailedExposed) {
            aiLoadFailedExposed = true
            saveAiPoint(3000215322L)
        }
        failedStage = stage
        // Dropping the queued result and every pending handler message stops delayed stage steps
        // from revealing results over the failure overlay.
        pendingResult = null
        stageHandler.removeCallbacksAndMessages(null)
        stageRows.forEach { row ->
            row.animate().cancel()
        }
        robotAnimation?.stop()
        robotAnimation = null
        robotAnimationResource = 0
        loadingMore = false
        hideLoadMoreFooter()
        loadingContainer.visibility = View.GONE
        resultContainer.visibility = View.GONE
        setStickyFilterVisible(false)
        // Sticky filters are disabled and collapsed, and the collapsed state is applied at once so
        // no expanded panel is left behind the overlay.
        stickyFiltersEnabled = false
        stickyExpanded = false
        applyStickyExpandedState()
        stateOverlay.visibility = View.VISIBLE
        setStateImage(
            stateImage,
            "ai_search_load_failed_illustration",
            "ai_search_load_failed",
            "ai_search_empty_failed"
        )
        stateTitle.text = "加载失败"
        stateTitle.setTextColor(resources.getColor(R.color.color_B8BFCC))
        stateSubtitle.visibility = View.GONE
        stateAction.visibility = View.VISIBLE
        stateAction.text = "重新加载"
        emptyAction.visibility = View.GONE
        emptySubscribeContainer.visibility = View.GONE
        emptyMonitorContainer.visibility = View.GONE
    }

    internal fun showTenderResult(
        page: AiSearchResultPage<AiSearchZbSearchResultItem>,
        append: Boolean,
        earlyBusiness: Boolean
    ) {
        // Subscription data is bound before the page is applied, so the one-touch block reflects
        // this page even when it has no items.
        bindOneTouchSubscription(page.oneTouchWord, page.oneTouchArea)
        val items = page.items.orEmpty().map { item ->
            AiSearchResultItem(
                id = item.id,
                title = item.title.orEmpty(),
                location = formatLocation(item.province, item.city),
                type = item.tag?.takeIf { it.isNotBlank() }
                    ?: displayTypeName(item.itemType?.name, "招标信息"),
                date = item.date.orEmpty(),
                content = item.content.orEmpty(),
                look = item.look,
                resultType = if (earlyBusiness) "qqsj" else "zb",
                searchModel = item.searchModel,
                matchScore = item.matchScore,
                matchReason = item.matchReason,
                contentId = item.contentId?.takeIf { it.isNotBlank() } ?: item.id,
                areaId = item.areaId,
                provinceId = item.provinceId,
                informationType = item.informationType,
                typeValue = item.typeValue,
                industryType3 = item.industryType3
            )
        }
        applyResultPage(
            total = page.total ?: 0L,
            list = items,
            page = page.page,
            size = page.pageSize,
            hasMore = page.hasMore,
            company = page.companyCard,
            append = append
        )
    }

}
