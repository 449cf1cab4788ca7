package com.eltarix.moudle_search.ai

import android.os.SystemClock
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.base.base_kotlin.AiSearchBidDeadline
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.HtmlUtil
import java.math.BigDecimal
import java.util.LinkedHashSet

// This file shows one part of the AiSearchActivity class: the AI exposure tracking,
// the staged result timing and the label and text formatting helpers.
// Members used here but declared in other parts of the class:
//   private fun aiConditionValues(): Map<String, Any>
//   private fun aiIntentType(): String
//   private fun aiViewIsVisible(view: View): Boolean
//   private fun saveAiPoint(point: Long, map: Map<String, Any>)  (map has a default)
//   private fun scheduleStage(startAt: Long, generation: Int, action: () -> Unit)
//   private fun scheduleStage3IfReady(generation: Int)
//   private fun setPermissionChecking(checking: Boolean)
//   private fun updateStage(stage: Int, visible: Boolean, action: (() -> Unit)?)
@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    private var keyword: String = ""
    private var infoType: String = ""
    private var oneTouchWord: String = ""
    private var oneTouchArea: String = ""

    private lateinit var subscribeContainer: View
    private lateinit var emptySubscribeContainer: View
    private lateinit var emptyMonitorContainer: View
    private lateinit var companyCardContainer: AiSearchCompanyCardView
    private lateinit var conditionCard: View

    private lateinit var resultList: RecyclerView
    private var resultModelLoadingGeneration: Int? = null
    private val areaNamesById: Map<String, String> by lazy {
        emptyMap<String, String>()
    }

    private val resultAdapter: AiSearchResultAdapter = AiSearchResultAdapter(
        context = mContext,
        forceWhiteBackground = true,
        onItemClick = { item, _, _, _ ->
            if (item.infoType == "company") {
                ModuleSearchRouter.toEnterprise(
                    enterpriseRoute = item.entityRoute(),
                    enterpriseName = item.companyDetailName(),
                    tendererUuids = listOf(item.companyId.orEmpty()),
                )
            } else {
                ModuleSearchRouter.toInfoDetail(
                    route = item.entityRoute(),
                    infoMelt = item.infoMelt,
                    infoType = item.infoType,
                    purchaseId = item.purchaseId,
                    infoId = item.contentId,
                    type = item.documentType,
                    channelType = item.infoChannelType,
                    projectName = item.title,
                    bidOpeningTime = item.projectBidOpeningTime,
                    batchId = item.batchId,
                )
            }
        },
    )
    private lateinit var loadMoreFooter: View

    private var checkingPermission = false
    private var failureShown = false
    private var searchGeneration = 0
    private var stage2Reached = false
    private var stage2AnimationEndAt = 0L
    private var currentCompanyCard: AiSearchCompanyCard? = null
    private val aiExposedItemKeys = LinkedHashSet<String>()
    private var aiConditionExposed = false
    private var aiLoadingExposed = false
    private var aiSubscribeExposed = false
    private var aiMonitorExposed = false
    private var aiCompanyCardExposed = false

    private fun budgetLabel(value: AiSearchDoubleRange?): String {
        // A matching preset label takes priority over the computed range text.
        AiSearchBudgetPopup.presetLabel(value)?.let { return it }
        val min = value?.left
        val max = value?.right
        return when {
            min == null && max == null -> "不限"
            min != null && max == null -> "${formatAmount(min)}万以上"
            // A lower bound of 0 counts as no lower bound, so 0 to 50 reads "50万以内" rather than
            // "0-50万".
            max != null && (min == null || min == 0.0) -> "${formatAmount(max)}万以内"
            min != null && max != null -> "${formatAmount(min)}-${formatAmount(max)}万"
            else -> "不限"
        }
    }

    private fun cancelPermissionChecking() {
        viewModel?.cancelPermissionCheck()
        // The view model cancel always runs, but the UI is reset only when a check is actually
        // showing.
        if (checkingPermission) {
            setPermissionChecking(false)
        }
    }

    private fun companyDetailName(rawName: String): String {
        // Escaped markup such as "&lt;em&gt;" needs two passes: this one turns the entities into
        // tags, and the second strips those tags. Plain names get a single pass.
        val withoutEntities = if (rawName.contains("&lt;", ignoreCase = true) || rawName.contains("&#60;", ignoreCase = true)) {
            HtmlUtil.loadHtml(rawName)?.toString().orEmpty()
        } else {
            rawName
        }
        return HtmlUtil.loadHtml(withoutEntities)?.toString().orEmpty().trim()
    }

    private fun continueAfterPermission(generation: Int) {
        // Ignores a callback from an older search, or one that arrives after the failure state is
        // already shown.
        if (generation != searchGeneration || failureShown) return
        val now = SystemClock.elapsedRealtime()
        // Uses the monotonic clock, so wall-clock changes cannot shift the one-second stage 2
        // animation window.
        stage2AnimationEndAt = now + 1000L
        scheduleStage(now, generation) {
            stage2Reached = true
            updateStage(1, visible = true)
            scheduleStage3IfReady(generation)
        }
        viewModel?.recognizeIntent(keyword, infoType, generation)
    }

    private fun deadlineLabel(value: AiSearchBidDeadline): String {
        return when (value) {
            AiSearchBidDeadline.UNLIMITED -> "不限"
            AiSearchBidDeadline.SEVEN_DAYS -> "7天内截止"
            AiSearchBidDeadline.FOURTEEN_DAYS -> "14天内截止"
            AiSearchBidDeadline.ONE_MONTH -> "30天内截止"
            AiSearchBidDeadline.FORTY_FIVE_DAYS -> "45天内截止"
            AiSearchBidDeadline.THREE_MONTHS -> "90天内截止"
            AiSearchBidDeadline.SIX_MONTHS -> "180天内截止"
            AiSearchBidDeadline.ONE_YEAR -> "365天内截止"
        }
    }

    private fun defaultInformationLabel(searchUrl: String?): String {
        // The code is trimmed and lowercased first. Unknown codes fall back to a label based on
        // infoType.
        return when (searchUrl?.trim()?.lowercase()) {
            "zb" -> "招标公告"
            "wb" -> "中标通知"
            "cgyx" -> "采购意向"
            "qqsj" -> "不限"
            else -> if (infoType == "wb") "中标通知" else if (infoType == "cgyx") "采购意向" else "招标公告"
        }
    }

    private fun displayTypeName(value: String?, fallback: String): String {
        return when (value) {
            "WB" -> "中标信息"
            "ZB" -> "招标信息"
            "CGYX" -> "采购意向"
            "QQSJ" -> "全网商机"
            "WIN_BID_NOTICE" -> "中标公告"
            "WIN_BID_CONTRACT" -> "中标合同"
            "WIN_BID_CANDIDATE" -> "中标候选人"
            "TENDER_NOTICE" -> "招标公告"
            "TENDER_CHANGE" -> "变更公告"
            "TENDER_ANSWER" -> "答疑公告"
            "TENDER_OPINION_COLLECTION" -> "招标预告"
            "PURCHASE_INTENTION" -> "采购意向"
            // Null or empty values use the fallback, and unknown codes are shown as they are.
            null, "" -> fallback
            else -> value
        }
    }

    private fun exposeAiConditionIfNeeded() {
        // The flag is set before reporting, so each of these points is sent at most once until the
        // flag is cleared.
        if (!aiConditionExposed && ::conditionCard.isInitialized && aiViewIsVisible(conditionCard)) {
            aiConditionExposed = true
            saveAiPoint(3000215309L, aiConditionValues())
        }
    }

    private fun exposeAiLoadingIfNeeded() {
        if (!aiLoadingExposed) {
            aiLoadingExposed = true
            saveAiPoint(3000215306L)
        }
    }

    private fun exposeAiResultModules() {
        exposeAiConditionIfNeeded()
        exposeAiSubscribeIfNeeded()
        if (!aiMonitorExposed && aiViewIsVisible(emptyMonitorContainer)) {
            aiMonitorExposed = true
            saveAiPoint(3000215315L)
        }
        if (!aiCompanyCardExposed && aiViewIsVisible(companyCardContainer)) {
            aiCompanyCardExposed = true
            // Reports false when no company card is loaded.
            saveAiPoint(3000215313L, mapOf("monitorStatus" to (currentCompanyCard?.monitor == true)))
        }
    }

    private fun exposeAiSubscribeIfNeeded() {
        // The subscribe module is reported only when a one-touch word or area exists.
        if (aiSubscribeExposed || !hasOneTouchSubscription()) return
        val visible = (::subscribeContainer.isInitialized && aiViewIsVisible(subscribeContainer)) ||
            (::emptySubscribeContainer.isInitialized && aiViewIsVisible(emptySubscribeContainer))
        if (visible) {
            aiSubscribeExposed = true
            saveAiPoint(3000215310L, mapOf("intentType" to aiIntentType()))
        }
    }

    private fun exposeVisibleAiItems() {
        if (!::resultList.isInitialized) return
        val list = resultList
        exposeAiResultModules()
        for (index in 0 until list.childCount) {
            val child = list.getChildAt(index)
            if (!aiViewIsVisible(child)) continue
            val position = list.getChildAdapterPosition(child)
            // Children that are being removed or animated have no adapter position and are
            // skipped.
            if (position == RecyclerView.NO_POSITION) continue
            val item = resultAdapter.itemAt(position) ?: continue
            // The key combines search generation, adapter position and the first present of
            // contentId, id or company name. The same item at the same position is reported once
            // per search, and a new search reports it again.
            val exposureKey = "$searchGeneration:$position:${item.contentId ?: item.id ?: item.companyName.orEmpty()}"
            // add() returns false when the key is already in the set, which skips items that were
            // already reported.
            if (!aiExposedItemKeys.add(exposureKey)) continue
            if (item.infoType == "company") {
                saveAiPoint(
                    3000215314L,
                    mapOf(
                        "companyName" to companyDetailName(item.companyName?.takeIf { it.isNotBlank() } ?: item.title),
                        "index" to position,
                    ),
                )
            } else {
                saveAiPoint(
                    3000003580L,
                    mapOf(
                        "contentId" to (item.contentId ?: item.purchaseId ?: item.id.orEmpty()),
                        "index" to position,
                    ),
                )
            }
        }
    }

    private fun formatAmount(value: Double): String {
        return if (value.isInfinite() || value.isNaN()) {
            value.toString()
        } else {
            // stripTrailingZeros with toPlainString gives "50" for 50.0 and "10000000" for 1.0E7.
            // BigDecimal.valueOf throws on infinity and NaN, so those are printed as they are.
            BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()
        }
    }

    private fun formatLocation(province: String?, city: String?): String {
        // distinct keeps an equal province and city from repeating, so ("北京", "北京") gives "北京".
        return listOfNotNull(province, city)
            .filter { it.isNotBlank() }
            .distinct()
            .joinToString(" / ")
    }

    private fun hasOneTouchSubscription(): Boolean {
        return oneTouchWord.isNotBlank() || oneTouchArea.isNotBlank()
    }

    private fun hideLoadMoreFooter() {
        loadMoreFooter.visibility = View.GONE
    }

    private fun hideResultModelLoading(generation: Int?) {
        val loadingGeneration = resultModelLoadingGeneration ?: return
        // A null generation always clears the loading state. A different generation belongs to
        // another request and leaves the current one showing.
        if (generation != null && generation != loadingGeneration) return
        resultModelLoadingGeneration = null
        // The permission check has its own loading state, which stays up until
        // setPermissionChecking(false).
        if (!checkingPermission) {
            hideLoadingV()
        }
    }

}
