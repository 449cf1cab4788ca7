package com.eltarix.moudle_search.ai

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.common_base.base.base_kotlin.AiSearchBidDeadline
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard
import com.eltarix.common_base.base.base_kotlin.AiSearchDoubleRange
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationPublishTimeDuration
import com.eltarix.common_base.base.base_kotlin.AiSearchInformationType
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentResponse
import com.eltarix.common_base.base.base_kotlin.AiSearchSearchModel
import com.eltarix.common_base.base.base_kotlin.AiSearchTreeOption
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * ARouter resolves this screen by this path string, so callers navigating to it must use exactly
 * the same path.
 */
@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    companion object {
        const val EXTRA_KEYWORD = "extra_ai_search_keyword"
        const val EXTRA_INFO_TYPE = "extra_ai_search_info_type"
        const val EXTRA_SCENE = "extra_ai_search_scene"
        const val EXTRA_PERMISSION_FAILED = "extra_ai_search_permission_failed"

        /**
         * Poll interval times maximum attempts gives the robot animation lookup about 50 ms × 20 =
         * 1000 ms in total before giving up.
         */
        private const val PAGE_SIZE = 20
        private const val STAGE_ANIMATION_MS = 1000L
        private const val STAGE4_DISPLAY_MS = 500L
        private const val ROBOT_ANIMATION_POLL_MS = 50L
        private const val ROBOT_ANIMATION_MAX_ATTEMPTS = 20
    }

    private lateinit var stageRows: List<View>
    private lateinit var stageIcons: List<ImageView>
    private lateinit var stageTitles: List<TextView>
    private lateinit var stageSubtitles: List<TextView>
    private lateinit var stageMaskTop: View
    private lateinit var stageMaskBottom: View
    private lateinit var searchToolbar: View
    private var searchToolbarBackground: Drawable? = null
    private lateinit var resultContainer: ScrollView
    private lateinit var robotImage: ImageView
    private lateinit var keywordInput: android.widget.EditText
    private lateinit var unitFilter: TextView
    private lateinit var timeFilter: TextView
    private lateinit var budgetFilter: TextView
    private lateinit var infoFilter: TextView
    private lateinit var areaFilter: TextView
    private lateinit var deadlineFilter: TextView
    private lateinit var stickyFilterBar: View
    private lateinit var stickyHeader: View
    private lateinit var stickyUnitFilter: TextView
    private lateinit var stickyTimeFilter: TextView
    private lateinit var stickyBudgetFilter: TextView
    private lateinit var stickyInfoFilter: TextView
    private lateinit var stickyAreaFilter: TextView
    private lateinit var stickyDeadlineFilter: TextView
    private lateinit var stickyToggle: ImageView
    private lateinit var stickyExpandedPanel: View
    private lateinit var stickyExpandedUnitFilter: TextView
    private lateinit var stickyExpandedTimeFilter: TextView
    private lateinit var stickyExpandedBudgetFilter: TextView
    private lateinit var stickyExpandedInfoFilter: TextView
    private lateinit var stickyExpandedAreaUnitRow: LinearLayout
    private lateinit var stickyExpandedAreaFilter: TextView
    private lateinit var stickyExpandedDeadlineInfoRow: View
    private lateinit var stickyExpandedDeadlineFilter: TextView
    private lateinit var stickyExpandedTimeBudgetRow: LinearLayout
    private lateinit var resultCount: TextView
    private lateinit var resultList: RecyclerView
    private lateinit var companyCardContainer: AiSearchCompanyCardView
    private lateinit var companyRelatedHeading: View
    private lateinit var loadingContainer: View
    private lateinit var emptyContainer: LinearLayout
    private lateinit var exactTab: TextView
    private lateinit var relatedTab: TextView
    private lateinit var emptyImage: ImageView
    private lateinit var emptyTitle: TextView
    private lateinit var emptySubtitle: TextView
    private lateinit var emptyAction: TextView
    private lateinit var emptySubscribeContainer: View
    private lateinit var emptySubscribeTip: TextView
    private lateinit var emptySubscribeAction: View
    private lateinit var emptyMonitorContainer: View
    private lateinit var emptyMonitorAction: View
    private lateinit var subscribeContainer: View
    private lateinit var subscribeTip: TextView
    private lateinit var subscribeAction: View
    private lateinit var conditionCard: View
    private lateinit var filterTimeBudgetRow: LinearLayout
    private lateinit var filterAreaUnitRow: LinearLayout
    private lateinit var filterDeadlineInfoRow: View
    private lateinit var loadMoreFooter: View
    private lateinit var loadMoreIcon: ImageView
    private lateinit var loadMoreTitle: TextView
    private lateinit var stateOverlay: View
    private lateinit var stateImage: ImageView
    private lateinit var stateTitle: TextView
    private lateinit var stateSubtitle: TextView
    private lateinit var stateAction: TextView

    /**
     * ARouter fills these by service path during injection. They stay null if injection doesn't
     * run or no provider is registered for the path, so every use has to handle null.
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    private var retryWithSelectedFilters = false
    private var entryPermissionFailed = false
    private var permissionPopup: BasePopupView? = null
    private var checkingPermission = false
    private var pendingResult: (() -> Unit)? = null
    private var permissionSearchKeyword = ""
    private var keyword = ""
    private var infoType = "zb"
    private var scene = ""
    private var recognizedIntentType = ""
    private var oneTouchWord = ""
    private var oneTouchArea = ""
    private var filtersInitializedForSearch = false
    private var intentRecognized = false
    private var matchTabsEnabled = false
    private var aiSubscribeExposed = false
    private var aiMonitorExposed = false
    private var aiConditionExposed = false
    private var aiLoadingExposed = false
    private var aiNoNetworkExposed = false
    private var aiLoadFailedExposed = false
    private var aiNoMatchExposed = false
    private var aiResultEntered = false
    private var aiCompanyCardExposed = false
    private var aiPageEnterAt = 0L
    private var aiPageResumed = false
    private var aiStayIntentType = ""
    private val aiExposedItemKeys = mutableSetOf<String>()
    private val aiPointGson = Gson()
    private val resultAdapter = AiSearchResultAdapter { item -> onResultItemClick(item) }
    private var currentSearchIntent: AiSearchIntentResponse? = null
    private var currentCompanyCard: AiSearchCompanyCard? = null
    private var projectMonitorRecognizedIntent: AiSearchIntentResponse? = null
    private var projectMonitorListIntent: AiSearchIntentResponse? = null
    private var selectedResultModel = AiSearchSearchModel.COMPLETE_MATCH
    private var selectedAreaName = "全国"
    private var selectedAreaId: String? = null
    /**
     * Built once, on first access, from the area list loaded by the popup. Provinces and cities
     * with a blank id or blank name are skipped. If an id appears twice, toMap keeps the later
     * entry, so a city sharing a province's id overrides it.
     */
    private val areaNamesById: Map<String, String> by lazy {
        AiSearchAreaFilterPopup.loadAreas(this).flatMap { province ->
            listOfNotNull(
                province.id.takeIf { !it.isNullOrBlank() && !province.name.isNullOrBlank() }?.let { it to province.name },
                *(province.hasCity ?: emptyList())
                    .mapNotNull { city ->
                        val id = city.id
                        val name = city.name
                        id.takeIf { !it.isNullOrBlank() && !name.isNullOrBlank() }?.let { it to name }
                    }
                    .toTypedArray()
            )
        }.toMap()
    }
    private var areaSelectorPopwindow: AiSearchAreaFilterPopup? = null
    private var informationTypePopup: AiSearchInformationTypePopup? = null
    private var unitTypePopup: AiSearchUnitTypePopup? = null
    private var selectedPublishDuration: AiSearchInformationPublishTimeDuration =
        AiSearchInformationPublishTimeDuration.UNLIMITED
    /**
     * These labels pair with their selected values below. The "不限" labels match UNLIMITED, and
     * "50万以上" matches the open-ended range starting at 50.0 with no upper bound. Change each label
     * together with its value.
     */
    private var selectedPublishLabel = "不限"
    private var selectedDeadline = AiSearchBidDeadline.UNLIMITED
    private var selectedDeadlineLabel = "不限"
    private var selectedBudgetLabel = "50万以上"
    private var selectedBudgetRange: AiSearchDoubleRange? = AiSearchDoubleRange(50.0, null)
    private val selectedInformationLabels = mutableSetOf<String>()
    private val selectedInformationTypes = mutableSetOf<AiSearchInformationType>()
    private val selectedUnitLabels = mutableSetOf<String>()
    private var selectedInformationSearchUrl: String? = null
    private var selectedInformationSelection: AiSearchInformationTypeSelection? = null
    private var unitTypeTreeOptions: List<AiSearchTreeOption> = emptyList()
    private var informationTypeTreeOptions: List<AiSearchTreeOption> = emptyList()
    /**
     * linkedMapOf keeps classifications in insertion order when iterated.
     */
    private val unitTypeClassificationByName = linkedMapOf<String, UnitTypeClassification>()
    private var areaFilterDirty = false
    private var unitFilterDirty = false
    private var informationFilterDirty = false
    private var publishFilterDirty = false
    private var budgetFilterDirty = false
    private var deadlineFilterDirty = false
    private var currentPage = 0
    private var hasNextPage = false
    private var loadingMore = false
    private var totalResultCount = 0L
    private var stickyFiltersEnabled = false
    private var stickyExpanded = false
    private var stage3Scheduled = false
    private var stage4RevealScheduled = false
    private var stage4DisplayScheduled = false
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and may touch views
     * directly.
     */
    private val stageHandler = Handler(Looper.getMainLooper())
    private var robotAnimation: Animatable? = null
    private var robotAnimationResource: Int = 0
    private var stage2Reached = false
    private var stage3Reached = false
    private var stage2AnimationEndAt = 0L
    private var stage3AnimationEndAt = 0L
    private var failedStage: String? = null
    private var failureShown = false
    private var pendingViewedItem: AiSearchResultItem? = null
    private var searchGeneration = 0
    private var resultModelLoadingGeneration: Int? = null

    // Selected area first, then the first non-empty area list of the recognized intent.
    private fun aiAreaId(): String =
        selectedAreaId?.takeIf { it.isNotBlank() }
            ?: sequenceOf(
                currentSearchIntent?.areaSearchIntent?.areaIds,
                currentSearchIntent?.businessSearchIntent?.areaIds,
                currentSearchIntent?.complexSearchIntent?.areaIds,
            ).firstOrNull { !it.isNullOrEmpty() }
                .orEmpty()
                .joinToString(",")
                .ifBlank {
                    // The fixed id "2703" is used only when no area id was selected or recognized
                    // and the label is still "全国". Any other label with no id yields an empty
                    // string.
                    if (selectedAreaName == "全国") "2703" else ""
                }

    /**
     * Every value here is flattened to a string. Information labels are joined with "、", so an
     * empty selection sends an empty "type".
     */
    private fun aiConditionValues(): Map<String, Any> =
        mapOf(
            "areaId" to aiAreaId(),
            "amount" to selectedBudgetLabel,
            "updatetime" to selectedPublishLabel,
            "tenderEndTime" to selectedDeadlineLabel,
            "type" to selectedInformationLabels.joinToString("、")
        )

    private fun aiInformationTypePoint(
        parentId: String,
        parentName: String?,
        labels: List<String>,
    ): String {
        // Known parent codes are replaced by fixed display names. Any other code falls back to the
        // given parent name, or "" when that is null.
        val resolvedParentName =
            when (informationTypeSearchUrl(parentId, parentName, null)) {
                "zb" -> "招标信息类型"
                "wb" -> "中标信息类型"
                "cgyx" -> "采购意向类型"
                "qqsj" -> "前期商机类型"
                else -> parentName ?: ""
            }
        // One entry per label. For example, a parent resolving to "zb" with labels A and B gives
        // "招标信息类型-A、招标信息类型-B". An empty label list gives "".
        return labels.joinToString("、") { type ->
            "$resolvedParentName-$type"
        }
    }

    /**
     * Precedence is the current intent's type name, then the recognized type, then the scene. A
     * value not listed, including blank, maps to "". Several types share the same "业务产品" label.
     */
    private fun aiIntentType(): String =
        when (
            currentSearchIntent?.intentType?.name
                ?.takeIf { it.isNotBlank() }
                ?: recognizedIntentType.takeIf { it.isNotBlank() }
                ?: scene
        ) {
            "BUSINESS" -> "业务产品"
            "KEYWORD" -> "业务产品"
            "AREA" -> "地区"
            "ZB_UNIT" -> "甲方单位"
            "PROJECT" -> "具体项目"
            "ZB_UNIT_TYPE" -> "业务产品"
            "COMPLEX" -> "业务产品"
            else -> ""
        }

    /**
     * Returns the pair (start, end) as "yyyy-MM-dd" strings, where end is the current moment.
     * UNLIMITED and any duration not listed give ("", "").
     */
    private fun aiPublishTimeRange(): Pair<String, String> {
        val end = Calendar.getInstance()
        // Cloning is required because Calendar.add mutates in place; shifting start must not move
        // end.
        val start = end.clone() as Calendar
        when (selectedPublishDuration) {
            AiSearchInformationPublishTimeDuration.LAST_7_DAYS -> start.add(Calendar.DAY_OF_YEAR, -7)
            // Month and year subtraction clamp the day of month. For example, the 31st minus one
            // month lands on the last day of a 30-day month, not in the following month.
            AiSearchInformationPublishTimeDuration.LAST_MONTH -> start.add(Calendar.MONTH, -1)
            AiSearchInformationPublishTimeDuration.LAST_THREE_MONTHS -> start.add(Calendar.MONTH, -3)
            AiSearchInformationPublishTimeDuration.LAST_SIX_MONTHS -> start.add(Calendar.MONTH, -6)
            AiSearchInformationPublishTimeDuration.LAST_YEAR -> start.add(Calendar.YEAR, -1)
            else -> return "" to ""
        }
        // A new formatter is created per call because SimpleDateFormat holds mutable state and is
        // not thread-safe. Locale.CHINA keeps the digits and format fixed regardless of the device
        // locale.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return formatter.format(start.time) to formatter.format(end.time)
    }

    /**
     * Rewrites the Chinese-numeral duration labels into digit forms for the tracking value. Any
     * other label, such as "不限", passes through unchanged.
     */
    private fun aiPublishTimeType(label: String): String =
        when (label) {
            "近一年" -> "近1年"
            "近一个月" -> "近1个月"
            "近三个月" -> "近3个月"
            "近六个月" -> "近6个月"
            else -> label
        }
}
