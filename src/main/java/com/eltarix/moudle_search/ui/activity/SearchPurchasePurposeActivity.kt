package com.eltarix.moudle_search.ui.activity

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.BaseMVPActivity
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.ExportEnumType
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.SearchSelectCustomDate
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonExportTipPop
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.common_base.weight.TimeCyclePopup
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.ai.AiSearchEntryHelper
import com.eltarix.moudle_search.databinding.ActivitySearchPurchasePurposeBinding
import com.eltarix.moudle_search.mvp.SearchPurchasePurposeContract
import com.eltarix.moudle_search.mvp.SearchPurchasePurposePresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.MIUIUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.PurchasePurposeBean
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.DataExportBottomPopup
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.sytenia.business.weight.ExportFailPopupHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_search/activity/SearchPurchasePurposeActivity")
class SearchPurchasePurposeActivity :
    BaseMVPActivity<SearchPurchasePurposePresenter, ActivitySearchPurchasePurposeBinding>(),
    SearchPurchasePurposeContract.View, ViewClickCallback, View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, BaseExposureRecyclerView.ExposureListener {

    private var filtermode = 1

    // 按进度、预算筛选的内容
    private var screenRequestParam: ScreenRequestParam = ScreenRequestParam()
    private var keywords: String? = ""

    /**
     * Default area. The area popup is preset to the same value and analytics fall back to it, so
     * these must stay in sync.
     */
    private var areaId: String? = "2703"
    private var areaName: String? = null

    //默认时间周期
    private var timeType: String? = null
    private var timeName: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var isParticiple = true

    @Autowired
    @JvmField
    var from: String? = null

    private var currPage = 1
    private var resultCount: Long = 0

    @Autowired
    @JvmField
    var isContractor: String? = null

    private var settingBean: SubSettingBean? = null
    private var listAdapter: SearchListAdapter? = null
    private val detailBeanList = mutableListOf<TenderDetailBean>()
    private var emptyView: CustomEmptyView? = null
    private var recyclerHeaderView: RecyclerNewHeaderView? = null
    private var purchasePurposeBean: PurchasePurposeBean? = null
    private var isHaveData = false

    private var searchType = 0

    //是否点击了地域确定按钮，点击了时，字体颜色为蓝色
    private var isClickAreaPopConfirm = false

    //是否点击了更多筛选确定按钮，点击了时，字体颜色为蓝色，
    private var isClickScreenPopConfirm = false

    //是否点击了时间确定按钮，点击了时，字体颜色为蓝色，
    private var isClickTimePopConfirm = false

    private var areaProjectSelectorPopwindow: SubAreaSelectorPopwindow? = null
    private var screenPopupView: ScreenPopupView? = null
    private var timeCyclePopup: TimeCyclePopup? = null
    private var aiSearchBanner: String? = null
    private var aiSearchEntry: View? = null

    private var clickExportOrCancel = false
    private var allSelectCurrentPage = false
    private var selectedNum = 0
    private var exportSelectableLimit: Long = Long.MAX_VALUE
    private var exportPermissionVersion: String = ""

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_search_purchase_purpose
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initView() {
        mPresenter = SearchPurchasePurposePresenter()
        mPresenter.onAttached(this)
        initIntent()
        aiSearchEntry = findViewById(R.id.ai_search_entry)
        refreshAiSearchEntry()
        binding.title.tvTittle.text = "采购意向"
        binding.title.vTitleLine.visibility = View.GONE
        binding.title.tvBack.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvKeyword.setOnClickListener(this)
        binding.commonTitlebar.setonChildClickListener(this)
        binding.generalUserSearchTv.setOnClickListener(this)
        binding.exportTv.setOnClickListener(this)
        binding.searchPurchasePurposeNotNetwork.findViewById<BLTextView>(R.id.btn_refresh)
            .setOnClickListener(this)
        // EventBus throws if the same subscriber is registered twice, hence the check; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        initCommonTitle()
        setListener()
    }

    /**
     * Defaults to the last result count; updateAiSearchBanner passes 0.
     */
    private fun refreshAiSearchEntry(resultCount: Long = this.resultCount) {
        val entry = aiSearchEntry ?: return
        AiSearchEntryHelper.bind(
            this,
            entry,
            keywords,
            "cgyx",
            aiSearchBanner,
            "jin_gang",
            { aiSearchBanner = null },
            resultCount
        )
    }

    private fun setListener() {
        findViewById<CommonTitleLayout>(R.id.common_titlebar).setonChildClickListener(this)
    }

    private fun getLimitNumberByOS(): Int {
        return if (!MIUIUtils.isMIUI()) 7 else 6
    }

    private fun initCommonTitle() {
        findViewById<CommonTitleLayout>(R.id.common_titlebar).setSecondContent(
            "全国", ContextCompat.getColor(this, R.color.color_4C4C4C)
        )
        findViewById<CommonTitleLayout>(R.id.common_titlebar)
            .setShowSecondRightDrawable(R.drawable.drop_down_icon)

        findViewById<CommonTitleLayout>(R.id.common_titlebar).setThirdContent(
            "预采日期", ContextCompat.getColor(this, R.color.color_4C4C4C)
        )
        findViewById<CommonTitleLayout>(R.id.common_titlebar)
            .setShowThirdRightDrawable(R.drawable.drop_down_icon)

        findViewById<CommonTitleLayout>(R.id.common_titlebar).setFourthContent(
            "更多筛选", ContextCompat.getColor(this, R.color.color_4C4C4C)
        )
        findViewById<CommonTitleLayout>(R.id.common_titlebar)
            .setShowFourthRightDrawable(R.drawable.drop_down_icon, 0)

        // Read before the popups are built; the area title colour depends on its freeArea.
        settingBean = subService?.getSubSetinfo("1")

        // 创建地域选择弹窗
        initAreaPop()
        initTimePopup()
        initFilterPopup()

        initRecycler()
    }

    private fun initAreaPop() {
        if (areaProjectSelectorPopwindow == null) {
            areaProjectSelectorPopwindow =
                SubAreaSelectorPopwindow(this, "") { areaId, areaName ->
                    isClickAreaPopConfirm = true
                    this.areaName = areaName
                    this.areaId = areaId
                    currPage = 1
                    getPurchasePurposeList()
                    val userData: String =
                        "{\"areaId\":\"$areaId\"}"
                    saveBuryingPointDelayed(3010249028L, userData)
                }.also {
                    // Same default as areaId, so the popup opens with the area the first request
                    // uses.
                    it.setAreaIds("2703")
                    it.setSubScribeArea("2703")
                }
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .setPopupCallback(PopCallback(2))
                .atView(findViewById<CommonTitleLayout>(R.id.common_titlebar))
                .asCustom(areaProjectSelectorPopwindow)
        }
    }

    private fun initTimePopup() {
        if (timeCyclePopup == null) {
            val timeList = ArrayList<TimeCyclePopup.TimeBean>()
            timeCyclePopup = TimeCyclePopup(
                this,
                timeList, -1,
                false, TimeCyclePopup.PURCHASE_PURPOSE,
                { time, name ->
                    startDate = ""
                    endDate = ""
                    disposeTimeCallBack(time, name, startDate, endDate)
                },
                object : SearchSelectCustomDate {
                    override fun selectCustomDate(
                        startDate: String,
                        endDate: String,
                        id: String,
                        name: String
                    ) {
                        // A custom range stores an empty type and the placeholder name, so the
                        // title keeps "预采日期" and the empty-page text leaves the period out.
                        disposeTimeCallBack("", "预采日期", startDate, endDate)
                    }
                },
                { _, _ -> },
                { type, selectedTimeType, startTime, endTime ->
                    if (type == 1) {
                        saveBuryingPointDelayed(
                            3010249036L,
                            "{\"timeType\":\"$selectedTimeType\", \"startTime\":\"\",\"endTime\":\"\"}"
                        )
                    } else {
                        saveBuryingPointDelayed(
                            3010249036L,
                            "{\"timeType\":\"$selectedTimeType\", \"startTime\":\"$startTime\",\"endTime\":\"$endTime\"}"
                        )
                    }
                }) { i, time ->
                if (i != null) {
                    saveBuryingPoint(
                        when (i) {
                            0 -> 3010249032L
                            1 -> 3010249033L
                            2 -> 3010249034L
                            else -> 0L
                        }
                    )
                }
            }
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(findViewById<CommonTitleLayout>(R.id.common_titlebar))
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(3))
                .asCustom(timeCyclePopup)
        }
    }

    /**
     * type picks the title slot: 2 is area (second), 3 is period (third), 4 is more filters
     * (fourth). Showing a popup turns its slot blue with an up arrow. Dismissing it restores a
     * down arrow, which stays blue only if that popup was confirmed with a non-default choice.
     */
    inner class PopCallback(private val type: Int) : CommonPopCallBack() {
        override fun onShow(popupView: BasePopupView) {
            when (type) {
                2 -> {
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setShowSecondRightDrawable(
                        R.drawable.drop_up_blue_icon
                    )
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setSecondContent(
                        null, ContextCompat.getColor(
                            this@SearchPurchasePurposeActivity,
                            R.color.blue
                        )
                    )
                }
                3 -> {
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setShowThirdRightDrawable(
                        R.drawable.drop_up_blue_icon
                    )
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setThirdContent(
                        null, ContextCompat.getColor(
                            this@SearchPurchasePurposeActivity,
                            R.color.blue
                        )
                    )
                }
                4 -> {
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setShowFourthRightDrawable(
                        R.drawable.drop_up_blue_icon, 0
                    )
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setFourthContent(
                        null, ContextCompat.getColor(
                            this@SearchPurchasePurposeActivity,
                            R.color.blue
                        )
                    )
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView) {
            when (type) {
                2 -> {
                    val isEmpty: Boolean = TextUtils.isEmpty(areaName)
                    val titlePrice: Pair<String, Int>? = getTitleShowName(isEmpty, areaName, "全国")
                    val showRedDrawable =
                        !isEmpty && settingBean?.freeArea?.equals(areaId) ?: true
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setShowSecondRightDrawable(
                        if (isClickAreaPopConfirm && !showRedDrawable) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon
                    )
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setSecondContent(
                        titlePrice?.first, ContextCompat.getColor(
                            this@SearchPurchasePurposeActivity,
                            if (isClickAreaPopConfirm && !showRedDrawable) R.color.blue else R.color.color_4C4C4C
                        )
                    )
                }
                3 -> {
                    val titlePrice: Pair<String, Int>? = getTitleShowName(
                        TextUtils.isEmpty(timeName), timeName, "预采日期"
                    )
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setThirdContent(
                        titlePrice?.first, ContextCompat.getColor(
                            this@SearchPurchasePurposeActivity,
                            if (isClickTimePopConfirm && titlePrice?.first != "不限") R.color.blue else R.color.color_4C4C4C
                        )
                    )
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setShowThirdRightDrawable(
                        if (isClickTimePopConfirm && titlePrice?.first != "不限") R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon
                    )
                }
                4 -> {
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setShowFourthRightDrawable(
                        if (isClickScreenPopConfirm && moreFilterChange()) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon,
                        0
                    )
                    findViewById<CommonTitleLayout>(R.id.common_titlebar)?.setFourthContent(
                        "更多筛选",
                        ContextCompat.getColor(
                            this@SearchPurchasePurposeActivity,
                            if (isClickScreenPopConfirm && moreFilterChange()) R.color.blue else R.color.color_4C4C4C
                        )
                    )
                }
            }
        }

    }

    /**
     * 是否进行了更多筛选
     */
    private fun moreFilterChange(): Boolean {
        if (screenRequestParam == null) {
            return false
        }
        if (!screenRequestParam?.noticeType.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.biddingTypeList.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.noticeSegmentType.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.contactType.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.extractBudgetList.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.tenderEndTime.isNullOrEmpty()) {
            return true
        }

        // checkModel and checkContent count as unchanged only when they are "1"; any other value,
        // including null, marks the filter as changed.
        if (screenRequestParam?.checkModel != "1") {
            return true
        }

        if (screenRequestParam?.checkContent != "1") {
            return true
        }

        if (!screenRequestParam?.timeType.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.timeTypeName.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.startDate.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.endDate.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.msgType.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.infoType.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.enterpriseTypeList.isNullOrEmpty()) {
            return true
        }

        if (!screenRequestParam?.natureList.isNullOrEmpty()) {
            return true
        }

        return false
    }

    /**
     * 标题显示的名称，超过4个字时截取前3个字加省略号
     */
    private fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        if (isEmpty) {
            return Pair(defaultName, 6)
        }
        return names?.let {
            // Trailing commas are dropped before measuring. Anything longer than 4 characters
            // shows its first 3 characters plus "...". Example: "北京,上海," trims to 5 characters and
            // is shown as "北京,...". The second value is always 6.
            if (it.trimEnd(',').length > 4) {
                Pair(it.substring(0, 3) + "...", 6)
            } else {
                Pair(it.trimEnd(','), 6)
            }
        } ?: Pair(defaultName, 6)
    }

    private fun initFilterPopup() {
        if (screenPopupView == null) {
            screenPopupView = ScreenPopupView(this, ScreenData.getPurchaseData(), appService, subService, { screenRequestParam ->
                //参与搜索类型（为1时分词搜索）
                isParticiple = "1" == screenRequestParam.checkModel
                screenRequestParam.checkContent?.let { filtermode = it.toInt() }
                this.screenRequestParam = screenRequestParam
                // Changing options inside the popup only refreshes the result count. The list is
                // reloaded by the confirm callback below, which restarts at page 1.
                getPurchasePurposeListCount()
            }, { screenRequestParam ->
                isClickScreenPopConfirm = true
                currPage = 1
                getPurchasePurposeList()
            })
            screenPopupView?.setEntryPath(9)
            XPopup.Builder(this).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                .autoFocusEditText(false)
                .atView(findViewById<CommonTitleLayout>(R.id.common_titlebar))
                .popupAnimation(PopupAnimation.NoAnimation).setPopupCallback(PopCallback(4))
                .asCustom(screenPopupView)
        }
    }

    private fun disposeTitleShow() {
        binding.llWithTitle.visibility = if (TextUtils.isEmpty(keywords)) View.VISIBLE else View.GONE
        binding.llNotTitle.visibility =
            if (TextUtils.isEmpty(keywords)) View.GONE else View.VISIBLE
        binding.title.vTitleLine.visibility = View.GONE
    }

    /**
     * The result-count bar and the selection bar are never visible together, and neither shows
     * without data.
     */
    private fun disposeShowExport(hasData: Boolean) {
        binding.exportLayout.visibility =
            if (hasData && !clickExportOrCancel) View.VISIBLE else View.GONE
        binding.llExportLayout.visibility =
            if (hasData && clickExportOrCancel) View.VISIBLE else View.GONE
    }

    private fun disposeTimeCallBack(
        type: String?,
        typeName: String?,
        startTime: String?,
        endTime: String?
    ) {
        isClickTimePopConfirm = true
        startDate = startTime
        endDate = endTime
        // This runs after the new dates are stored but before timeType and timeName change, so it
        // sees the new dates together with the previous type.
        saveStayInLocal()
        timeType = type
        timeName = typeName
        currPage = 1
        getPurchasePurposeList()
    }

    private fun initRecycler() {
        binding.searchListRecyclerView.setExposureListener(this)
        lifecycle.addObserver(binding.searchListRecyclerView)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.searchListRecyclerView.layoutManager = linearLayoutManager
        listAdapter = SearchListAdapter(detailBeanList)
        emptyView = CustomEmptyView(this)
        listAdapter?.setEmptyView(emptyView)
        recyclerHeaderView = RecyclerNewHeaderView(this)
        listAdapter?.addHeaderView(recyclerHeaderView)
        binding.searchListRecyclerView.adapter = listAdapter
        binding.searchListRecyclerView.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                resources.getColor(R.color.color_E9E9E9), true
            )
        )
        listAdapter?.setPreLoadNumber(3)
        listAdapter?.setOnItemClickListener(this)
        binding.srlProduct.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // In export mode a refresh would reload page 1, and updateSearchList leaves export
                // mode on page 1, dropping the ticks. The refresh is therefore ended at once, and
                // refresh is also disabled when the mode is entered.
                if (clickExportOrCancel) {
                    refreshLayout.finishRefresh()
                    return
                }
                currPage = 1
                getPurchasePurposeList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // currPage is advanced before the request; updateSearchList treats page 1 as
                // replace and any higher page as append.
                currPage++
                getPurchasePurposeList(false)
            }
        })

        findViewById<TextView>(R.id.tv_select_all_page).setOnClickListener {
            val nextSelected = !allSelectCurrentPage
            BuryingPointUtil.save(
                3000601206,
                "{\"state\":${nextSelected}}"
            )
            toggleCurrentPageSelection()
        }

        findViewById<ImageView>(R.id.iv_selected_current_page).setOnClickListener {
            val nextSelected = !allSelectCurrentPage
            BuryingPointUtil.save(
                3000601206,
                "{\"state\":${nextSelected}}"
            )
            toggleCurrentPageSelection()
        }

        findViewById<TextView>(R.id.tv_export).setOnClickListener {
            // Only rows that are selectable and ticked and have a non-blank id are sent, joined
            // with commas.
            val ids = listAdapter?.data
                ?.filter { isExportSelectableItem(it) && it.selected }
                ?.mapNotNull { it.id?.takeIf(String::isNotBlank) }
                ?.joinToString(",")
                .orEmpty()

            // Both a non-zero count and at least one id are required; otherwise a toast asks the
            // user to make a selection.
            if (selectedNum > 0 && ids.isNotBlank()) {
                BuryingPointUtil.save(
                    3000601207,
                    "{\"count\":${selectedNum}}"
                )
                mPresenter.bulkExportSearchPurchase(
                    selectedNum,
                    ids,
                    ExportEnumType.SEARCH_PURCHASE.name,
                    exportPermissionVersion,
                    areaId,
                    startDate,
                    endDate,
                    currPage,
                    keywords,
                    "1" == screenRequestParam?.checkModel,
                    filtermode,
                    timeType
                )
            } else {
                CustomToast(this, "请选择要导出的信息").show()
            }
        }

        findViewById<TextView>(R.id.tv_export_cancel).setOnClickListener {
            BuryingPointUtil.save(
                3000601208,
                "{\"count\":${selectedNum}}"
            )
            exitExportMode()
        }

        if (NetWorkUtil.hasNet(applicationContext)) {
            getPurchasePurposeList(true)
        } else {
            updatePageNetworkState(0)
            showErrorMsg("网络不可用，请检查网络设置")
        }
    }

    private fun getPurchasePurposeList() {
        // A new first-page query drops the previous AI banner before the request.
        if (currPage == 1) {
            aiSearchBanner = null
            refreshAiSearchEntry()
        }
        if (!NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetworkState(0)
            return
        }
        listAdapter?.setNewData(null) //清除数据，避免加载数据期间滚动，再次触发加载
        getPurchasePurposeList(true)
    }

    private fun getPurchasePurposeListCount() {
        mPresenter.getPurchasePurposeListCount(
            areaId,
            startDate,
            endDate,
            currPage,
            keywords,
            isParticiple,
            filtermode,
            timeType,
            false
        )
    }

    private fun getPurchasePurposeList(isShowLoading: Boolean) {
        mPresenter.getPurchasePurposeList(
            areaId,
            startDate,
            endDate,
            currPage,
            keywords,
            isParticiple,
            filtermode,
            timeType,
            isShowLoading
        )
    }

    private fun initIntent() {
        keywords = intent.getStringExtra("keyword")
        searchType = intent.getIntExtra("searchType", -1)
        // A missing keyword becomes "", so later checks and requests never see null.
        if (TextUtils.isEmpty(keywords)) {
            keywords = ""
        }
        binding.generalUserSearchTv.text = keywords
    }

    override fun loadError(errorType: Int) {
        if (currPage > 1 && binding.srlProduct.isLoading) {
            currPage--
        }
        listAdapter?.loadMoreFail()
        binding.srlProduct.finishRefresh(false)
        binding.srlProduct.finishLoadMore(false)
        // After data has loaded once, errors keep the normal list or empty page (1). Otherwise
        // errorType 0 shows the no-network page and any other value shows the retry page (3).
        val loadType = if (isHaveData) 1 else if (errorType == 0) 0 else 3
        updatePageNetworkState(loadType)
    }

    override fun bulkExportSearchPurchase(exportNum: Int, selectContentIds: String, pageFrom: String, permissionVersion: String) {
        exitExportMode()
        val commonExportTipPop = CommonExportTipPop(this, "数据正在导出中...", "导出成功后，可到【我的-我的下载】中查看", "【我的-我的下载】", "继续浏览信息", "查看下载文件") {}
        XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(commonExportTipPop).show()
    }

    override fun bulkExportFail(checkResponse: CheckResponse?) {
        exitExportMode()
        ExportFailPopupHelper.handle(this, appService, areaId, checkResponse)
    }

    override fun showLoading() {
        updatePageNetworkState(2)
    }

    override fun hideLoading() {
        hideLoadingV()
    }

    override fun showScreenListCount(numFound: String?) {
        // The count shows on the filter popup's confirm button.
        numFound?.let { screenPopupView?.setShowMsgCount(it) }
    }

    override fun showEmptyView() {
        isHaveData = true
        resultCount = 0
        binding.srlProduct.finishRefresh(true)
        binding.srlProduct.finishLoadMore()
        binding.srlProduct.setEnableLoadMore(false) //设置是否启用上拉加载更多
        updatePageNetworkState(1)
        emptyView?.timerFinish()
        disposeShowExport(false)
        // Only a real period name is highlighted; empty values, "不限" and the placeholder are
        // dropped. The keyword is wrapped in quotes when present.
        val timeName = if (!TextUtils.isEmpty(this.timeName) && "不限" != this.timeName && "预采日期" != this.timeName) this.timeName else ""
        val keywordStr = if (TextUtils.isEmpty(keywords)) "" else "“$keywords”"
        val content =
            if (TextUtils.isEmpty(timeName) && TextUtils.isEmpty(keywordStr)) "很抱歉，没有找到相关信息<br/>修改时间范围或搜索别的词试试吧" else "很抱歉，没有找到<font color=\"#F4513B\">$timeName$keywordStr</font>的相关信息<br/>修改时间范围或搜索别的词试试吧"
        emptyView?.setText(content)
        saveBuryingPointDelayed(3010249025L, "")
        BuryingPointUtil.save(3010249024L, getPointMap(false))
    }

    private fun getPointMap(state: Boolean): HashMap<String, Any> {
        val amp: HashMap<String, Any> = hashMapOf(
            "areaId" to (areaId ?: "2703"),
            "timeType" to (timeType ?: ""),
            "startTime" to (startDate ?: ""),
            "endTime" to (endDate ?: ""),
            "titleFilter" to (filtermode != 1),
            "tokenizer" to isParticiple,
            "keyword" to (keywords ?: ""),
            "state" to state
        )
        return amp
    }

    override fun updateSearchList(bean: PurchasePurposeBean) {
        aiSearchBanner = bean.aiSearchBanner
        resultCount = bean.resultCount.toLong()
        refreshAiSearchEntry(resultCount)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.exportNumTv?.text =
                Html.fromHtml("已为您查询到 <font color='#4C4C4C'><strong>$resultCount </strong><font/>条商机信息", Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.exportNumTv?.text =
                Html.fromHtml("已为您查询到 <font color='#4C4C4C'><strong>$resultCount </strong><font/>条商机信息")
        }
        isHaveData = true
        binding.srlProduct.finishRefresh(true)
        binding.srlProduct.finishLoadMore()
        binding.srlProduct.setEnableLoadMore(bean.hasNextPage) //设置是否启用上拉加载更多
        updatePageNetworkState(1)

        purchasePurposeBean = bean
        recyclerHeaderView!!.setText("")
        disposeShowExport(true)

        // Page 1 replaces the list and always leaves export mode first. Later pages append, and
        // while export mode is on the new rows get their checkbox state reset before they are
        // shown.
        if (currPage == 1 && binding != null && binding.searchListRecyclerView != null) {
            exitExportMode()
            prepareExportPageData(bean.resultList)
            listAdapter?.setNewData(bean.resultList)
            if (clickExportOrCancel) {
                updateExportSelectedState()
            }
            binding.searchListRecyclerView.startJob()
            binding.searchListRecyclerView.scrollToPosition(0)
        } else {
            prepareExportPageData(bean.resultList)
            listAdapter?.addData(bean.resultList)
            if (clickExportOrCancel) {
                updateExportSelectedState()
            }
        }
        // On the last page, a result that fits on page 1 shows a hint footer and disables
        // load-more. For later pages, load-more is marked as finished.
        if (!bean.hasNextPage) {
            if (currPage == 1) {
                showLessFooterView()
                listAdapter?.setEnableLoadMore(false)
            } else {
                listAdapter?.loadMoreEnd()
            }
        } else {
            listAdapter?.setEnableLoadMore(true)
            listAdapter?.loadMoreComplete()
            listAdapter?.removeAllFooterView()
        }
        // A non-empty first page records a result event with state true. The empty case records
        // state false in showEmptyView.
        if (currPage == 1 && !bean.resultList.isNullOrEmpty()) {
            BuryingPointUtil.save(3010249024L, getPointMap(true))
        }
    }

    private fun showLessFooterView() {
        val view: View =
            this.layoutInflater.inflate(R.layout.layout_search_less_view, null, false)
        val tvLess: TextView = view.findViewById(R.id.less_tv)
        val timeName = if (!TextUtils.isEmpty(this.timeName) && "不限" != this.timeName && "预采日期" != this.timeName) this.timeName else ""
        tvLess.text = HtmlUtil.loadHtml(if (TextUtils.isEmpty(timeName)) "无更多信息，修改时间范围或搜索别的词试试" else "<font color=\"#1C448B\">$timeName</font>无更多信息<br>修改时间范围或搜索别的词试试吧")
        listAdapter?.removeAllFooterView()
        listAdapter?.addFooterView(view)
    }

    override fun updateAiSearchBanner(aiSearchBanner: String?) {
        this.aiSearchBanner = aiSearchBanner
        refreshAiSearchEntry(0L)
    }

    override fun updateBanner(beans: NewBannerList?) {
    }

    override fun onExposureListener() {
        val headerNum: Int = listAdapter?.headerLayoutCount ?: 0
        // The first visible adapter position is turned into a data index by subtracting the header
        // rows, then clamped at 0.
        var startNum = (binding.searchListRecyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition() - headerNum
        var endNum = (binding.searchListRecyclerView.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
        if (startNum < 0) {
            startNum = 0
        }
        // When the last visible position lies beyond the data size it is capped to the last data
        // index. The loop reports indices from startNum up to but not including endNum. Example:
        // one header, visible positions 0..5 and 10 items give startNum 0 and endNum 5, so items 0
        // to 4 are reported.
        if (endNum > listAdapter?.data?.size ?: 0) {
            endNum = listAdapter?.data?.size ?: 0
            endNum -= 1
        }
        while (startNum < endNum) {
            val contentId = listAdapter?.getItem(startNum)?.id
            if (!contentId.isNullOrBlank()) {
                BuryingPointUtil.save(
                    3000003580,
                    "{\"contentId\":\"" + contentId + "\",\"index\":" + startNum + "}"
                )
                //统计带有联系人label的采购意向
                if (listAdapter?.getItem(startNum)?.ifContactLabel == true) {
                    BuryingPointUtil.save(3000055067L, "搜索icon")
                }
            }
            startNum++
        }
    }

    /**
     * @param state 0 无网络状态；1有数据正常界面，无数据空页面；2加载中状态；3网络超时，重新加载
     */
    private fun updatePageNetworkState(state: Int) {
        try {
            // Once any response has arrived (both the list and the empty callbacks set
            // isHaveData), loading only shows an overlay and the list stays on screen. Before
            // that, the whole page swaps to the loading view.
            if (isHaveData && state == 2) {
                showLoadingV()
            } else {
                hideLoadingV()
                if (state == 0 || state == 3) {
                    BuryingPointUtil.saveRefreshPagePoint(false)
                }
                binding.searchPurchasePurposeNotNetwork.visibility =
                    if (state == 0 || state == 3) View.VISIBLE else View.GONE
                binding.srlProduct.visibility = if (state == 1) View.VISIBLE else View.GONE
                binding.commonTitlebar.visibility = if (state == 1) View.VISIBLE else View.GONE
                binding.exportLayout.visibility = if (state == 1) View.VISIBLE else View.GONE
                // The GIF is loaded only when entering the loading state.
                if (state == 2) Glide.with(this).asGif()
                    .load(R.drawable.loading).into(binding.llLoading.findViewById<ImageView>(R.id.loading))
                binding.llLoading.visibility = if (state == 2) View.VISIBLE else View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        //双击过滤
        if (isFastClick()) {
            return
        }
        when (view?.id) {
            R.id.second_title_container -> {
                areaProjectSelectorPopwindow?.let {
                    if (it.isShow)
                        it.dismiss()
                    else {
                        it.setSelectedData(areaId, null)
                        it.show()
                        saveBuryingPoint(3010249027L)
                    }
                }
            }
            R.id.third_title_container -> {
                timeCyclePopup?.let {
                    if (it.isShow())
                        it.dismiss()
                    else {
                        // With no period and no custom dates, the first option is checked before
                        // the current selection is applied.
                        if (TextUtils.isEmpty(timeType) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate))
                            it.setCheckedTime(0)
                        it.setSelectedData(timeType, startDate, endDate)
                        it.show()
                        saveBuryingPoint(3010249029L)
                    }
                }
            }
            R.id.fourth_title_container -> {
                BuryingPointUtil.save(3000060027L)
                screenPopupView?.let {
                    if (it.isShow())
                        it.dismiss()
                    else {
                        // The count is refreshed before the popup opens, so it reflects the
                        // current filters.
                        getPurchasePurposeListCount()
                        it.show()
                    }
                }
            }

            R.id.search_submit_tv -> {
                if (!RegexUtil.checkArtistName(keywords) || RegexUtil.checkBlankSpace(keywords)) {
                    Toast.makeText(this, "请勿输入标点符号、空格", Toast.LENGTH_SHORT).show()
                    return
                }
                //收起软键盘
                KeyboardUtils.hideSoftInput(this)
                currPage = 1
                listAdapter?.setEnableLoadMore(true)
                getPurchasePurposeList()
                listAdapter?.setEnableLoadMore(false)
            }
            R.id.tv_keyword, R.id.general_user_search_tv -> {
                keywords = binding.generalUserSearchTv.text.toString()
                val intent = ARouter.getInstance().build("/module_app/activity/SearchActivity")
                    .withString("keyWord", keywords)
                    .withString("from", "purchase_purpose")
                intent.navigation()
                BuryingPointUtil.save(3000204200L)
            }
            R.id.btn_refresh -> {
                BuryingPointUtil.saveRefreshPagePoint()
                currPage = 1
                getPurchasePurposeList()
            }
            R.id.iv_back, R.id.tv_back -> finish()

            R.id.export_tv -> {
                val params = HashMap<String, Any?>()
                params["type"] = "3"
                params["areaId"] = areaId
                params["keyword"] = keywords
                params["timeType"] = convertNullToEmpty(timeType)
                params["filtermode"] = filtermode
                // 1 when participle search is on, otherwise 2.
                params["searchType"] = if (!isParticiple) 2 else 1
                params["startDate"] = convertNullToEmpty(startDate)
                params["endDate"] = convertNullToEmpty(endDate)

                // If needBuy is false, export mode is left. If it is true and the chosen type is
                // selected-data export, the list switches to tick mode capped at limit. Any other
                // export type starts the export at once, with limit as the count.
                businessService?.checkExport(this, areaId, appService, subService, "3", params, resultCount, ExportEnumType.SEARCH_PURCHASE.name) { needBuy: Boolean, exportEnumVipLevel, currentExportType, limit ->
                    if (needBuy) {
                        if (currentExportType == DataExportBottomPopup.ExportType.SELECTED_DATA) {
                            exportSelectableLimit = limit
                            exportPermissionVersion = exportEnumVipLevel.name
                            binding.exportLayout.visibility = View.GONE
                            binding.llExportLayout.visibility = View.VISIBLE
                            binding.srlProduct.setEnableRefresh(false)
                            listAdapter?.data?.forEach {
                                it.showSelectBtn = isExportSelectableItem(it)
                                it.selected = false
                            }
                            clickExportOrCancel = true
                            updateExportSelectedState()
                            listAdapter?.notifyDataSetChanged()
                        } else {
                            mPresenter.bulkExportSearchPurchase(
                                limit.toInt(),
                                "",
                                ExportEnumType.SEARCH_PURCHASE.name,
                                exportEnumVipLevel.name,
                                areaId,
                                startDate,
                                endDate,
                                currPage,
                                keywords,
                                "1" == screenRequestParam?.checkModel,
                                filtermode,
                                timeType
                            )
                        }
                    } else {
                        exitExportMode()
                    }
                }
                BuryingPointUtil.save(3000204201L)
            }

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        if (clickExportOrCancel) {
            // In export mode a tap toggles the tick instead of opening details; rows that are not
            // selectable are ignored, and so is ticking one more past exportSelectableLimit.
            val item = adapter.getItem(position) as? TenderDetailBean ?: return
            if (!isExportSelectableItem(item)) {
                return
            }
            val nextSelected = !item.selected
            if (nextSelected && selectedNum >= exportSelectableLimit) return
            BuryingPointUtil.save(
                3000601205,
                "{\"state\":${nextSelected},\"contentId\":\"${item.id.orEmpty()}\"}"
            )
            item.selected = nextSelected
            updateExportSelectedState()
            // Click positions are data indices while the adapter counts the header view first, so
            // the header count is added to redraw the right row.
            listAdapter?.notifyItemChanged(position + (listAdapter?.headerLayoutCount ?: 0))
            return
        }
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            showErrorMsg("网络不可用，请检查网络设置")
            return
        }
        //双击过滤
        if (isFast600Click()) {
            return
        }
        val item = adapter.getItem(position) as? TenderDetailBean ?: return
        item.apply {
            val params: HashMap<String, Any> = HashMap()
            params["contentId"] = id ?: ""
            params["descNew"] = redWords ?: ""
            params["areaId"] = areaId ?: ""
            params["index"] = position
            BuryingPointUtil.save(3010249026L, params)
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", relationId).withString("purchaseId", id)
                .withString("areaId", areaId)
                .withString("searchWord", this@SearchPurchasePurposeActivity.keywords)
                .withString("isContractor", this@SearchPurchasePurposeActivity.isContractor)
                .withInt("searchType", 4).withInt("position", position)
                .withBoolean("interrupt", true)
                .withBoolean("isSearch", true).withBoolean("result", true)
                .withBoolean("bind", true).withInt("planToBuildType", 2)
                .withInt("entryPage", 2).navigation(
                    this@SearchPurchasePurposeActivity,
                    PurchasePurposeInterceptorImp(
                        this@SearchPurchasePurposeActivity,
                        "747",
                        "748",
                        2
                    )
                )
        }
    }

    override fun showMessage(message: String?) {
    }

    override fun showErrorMsg(msg: String) {
        CustomToast(this, msg).show()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Matches addObserver in initRecycler, so the list stops observing this lifecycle.
        lifecycle.removeObserver(binding.searchListRecyclerView)
        appService?.onDestroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first so that initIntent reads the new extras; the list then
        // restarts at page 1.
        setIntent(intent)
        initIntent()
        currPage = 1
        getPurchasePurposeList()
    }

    override fun onPause() {
        super.onPause()
        emptyView?.recoTimer()
    }

    override fun onResume() {
        super.onResume()
        disposeTitleShow()
        //设置当前页面id
        PageId.setCurrentPageId("/searchPage/purchaseIcon")
        refreshAiSearchEntry()
        // The filter popup is closed whenever the screen returns to the foreground.
        if (screenPopupView?.isShow() == true) {
            screenPopupView?.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen drops export mode and all ticks.
        if (clickExportOrCancel) {
            exitExportMode()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadPurchasePurposeEventBusBean(eventBusBean: EventBusBean) {
        if (binding == null)
            return
        //采购意向详情界面查看采购意向，返回时更新采购意向列表的“新”标识
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_PURCHASE_PURPOSE) {
            // Only a positive id is matched. The matching row loses its new mark, and the handler
            // returns without checking the other tags.
            if (eventBusBean.messageLong.toLong() > 0) {
                //把已读的商机，置为false
                if (listAdapter != null) {
                    // Every row is checked, and the list is redrawn for each row whose mark
                    // changes.
                    for (purchPurpose in listAdapter!!.data) {
                        if (eventBusBean.messageLong.toString() == purchPurpose.id) {
                            if (purchPurpose.showNewIcon) {
                                purchPurpose.showNewIcon = false
                                listAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
                return
            }
        }

        // This tag refreshes the cached user info.
        if (eventBusBean.eventTag == EventBusTag.NZX_PAY_SUCCESS_BACK) {
            UserInfoManager.getInstance().updateUserInfo(-1, null)
        }
    }

    private fun prepareExportPageData(resultList: List<TenderDetailBean>?) {
        // Does nothing outside export mode or for an empty page.
        if (!clickExportOrCancel || resultList.isNullOrEmpty()) return
        resultList.forEach {
            it.showSelectBtn = isExportSelectableItem(it)
            it.selected = false
        }
    }

    /**
     * Resets the quota to unlimited and clears the permission version, so the next export check
     * starts fresh. It also re-enables refresh. The summary bar reappears only if the last result
     * count was positive.
     */
    private fun exitExportMode() {
        clickExportOrCancel = false
        allSelectCurrentPage = false
        selectedNum = 0
        exportSelectableLimit = Long.MAX_VALUE
        exportPermissionVersion = ""
        findViewById<SmartRefreshLayout>(R.id.srl_product).setEnableRefresh(true)
        listAdapter?.data?.forEach {
            it.showSelectBtn = false
            it.selected = false
        }
        updateExportSelectedState()
        listAdapter?.notifyDataSetChanged()
        disposeShowExport(resultCount > 0)
    }

    private fun toggleCurrentPageSelection() {
        val select = !allSelectCurrentPage
        val data = listAdapter?.data ?: return
        if (select) {
            // Remaining quota is the export limit minus what is already ticked, clamped to
            // 0..Int.MAX_VALUE so the default Long.MAX_VALUE limit fits in an Int. Example: with a
            // limit of 50 and 45 ticked, 5 remain, so only the first 5 unticked selectable rows
            // get ticked.
            var remaining = (exportSelectableLimit - selectedNum).coerceAtLeast(0L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            data.forEach {
                if (isExportSelectableItem(it)) {
                    it.showSelectBtn = true
                    // Rows already ticked keep their state and do not use up quota; only rows
                    // newly ticked here decrement remaining.
                    if (!it.selected) {
                        if (remaining > 0) {
                            it.selected = true
                            remaining -= 1
                        } else {
                            it.selected = false
                        }
                    }
                } else {
                    it.selected = false
                }
            }
        } else {
            data.forEach {
                if (isExportSelectableItem(it)) {
                    it.showSelectBtn = true
                    it.selected = false
                } else {
                    it.selected = false
                }
            }
        }
        updateExportSelectedState()
        listAdapter?.notifyDataSetChanged()
    }

    private fun updateExportSelectedState() {
        val items = listAdapter?.data.orEmpty()
        selectedNum = items.count { it.selected }
        val selectableItems = items.filter(::isExportSelectableItem)
        // True only when there is at least one selectable row and every one of them is ticked. If
        // the quota stops a select-all short, this stays false, so the next tap takes the select
        // branch again instead of clearing.
        allSelectCurrentPage = selectableItems.isNotEmpty() && selectableItems.all { it.selected }
        findViewById<TextView>(R.id.tv_selected_num).text = Html.fromHtml(
            "已选<font color='#337DFF'>&nbsp;$selectedNum&nbsp;</font>条"
        )
        findViewById<ImageView>(R.id.iv_selected_current_page).isSelected = allSelectCurrentPage
    }

    /**
     * Only rows with itemType 10 can be ticked or exported.
     */
    private fun isExportSelectableItem(item: TenderDetailBean?): Boolean {
        return item != null && item.itemType == TenderDetailBean.PURCHASE_PURPOSE
    }

    /**
     * Both null and "" become "".
     */
    private fun convertNullToEmpty(src: String?): String? {
        return if (TextUtils.isEmpty(src)) "" else src
    }
}
