package com.eltarix.moudle_search.ai

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.R as CommonBaseR
import com.eltarix.common_base.base.base_kotlin.AiSearchCompanyCard
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.util.ImageLoader
import com.eltarix.moudle_search.R
import org.greenrobot.eventbus.EventBus

/**
 * Callers navigate by this exact path string; renaming it breaks routing to this screen.
 */
@Route(path = "/module_search/activity/AiSearchActivity")
class AiSearchActivity : BaseVMActivity<AiSearchViewModel, ViewDataBinding>() {

    /**
     * These keys are private, so only code in this class can build an intent with them. initView
     * reads each with a default for when it is absent.
     */
    companion object {
        private const val EXTRA_AI_SEARCH_KEYWORD = "extra_ai_search_keyword"
        private const val EXTRA_AI_SEARCH_INFO_TYPE = "extra_ai_search_info_type"
        private const val EXTRA_AI_SEARCH_SCENE = "extra_ai_search_scene"
        private const val EXTRA_AI_SEARCH_PERMISSION_FAILED = "extra_ai_search_permission_failed"
    }

    private val resultAdapter = AiSearchResultAdapter()
    private lateinit var keywordInput: EditText
    private lateinit var loadingContainer: View
    private lateinit var resultContainer: ScrollView
    private lateinit var loadMoreFooter: View
    private lateinit var loadMoreTitle: TextView
    private lateinit var loadMoreIcon: ImageView
    private lateinit var stageRows: List<View>
    private lateinit var stageIcons: List<ImageView>
    private lateinit var stageTitles: List<TextView>
    private lateinit var stageSubtitles: List<TextView>
    private lateinit var robotImage: ImageView
    private lateinit var stageMaskTop: View
    private lateinit var stageMaskBottom: View
    private lateinit var areaFilter: TextView
    private lateinit var timeFilter: TextView
    private lateinit var deadlineFilter: TextView
    private lateinit var infoFilter: TextView
    private lateinit var budgetFilter: TextView
    private lateinit var unitFilter: TextView
    private lateinit var filterTimeBudgetRow: LinearLayout
    private lateinit var filterDeadlineInfoRow: View
    private lateinit var filterAreaUnitRow: LinearLayout
    private lateinit var conditionCard: View
    private lateinit var stickyFilterBar: View
    private lateinit var stickyHeader: View
    private lateinit var stickyToggle: ImageView
    private lateinit var resultList: RecyclerView
    private lateinit var resultCount: TextView
    private lateinit var exactTab: TextView
    private lateinit var relatedTab: TextView
    private lateinit var stickyAreaFilter: TextView
    private lateinit var stickyTimeFilter: TextView
    private lateinit var stickyDeadlineFilter: TextView
    private lateinit var stickyInfoFilter: TextView
    private lateinit var stickyBudgetFilter: TextView
    private lateinit var stickyUnitFilter: TextView
    private lateinit var stickyExpandedPanel: View
    private lateinit var stickyExpandedTimeBudgetRow: LinearLayout
    private lateinit var stickyExpandedDeadlineInfoRow: View
    private lateinit var stickyExpandedAreaUnitRow: LinearLayout
    private lateinit var stickyExpandedAreaFilter: TextView
    private lateinit var stickyExpandedTimeFilter: TextView
    private lateinit var stickyExpandedDeadlineFilter: TextView
    private lateinit var stickyExpandedInfoFilter: TextView
    private lateinit var stickyExpandedBudgetFilter: TextView
    private lateinit var stickyExpandedUnitFilter: TextView
    private lateinit var emptyContainer: LinearLayout
    private lateinit var emptyImage: ImageView
    private lateinit var emptyTitle: TextView
    private lateinit var emptySubtitle: TextView
    private lateinit var emptySubscribeContainer: View
    private lateinit var emptySubscribeAction: View
    private lateinit var emptyAction: TextView
    private lateinit var emptySubscribeTip: TextView
    private lateinit var emptyMonitorContainer: View
    private lateinit var emptyMonitorAction: View
    private lateinit var subscribeContainer: View
    private lateinit var subscribeAction: View
    private lateinit var subscribeTip: TextView
    private lateinit var stateOverlay: View
    private lateinit var stateImage: ImageView
    private lateinit var stateTitle: TextView
    private lateinit var stateSubtitle: TextView
    private lateinit var stateAction: TextView
    private lateinit var companyCardContainer: AiSearchCompanyCardView
    private lateinit var companyRelatedHeading: View
    /**
     * Defaults until initView reads the intent; infoType uses the same "zb" fallback as the intent
     * read.
     */
    private var keyword: String = ""
    private var infoType: String = "zb"
    private var scene: String = ""
    private var entryPermissionFailed: Boolean = false
    /**
     * Intent extras are read before any view lookup because the keyword is written into the input
     * later in this method.
     */
    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so the isRegistered check lets
        // this run again safely. The filter pickers below are handed EventBusCode values rather
        // than callbacks, so this activity needs to be registered for their results to reach it.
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
        // The sticky filter bar is driven only by the ScrollView's scrollY. The View scroll-change
        // listener requires API 23 or later.
        resultContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            updateStickyVisibility(scrollY)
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
        findViewById<View>(R.id.iv_ai_search_back).setOnClickListener {
            finish()
        }
        // Tapping the keyword field opens the info-type picker.
        keywordInput.setOnClickListener {
            showInfoTypePicker()
        }
        findViewById<View>(R.id.tv_ai_search_submit).setOnClickListener {
            AiSearchPointManager.savePoint(
                AiSearchPointId.SEARCH_CLICK,
                mapOf(AiSearchPageCode.PARAM_PAGE to AiSearchPageCode.PAGE_AI_EXACT_SEARCH),
            )
            // A non-zero translationY on the result list is treated as meaning the exact tab is
            // not showing. The view switches back to it first so the new exact results are
            // visible.
            if (resultList.translationY != 0f) {
                selectResultTab(exactSelected = true, smoothScroll = true)
            }
            // This searches with the current input text, not the entry keyword. Trimming turns a
            // whitespace-only query into "".
            viewModel?.startExactSearch(keywordInput.text?.toString().orEmpty().trim(), emptyList())
            // Re-evaluated after starting the search so the submit button reflects the new search
            // state.
            updateSearchSubmitState()
        }
        stateAction.setOnClickListener {
            viewModel?.reload()
        }
        emptyAction.setOnClickListener {
            showSubscribeDialog()
        }
        emptySubscribeAction.setOnClickListener {
            showSubscribeDialog()
        }
        emptyMonitorAction.setOnClickListener {
            // Unlike the other empty-state actions, this creates a monitor with the current
            // filters cleared.
            createAiSearchMonitor(clearFilters = true)
        }
        subscribeAction.setOnClickListener {
            showSubscribeDialog()
        }
        areaFilter.setOnClickListener {
            AiSearchPointManager.savePoint(
                AiSearchPointId.AREA_CLICK,
                mapOf(AiSearchPageCode.PARAM_PAGE to AiSearchPageCode.PAGE_AI_EXACT_SEARCH),
            )
            SelectAreaActivity.startSelectAreaActivity(
                this,
                EventBusCode.SELECTED_AREA,
                SpUtil.getLabelsAll(),
                Constant.NORMAL,
            )
        }
        // Every filter exists three times: main bar, sticky bar and expanded sticky panel. All
        // three copies open the same picker with the same EventBusCode, so a choice made from any
        // bar goes through one path. Each copy passes its own label as the preset, which relies on
        // syncFilterTexts keeping the three labels equal.
        timeFilter.setOnClickListener {
            TimePicker.showTimePicker(
                this,
                findViewById(R.id.ll_ai_search_root),
                EventBusCode.SELECTED_TIME,
                timeFilter.text.toString(),
            )
        }
        deadlineFilter.setOnClickListener {
            TimePicker.showTimePicker(
                this,
                findViewById(R.id.ll_ai_search_root),
                EventBusCode.SELECTED_DEADLINE,
                deadlineFilter.text.toString(),
            )
        }
        infoFilter.setOnClickListener {
            TimePicker.showTimePicker(
                this,
                findViewById(R.id.ll_ai_search_root),
                EventBusCode.SELECTED_INFO,
                infoFilter.text.toString(),
            )
        }
        budgetFilter.setOnClickListener {
            TimePicker.showTimePicker(
                this,
                findViewById(R.id.ll_ai_search_root),
                EventBusCode.SELECTED_BUDGET,
                budgetFilter.text.toString(),
            )
        }
        unitFilter.setOnClickListener {
            TimePicker.showTimePicker(
                this,
                findViewById(R.id.ll_ai_search_root),
                EventBusCode.SELECTED_UNIT,
                unitFilter.text.toString(),
            )
        }
        stickyAreaFilter.setOnClickListener {
            SelectAreaActivity.startSelectAreaActivity(
                this,
                EventBusCode.SELECTED_AREA,
                SpUtil.getLabelsAll(),
                Constant.NORMAL,
            )
        }
        stickyTimeFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_TIME, stickyTimeFilter.text.toString())
        }
        stickyDeadlineFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_DEADLINE, stickyDeadlineFilter.text.toString())
        }
        stickyInfoFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_INFO, stickyInfoFilter.text.toString())
        }
        stickyBudgetFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_BUDGET, stickyBudgetFilter.text.toString())
        }
        stickyUnitFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_UNIT, stickyUnitFilter.text.toString())
        }
        stickyExpandedAreaFilter.setOnClickListener {
            SelectAreaActivity.startSelectAreaActivity(
                this,
                EventBusCode.SELECTED_AREA,
                SpUtil.getLabelsAll(),
                Constant.NORMAL,
            )
        }
        stickyExpandedTimeFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_TIME, stickyExpandedTimeFilter.text.toString())
        }
        stickyExpandedDeadlineFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_DEADLINE, stickyExpandedDeadlineFilter.text.toString())
        }
        stickyExpandedInfoFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_INFO, stickyExpandedInfoFilter.text.toString())
        }
        stickyExpandedBudgetFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_BUDGET, stickyExpandedBudgetFilter.text.toString())
        }
        stickyExpandedUnitFilter.setOnClickListener {
            TimePicker.showTimePicker(this, findViewById(R.id.ll_ai_search_root), EventBusCode.SELECTED_UNIT, stickyExpandedUnitFilter.text.toString())
        }
        findViewById<View>(R.id.fl_ai_sticky_toggle_area).setOnClickListener {
            // Order matters here. Flip the flag, then relayout the panel. Visibility is recomputed
            // next because the panel's height changed. Texts are synced last so the newly shown
            // labels match the others.
            isStickyExpanded = !isStickyExpanded
            applyStickyExpandedState()
            updateStickyVisibility(resultContainer.scrollY)
            syncFilterTexts()
        }
        findViewById<View>(R.id.fl_ai_exact_tab).setOnClickListener {
            selectResultTab(exactSelected = true, smoothScroll = true)
        }
        findViewById<View>(R.id.fl_ai_related_tab).setOnClickListener {
            selectResultTab(exactSelected = false, smoothScroll = true)
        }
        companyCardContainer.setOnProjectsClick { card ->
            val companyName = companyDetailName(card.name.orEmpty())
            saveAiPoint(3000215216L, mapOf("companyName" to companyName))
            startCompanySearch(card.name.orEmpty(), startedFromMonitor = card.monitor == true, showMonitorDialog = true)
        }
        companyCardContainer.setOnMonitorClick(object : AiSearchCompanyCardView.OnMonitorClickListener {
            // Returns true only for a card that is already monitored. For an unmonitored card it
            // starts checkPaidStatus with type 8 and monitor = true, and returns false.
            override fun onMonitorClick(card: AiSearchCompanyCard, monitored: Boolean): Boolean {
                return if (monitored) {
                    true
                } else {
                    checkPaidStatus(
                        type = 8,
                        companyName = card.name.orEmpty(),
                        monitor = true,
                    )
                    false
                }
            }

            override fun onLikeClick(card: AiSearchCompanyCard, liked: Boolean) {
                // The like is recorded against the keyword from the launching intent, not whatever
                // is now typed in the input.
                viewModel?.setAiSearchCompanyLike(
                    keyword = keyword,
                    companyName = card.name.orEmpty(),
                    isInformationLike = liked,
                )
            }
        })
        // Page 0 is loaded with append = false, so it replaces any existing results rather than
        // adding to them.
        loadResults(pageNo = 0, append = false)
        // No smooth scroll on first selection, since nothing has been laid out yet to animate
        // from.
        selectResultTab(exactSelected = true, smoothScroll = false)
        syncFilterTexts()
        applyStickyExpandedState()
        // Starts the subscription area with both arguments null.
        bindOneTouchSubscription(null, null)
        // The unit-type and information-type options load after the first result request has been
        // issued.
        viewModel?.loadUnitTypeOptions()
        viewModel?.loadInformationTypeOptions()
        // Posted so it runs after the first layout pass, when scrollY and view positions are real.
        // Calling it directly here would measure an unlaid-out tree.
        window.decorView.post {
            updateStickyVisibility(resultContainer.scrollY)
        }
    }

}
