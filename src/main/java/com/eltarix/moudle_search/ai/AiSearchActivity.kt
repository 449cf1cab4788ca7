package com.eltarix.moudle_search.ai

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.eltarix.common_base.base.base_kotlin.AiSearchAreaSearchIntent
import com.eltarix.common_base.base.base_kotlin.AiSearchBusinessSearchIntent
import com.eltarix.common_base.base.base_kotlin.AiSearchComplexSearchIntent
import com.eltarix.common_base.base.base_kotlin.AiSearchZbUnitTypeSearchIntent
import com.eltarix.moudle_search.R
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.os.SystemClock
import com.eltarix.common_base.util.HtmlUtil
import java.math.BigDecimal
import java.util.LinkedHashSet
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.SubSettingBean
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.yfb.Utils.NetWorkUtil
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.Utils.BuryingPointUtil
import kotlin.jvm.internal.Ref
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanySearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchResultPage
import android.widget.Toast
import com.eltarix.common_base.base.base_kotlin.AiSearchCgyxSearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchIntentType
import com.eltarix.common_base.base.base_kotlin.AiSearchZbSearchResultItem
import com.eltarix.common_base.base.base_kotlin.AiSearchWbSearchResultItem
import androidx.core.view.isVisible
import android.view.MotionEvent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltarix.common_base.R as CommonBaseR
import org.greenrobot.eventbus.EventBus
import com.eltarix.yfb.Utils.PageId
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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

        /**
         * Channel codes must stay lowercase, because parent ids are lowercased before they are
         * compared with these values.
         */
        private const val INTENT_SEARCH_URL_TENDER = "zb"
        private const val INTENT_SEARCH_URL_WIN_BID = "wb"
        private const val INTENT_SEARCH_URL_PURCHASE = "cgyx"
        private const val INTENT_SEARCH_URL_EARLY_BUSINESS = "qqsj"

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

        private const val INTENT_ZB_UNIT = "ZB_UNIT"
        private const val CONTENT_TOOLBAR_SHADOW_THRESHOLD_PX = 0

        /**
         * The same key strings as the public EXTRA_* constants above. initView reads each with a
         * default for when it is absent.
         */
        private const val EXTRA_AI_SEARCH_KEYWORD = "extra_ai_search_keyword"
        private const val EXTRA_AI_SEARCH_INFO_TYPE = "extra_ai_search_info_type"
        private const val EXTRA_AI_SEARCH_SCENE = "extra_ai_search_scene"
        private const val EXTRA_AI_SEARCH_PERMISSION_FAILED = "extra_ai_search_permission_failed"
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
    internal var permissionPopup: BasePopupView? = null
    private var checkingPermission = false
    private var pendingResult: (() -> Unit)? = null
    private var permissionSearchKeyword = ""
    /**
     * Defaults until initView reads the intent; infoType uses the same "zb" fallback as the intent
     * read.
     */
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
    /**
     * Zero means no result stay is currently being timed.
     */
    private var aiPageEnterAt = 0L
    private var aiPageResumed = false
    private var aiStayIntentType = ""
    private val aiExposedItemKeys = mutableSetOf<String>()
    private val aiPointGson = Gson()
    internal val resultAdapter = AiSearchResultAdapter { item -> openResult(item) }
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
    /**
     * Linked sets drop duplicate labels and keep selection order, so the joined text lists labels
     * in the order they were picked.
     */
    private val selectedInformationLabels = mutableSetOf<String>()
    /**
     * Insertion order is kept for display, and duplicate types collapse to one entry.
     */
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
    internal var stage3Reached = false
    private var stage2AnimationEndAt = 0L
    internal var stage3AnimationEndAt = 0L
    private var failedStage: String? = null
    internal var failureShown = false
    internal var pendingViewedItem: AiSearchResultItem? = null
    /**
     * Bumped per search so that late results from older searches can be recognised and dropped.
     * Each search carries this number; replies whose generation differs are treated as stale.
     */
    internal var searchGeneration = 0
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
        parentId: String?,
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

    private fun aiViewIsVisible(view: View): Boolean {
        if (!aiPageResumed || !aiResultEntered || !view.isShown) return false
        if (!resultContainer.isShown) return false
        val container = Rect()
        val target = Rect()
        if (!resultContainer.getGlobalVisibleRect(container) || !view.getGlobalVisibleRect(target)) return false
        // Only the part of the result area below the sticky filter bar (or the toolbar) counts as visible
        val stickyTop = Rect()
        val stickyView = if (stickyFilterBar.isShown) stickyFilterBar else searchToolbar
        if (stickyView.getGlobalVisibleRect(stickyTop)) {
            // The top is clamped, so content scrolled under the bar is treated as off screen.
            container.top = maxOf(container.top, stickyTop.bottom)
        }
        // intersect shrinks target to the overlap. A zero-height overlap, such as a view only
        // touching the bar's edge, counts as hidden.
        return container.height() > 0 && target.intersect(container) && target.height() > 0
    }

    private fun applyProjectEmptySpacing(isProject: Boolean) {
        emptyContainer.minimumHeight = resources.getDimensionPixelSize(
            if (isProject) R.dimen.dp_225 else R.dimen.dp_320
        )
        val padding = resources.getDimensionPixelSize(
            if (isProject) R.dimen.dp_34 else R.dimen.dp_24
        )
        emptyContainer.setPadding(
            emptyContainer.paddingLeft,
            padding,
            emptyContainer.paddingRight,
            padding
        )
        (emptyTitle.layoutParams as LinearLayout.LayoutParams).topMargin = resources.getDimensionPixelSize(
            if (isProject) R.dimen.dp_12 else R.dimen.dp_16
        )
        // Re-assigning the same params requests a layout, so the new topMargin takes effect.
        emptyTitle.layoutParams = emptyTitle.layoutParams
        emptyTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(if (isProject) R.dimen.sp_14 else R.dimen.sp_17)
        )
        emptySubtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(if (isProject) R.dimen.sp_12 else R.dimen.sp_13)
        )
        emptyTitle.setTextColor(
            resources.getColor(if (isProject) R.color.color_14161A else R.color.color_001233)
        )
        emptyTitle.typeface = if (isProject) {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } else {
            Typeface.DEFAULT_BOLD
        }
        // In project mode font padding is off, so the fixed line heights below alone set the text
        // height.
        emptyTitle.includeFontPadding = !isProject
        emptySubtitle.includeFontPadding = !isProject
        // Extra spacing is reset first, because TextViewCompat.setLineHeight works through line
        // spacing. Without this reset, a project line height would persist after switching back.
        emptyTitle.setLineSpacing(0f, 1f)
        emptySubtitle.setLineSpacing(0f, 1f)
        if (isProject) {
            TextViewCompat.setLineHeight(emptyTitle, resources.getDimensionPixelSize(R.dimen.dp_20))
            TextViewCompat.setLineHeight(emptySubtitle, resources.getDimensionPixelSize(R.dimen.dp_17))
        }
    }

    private fun applyResultTabStyle(tab: TextView, selected: Boolean) {
        tab.isSelected = selected
        tab.setTextColor(resources.getColor(if (selected) R.color.color_337DFF else R.color.color_525966))
        if (!selected) {
            tab.setCompoundDrawables(null, null, null, null)
            return
        }
        val iconSize = resources.getDimensionPixelSize(R.dimen.dp_12)
        // setCompoundDrawables uses the drawables' own bounds, so each icon is given a 12dp square
        // first.
        tab.setCompoundDrawables(
            ContextCompat.getDrawable(this, R.mipmap.ai_search_tab_left)?.mutate()?.apply {
                setBounds(0, 0, iconSize, iconSize)
            },
            null,
            ContextCompat.getDrawable(this, R.mipmap.ai_search_tab_right)?.mutate()?.apply {
                setBounds(0, 0, iconSize, iconSize)
            },
            null
        )
        tab.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_4)
    }

    /**
     * Each dirty flag overrides only its own field, so filters the user never touched keep the
     * values parsed from the response.
     */
    private fun applySelectedFilters(intent: AiSearchIntentResponse): AiSearchIntentResponse {
        var response = intent
        if (areaFilterDirty) {
            val areaSearch = if (selectedAreaName == "全国") {
                AiSearchAreaSearchIntent(
                    areaNames = listOf("全国"),
                    areaIds = listOf("2703"),
                    allArea = true
                )
            } else {
                // If every piece is blank, the name falls back to "全国", but allArea stays false
                // and the ids may still be null.
                val areaNames = selectedAreaName.split("、")
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .ifEmpty { listOf("全国") }
                // Ids are trimmed and de-duplicated, and become null when none remain. Names are
                // not de-duplicated, so the two lists can differ in length. For "a, b,a" the
                // result is [a, b].
                val areaIds = selectedAreaId
                    ?.split(",")
                    ?.map { it.trim() }
                    ?.filter { it.isNotBlank() }
                    ?.distinct()
                    ?.ifEmpty { null }
                AiSearchAreaSearchIntent(
                    areaNames = areaNames,
                    areaIds = areaIds,
                    allArea = false
                )
            }
            // When the area filter is set, both intents are always non-null afterwards. Missing
            // ones start with all-null fields before the area is copied in.
            val businessIntent = (response.businessSearchIntent
                ?: AiSearchBusinessSearchIntent(null, null, null, null, null, null, null, null))
                .copy(
                    areaNames = areaSearch.areaNames,
                    areaIds = areaSearch.areaIds,
                    allArea = areaSearch.allArea
                )
            val complexIntent = (response.complexSearchIntent
                ?: AiSearchComplexSearchIntent(null, null, null, null, null, null, null, null, null))
                .copy(
                    areaNames = areaSearch.areaNames,
                    areaIds = areaSearch.areaIds,
                    allArea = areaSearch.allArea
                )
            response = response.copy(
                areaSearchIntent = areaSearch,
                businessSearchIntent = businessIntent,
                complexSearchIntent = complexIntent
            )
        }
        if (publishFilterDirty) {
            response = response.copy(informationPublishTimeDuration = selectedPublishDuration)
        }
        if (budgetFilterDirty) {
            response = response.copy(priceRange = AiSearchBudgetAmount.run { selectedBudgetRange.toYuan() })
        }
        if (deadlineFilterDirty) {
            response = response.copy(bidDeadline = selectedDeadline)
        }
        if (informationFilterDirty) {
            // An empty selection does not clear the type filter. It falls back to the response's
            // own informationType, and the search URL likewise keeps the response's value when
            // none was picked.
            val informationTypes = selectedInformationTypes.toList().ifEmpty { null } ?: response.informationType
            response = response.copy(
                informationType = informationTypes,
                searchUrl = selectedInformationSearchUrl ?: response.searchUrl
            )
        }
        if (unitFilterDirty) {
            // The lists are copied into mutable ones so that replacing entries never touches the
            // map held by the incoming response.
            val selectedIds = response.unitTypeClassifications.orEmpty()
                .mapValues { it.value.toMutableList() }
                .toMutableMap()
            // Clearing every selection wipes all classifications rather than keeping the
            // response's.
            if (selectedUnitLabels.isEmpty()) {
                selectedIds.clear()
            } else {
                // Only parents that have at least one selected child are overwritten; other
                // parents keep the ids from the response. Labels missing from
                // unitTypeClassificationByName are dropped here but still reach unitTypeNames
                // below.
                selectedUnitLabels.mapNotNull { unitTypeClassificationByName[it] }
                    .groupBy { it.parentId }
                    .forEach { (parentId, items) ->
                        selectedIds[parentId] = items.map { it.childId }.distinct().toMutableList()
                    }
            }
            response = response.copy(
                unitTypeClassifications = selectedIds,
                zbUnitTypeSearchIntent = (response.zbUnitTypeSearchIntent
                    ?: AiSearchZbUnitTypeSearchIntent(null, null, null, null, null, null, null))
                    .copy(unitTypeNames = selectedUnitLabels.toList().ifEmpty { null })
            )
        }
        return response
    }

    private fun applyStatusBarInset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // LAYOUT_FULLSCREEN draws content under the transparent status bar. The toolbar
            // padding below compensates for it.
            window.decorView.systemUiVisibility =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        // The toolbar and its original background are captured only on the first call.
        if (!::searchToolbar.isInitialized) {
            searchToolbar = findViewById(R.id.ai_search_toolbar)
            searchToolbarBackground = searchToolbar.background
        }
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
            .takeIf { it > 0 }
            ?.let(resources::getDimensionPixelSize)
            ?: 0
        // Top padding is replaced, not added to, so repeated calls don't accumulate. A missing
        // status_bar_height leaves just dp_16.
        searchToolbar.setPadding(
            searchToolbar.paddingLeft,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.dp_16),
            searchToolbar.paddingRight,
            searchToolbar.paddingBottom,
        )
    }

    private fun applyStickyExpandedState() {
        // A hidden filter bar forces the collapsed look without clearing stickyExpanded, so the
        // expanded state returns once the bar is visible again.
        val expanded = stickyExpanded && stickyFilterBar.visibility == View.VISIBLE
        stickyHeader.visibility = if (expanded) View.GONE else View.VISIBLE
        stickyExpandedPanel.visibility = if (expanded) View.VISIBLE else View.GONE
        stickyToggle.setImageResource(
            if (expanded) R.mipmap.ai_search_filter_collapse else R.mipmap.ai_search_filter_expand,
        )
        stickyToggle.contentDescription = if (expanded) "收起筛选" else "展开筛选"
    }

    private fun arrangePrimaryFilterRow(
        row: LinearLayout,
        hiddenRow: LinearLayout,
        area: TextView,
        time: TextView,
        budget: TextView,
        emptyState: Boolean,
    showFilters: Boolean,
    showBudget: Boolean,
    ) {
        // addView throws if a view already has a parent, so all three filters are detached from
        // wherever they sit before being re-added.
        listOf(area, time, budget).forEach { (it.parent as? LinearLayout)?.removeView(it) }
        // Empty state shows area and time and hides budget; otherwise time and budget are shown
        // and area is hidden.
        val firstItem = if (emptyState) area else time
        val secondItem = if (emptyState) time else budget
        val hiddenItem = if (emptyState) budget else area
        val keepVisible = showFilters && (emptyState || showBudget)
        // This runs before the re-add, so only the row's other children are affected. They stay
        // visible only when keepVisible holds.
        for (index in 0 until row.childCount) {
            row.getChildAt(index).visibility = if (showFilters && keepVisible) View.VISIBLE else View.GONE
        }
        // Index 0 places firstItem ahead of the existing children, while secondItem goes to the
        // end.
        row.addView(firstItem, 0)
        row.addView(secondItem)
        hiddenRow.addView(hiddenItem)
        hiddenItem.visibility = View.GONE
        hiddenRow.visibility = View.GONE
        row.visibility = if (showFilters) View.VISIBLE else View.GONE
        setFilterPairVisible(firstItem, secondItem, showFilters, keepVisible)
    }

    private fun bindCompanyCard(card: AiSearchCompanyCard?) {
        // A null card or a blank name hides the card and clears currentCompanyCard.
        if (card == null || card.name.isNullOrBlank()) {
            currentCompanyCard = null
            companyCardContainer.visibility = View.GONE
            return
        }

        val monitorState = viewModel?.companyMonitorState?.value
            ?.takeIf {
                // The stored monitor state is used only if it matches the current search
                // generation and this company. Results from an earlier search are ignored.
                it.generation == searchGeneration &&
                    it.companyName == companyDetailName(card.name.orEmpty())
            }
        val resolvedCard = if (monitorState is AiSearchCompanyMonitorState.Success) {
            card.copy(monitor = true)
        } else {
            card
        }
        currentCompanyCard = resolvedCard
        companyCardContainer.visibility = View.VISIBLE
        companyCardContainer.bind(resolvedCard, monitorState is AiSearchCompanyMonitorState.Loading)
        // post defers the exposure call until the card has been laid out with its new content.
        companyCardContainer.post { exposeAiResultModules() }
    }

    private fun bindFilterText(view: TextView, label: String, value: String) {
        val text = label.trimEnd() + value
        val spannable = SpannableString(text)
        // text begins with the trimmed label, so labelEnd equals the label length. When value is
        // empty, the check below skips the value span.
        val labelEnd = label.trimEnd().length.coerceAtMost(text.length)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_828A99)),
            0,
            labelEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        if (labelEnd < text.length) {
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_337DFF)),
                labelEnd,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        view.text = spannable
        // mutate() gives this view its own drawable instance, so bounds set here don't leak into
        // other users of the cached resource.
        val arrow = resources.getDrawable(R.mipmap.ai_search_filter_arrow, theme).mutate()
        val arrowSize = resources.getDimensionPixelSize(R.dimen.dp_12)
        arrow.setBounds(0, 0, arrowSize, arrowSize)
        view.setCompoundDrawables(null, null, arrow, null)
        view.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dp_4)
    }

    private fun bindMonitorCondition(viewId: Int, label: String, value: String) {
        val textView = emptyMonitorContainer.findViewById<TextView>(viewId)
        val fullText = "$label: $value"
        val spannable = SpannableString(fullText)
        // The +2 skips ": ", so only the value is coloured. For "发布时间" (4 chars), the colour
        // starts at index 6.
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_337DFF)),
            label.length + 2,
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textView.text = spannable
        textView.isClickable = false
        textView.isLongClickable = false
        textView.isFocusable = false
    }

    private fun bindOneTouchSubscription(word: String?, area: String?) {
        oneTouchWord = word.orEmpty()
        oneTouchArea = area.orEmpty()
        // With nothing to subscribe, both tips are cleared so no stale text or description
        // remains.
        if (!hasOneTouchSubscription()) {
            subscribeContainer.visibility = View.GONE
            emptySubscribeContainer.visibility = View.GONE
            subscribeTip.text = ""
            emptySubscribeTip.text = ""
            subscribeTip.contentDescription = null
            emptySubscribeTip.contentDescription = null
            updateOneTouchActionsEnabled()
            return
        }
        val hasWord = oneTouchWord.isNotBlank()
        // A non-blank word takes precedence over the area.
        val labelValue = if (hasWord) oneTouchWord.trim() else subscriptionAreaLabel(oneTouchArea)
        val prefix = if (hasWord) "将“" else "订阅“"
        val suffix = if (hasWord) {
            "”添加为订阅词，有新商机时优先提醒"
        } else {
            "”地区，有新商机时优先提醒"
        }
        val text = "$prefix$labelValue$suffix"
        val spannable = SpannableString(text).apply {
            // Only the word or area between the quotes is highlighted. With prefix "将“" (2 chars)
            // and word "ab", the span is 2..4.
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_F4513B)),
                prefix.length,
                prefix.length + labelValue.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        subscribeTip.text = spannable
        emptySubscribeTip.text = spannable
        subscribeTip.contentDescription = spannable.toString()
        emptySubscribeTip.contentDescription = spannable.toString()
        updateOneTouchActionsEnabled()
    }

    private fun bindProjectMonitorConditions(listIntent: AiSearchIntentResponse? = null) {
        // 依次取传入的意图、列表意图、识别意图
        val intent = listIntent ?: projectMonitorListIntent ?: projectMonitorRecognizedIntent
        bindMonitorCondition(
            R.id.tv_ai_monitor_area,
            "选择地区",
            monitorAreaLabel(intent),
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_publish,
            "发布时间",
            intent?.informationPublishTimeDuration
                ?.let(::publishDurationLabel)
                ?: selectedPublishLabel,
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_information,
            "信息类型",
            intent?.informationType
                ?.map(::monitorInformationTypeLabel)
                ?.distinct()
                ?.joinToString("、")
                ?.ifBlank { "不限" }
                ?: selectedInformationLabels.joinToString("、").ifBlank { "不限" },
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_budget,
            "金额预算",
            intent?.priceRange
                ?.let { AiSearchBudgetAmount.run { it.toWan() } }
                ?.let(::budgetLabel)
                ?: selectedBudgetLabel,
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_unit,
            "单位类型",
            monitorUnitTypeLabel(intent),
        )
        bindMonitorCondition(
            R.id.tv_ai_monitor_deadline,
            "截止时间",
            intent?.bidDeadline
                ?.let(::deadlineLabel)
                ?: selectedDeadlineLabel,
        )
    }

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
        stage2AnimationEndAt = now + STAGE_ANIMATION_MS
        scheduleStage(now, generation) {
            stage2Reached = true
            renderStage(1, animated = true)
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


    /**
     * Several labels are valid in more than one channel. "其他公告", "审批项目", "不限" and the
     * early-business labels resolve only when searchUrl matches; otherwise they return null.
     * Unknown labels also give null.
     */
    private fun informationTypeFromLabel(label: String, searchUrl: String?): AiSearchInformationType? {
        return when (label) {
            "采购意向类型",
            "采购意向" -> AiSearchInformationType.PURCHASE_INTENTION
            "招标信息类型",
            "招标信息" -> AiSearchInformationType.TENDER_NOTICE
            "招标预告" -> AiSearchInformationType.TENDER_FORESHOW
            "变更公告",
            "信息变更" -> AiSearchInformationType.TENDER_CHANGE
            "答疑公告" -> AiSearchInformationType.TENDER_ANSWER
            "招标公告" -> AiSearchInformationType.TENDER_NOTICE
            "其他公告" -> when (searchUrl) {
                INTENT_SEARCH_URL_WIN_BID -> AiSearchInformationType.WIN_BID_OTHER_NOTICE
                INTENT_SEARCH_URL_TENDER -> AiSearchInformationType.TENDER_OTHER_NOTICE
                else -> null
            }

            "审批项目" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_APPROVAL_PROJECT
                INTENT_SEARCH_URL_TENDER -> AiSearchInformationType.TENDER_APPROVAL_PROJECT
                else -> null
            }

            "重新招标" -> AiSearchInformationType.TENDER_AGAIN
            "招标计划" -> AiSearchInformationType.TENDER_PLAN
            "意见征集" -> AiSearchInformationType.TENDER_OPINION_COLLECTION
            "废标公告" -> AiSearchInformationType.WIN_BID_DISCARD
            "流标公告" -> AiSearchInformationType.WIN_BID_ABORTIVE
            "开标公示" -> AiSearchInformationType.WIN_BID_OPEN
            "候选人公示" -> AiSearchInformationType.WIN_BID_CANDIDATE
            "中标通知" -> AiSearchInformationType.WIN_BID_NOTICE
            "中标公告" -> AiSearchInformationType.WIN_BID_NOTICE
            "中标信息类型" -> AiSearchInformationType.WIN_BID_NOTICE
            "中标信息" -> AiSearchInformationType.WIN_BID_NOTICE
            "合同公告" -> AiSearchInformationType.WIN_BID_CONTRACT
            "验收合同" -> AiSearchInformationType.WIN_BID_ACCEPTANCE_CONTRACT
            "违规公告" -> AiSearchInformationType.WIN_BID_VIOLATION_NOTICE
            "前期商机",
            "前期商机类型" -> AiSearchInformationType.EARLY_BUSINESS_UNLIMITED
            "立项批复" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_PROJECT_APPROVAL
                else -> null
            }

            "可研报告批复" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_FEASIBILITY_REPORT_APPROVAL
                else -> null
            }

            "环评公示" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_EIA_PUBLICITY
                else -> null
            }

            "勘察招标",
            "勘查招标" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_SURVEY_TENDER
                else -> null
            }

            "设计招标" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_DESIGN_TENDER
                else -> null
            }

            "监理招标" -> when (searchUrl) {
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_SUPERVISION_TENDER
                else -> null
            }

            "不限" -> when (searchUrl) {
                INTENT_SEARCH_URL_TENDER -> AiSearchInformationType.TENDER_UNLIMITED
                INTENT_SEARCH_URL_WIN_BID -> AiSearchInformationType.WIN_BID_UNLIMITED
                INTENT_SEARCH_URL_EARLY_BUSINESS -> AiSearchInformationType.EARLY_BUSINESS_UNLIMITED
                INTENT_SEARCH_URL_PURCHASE -> AiSearchInformationType.PURCHASE_INTENTION
                else -> null
            }

            else -> null
        }
    }

    /**
     * This mapping is not the exact inverse of informationTypeFromLabel. For example,
     * TENDER_UNLIMITED gives "招标信息", which maps back to TENDER_NOTICE. "其他公告" and "审批项目" drop the
     * channel, so mapping them back needs searchUrl. The when is exhaustive, so a new enum
     * constant will not compile until it gets a label here.
     */
    private fun informationTypeLabel(value: AiSearchInformationType): String {
        return when (value) {
            AiSearchInformationType.TENDER_UNLIMITED -> "招标信息"
            AiSearchInformationType.WIN_BID_UNLIMITED -> "中标信息"
            AiSearchInformationType.EARLY_BUSINESS_UNLIMITED -> "前期商机"
            AiSearchInformationType.TENDER_OPINION_COLLECTION -> "意见征集"
            AiSearchInformationType.TENDER_FORESHOW -> "招标预告"
            AiSearchInformationType.TENDER_NOTICE -> "招标公告"
            AiSearchInformationType.TENDER_AGAIN -> "重新招标"
            AiSearchInformationType.TENDER_CHANGE -> "信息变更"
            AiSearchInformationType.TENDER_ANSWER -> "答疑公告"
            AiSearchInformationType.TENDER_OTHER_NOTICE,
            AiSearchInformationType.WIN_BID_OTHER_NOTICE -> "其他公告"

            AiSearchInformationType.TENDER_PLAN -> "招标计划"
            AiSearchInformationType.TENDER_APPROVAL_PROJECT,
            AiSearchInformationType.EARLY_BUSINESS_APPROVAL_PROJECT -> "审批项目"

            AiSearchInformationType.WIN_BID_DISCARD -> "废标公告"
            AiSearchInformationType.WIN_BID_ABORTIVE -> "流标公告"
            AiSearchInformationType.WIN_BID_OPEN -> "开标公示"
            AiSearchInformationType.WIN_BID_CANDIDATE -> "候选人公示"
            AiSearchInformationType.WIN_BID_NOTICE -> "中标通知"
            AiSearchInformationType.WIN_BID_CONTRACT -> "合同公告"
            AiSearchInformationType.WIN_BID_ACCEPTANCE_CONTRACT -> "验收合同"
            AiSearchInformationType.WIN_BID_VIOLATION_NOTICE -> "违规公告"
            AiSearchInformationType.PURCHASE_INTENTION -> "采购意向"
            AiSearchInformationType.EARLY_BUSINESS_FEASIBILITY_REPORT_APPROVAL -> "可研报告批复"
            AiSearchInformationType.EARLY_BUSINESS_PROJECT_APPROVAL -> "立项批复"
            AiSearchInformationType.EARLY_BUSINESS_EIA_PUBLICITY -> "环评公示"
            AiSearchInformationType.EARLY_BUSINESS_SURVEY_TENDER -> "勘查招标"
            AiSearchInformationType.EARLY_BUSINESS_DESIGN_TENDER -> "设计招标"
            AiSearchInformationType.EARLY_BUSINESS_SUPERVISION_TENDER -> "监理招标"
        }
    }

    // Resolves the search channel from the type first, then the parent id, then the parent name.
    private fun informationTypeSearchUrl(
        parentId: String?,
        parentName: String?,
        informationType: AiSearchInformationType?
    ): String? {
        // This step relies on the enum constant name prefixes, so renaming a constant changes its
        // channel. A type with no matching prefix falls through to the parent id.
        informationType?.name?.let { typeName ->
            when {
                typeName.startsWith("TENDER_") -> return INTENT_SEARCH_URL_TENDER
                typeName.startsWith("WIN_BID_") -> return INTENT_SEARCH_URL_WIN_BID
                typeName == "PURCHASE_INTENTION" -> return INTENT_SEARCH_URL_PURCHASE
                typeName.startsWith("EARLY_BUSINESS_") -> return INTENT_SEARCH_URL_EARLY_BUSINESS
                else -> Unit
            }
        }

        // The id is matched after trimming and lowercasing, so " ZB " matches "zb". An
        // unrecognised id falls through to the parent name.
        parentId?.trim()?.lowercase()?.let { id ->
            if (id == INTENT_SEARCH_URL_TENDER ||
                id == INTENT_SEARCH_URL_WIN_BID ||
                id == INTENT_SEARCH_URL_PURCHASE ||
                id == INTENT_SEARCH_URL_EARLY_BUSINESS
            ) return id
        }

        // A null or unrecognised name leaves the channel null.
        return when (parentName?.trim()) {
            "招标", "招标信息", "招标公告", "招标信息类型" -> INTENT_SEARCH_URL_TENDER
            "中标", "中标信息", "中标公告", "中标信息类型" -> INTENT_SEARCH_URL_WIN_BID
            "采购意向", "采购意向类型", "采购意向信息" -> INTENT_SEARCH_URL_PURCHASE
            "前期商机", "前期商机类型", "前期商机信息", "全网商机" -> INTENT_SEARCH_URL_EARLY_BUSINESS
            else -> null
        }

    }

    private fun onResultScrolled(
        _v: View,
        _scrollX: Int,
        scrollY: Int,
        _oldScrollX: Int,
        _oldScrollY: Int
    ) {
        // Without a content child, none of the paging, sticky or exposure updates run.
        val child = resultContainer.getChildAt(0) ?: return
        val threshold =
            resources.getDimensionPixelSize(com.eltarix.moudle_search.R.dimen.dp_120)
        // The next page loads once the viewport bottom is within dp_120 of the content end. For
        // example, with a 1000px view, 3000px content and 360px threshold (density 3), it loads
        // from scrollY 1640.
        if (_v.height + scrollY >= child.height - threshold) {
            loadNextPage()
        }
        // The sticky filter bar shows only when it is enabled and the scroll has passed the same
        // dp_120 threshold.
        setStickyFilterVisible(
            stickyFiltersEnabled && scrollY > resources.getDimensionPixelSize(com.eltarix.moudle_search.R.dimen.dp_120)
        )
        applyStickyExpandedState()
        exposeVisibleAiItems()
    }

    private fun onBackClicked(_v: View) {
        saveAiPoint(3000215212L)
        finish()
    }

    private fun onPointTrackedClicked(_v: View) {
        saveAiPoint(3000215213L)
    }

    private fun onKeywordSearchClicked(_v: View) {
        // The keyboard is hidden and focus cleared before the search starts. A null keyword text
        // is tracked as an empty string.
        KeyboardUtils.hideSoftInput(this)
        keywordInput.clearFocus()
        saveAiPoint(
            3000215214L,
            mapOf("keywords" to keywordInput.text?.toString().orEmpty().trim())
        )
        requestPermissionAndSearch()
    }

    private fun onRetryClicked(_v: View) {
        saveAiPoint(3000215261L)
        // A failure in the "checkDetail" stage takes priority and repeats the permission check.
        // Reloading with the selected filters needs a current intent; otherwise a full search
        // runs.
        when {
            failedStage == "checkDetail" -> requestPermissionAndSearch()
            retryWithSelectedFilters && currentSearchIntent != null -> reloadWithSelectedFilters()
            else -> startSearch()
        }
    }

    /**
     * This always runs a full search, whatever failedStage holds.
     */
    private fun onFilterRetryClicked(_v: View) {
        startSearch()
    }

    private fun onOneTouchSubscribeClicked(_v: View) {
        // This uses the same point id and values as onOneTouchSubscribeAgainClicked, so the two
        // clicks cannot be told apart in tracking.
        saveAiPoint(
            3000215210L,
            mapOf(
                "intentType" to aiIntentType(),
                "areaId" to oneTouchPointAreaId(),
                "keywords" to oneTouchWord
            )
        )
        submitOneTouchSubscription()
    }

    private fun onMonitorClicked(_v: View) {
        saveAiPoint(3000215221L, monitorPointValues())
        // The toast is shown right after the point is saved and does not depend on any request
        // result.
        CustomToast(this, "盯标成功").show()
    }

    private fun onOneTouchSubscribeAgainClicked(_v: View) {
        saveAiPoint(
            3000215210L,
            mapOf(
                "intentType" to aiIntentType(),
                "areaId" to oneTouchPointAreaId(),
                "keywords" to oneTouchWord
            )
        )
        submitOneTouchSubscription()
    }

    private fun initializeFiltersFromIntent(intent: AiSearchIntentResponse) {
        // Runs once per search, and filters the user has already changed (marked dirty) keep their
        // values instead of taking the intent's.
        if (filtersInitializedForSearch) return
        filtersInitializedForSearch = true
        if (!areaFilterDirty) {
            val areaDisplay = AiSearchAreaDisplay.fromIntent(intent, areaNamesById)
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
            val budgetRange = AiSearchBudgetAmount.run { intent.priceRange.toWan() } ?: AiSearchDoubleRange(50.0, null)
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
            EventBusTag.REFRESH_READ_ZB -> listOf(item.contentId, item.id)
            EventBusTag.REFRESH_READ_PURCHASE_PURPOSE -> listOf(item.purchaseId, item.id, item.contentId)
            EventBusTag.REFRESH_READ_BID_FORECAST, EventBusTag.REFRESH_READ_CONTRACT_OPPORTUNITY -> listOf(item.id, item.purchaseId, item.contentId)
            else -> emptyList()
        }
        // A missing or blank key, or an unknown tag, counts as no match before any id is compared.
        val eventUserKey = when (event.eventTag) {
            EventBusTag.REFRESH_READ_ZB, EventBusTag.REFRESH_READ_PURCHASE_PURPOSE -> event.messageLong?.toString()
            EventBusTag.REFRESH_READ_BID_FORECAST, EventBusTag.REFRESH_READ_CONTRACT_OPPORTUNITY -> event.messageString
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
        viewModel?.requestPage(intent, infoType, searchGeneration, currentPage + 1, false)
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
                resultAdapter.markLooked(item)
                if (pendingViewedItem === item) pendingViewedItem = null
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
                .map { areaId -> if (areaId == "2703") "全国" else areaNamesById[areaId] ?: "--" }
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
                ?.let { budgetLabel(AiSearchBudgetAmount.run { it.toWan() }) }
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

    private fun openCompanyListDetail(item: AiSearchResultItem) {
        // A blank company name falls back to the result title.
        val companyName = item.companyName?.takeIf { it.isNotBlank() } ?: item.title
        val safeCompanyName = companyDetailName(companyName)
        saveAiPoint(
            3000215218,
            mapOf(
                "companyName" to safeCompanyName,
                "index" to resultAdapter.indexOf(item)
            )
        )
        val monitored = item.companyInfo?.monitor == true
        openCompanyDetail(
            rawName = safeCompanyName,
            monitored = monitored,
            fromCompanyCard = false
        ) {
            resultAdapter.markLooked(item)
        }
    }

    private fun openCompanyDetail(
        rawName: String,
        monitored: Boolean,
        fromCompanyCard: Boolean,
        onOpened: (() -> Unit)? = null
    ) {
        if (isFinishing || isDestroyed) return
        if (!NetWorkUtil.hasNet(applicationContext)) {
            CustomToast(this, getString(R.string.network_link_error)).show()
            return
        }
        if (isFastClick()) return
        val safeCompanyName = companyDetailName(rawName)
        if (safeCompanyName.isBlank()) return

        // The member-upgrade callback may run later, so the activity state is checked again inside
        // it.
        businessService?.showUpgradeMember(this, appService, null, null, null, 0, -1, null) {
            if (!isFinishing && !isDestroyed) {
                val postcard = ARouter.getInstance()
                    .build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                    .withString("companyName", safeCompanyName)
                    .withInt("companyType", 1)
                    .withBoolean("isAttention", monitored)
                    .withString("scene", "")
                    .withBoolean("isSearch", false)
                    .withInt("alertType", 1)
                    .withString("typeName", "enterprisePage")
                // The postcard is resolved into a destination class and started as a plain Intent,
                // so ARouter's interceptor chain is not applied.
                LogisticsCenter.completion(postcard)
                startActivity(Intent(this, postcard.destination).putExtras(postcard.extras))
                // The item is marked looked only after the detail screen has actually been
                // started.
                onOpened?.invoke()
                if (fromCompanyCard) {
                    saveAiPoint(
                        3000215104,
                        mapOf("companyName" to safeCompanyName)
                    )
                }
            }
        }
    }

    internal fun openResult(item: AiSearchResultItem) {
        if (item.infoType == "company") {
            openCompanyListDetail(item)
            return
        }
        // The click is recorded before the network and fast-click checks, so it counts even when
        // nothing opens. The content id falls back from contentId to purchaseId to id.
        saveAiPoint(
            3000215211,
            mapOf(
                "contentId" to (item.contentId ?: item.purchaseId ?: item.id.orEmpty()),
                "index" to resultAdapter.indexOf(item),
                "intentType" to aiIntentType()
            )
        )
        if (isFinishing || isDestroyed) return
        if (!NetWorkUtil.hasNet(applicationContext)) {
            CustomToast(this, getString(R.string.network_link_error)).show()
            return
        }
        if (isFastClick()) return

        // An infoType not listed here opens nothing.
        when (item.infoType) {
            "zb" -> openTenderResultDetail(item = item, isWinBid = false)
            "wb" -> openTenderResultDetail(item = item, isWinBid = true)
            "qqsj" -> openEarlyBusinessResultDetail(item)
            "cgyx" -> openPurchaseResultDetail(item)
        }
    }

    private fun openTenderResultDetail(item: AiSearchResultItem, isWinBid: Boolean) {
        // contentId is preferred over id. If both are blank, nothing opens and no item is marked
        // pending.
        val documentId = item.contentId?.takeIf { it.isNotBlank() } ?: item.id?.takeIf { it.isNotBlank() } ?: return
        // The pending item is set before navigating, so it refers to the item being opened.
        pendingViewedItem = item
        ARouter.getInstance()
            .build("/module_app/activity/TenderDetailActivity")
            .withString("contentid", documentId)
            .withString("areaId", item.areaId.orEmpty())
            .withBoolean("interrupt", true)
            .withInt("itemType", if (isWinBid) 7 else 1)
            .navigation(this, markLookedAfterArrival(ZbDetailNavigationCallbackImpl(this, 0), item))
    }

    /**
     * informationType wins. The type name is only mapped to a type when typeValue is also missing.
     * typeValue itself falls back to a name mapping of its own.
     */
    private fun openEarlyBusinessResultDetail(item: AiSearchResultItem) {
        // The type name is only used to guess the information type when no type value is given.
        val type = item.informationType ?: if (item.typeValue == null) {
            when (item.typeName.trim()) {
                "招标预测", "采购预测" -> 1
                "合约商机" -> 2
                "审批项目" -> 4
                else -> null
            }
        } else {
            null
        }
        val typeValue = item.typeValue ?: when (item.typeName.trim()) {
            "可研" -> 4
            "环评" -> 6
            "立项" -> 5
            "勘查" -> 7
            "设计" -> 8
            "监理" -> 9
            else -> null
        }
        // A null typeValue is never in 3..9, so an item that has neither a known type nor a
        // typeValue shows the toast and opens nothing.
        val route = when (type) {
            1 -> "/module_subscribe/activity/BidForecastActivity"
            2 -> "/module_subscribe/activity/ContractOpportunityActivity"
            4 -> "/module_app/activity/TenderDetailActivity"
            else -> if (typeValue in 3..9) {
                "/module_app/activity/preBusinessOpportunityActivity"
            } else {
                CustomToast(this, "暂无法打开该信息详情").show()
                return
            }
        }
        // Forecast and contract items use id before contentId. The other detail pages use
        // contentId first.
        val documentId = when (type) {
            1, 2 -> item.id?.takeIf(String::isNotBlank) ?: item.contentId
            else -> item.contentId?.takeIf(String::isNotBlank) ?: item.id
        }?.takeIf(String::isNotBlank) ?: return

        pendingViewedItem = item
        val postcard = ARouter.getInstance()
            .build(route)
            .withString("documentId", documentId)
            .withString("areaId", item.areaId.orEmpty())
            .withString("searchWord", keyword)
            .withBoolean("isSearch", true)
            .withBoolean("interrupt", true)

        when (type) {
            1 -> postcard.withString("informationType", "1")
            2 -> postcard
                .withString("informationType", "2")
                .withString("industryType3", item.industryType3)
            else -> {
                postcard
                    .withString("contentid", documentId)
                    .withBoolean("bind", true)
                    .withInt("planToBuildType", 0)
                    .withString("informationType", "4")
                    .withInt("entryPage", 4)
                    .withInt("pageType", 1)
                // Reaching this route required typeValue in 3..9, so the fallback return is not
                // taken here.
                if (route == "/module_app/activity/preBusinessOpportunityActivity") {
                    postcard.withInt(
                        "typeValue",
                        typeValue ?: return
                    )
                }
            }
        }

        // Types 1 and 2 keep their own interceptor mode. Every other type, including 4, uses mode
        // 3 with the "743"/"744" codes.
        postcard.navigation(
            this,
            markLookedAfterArrival(
                PreCommercialInterceptorImp(
                    this,
                    if (type == 1 || type == 2) "" else "743",
                    if (type == 1 || type == 2) "" else "744",
                    when (type) {
                        1 -> 1
                        2 -> 2
                        else -> 3
                    }
                ),
                item
            )
        )
    }

    private fun openPurchaseResultDetail(item: AiSearchResultItem) {
        val purchaseId = item.purchaseId?.takeIf { it.isNotBlank() } ?: item.id?.takeIf { it.isNotBlank() } ?: return
        // A missing informationType is treated as type 3, the purchase-intent detail.
        val type = item.informationType ?: 3
        pendingViewedItem = item
        val routePath = when (type) {
            1 -> "/module_subscribe/activity/BidForecastActivity"
            2 -> "/module_subscribe/activity/ContractOpportunityActivity"
            3 -> "/module_app/activity/TenderDetailActivity"
            else -> {
                CustomToast(this, "暂无法打开该信息详情").show()
                return
            }
        }

        val postcard = ARouter.getInstance()
            .build(routePath)
            .withString("documentId", purchaseId)
            .withString("areaId", item.areaId.orEmpty())
            .withString("informationType", type.toString())
            .withString("searchWord", keyword)
            .withBoolean("isSearch", true)
            .withBoolean("interrupt", true)

        when (type) {
            1 -> postcard.withInt("alertType", 2)
            2 -> postcard.withString("industryType3", item.industryType3)
            3 -> postcard
                .withString("contentid", item.relationId?.takeIf { it.isNotBlank() })
                .withString("purchaseId", purchaseId)
                .withBoolean("result", true)
                .withBoolean("bind", true)
                .withInt("searchType", 4)
                .withInt("planToBuildType", 2)
                .withInt("entryPage", 2)
                .withInt("pageType", 1)
        }

        postcard.navigation(
            this,
            markLookedAfterArrival(
                PurchasePurposeInterceptorImp(
                    this,
                    if (type == 3) "747" else "",
                    if (type == 3) "748" else "",
                    2
                ),
                item
            )
        )
    }

    /**
     * Turns a budget label into a range, in the label's own unit. Commas are stripped first, so
     * "1,000万以上" gives (1000, null), "100-500万" gives (100, 500), "不限-200" gives (null, 200) and
     * "50万" gives (50, 50). Blank, "不限" or number-free labels give null.
     */
    private fun parseBudgetRange(label: String): AiSearchDoubleRange? {
        val text = label.trim().replace(",", "")
        if (text.isBlank() || text == "不限") return null
        val values = Regex("\\d+(?:\\.\\d+)?").findAll(text)
            .map { it.value.toDouble() }
            .toList()
        if (values.isEmpty()) return null
        val rangeText = text.removeSuffix("万")
            .removeSuffix("万元")
        // The split only checks which side of a range says "不限". The bounds always come from the
        // numbers found in the full text.
        val parts = Regex("\\s*[-至~～]\\s*").split(rangeText)
        return when {
            text.contains("以内") -> AiSearchDoubleRange(null, values.first())
            text.contains("以上") -> AiSearchDoubleRange(values.first(), null)
            parts.size >= 2 && parts.first().contains("不限") -> AiSearchDoubleRange(null, values.getOrNull(0))
            parts.size >= 2 && parts.last().contains("不限") -> AiSearchDoubleRange(values.getOrNull(0), null)
            values.size >= 2 -> AiSearchDoubleRange(values[0], values[1])
            else -> AiSearchDoubleRange(values.first(), values.first())
        }
    }

    /**
     * A result whose generation is not the current searchGeneration is dropped. While the list is
     * hidden, only the latest result is kept, because each call replaces pendingResult.
     */
    private fun postSearchResult(generation: Int, result: () -> Unit) {
        // Results of an outdated search are dropped.
        if (generation != searchGeneration) return
        // Until the result list is shown, the result waits to be revealed.
        if (loadingContainer.visibility == View.VISIBLE || resultContainer.visibility != View.VISIBLE) {
            pendingResult = result
            revealPendingResult()
        } else {
            result()
        }
    }

    private fun prepareFilterPopupBackground(
        popup: PartShadowPopupView,
        anchor: View
    ) {
        // Sticky filter anchors get the flat popup background, and the others get the card style.
        // The shadow is drawn on the content view around the impl view.
        val stickyFilterPopup = isStickyFilterAnchor(anchor)
        // The impl view is the first child of the content view.
        val popupImplView = (popup.popupContentView as? ViewGroup)?.getChildAt(0) ?: return
        popupImplView.setBackgroundResource(
            if (stickyFilterPopup) {
                R.drawable.ai_search_filter_popup_background
            } else {
                R.drawable.ai_search_filter_popup_card_background
            }
        )
        popup.popupContentView.background = AiSearchPopupShadowDrawable(popupImplView)
    }

    /**
     * This `when` is exhaustive without an else, so a new duration value will not compile until it
     * gets a label here.
     */
    private fun publishDurationLabel(value: AiSearchInformationPublishTimeDuration): String = when (value) {
        AiSearchInformationPublishTimeDuration.LAST_7_DAYS -> "近7天"
        AiSearchInformationPublishTimeDuration.LAST_MONTH -> "近一个月"
        AiSearchInformationPublishTimeDuration.LAST_THREE_MONTHS -> "近三个月"
        AiSearchInformationPublishTimeDuration.LAST_SIX_MONTHS -> "近六个月"
        AiSearchInformationPublishTimeDuration.LAST_YEAR -> "近1年"
        AiSearchInformationPublishTimeDuration.UNLIMITED -> "不限"
    }

    private fun recordFilterClick(point: Long) {
        saveAiPoint(point, mapOf("intentType" to aiIntentType()))
    }
    private fun reloadResultForModel(intent: AiSearchIntentResponse) {
        val viewModel = viewModel ?: return
        cancelPermissionChecking()
        val previousSearchGeneration = searchGeneration
        // Each reload takes a new generation, and that generation is passed to the request and
        // stage scheduling. The previous value is captured first so the recognized intent can be
        // carried across.
        val generation = ++searchGeneration
        resetAiPointRound()
        viewModel?.cancelSearch()
        bindOneTouchSubscription(null, null)
        viewModel?.inheritRecognizedIntent(previousSearchGeneration, generation)
        // Stage callbacks still queued from the earlier search are dropped before new ones are
        // scheduled.
        stageHandler.removeCallbacksAndMessages(null)
        stage4RevealScheduled = false
        stage4DisplayScheduled = false
        pendingResult = null
        val newIntent = intent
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
        robotImage.visibility = View.VISIBLE
        val filteredIntent = applySelectedFilters(
            baseIntent
        ).withResultSearchModel()
        val previousSearchGeneration = searchGeneration
        val generation = ++searchGeneration
        resetAiPointRound()
        viewModel?.cancelSearch()
        bindOneTouchSubscription(null, null)
        viewModel?.inheritRecognizedIntent(previousSearchGeneration, generation)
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
        stage2AnimationEndAt = SystemClock.elapsedRealtime() + STAGE_ANIMATION_MS
        scheduleStage3IfReady(generation)
        viewModel?.requestPage(filteredIntent, infoType, generation, 1, true, false)
    }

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
                        .setDuration(STAGE_ANIMATION_MS)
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
                        .setDuration(STAGE_ANIMATION_MS)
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
        selectedInformationLabels.add(defaultInformationLabel(selectedInformationSearchUrl))
    }

    /**
     * Shows the held result only after stage 3 is reached, no failure is shown and no display is
     * already queued. If the stage 3 animation is still running, one delayed retry is posted, and
     * stage4RevealScheduled stops a second one from stacking up.
     */
    internal fun revealPendingResult() {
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
        renderStage(3, animated = false)
        // Captured so the completion, delayed 500 ms, is dropped if a new search starts or a
        // failure is shown meanwhile.
        val generation = searchGeneration
        stage4DisplayScheduled = true
        stageHandler.postDelayed({
            stage4DisplayScheduled = false
            if (generation != searchGeneration || failureShown) return@postDelayed
            completion()
        }, STAGE4_DISPLAY_MS)
    }

    private fun saveAiPoint(point: Long, values: Map<String, Any?> = emptyMap()) {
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
            renderStage(2, animated = true) {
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


    private fun showAreaFilter(anchor: View) {
        // Only one area popup may be open at a time, so a still-showing previous instance is
        // dismissed before a new one replaces it in the field.
        areaSelectorPopwindow?.takeIf { it.isShow }?.dismiss()
        val popup = AiSearchAreaFilterPopup(
            this,
            { ids, names ->
                saveAiPoint(
                    3000215242L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "areaId" to ids,
                    )
                )
                // Normalize the comma-separated selection: trim, drop blanks and duplicates
                val normalizedIds = ids.split(",").map(String::trim).filter(String::isNotBlank)
                // Ids are trimmed, blanks dropped, and duplicates removed in first-seen order, so
                // " 1, 2,,1" becomes "1,2". An empty result becomes null, meaning no area filter.
                selectedAreaId = normalizedIds.distinct().joinToString(",").ifBlank { null }
                val normalizedNames = names.split(",").map(String::trim).filter(String::isNotBlank)
                // Names are deduplicated independently of ids and joined with "、". An empty
                // selection falls back to the nationwide label.
                selectedAreaName = normalizedNames.distinct().joinToString("、").ifBlank { "全国" }
                // The dirty flags are set only here and in the other apply callbacks, marking that
                // the user explicitly applied that filter.
                areaFilterDirty = true
                syncFilterTexts()
                reloadWithSelectedFilters()
            },
            { areaId: String ->
                saveAiPoint(
                    3000215239L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "areaId" to areaId,
                    )
                )
            },
            { areaId: String ->
                saveAiPoint(
                    3000215240L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "areaId" to areaId,
                    )
                )
            },
            { saveAiPoint(3000215241L) },
        )
        // The area popup is kept in a field and built without destroy-on-dismiss, so the next call
        // can find and dismiss it.
        areaSelectorPopwindow = popup
        popup.setSelectedData(selectedAreaId.orEmpty(), selectedAreaName)
        prepareFilterPopupBackground(popup, anchor)
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .atView(anchor)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(popup)
            .show()
        loadPurchasedAreas(popup)
    }

    private fun showBudgetFilter(anchor: View) {
        val popup = AiSearchBudgetPopup(
            context = this,
            selectedRange = selectedBudgetRange,
            onApply = { selection ->
                selectedBudgetLabel = selection.label
                selectedBudgetRange = selection.range
                budgetFilterDirty = true
                syncFilterTexts()
                saveAiPoint(
                    3000215249L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "amount" to if (selection.isCustom) "" else selection.label,
                        "minAmount" to selection.range?.left,
                        "maxAmount" to selection.range?.right,
                    )
                )
                reloadWithSelectedFilters()
            },
            trackBudgetClick = { amount, minAmount, maxAmount ->
                if (amount == null) {
                    // A null amount means a custom min/max range was entered rather than a preset,
                    // so the range ends are tracked instead.
                    saveAiPoint(
                        3000215248L,
                        mapOf(
                            "intentType" to aiIntentType(),
                            "minAmount" to minAmount,
                            "maxAmount" to maxAmount,
                        )
                    )
                } else {
                    saveAiPoint(
                        3000215247L,
                        mapOf(
                            "intentType" to aiIntentType(),
                            "amount" to amount,
                        )
                    )
                }
            },
        )
        showFilterPopup(popup, anchor)
    }

    private fun setStickyFilterVisible(visible: Boolean) {
        val target = if (visible) View.VISIBLE else View.GONE
        // Visibility is written only when it changes, but the toolbar background is refreshed on
        // every call.
        if (stickyFilterBar.visibility != target) {
            stickyFilterBar.visibility = target
        }
        updateSearchToolbarBackground()
    }

    internal fun showCompanyResult(page: AiSearchResultPage<AiSearchCompanySearchResultItem>, append: Boolean) {
        // Company results pass null word and area to the one-touch subscription binding.
        bindOneTouchSubscription(word = null, area = null)
        // A null item list is treated as an empty page. Blank names and statuses get fixed
        // fallback labels.
        val mapped = page.items.orEmpty().map { item ->
            AiSearchResultItem(
                id = item.id,
                title = item.name.orEmpty().ifBlank { "未命名单位" },
                location = item.status.orEmpty().ifBlank { "招标单位" },
                typeName = "甲方单位",
                publishDate = "",
                summary = buildCompanyBrief(item),
                look = item.look,
                infoType = "company",
                companyName = item.name,
                companyInfo = item,
            )
        }
        // A missing total is reported as 0.
        showResultPage(
            total = page.total ?: 0L,
            items = mapped,
            page = page.page,
            pageSize = page.pageSize,
            requestHasNextPage = page.hasMore,
            companyCard = page.companyCard,
            append = append,
            companySearch = true,
        )
    }

    /**
     * Non-blank status, legal person, capital and industry are joined with " · ". For example,
     * status "存续" plus industry "建筑" gives "存续 · 行业：建筑". The project count is used only when all
     * of these are blank. If everything is blank, the result is an empty string.
     */
    private fun buildCompanyBrief(item: AiSearchCompanySearchResultItem): String {
        val details = listOfNotNull(
            item.status?.takeIf(String::isNotBlank),
            item.legalPersonName?.takeIf(String::isNotBlank)?.let { "法定代表人：$it" },
            item.regCapital?.takeIf(String::isNotBlank)?.let { "注册资本：$it" },
            item.industry?.takeIf(String::isNotBlank)?.let { "行业：$it" },
        )
        if (details.isNotEmpty()) return details.joinToString(" · ")
        return item.projectCount?.takeIf(String::isNotBlank)?.let { "相关商机：$it 条" }.orEmpty()
    }

    /**
     * Labels must match the popup's text exactly. Any other label, including "全部", maps to
     * UNLIMITED.
     */
    private fun showDeadlineFilter(anchor: View) {
        val popup = AiSearchDeadlinePopup(
            context = this,
            currentValue = selectedDeadlineLabel,
            onConfirmed = { label, _ ->
                selectedDeadlineLabel = label
                selectedDeadline = when (label) {
                    "7天内截止" -> AiSearchBidDeadline.SEVEN_DAYS
                    "14天内截止" -> AiSearchBidDeadline.FOURTEEN_DAYS
                    "30天内截止" -> AiSearchBidDeadline.ONE_MONTH
                    "45天内截止" -> AiSearchBidDeadline.FORTY_FIVE_DAYS
                    "90天内截止" -> AiSearchBidDeadline.THREE_MONTHS
                    "180天内截止" -> AiSearchBidDeadline.SIX_MONTHS
                    "365天内截止" -> AiSearchBidDeadline.ONE_YEAR
                    else -> AiSearchBidDeadline.UNLIMITED
                }
                deadlineFilterDirty = true
                syncFilterTexts()
                saveAiPoint(
                    3000215251L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "tenderEndTime" to label,
                    )
                )
                reloadWithSelectedFilters()
            },
            onOptionSelected = { label, _ ->
                saveAiPoint(
                    3000215250L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "tenderEndTime" to label,
                    )
                )
            },
        )
        showFilterPopup(popup, anchor)
    }

    private fun showFilterPopup(popup: PartShadowPopupView, anchor: View) {
        prepareFilterPopupBackground(popup, anchor)
        // Each popup is destroyed on dismiss, so every call must construct a new instance.
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .isDestroyOnDismiss(true)
            .atView(anchor)
            .apply {
                // For the budget popup, auto-focus and the soft keyboard are turned off so the
                // keyboard does not open as soon as it shows.
                if (popup is AiSearchBudgetPopup) {
                    autoFocusEditText(false)
                    autoOpenSoftInput(false)
                }
            }
            .asCustom(popup)
            .show()
    }

    private fun showInfoTypeFilter(anchor: View) {
        // Options are requested on every open. The popup is built with whatever options are
        // already held, and any existing state is rendered into it right away.
        viewModel?.loadInformationTypeOptions()
        val popup = AiSearchInformationTypePopup(
            this,
            selectedInformationLabels.joinToString("、"),
            informationTypeTreeOptions,
            selectedIds = selectedInformationSelection?.selectedIds ?: emptyList(),
            selectedParentId = selectedInformationSelection?.parentId,
            selectedTypes = selectedInformationTypes.toList(),
            searchUrl = selectedInformationSearchUrl ?: currentSearchIntent?.searchUrl,
            onConfirm = { selection: AiSearchInformationTypeSelection ->
                val searchUrl = informationTypeSearchUrl(selection.parentId, selection.parentName, null)
                // Prefer the type named by the selected id, otherwise derive it from the label.
                val types = selection.selectedLabels.mapIndexed { index, label ->
                    AiSearchInformationType.values().firstOrNull {
                        // The id at the same index as the label is matched against enum names,
                        // trimmed and case-insensitive. The label is used only when no name
                        // matches.
                        it.name.equals(selection.selectedIds.getOrNull(index)?.trim(), ignoreCase = true)
                    } ?: informationTypeFromLabel(label, searchUrl)
                }
                if (searchUrl != null && types.isNotEmpty() &&
                    types.none { it == null || informationTypeSearchUrl(null, null, it) != searchUrl }
                ) {
                    selectedInformationSelection = selection
                    selectedInformationTypes.clear()
                    selectedInformationTypes.addAll(types.filterNotNull())
                    selectedInformationSearchUrl = searchUrl
                    selectedInformationLabels.clear()
                    // Labels are rebuilt from the accepted types rather than taken from the popup,
                    // so the displayed text always matches the stored types.
                    selectedInformationLabels.addAll(selectedInformationTypes.map { informationTypeLabel(it) })
                    // "qqsj" shares the "zb" result mode. Any other URL leaves infoType at its
                    // previous value.
                    when (selectedInformationSearchUrl) {
                        "zb", "qqsj" -> infoType = "zb"
                        "wb" -> infoType = "wb"
                        "cgyx" -> infoType = "cgyx"
                    }
                    // Marks the filter as changed before the reload that follows.
                    informationFilterDirty = true
                    saveAiPoint(
                        3000215253L,
                        mapOf(
                            "intentType" to aiIntentType(),
                            "type" to aiInformationTypePoint(
                                selection.parentId,
                                selection.parentName,
                                selection.selectedLabels
                            )
                        )
                    )
                    syncFilterTexts()
                    reloadWithSelectedFilters()
                } else {
                    Toast.makeText(this, "暂不支持该信息类型，请重新选择", Toast.LENGTH_SHORT).show()
                }
            },
            onRetry = {
                viewModel?.loadInformationTypeOptions(true)
            },
            onParentClick = { label: String, parentName: String ->
                saveAiPoint(
                    3000215252L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "type" to aiInformationTypePoint(null, parentName, listOf(label))
                    )
                )
            },
            onChildClick = { label: String, parentName: String ->
                saveAiPoint(
                    3000215259L,
                    mapOf(
                        "intentType" to aiIntentType(),
                        "type" to aiInformationTypePoint(null, parentName, listOf(label))
                    )
                )
            }
        )
        informationTypePopup = popup
        viewModel?.informationTypeOptionsState?.value?.let { popup.renderState(it) }
        showFilterPopup(popup, anchor)
    }

    private fun showLoadMoreFooter() {
        loadMoreTitle.text = "加载中..."
        loadMoreIcon.visibility = View.VISIBLE
        loadMoreFooter.visibility = View.VISIBLE
    }

    internal fun showNoValidInfo() {
        // Reuses the intent result view with the current intent, which may still be null.
        showSceneEmpty("NO_VALID_INFO", currentSearchIntent)
    }

    internal fun showPurchaseResult(
        page: AiSearchResultPage<AiSearchCgyxSearchResultItem>,
        append: Boolean
    ) {
        bindOneTouchSubscription(page.oneTouchWord, page.oneTouchArea)
        // Null items give an empty page. The amount text joins only the non-blank parts, so budget
        // "50万" with a blank estimate gives just "50万".
        val list = (page.items ?: emptyList()).map { item ->
            AiSearchResultItem(
                id = item.id,
                title = item.title.orEmpty(),
                location = item.province.orEmpty(),
                typeName = displayTypeName(item.itemType?.name, "采购意向"),
                publishDate = item.publishDate.orEmpty(),
                summary = listOfNotNull(
                    item.budget?.takeIf { it.isNotBlank() },
                    item.estimateTime?.takeIf { it.isNotBlank() },
                    item.threeYearPurchaseInfo?.takeIf { it.isNotBlank() }
                ).joinToString(" · "),
                look = item.look,
                infoType = "cgyx",
                searchModel = item.searchModel,
                matchScore = item.matchScore,
                matchReason = item.matchReason,
                purchaseId = item.purchaseId?.takeIf { it.isNotBlank() } ?: item.id,
                areaId = item.areaId,
                relationId = item.relationId,
                informationType = item.informationType,
                industryType3 = item.industryType3
            )
        }
        showResultPage(
            total = page.total ?: 0L,
            items = list,
            page = page.page,
            pageSize = page.pageSize,
            requestHasNextPage = page.hasMore,
            companyCard = page.companyCard,
            append = append,
            companySearch = false
        )
    }

    private fun showResultModelLoading(generation: Int) {
        // Does nothing once the activity is finishing or destroyed, so no views are touched after
        // teardown.
        if (isFinishing || isDestroyed) return
        // Records which generation started this loading state.
        resultModelLoadingGeneration = generation
        // The result count stays hidden while loading.
        resultCount.visibility = View.GONE
        showLoadingV()
    }

    private fun showResultPage(
        total: Long,
        items: List<AiSearchResultItem>,
        page: Int?,
        pageSize: Int?,
        requestHasNextPage: Boolean?,
        companyCard: AiSearchCompanyCard?,
        append: Boolean,
        companySearch: Boolean
    ) {
        // Cleared before any early return so an empty result never leaves a load-more stuck.
        loadingMore = false
        hideLoadMoreFooter()
        loadingContainer.visibility = View.GONE
        resultContainer.visibility = View.VISIBLE
        syncSceneFilterVisibility(recognizedIntentType.ifBlank { scene }, false)
        // Server page wins, raised to at least 1. Without it, an append moves one page on and a
        // fresh search starts at 1. Example: page null, append, currentPage 2 gives 3.
        currentPage = page?.coerceAtLeast(1) ?: if (append) currentPage + 1 else 1
        totalResultCount = total
        // A missing or non-positive page size falls back to 20. Example: page 2, size 20, total 45
        // gives 40 < 45, so another page exists.
        val effectivePageSize = pageSize?.takeIf { it > 0 } ?: PAGE_SIZE
        // 服务端未返回是否有下一页时，按页码、页大小和总数推算
        hasNextPage = requestHasNextPage ?: (items.isNotEmpty() && currentPage.toLong() * effectivePageSize < total)
        // Hidden until the result is known to be non-empty.
        resultCount.visibility = View.GONE
        if (!companySearch) {
            resultCount.text = "已为您搜索到以下相关商机信息"
        }

        // A fresh search always rebinds the card, and null clears it for non-company searches. An
        // append rebinds only when a card came back, so an existing card stays.
        val shouldRenderCompanyCard = !append || companyCard != null
        if (shouldRenderCompanyCard) {
            bindCompanyCard(
                if (companySearch) {
                    companyCard  // 公司搜索：直接用返回的卡片
                } else {
                    null  // 非公司搜索：不传卡片
                }
            )
        }

        // ✅ 判断是否有有效的公司卡片（有名字才算）
        val hasValidCompanyCard = companySearch && !companyCard?.name.isNullOrBlank()

        // ✅ 1. 处理空态
        if (items.isEmpty() && !append && !hasValidCompanyCard) {
            resultList.visibility = View.GONE
            // An empty first page with no named card hands off to showSceneEmpty, tagged with the
            // current searchGeneration.
            postSearchResult(searchGeneration) {
                showSceneEmpty(recognizedIntentType.ifBlank { scene }, currentSearchIntent, monitorWord = oneTouchWord, monitorArea = oneTouchArea)
            }
            return
        }

        // ✅ 2. 有结果 或 有公司卡片 → 隐藏空态，显示正常结果
        setResultChromeVisible(!companySearch, !companySearch && matchTabsEnabled)
        emptyContainer.visibility = View.GONE
        emptySubscribeContainer.visibility = View.GONE
        emptyMonitorContainer.visibility = View.GONE
        if (append) {
            resultAdapter.appendList(items)
        } else {
            resultAdapter.submitList(items)
        }

        // ✅ 3. 再次确认：适配器为空 且 没有公司卡片 → 转空态
        if (!append && resultAdapter.itemCount == 0 && !hasValidCompanyCard) {
            resultAdapter.submitList(emptyList())
            resultList.visibility = View.GONE
            postSearchResult(searchGeneration) {
                showSceneEmpty(recognizedIntentType.ifBlank { scene }, currentSearchIntent, monitorWord = oneTouchWord, monitorArea = oneTouchArea)
            }
            return
        }

        resultCount.visibility = if (!companySearch && resultAdapter.itemCount > 0) View.VISIBLE else View.GONE
        resultList.visibility = if (resultAdapter.itemCount > 0) View.VISIBLE else View.GONE
        companyRelatedHeading.visibility = if (companySearch && resultAdapter.itemCount > 0) View.VISIBLE else View.GONE
        if (!append && companySearch) {
            resultContainer.scrollTo(0, 0)
        }
        updateSearchToolbarBackground()

        // The entry point is recorded once per activity, on the first non-append result.
        if (!append && !aiResultEntered) {
            aiResultEntered = true
            saveAiPoint(
                3000215103L,
                mapOf(
                    "keywords" to keyword,
                    "intentType" to aiIntentType(),
                    "state" to (items.isNotEmpty() || hasValidCompanyCard)
                )
            )
        }
        startAiResultStay()
        // Posted so visible items are measured after the new list is laid out.
        resultList.post(Runnable { exposeVisibleAiItems() })
        loadNextPageIfContentNotScrollable()
    }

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
                typeName = item.tag?.takeIf { it.isNotBlank() }
                    ?: displayTypeName(item.itemType?.name, "招标信息"),
                publishDate = item.date.orEmpty(),
                summary = item.content.orEmpty(),
                look = item.look,
                infoType = if (earlyBusiness) "qqsj" else "zb",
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
        showResultPage(
            total = page.total ?: 0L,
            items = items,
            page = page.page,
            pageSize = page.pageSize,
            requestHasNextPage = page.hasMore,
            companyCard = page.companyCard,
            append = append,
            companySearch = false
        )
    }

    private fun showTimeFilter(anchor: View) {
        val popup = AiSearchPublishTimePopup(
            context = this,
            currentValue = selectedPublishLabel,
            onConfirmed = { label, _ ->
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
            onOptionSelected = { label, _ ->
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
            currentValue = selectedUnitLabels.joinToString("\u3001"),
            treeOptions = unitTypeTreeOptions,
            onRetry = {
                viewModel?.loadUnitTypeOptions(true)
            },
            onConfirmed = { label, _ ->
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
        // A null item list yields an empty page. typeName falls back to the item type name when
        // tag is blank, and contentId falls back to id.
        val items = page.items.orEmpty().map { item ->
            AiSearchResultItem(
                id = item.id,
                title = item.title.orEmpty(),
                location = formatLocation(item.province, item.city),
                typeName = item.tag?.takeIf { it.isNotBlank() }
                    ?: displayTypeName(item.itemType?.name, "\u4e2d\u6807\u4fe1\u606f"),
                publishDate = item.date.orEmpty(),
                summary = item.content.orEmpty(),
                look = item.look,
                searchModel = item.searchModel,
                matchScore = item.matchScore,
                matchReason = item.matchReason,
                contentId = item.contentId?.takeIf { it.isNotBlank() } ?: item.id,
                areaId = item.areaId,
                provinceId = item.provinceId,
                infoType = "wb"
            )
        }
        showResultPage(
            total = page.total ?: 0L,
            items = items,
            page = page.page,
            pageSize = page.pageSize,
            requestHasNextPage = page.hasMore,
            companyCard = page.companyCard,
            append = append,
            companySearch = false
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
                startSearch(searchKeyword = keyword)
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
                    hideResultModelLoading(null)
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
                val response = applySelectedFilters(state.intent).withResultSearchModel()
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
                currentSearchIntent = applySelectedFilters(state.intent).withResultSearchModel()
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
                            is AiSearchPageResult.Tender -> showTenderResult(page.page, false, false)
                            is AiSearchPageResult.EarlyBusiness -> showTenderResult(page.page, false, true)
                            is AiSearchPageResult.WinBid -> showWinBidResult(page.page, false)
                            is AiSearchPageResult.Purchase -> showPurchaseResult(page.page, false)
                            is AiSearchPageResult.Company -> showCompanyResult(page.page, false)
                        }
                    }
                } else {
                    when (val page = state.page) {
                        is AiSearchPageResult.Tender -> showTenderResult(page.page, true, false)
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
                    showSearchLoadFailed(null)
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
                    currentSearchIntent = state.intent?.let { applySelectedFilters(it).withResultSearchModel() }
                    state.intent?.let { intent ->
                        recognizedIntentType = intent.intentType?.name ?: ""
                        updateFilterDisplayFromIntent(intent, state.resultIntent)
                    }
                    postSearchResult(state.generation) {
                        showSceneEmpty(state.scene, state.intent, state.resultIntent, state.oneTouchWord, state.oneTouchArea)
                    }
                }
            }
            else -> Unit
        }
    }

    // Observers registered in startObserve().
    private fun onOneTouchSubscriptionState(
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

    private fun onCompanyMonitorState(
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

    private fun onUnitTypeOptionsState(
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
            bindProjectMonitorConditions()
        }
    }

    private fun onInformationTypeOptionsState(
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
            } else if (attempt < ROBOT_ANIMATION_MAX_ATTEMPTS) {
                // The drawable may not be attached yet; retry shortly.
                stageHandler.postDelayed(
                    { startRobotAnimationWhenReady(animationResource, attempt + 1) },
                    ROBOT_ANIMATION_POLL_MS,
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
        selectResultTab(exact = true, reload = false)
        filtersInitializedForSearch = false
        renderStage(0)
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
        setResultChromeVisible(false, false)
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
                    else -> areaNamesById[id] ?: "未知地区"
                }
            }
            .distinct()
        // An empty or all-blank id string yields "未知地区" rather than an empty label.
        return names.joinToString("、").takeIf { it.isNotBlank() } ?: "未知地区"
    }

    private fun syncFilterTexts() {
        updateInfoTypeText()
        bindFilterText(areaFilter, "选择地区: ", selectedAreaName)
        bindFilterText(timeFilter, "发布时间: ", selectedPublishLabel)
        bindFilterText(deadlineFilter, "截止时间: ", selectedDeadlineLabel)
        bindFilterText(budgetFilter, "金额预算: ", selectedBudgetLabel)
        // With no unit selected, the value falls back to "不限", matching the single-value defaults.
        val selectedUnitText = selectedUnitLabels.joinToString("、").ifBlank { "不限" }
        bindFilterText(unitFilter, "单位类型: ", selectedUnitText)
        bindFilterText(stickyExpandedAreaFilter, "选择地区: ", selectedAreaName)
        bindFilterText(stickyExpandedTimeFilter, "发布时间: ", selectedPublishLabel)
        bindFilterText(stickyExpandedDeadlineFilter, "截止时间: ", selectedDeadlineLabel)
        // Unlike the unit text, this value has no "不限" fallback, so an empty set binds only the
        // prefix.
        bindFilterText(
            stickyExpandedInfoFilter,
            "信息类型: ",
            selectedInformationLabels.joinToString("、")
        )
        bindFilterText(stickyExpandedBudgetFilter, "金额预算: ", selectedBudgetLabel)
        bindFilterText(
            stickyExpandedUnitFilter,
            "单位类型: ",
            selectedUnitLabels.joinToString("、").ifBlank { "不限" }
        )
        bindFilterText(stickyTimeFilter, "发布时间: ", selectedPublishLabel)
        bindFilterText(stickyBudgetFilter, "金额预算: ", selectedBudgetLabel)

        // 底部收起胶囊只保留短标签。
        stickyAreaFilter.text = "地区: $selectedAreaName"
        stickyDeadlineFilter.text = "截止: $selectedDeadlineLabel"
        // The collapsed info chip always shows a fixed label, whatever is selected.
        stickyInfoFilter.text = "信息类型"
        stickyUnitFilter.text = "单位: ${selectedUnitLabels.joinToString("、").ifBlank { "不限" }}"
    }

    /**
     * 按场景设置内嵌筛选栏和底部固定筛选栏中各筛选项的显示状态。
     * ZB_UNIT 和 NO_VALID_INFO 场景不显示结果筛选项；空状态下不启用固定筛选栏，也不显示金额预算。
     */
    private fun syncSceneFilterVisibility(
        rawScene: String?,
        emptyState: Boolean
    ) {
        // A null scene becomes an empty string and matching ignores case, so "area" counts as
        // "AREA"; null or unknown scenes get no primary filters but still show result filters.
        val normalizedScene = rawScene.orEmpty().uppercase()
        val hasPrimaryFilters = normalizedScene in setOf("PROJECT", "AREA", "BUSINESS", "ZB_UNIT_TYPE", "COMPLEX", "KEYWORD")
        val usesAnnouncementScene = normalizedScene == "ZB_UNIT" ||
            normalizedScene == "NO_VALID_INFO"
        // Example: "AREA" with results shows every group; "ZB_UNIT" hides them all; an unknown
        // scene with results shows result filters but no budget.
        val showResultFilters = !usesAnnouncementScene
        val showMoneyAndUnitFilters = showResultFilters && hasPrimaryFilters && !emptyState
        val showFilters = !emptyState && showResultFilters
        stickyFiltersEnabled = showFilters
        // stickyExpanded is cleared before applyStickyExpandedState runs, so that call already
        // sees the collapsed state.
        if (!showFilters) {
            stickyExpanded = false
            setStickyFilterVisible(false)
        }
        applyStickyExpandedState()

        arrangePrimaryFilterRow(
            filterTimeBudgetRow,
            filterAreaUnitRow,
            areaFilter,
            timeFilter,
            budgetFilter,
            emptyState,
            showResultFilters,
            showMoneyAndUnitFilters
        )
        setFilterPairVisible(deadlineFilter, infoFilter, showResultFilters, showResultFilters)
        // The inline unit filter stays hidden in every scene, even when showMoneyAndUnitFilters is
        // true.
        unitFilter.isVisible = false
        filterDeadlineInfoRow.isVisible = showResultFilters

        // In the collapsed bar only time and budget can be visible; the other chips are always
        // hidden.
        stickyAreaFilter.isVisible = false
        stickyTimeFilter.isVisible = showResultFilters
        stickyDeadlineFilter.isVisible = false
        stickyInfoFilter.isVisible = false
        // showMoneyAndUnitFilters already implies showResultFilters.
        stickyBudgetFilter.isVisible = showResultFilters && showMoneyAndUnitFilters
        stickyUnitFilter.isVisible = false

        // 底部固定筛选栏单独维护一套行实例，不复用内嵌筛选栏的 View。
        arrangePrimaryFilterRow(
            stickyExpandedTimeBudgetRow,
            stickyExpandedAreaUnitRow,
            stickyExpandedAreaFilter,
            stickyExpandedTimeFilter,
            stickyExpandedBudgetFilter,
            emptyState,
            showResultFilters,
            showMoneyAndUnitFilters
        )
        setFilterPairVisible(
            stickyExpandedDeadlineFilter,
            stickyExpandedInfoFilter,
            showResultFilters,
            showResultFilters
        )
        stickyExpandedUnitFilter.isVisible = false
        stickyExpandedDeadlineInfoRow.isVisible = showResultFilters
    }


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
            val areaDisplay = AiSearchAreaDisplay.fromIntent(initialFilterIntent, areaNamesById)
                ?: AiSearchAreaDisplay.fromIntent(companyBusinessIntent, areaNamesById)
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
            val budgetWanRange = AiSearchBudgetAmount.run { budgetRange.toWan() }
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
        val infoLabel = defaultInformationLabel(selectedInformationSearchUrl)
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
        viewModel?.cancelSearch()
        super.finish()
    }


    /**
     * Intent extras are read before any view lookup because the keyword is written into the input
     * later in this method.
     */
    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the isRegistered check lets
        // this run again safely. Registration lets onAiDetailRead receive the detail-read events.
        EventBus.getDefault().run { if (!isRegistered(this@AiSearchActivity)) register(this@AiSearchActivity) }
        // A missing extra becomes "" and surrounding whitespace is dropped before the keyword
        // fills the input.
        keyword = intent.getStringExtra(EXTRA_AI_SEARCH_KEYWORD).orEmpty().trim()
        // Falls back to "zb" when the extra is missing, empty or whitespace-only.
        infoType = intent.getStringExtra(EXTRA_AI_SEARCH_INFO_TYPE).orEmpty()
            .ifBlank { "zb" }
        scene = intent.getStringExtra(EXTRA_AI_SEARCH_SCENE).orEmpty()
        // Defaults to false when the launching intent omits the flag.
        entryPermissionFailed = intent.getBooleanExtra(EXTRA_AI_SEARCH_PERMISSION_FAILED, false)
        applyStatusBarInset()
        keywordInput = findViewById(R.id.et_ai_search_keyword)
        loadingContainer = findViewById(R.id.fl_ai_search_loading)
        resultContainer = findViewById(R.id.sv_ai_search_result)
        loadMoreFooter = findViewById(R.id.ai_search_load_more_footer)
        // The footer's children use common_base ids, so they are looked up inside the footer with
        // CommonBaseR rather than this module's R.
        loadMoreTitle = loadMoreFooter.findViewById(CommonBaseR.id.tv_title)
        loadMoreIcon = loadMoreFooter.findViewById(CommonBaseR.id.iv_icon)
        ImageLoader.loadImage(loadMoreIcon, CommonBaseR.drawable.white_loading, true)
        loadMoreTitle.text = "加载中..."
        // stageRows, stageIcons, stageTitles and stageSubtitles are index-aligned: index 0 is
        // stage 1 in every list. Keep the same order in all four.
        stageRows = listOf(
            findViewById(R.id.ll_ai_stage_item_1),
            findViewById(R.id.ll_ai_stage_item_2),
            findViewById(R.id.ll_ai_stage_item_3),
        )
        stageIcons = listOf(
            findViewById(R.id.iv_ai_stage_icon_1),
            findViewById(R.id.iv_ai_stage_icon_2),
            findViewById(R.id.iv_ai_stage_icon_3),
        )
        stageTitles = listOf(
            findViewById(R.id.tv_ai_stage_title_1),
            findViewById(R.id.tv_ai_stage_title_2),
            findViewById(R.id.tv_ai_stage_title_3),
        )
        stageSubtitles = listOf(
            findViewById(R.id.tv_ai_stage_subtitle_1),
            findViewById(R.id.tv_ai_stage_subtitle_2),
            findViewById(R.id.tv_ai_stage_subtitle_3),
        )
        robotImage = findViewById(R.id.iv_ai_robot)
        stageMaskTop = findViewById(R.id.v_ai_stage_mask_top)
        stageMaskBottom = findViewById(R.id.v_ai_stage_mask_bottom)
        areaFilter = findViewById(R.id.tv_ai_area_filter)
        timeFilter = findViewById(R.id.tv_ai_time_filter)
        deadlineFilter = findViewById(R.id.tv_ai_deadline_filter)
        infoFilter = findViewById(R.id.tv_ai_info_filter)
        budgetFilter = findViewById(R.id.tv_ai_budget_filter)
        unitFilter = findViewById(R.id.tv_ai_unit_filter)
        filterTimeBudgetRow = findViewById(R.id.ll_ai_filter_time_budget)
        // This row is found as deadlineFilter's parent, not by id. Moving the deadline filter into
        // another container silently changes which view this refers to.
        filterDeadlineInfoRow = deadlineFilter.parent as View
        filterAreaUnitRow = findViewById(R.id.ll_ai_filter_area_unit)
        conditionCard = findViewById(R.id.ll_ai_condition_card)
        stickyFilterBar = findViewById(R.id.ll_ai_sticky_filters)
        stickyHeader = findViewById(R.id.ll_ai_sticky_header)
        stickyToggle = findViewById(R.id.iv_ai_sticky_toggle)
        stickyAreaFilter = findViewById(R.id.tv_ai_sticky_area_filter)
        stickyTimeFilter = findViewById(R.id.tv_ai_sticky_time_filter)
        stickyDeadlineFilter = findViewById(R.id.tv_ai_sticky_deadline_filter)
        stickyInfoFilter = findViewById(R.id.tv_ai_sticky_info_filter)
        stickyBudgetFilter = findViewById(R.id.tv_ai_sticky_budget_filter)
        stickyUnitFilter = findViewById(R.id.tv_ai_sticky_unit_filter)
        stickyExpandedPanel = findViewById(R.id.ll_ai_sticky_filter_panel)
        stickyExpandedTimeBudgetRow = findViewById(R.id.ll_ai_sticky_expanded_time_budget)
        stickyExpandedDeadlineInfoRow = findViewById(R.id.ll_ai_sticky_expanded_deadline_info)
        stickyExpandedAreaUnitRow = findViewById(R.id.ll_ai_sticky_expanded_area_unit)
        stickyExpandedAreaFilter = findViewById(R.id.tv_ai_sticky_expanded_area_filter)
        stickyExpandedTimeFilter = findViewById(R.id.tv_ai_sticky_expanded_time_filter)
        stickyExpandedDeadlineFilter = findViewById(R.id.tv_ai_sticky_expanded_deadline_filter)
        stickyExpandedInfoFilter = findViewById(R.id.tv_ai_sticky_expanded_info_filter)
        stickyExpandedBudgetFilter = findViewById(R.id.tv_ai_sticky_expanded_budget_filter)
        stickyExpandedUnitFilter = findViewById(R.id.tv_ai_sticky_expanded_unit_filter)
        resultList = findViewById(R.id.rv_ai_search_results)
        resultList.layoutManager = LinearLayoutManager(this)
        resultList.adapter = resultAdapter
        // With no item animator, replaced or appended result pages rebind in place without the
        // default change fade.
        resultList.itemAnimator = null
        emptyContainer = findViewById(R.id.ll_ai_empty)
        emptyImage = findViewById(R.id.iv_ai_empty_image)
        emptyAction = findViewById(R.id.tv_ai_empty_action)
        emptyTitle = findViewById(R.id.tv_ai_empty_title)
        emptySubtitle = findViewById(R.id.tv_ai_empty_subtitle)
        emptySubscribeContainer = findViewById(R.id.ll_ai_empty_subscribe)
        emptySubscribeTip = findViewById(R.id.tv_ai_empty_subscribe_tip)
        emptySubscribeAction = findViewById(R.id.tv_ai_empty_subscribe_action)
        subscribeContainer = findViewById(R.id.ll_ai_subscribe)
        subscribeTip = findViewById(R.id.tv_ai_subscribe_tip)
        subscribeAction = findViewById(R.id.tv_ai_subscribe_action)
        emptyMonitorContainer = findViewById(R.id.ll_ai_empty_monitor)
        emptyMonitorAction = findViewById(R.id.tv_ai_empty_monitor_action)
        stateOverlay = findViewById(R.id.ll_ai_state_overlay)
        stateImage = findViewById(R.id.iv_ai_state_image)
        stateTitle = findViewById(R.id.tv_ai_state_title)
        stateSubtitle = findViewById(R.id.tv_ai_state_subtitle)
        stateAction = findViewById(R.id.tv_ai_state_action)
        resultCount = findViewById(R.id.tv_ai_result_count)
        exactTab = findViewById(R.id.tv_ai_exact_tab)
        relatedTab = findViewById(R.id.tv_ai_related_tab)
        companyCardContainer = findViewById(R.id.ll_ai_company_card)
        companyRelatedHeading = findViewById(R.id.ll_ai_company_related_heading)
        // Scrolling drives paging, the sticky filter bar and the exposure of visible items.
        resultContainer.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onResultScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        keywordInput.setText(keyword)
        keywordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateSearchSubmitState()
            }
        })
        updateSearchSubmitState()
        updateInfoTypeText()
        findViewById<View>(R.id.iv_ai_search_back).setOnClickListener(::onBackClicked)
        findViewById<View>(R.id.tv_ai_search_submit).setOnClickListener(::onKeywordSearchClicked)
        stateAction.setOnClickListener(::onRetryClicked)
        emptyAction.setOnClickListener(::onFilterRetryClicked)
        subscribeAction.setOnClickListener(::onOneTouchSubscribeClicked)
        emptySubscribeAction.setOnClickListener(::onOneTouchSubscribeAgainClicked)
        emptyMonitorAction.setOnClickListener(::onMonitorClicked)
        // Every filter exists three times: main bar, sticky bar and expanded sticky panel. All
        // three copies open the same picker, anchored at the tapped view.
        listOf(areaFilter, stickyAreaFilter, stickyExpandedAreaFilter).forEach { filter ->
            filter.setOnClickListener { showAreaFilter(it) }
        }
        listOf(timeFilter, stickyTimeFilter, stickyExpandedTimeFilter).forEach { filter ->
            filter.setOnClickListener { showTimeFilter(it) }
        }
        listOf(deadlineFilter, stickyDeadlineFilter, stickyExpandedDeadlineFilter).forEach { filter ->
            filter.setOnClickListener { showDeadlineFilter(it) }
        }
        listOf(infoFilter, stickyInfoFilter, stickyExpandedInfoFilter).forEach { filter ->
            filter.setOnClickListener { showInfoTypeFilter(it) }
        }
        listOf(budgetFilter, stickyBudgetFilter, stickyExpandedBudgetFilter).forEach { filter ->
            filter.setOnClickListener { showBudgetFilter(it) }
        }
        listOf(unitFilter, stickyUnitFilter, stickyExpandedUnitFilter).forEach { filter ->
            filter.setOnClickListener { showUnitFilter(it) }
        }
        findViewById<View>(R.id.fl_ai_sticky_toggle_area).setOnClickListener {
            stickyExpanded = !stickyExpanded
            applyStickyExpandedState()
            syncFilterTexts()
        }
        findViewById<View>(R.id.fl_ai_exact_tab).setOnClickListener {
            selectResultTab(exact = true, reload = true)
        }
        findViewById<View>(R.id.fl_ai_related_tab).setOnClickListener {
            selectResultTab(exact = false, reload = true)
        }
        companyCardContainer.onProjectsClick = { card ->
            openCompanyDetail(card.name.orEmpty(), card.monitor == true, fromCompanyCard = true)
        }
        companyCardContainer.onMonitorClick = { card -> monitorCompany(card) }
        syncFilterTexts()
        applyStickyExpandedState()
        // Starts the subscription area with both arguments null.
        bindOneTouchSubscription(null, null)
        viewModel?.loadUnitTypeOptions()
        viewModel?.loadInformationTypeOptions()
        // The entry checked the permission before opening this screen, so the first search starts
        // directly with the keyword placed in the input.
        startSearch()
    }

    override fun startObserve() {
        // cancelPermissionCheck clears the event with null; there is nothing to handle then.
        viewModel?.permissionState?.observe(this) { state -> if (state != null) handlePermissionState(state) }
        viewModel?.state?.observe(this) { state -> handleSearchState(state) }
        viewModel?.oneTouchSubscriptionState?.observe(this) { state -> onOneTouchSubscriptionState(state) }
        viewModel?.companyMonitorState?.observe(this) { state -> onCompanyMonitorState(state) }
        viewModel?.unitTypeOptionsState?.observe(this) { state -> onUnitTypeOptionsState(state) }
        viewModel?.informationTypeOptionsState?.observe(this) { state -> onInformationTypeOptionsState(state) }
    }

    override fun initData() = Unit

    override fun initListener() = Unit

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiDetailRead(event: EventBusBean) {
        // Only the item opened from this screen is marked, and clearing it stops later read events
        // from marking it again.
        val item = pendingViewedItem ?: return
        if (!isAiDetailReadEvent(item, event)) return
        resultAdapter.markLooked(item)
        pendingViewedItem = null
    }

    override fun onBackPressed() {
        saveAiPoint(3000215212L)
        saveAiResultStay()
        cancelPermissionChecking()
        // Bumped on every exit path so any count captured before leaving no longer matches the
        // current one.
        searchGeneration += 1
        // Passing null drops every pending runnable and message on this main-thread handler, so no
        // delayed stage step runs after leaving.
        stageHandler.removeCallbacksAndMessages(null)
        viewModel?.cancelSearch()
        pendingResult = null
        super.onBackPressed()
    }

    override fun onDestroy() {
        saveAiResultStay()
        cancelPermissionChecking()
        permissionPopup?.dismiss()
        permissionPopup = null
        searchGeneration += 1
        stageHandler.removeCallbacksAndMessages(null)
        viewModel?.cancelSearch()
        pendingResult = null
        pendingViewedItem = null
        robotAnimation?.stop()
        // Unregister only when registered, since registration may never have happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        aiPageResumed = false
        saveAiResultStay()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so the page id is correct again after returning from another
        // screen.
        PageId.currentPageId = "/aiSearchResult"
        aiPageResumed = true
        startAiResultStay()
        // The container is only bound once the result view has been set up.
        if (::resultContainer.isInitialized) {
            // Posting defers the replay until the container's queued work has run. pendingResult
            // is cleared on back and destroy, so nothing replays after leaving.
            resultContainer.post { pendingResult?.invoke() }
        }
    }

    override fun onStop() {
        cancelPermissionChecking()
        permissionPopup?.dismiss()
        permissionPopup = null
        super.onStop()
    }

    private data class SceneEmptyPresentation(
        val imageNames: Array<String>,
        val showConditionFilters: Boolean,
        val showSubscribe: Boolean
    )


}
