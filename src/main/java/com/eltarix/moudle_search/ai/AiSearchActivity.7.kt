package com.eltarix.moudle_search.ai

import android.graphics.drawable.Animatable
import android.os.Build
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil

@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {
    private lateinit var robotImage: ImageView

    private var robotAnimationResource = 0

    private var projectMonitorRecognizedIntent: AiSearchIntentResponse? = null

    private var searchGeneration = 0

    private var selectedInformationSearchUrl: String? = null

    private var oneTouchArea = ""

    private lateinit var infoType: String

    private lateinit var selectedAreaName: String

    private lateinit var selectedPublishLabel: String

    private lateinit var selectedDeadlineLabel: String

    private lateinit var selectedBudgetLabel: String

    private val selectedInformationLabels = linkedSetOf<String>()

    private val selectedUnitLabels = linkedSetOf<String>()

    private lateinit var unitTypeTreeOptions: List<AiSearchTreeOption>

    private var robotAnimation: Animatable? = null

    /**
     * Reloading the same resource only restarts its animation when it is not already running. A
     * new resource first stops the old animation and drops its reference.
     */
    private fun loadRobotAnimation(res: Int) {
        if (robotAnimationResource == res) {
            if (robotAnimation?.isRunning != true) {
                startRobotAnimationWhenReady(res, 0)
            }
            return
        }
        robotAnimation?.stop()
        robotAnimationResource = res
        robotAnimation = null
        // Below API 28, or when setting the drawable directly throws, the image is loaded through
        // ImageLoader instead.
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
            runCatching {
                robotImage.setImageDrawable(resources.getDrawable(res, theme))
            }.isFailure
        ) {
            ImageLoader.loadImage(robotImage, res)
        }
        startRobotAnimationWhenReady(res, 0)
    }

    /**
     * Wraps a navigation callback and forwards every event unchanged. Only a completed arrival
     * also marks the item as looked and refreshes exposure of visible items.
     */
    private fun markLookedAfterArrival(
        callback: NavigationCallback,
        item: AiSearchResultItem
    ): NavigationCallback {
        return object : NavigationCallback {
            override fun onFound(postcard: Postcard) {
                callback.onFound(postcard)
            }

            override fun onLost(postcard: Postcard) {
                callback.onLost(postcard)
            }

            override fun onArrival(postcard: Postcard) {
                callback.onArrival(postcard)
                item.looked = true
                viewModel?.markLookedIfReady(item)
                exposeVisibleAiItems()
            }

            override fun onInterrupt(postcard: Postcard) {
                callback.onInterrupt(postcard)
            }
        }
    }

    /**
     * Falls back step by step. No area intent gives the selected area or "全国", and allArea gives
     * "全国". Otherwise recognized names are used, then ids mapped to names, with unknown ids shown
     * as "--". Ids ["2703", "2703"] collapse to a single "全国".
     */
    private fun monitorAreaLabel(resultIntent: AiSearchIntentResponse?): String {
        val areaIntent = resultIntent?.areaSearchIntent ?: return selectedAreaName.ifBlank { "全国" }
        if (areaIntent.allArea == true) return "全国"
        return areaIntent.areaNames.orEmpty()
            .filter { it.isNotBlank() }
            .takeIf { it.isNotEmpty() }
            ?.distinct()
            ?.joinToString("、")
            ?: areaIntent.areaIds.orEmpty()
                .filter { it.isNotBlank() }
                .map { areaId -> if (areaId == "2703") "全国" else getAreaNamesById()[areaId] ?: "--" }
                .distinct()
                .joinToString("、")
                .ifBlank { selectedAreaName.ifBlank { "全国" } }
    }

    fun monitorCompany(item: AiSearchCompanyCard) {
        // Already-monitored cards and a finishing or destroyed activity are ignored. The point is
        // saved before the network check, so taps are recorded even offline.
        if (item.monitor == true || isFinishing || isDestroyed) return
        saveAiPoint(
            3_000_215_215,
            mapOf("companyName" to companyDetailName(item.name.orEmpty()))
        )
        if (!NetWorkUtil.hasNet(applicationContext)) {
            CustomToast(this, getString(com.eltarix.moudle_search.R.string.network_link_error)).show()
            return
        }
        val targetName = companyDetailName(item.name.orEmpty())
        // A blank resolved name sends no request.
        if (targetName.isBlank()) return
        viewModel?.monitorCompany(targetName, searchGeneration)
    }

    /**
     * Early-business types use shorter labels here. All other types reuse informationTypeLabel.
     */
    fun monitorInformationTypeLabel(value: AiSearchInformationType): String {
        return when (value) {
            AiSearchInformationType.EARLY_BUSINESS_APPROVAL_PROJECT -> "审批项目"
            AiSearchInformationType.EARLY_BUSINESS_FEASIBILITY_REPORT_APPROVAL -> "可研报告批复"
            AiSearchInformationType.EARLY_BUSINESS_PROJECT_APPROVAL -> "立项批复"
            AiSearchInformationType.EARLY_BUSINESS_EIA_PUBLICITY -> "环评公示"
            AiSearchInformationType.EARLY_BUSINESS_SURVEY_TENDER -> "勘查招标"
            AiSearchInformationType.EARLY_BUSINESS_DESIGN_TENDER -> "设计招标"
            AiSearchInformationType.EARLY_BUSINESS_SUPERVISION_TENDER -> "监理招标"
            else -> informationTypeLabel(value)
        }
    }

    /**
     * Each value prefers the recognized intent and otherwise falls back to the current filter
     * selection.
     */
    private fun monitorPointValues(): Map<String, Any?> {
        val intent = projectMonitorRecognizedIntent
        // A whole-country label overrides any recognized area ids.
        val isWholeCountry = monitorAreaLabel(intent) == "全国"
        val recognizedAreaId = intent?.areaSearchIntent?.areaIds
            ?.filter { it.isNotBlank() }
            ?.joinToString(",")
            ?.takeIf { it.isNotBlank() }
        // "2703" is the area id used for the whole country.
        val resolvedAreaId = if (isWholeCountry) "2703" else recognizedAreaId ?: aiAreaId()
        return mapOf(
            "areaId" to resolvedAreaId,
            "updatetime" to (intent?.informationPublishTimeDuration
                ?.let { publishDurationLabel(it) }
                ?: selectedPublishLabel),
            "Budget" to (intent?.priceRange
                ?.let { budgetLabel(AiSearchBudgetAmount.toWan(it)) }
                ?: selectedBudgetLabel),
            "type" to (intent?.informationType
                ?.joinToString("、") { monitorInformationTypeLabel(it) }
                ?: selectedInformationLabels.joinToString("、")),
            "companyName" to (intent?.projectSearchIntent?.unitName
                ?: intent?.companySearchIntent?.companyName
                ?: ""),
            "tenderEndTime" to (intent?.bidDeadline
                ?.let { deadlineLabel(it) }
                ?: selectedDeadlineLabel)
        )
    }

    /**
     * Recognized unit type names win. Otherwise classifications are resolved against
     * unitTypeTreeOptions. An empty map gives "不限", and an unresolved or empty child list gives
     * "--".
     */
    private fun monitorUnitTypeLabel(resultIntent: AiSearchIntentResponse?): String {
        resultIntent?.zbUnitTypeSearchIntent?.unitTypeNames
            ?.filter { it.isNotBlank() }
            ?.takeIf { it.isNotEmpty() }
            ?.let { return it.distinct().joinToString("、") }
        val classifications = resultIntent?.unitTypeClassifications ?: return selectedUnitLabels
            .joinToString("、")
            .ifBlank { "不限" }
        if (classifications.isEmpty()) return "不限"
        return classifications.flatMap { (parentId, childIds) ->
            val parent = unitTypeTreeOptions.firstOrNull { it.id == parentId }
            if (childIds.isEmpty()) {
                listOf("--")
            } else {
                childIds.map { childId ->
                    val child = if (parent?.childs.isNullOrEmpty() && parent?.id == childId) {
                        parent
                    } else {
                        parent?.childs?.firstOrNull { it.id == childId }
                    }
                    child?.name?.ifBlank { "--" } ?: "--"
                }
            }
        }.distinct().joinToString("、")
    }

    /**
     * Uses the one-touch area, then aiAreaId(). If both are blank, it uses "2703" only when the
     * selected area is "全国", and is empty otherwise.
     */
    private fun oneTouchPointAreaId(): String {
        return oneTouchArea.trim().ifBlank { aiAreaId() }.ifBlank {
            if (selectedAreaName == "全国") "2703" else ""
        }
    }

    /**
     * Source precedence is the selected search url, then the recognized intent url, then infoType.
     * Matching ignores case and surrounding spaces, and any unknown value maps to "1".
     */
    private fun oneTouchSubscriptionType(): String {
        val raw = selectedInformationSearchUrl ?: projectMonitorRecognizedIntent?.searchUrl ?: infoType
        return when (raw.trim().lowercase()) {
            "wb" -> "2"
            "cgyx" -> "3"
            "qqsj" -> "4"
            else -> "1"
        }
    }

}
