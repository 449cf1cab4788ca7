package com.eltarix.moudle_search.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.IndustryAreaStats
import com.eltarix.common_base.base.base_kotlin.IndustryInfo
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.common_base.weight.ScrollAwareNestedScrollView
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.TenderMsgStatisticsViewModel
import com.eltarix.moudle_search.ui.adapter.SubscriptionKeywordAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.weight.CustomFooter
import com.eltarix.yfb.weight.ExportEmailPop
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_search/activity/ProvinceTenderMsgStatisticsActivity")
class ProvinceTenderMsgStatisticsActivity :
    BaseVMActivity<TenderMsgStatisticsViewModel, ViewDataBinding>() {

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    @Autowired
    @JvmField
    var areaId: String? = null

    @Autowired
    @JvmField
    var areaName: String? = null
    private var curProvinceAreaId: String? = null
    private var isHaveData = false
    private var isFromSubscribeCallBack = false
    private var useGroupSub = false
    private var isShowStickHeader = false
    private var keyword: String? = null
    private lateinit var tabBtn1: RadioButton
    private lateinit var tabBtn2: RadioButton
    private lateinit var tabBtnSticky1: RadioButton
    private lateinit var tabBtnSticky2: RadioButton
    private var hasNextPage = false
    private val subscriptionKeywordAdapter by lazy {
        SubscriptionKeywordAdapter()
    }

    private val msgAdapter by lazy {
        SearchListAdapter(ArrayList())
    }

    private val subscriptionKeyword: MutableList<IndustryInfo> = ArrayList()

    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.layout_empty_tender_statistics_view, null, false)
    }
    /**
     * Pages are 1-based. Page 1 replaces the list and later pages append to it.
     */
    private var currentPage = 1


    override fun attachLayoutRes(): Int {
        return R.layout.activity_province_tender_msg_statistics
    }

    override fun initView() {
        // Guarded so a repeated initView doesn't register twice. onDestroy unregisters before
        // super.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // With no user info, group subscription is off, which picks SubscriptionCenterActivity as
        // the target.
        UserInfoManager.getInstance().getUserInfo()?.let {
            useGroupSub = it.enterpriseSubGroupSwitch == true
        } ?: run {
            useGroupSub = false
        }

        findViewById<View>(R.id.v_title).apply {
            findViewById<TextView>(R.id.tv_tittle).text = (areaName + "招标信息统计地图")
            findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE

        }

        findViewById<View>(R.id.tab_group_sticky).apply {
            tabBtnSticky1 = findViewById<View>(R.id.tab_btn_1) as RadioButton
            tabBtnSticky2 = findViewById<View>(R.id.tab_btn_2) as RadioButton
        }

        findViewById<View>(R.id.tab_group).apply {
            tabBtn1 = findViewById<View>(R.id.tab_btn_1) as RadioButton
            tabBtn2 = findViewById<View>(R.id.tab_btn_2) as RadioButton
        }

        tabBtnSticky1.paint.isFakeBoldText = true
        tabBtn1.paint.isFakeBoldText = true

        // The label and the action at 296 both check isCompanyMember each time, so they stay
        // consistent with each other.
        findViewById<BLTextView>(R.id.tv_export).text = if (subService?.isCompanyMember() == true) {
            "一键导出招标项目"
        } else {
            "咨询导出招标项目"
        }

        initRecyclerView()
    }

    override fun initData() {
        // Without a network no request is made. The refresh button runs this check again.
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            requestData()
        } else {
            updatePageNetWork(0)
        }
    }

    override fun initListener() {

        findViewById<TextView>(R.id.tv_keyword_more).clickWithTrigger {
            // state is true when the tap is about to expand the tag list.
            BuryingPointUtil.save(
                3000208205,
                """{"state":"${it.text.toString() == "查看更多"}"}"""
            )
            if (it.text.toString() == "查看更多") {
                findViewById<TextView>(R.id.tv_keyword_more).apply {
                    text = "收起"
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_grey_icon_14, 0)
                }
                subscriptionKeywordAdapter.setNewData(subscriptionKeyword)
            } else {
                findViewById<TextView>(R.id.tv_keyword_more).apply {
                    text = "查看更多"
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_grey_icon_14, 0)
                }
                subscriptionKeywordAdapter.setNewData(subscriptionKeyword.subList(0, 8))
            }
        }

        findViewById<ScrollAwareNestedScrollView>(R.id.nsl_view).let {
            it.setOnScrollStoppedListener {
                saveExposurePoint()
            }
            it.setOnScrollChangeListener { v: NestedScrollView,
                                           _: Int,
                                           _: Int,
                                           _: Int,
                                           _: Int ->

                if (v.getChildAt(v.childCount - 1).bottom - (v.height + v.scrollY) == 0 && hasNextPage &&
                    findViewById<CustomFooter>(R.id.rv_footer).visibility != View.VISIBLE) {
                    findViewById<CustomFooter>(R.id.rv_footer).visibility = View.VISIBLE
                    currentPage++
                    getIndustryDyList(false)
                }

                if (isShowStickHeader) {
                    val v1 = findViewById<View>(R.id.tab_group)
                    val v2 = findViewById<View>(R.id.v_title)
                    val getDistanceBetweenViews = getDistanceBetweenViews(v1, v2)
                    // A negative distance means tab_group's top has scrolled above the bottom of
                    // the title bar. Example: tab_group at y=100 with the title at y=0 and height
                    // 120 gives 100 - 120 = -20, so the sticky copy is shown.
                    if (getDistanceBetweenViews < 0) {
                        findViewById<FrameLayout>(R.id.fl_sticky_header)?.visibility =
                            View.VISIBLE
                    } else {
                        findViewById<FrameLayout>(R.id.fl_sticky_header)?.visibility = View.GONE
                    }
                }


            }
        }

        // The sticky tabs delegate to the in-content tabs so one handler keeps both groups in
        // step. The view then scrolls to put the tab group at the top.
        tabBtnSticky1.clickWithTrigger {
            tabBtn1.performClick()
            scrollToTabGroupTop()
        }
        tabBtnSticky2.clickWithTrigger {
            tabBtn2.performClick()
            scrollToTabGroupTop()
        }

        tabBtn1.clickWithTrigger {
            handleTabClick(
                checkedButton = tabBtnSticky1,
                boldButtonSelf = tabBtn1,
                unboldButtonOther = tabBtn2,
                buryingPoint = 3010210756,
                listProvider = {
                    viewModel?.industryAreaStats?.value?.industryList
                }
            )
        }

        tabBtn2.clickWithTrigger {
            handleTabClick(
                checkedButton = tabBtnSticky2,
                boldButtonSelf = tabBtn2,
                unboldButtonOther = tabBtn1,
                buryingPoint = 3010210441,
                listProvider = {
                    viewModel?.industryAreaStats?.value?.relativeList
                },
                keywordSetter = {
                    viewModel?.industryAreaStats?.value?.relativeKw?.joinToString(",") ?: ""
                }
            )
        }

        findViewById<BLTextView>(R.id.tv_add_subscription_keyword).clickWithTrigger {
            BuryingPointUtil.save(3010213000)
            if (useGroupSub) {
                ARouter.getInstance()
                    .build("/module_appactivity/ModifySubscribeKeywordsActivity")
                    .withInt("type", 1)
                    .navigation(this, 1)
            } else {
                ARouter.getInstance()
                    .build("/module_app/activity/SubscriptionCenterActivity")
                    .withInt("type", 1)
                    .navigation(this, 1)
            }
        }

        emptyView.findViewById<BLTextView>(R.id.tv_amend_sub).clickWithTrigger {
            findViewById<BLTextView>(R.id.tv_add_subscription_keyword).performClick()
        }

        msgAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val tenderDetailBean = adapter.getItem(position) as TenderDetailBean?
            BuryingPointUtil.save(
                3010215000, """{"contentId":"${tenderDetailBean?.contentid}"}"""
            )
            if (tenderDetailBean != null) {
                ARouter.getInstance()
                    .build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", tenderDetailBean.contentid)
                    .withString("areaId", tenderDetailBean.areaId)
                    .withString("provinceId", tenderDetailBean.provinceId)
                    .withBoolean("interrupt", true)
                    .navigation(
                        this,
                        ZbDetailNavigationCallbackImpl(this, 0)
                    )
            }

        }

        findViewById<BLTextView>(R.id.tv_export).clickWithTrigger {
            BuryingPointUtil.save(
                3000208203, """{"text":"${if (subService?.isCompanyMember() == true) "一键导出招标项目" else "咨询导出招标项目"}"}"""
            )
            if (subService?.isCompanyMember() == true) {
                showAccessoryDialog()
            } else {
                PhoneUtils.callPhone(this, ConstantApi.COMPANY_PHONE)
            }
        }

        findViewById<View>(R.id.v_not_network).findViewById<BLTextView>(R.id.btn_refresh)
            .clickWithTrigger {
                initData()
            }

    }

    private fun getDistanceBetweenViews(v1: View, v2: View): Int {
        val loc1 = IntArray(2)
        val loc2 = IntArray(2)
        v1.getLocationOnScreen(loc1)
        v2.getLocationOnScreen(loc2)
        // The on-screen gap from v2's bottom edge to v1's top edge. It is negative once they
        // overlap.
        return loc1[1] - (loc2[1] + v2.height)
    }

    private fun scrollToTabGroupTop(
    ) {
        val offset =
            findViewById<View>(R.id.tab_group).top.coerceAtLeast(0)
        findViewById<ScrollAwareNestedScrollView>(R.id.nsl_view).scrollTo(0, offset)
    }


    override fun startObserve() {
        // Each stats update reloads the tender list for the current page and keyword without the
        // loading dialog.
        viewModel?.industryAreaStats?.observe(this) {
            updateUI(it)
            getIndustryDyList(false)
        }


        viewModel?.industryDyList?.observe(this) { data ->
            data?.let {
                updatePageNetWork(1)
                // The map statistics are requested only after the first successful list load.
                // Setting isHaveData right after keeps later pages and tab switches from asking
                // again. The subscription callbacks reset it so the map reloads.
                if (!isHaveData) {
                    viewModel?.getIndustryMapStats(areaId)
                }
                isHaveData = true
                findViewById<CustomFooter>(R.id.rv_footer).visibility = View.GONE
                // Page 1 replaces the data. The decoration is removed before it is added again so
                // a reload doesn't stack a second divider.
                if (currentPage == 1) {
                    if (findViewById<BaseExposureRecyclerView>(R.id.rv_recommend_tender).itemDecorationCount > 0) {
                        findViewById<BaseExposureRecyclerView>(R.id.rv_recommend_tender).removeItemDecoration(
                            itemDecoration
                        )
                    }
                    // A null list also lands in this branch, because isEmpty() on null yields
                    // null, which is not true.
                    if (it.list?.isEmpty() != true) {
                        msgAdapter.setNewData(it.list)
                        findViewById<BaseExposureRecyclerView>(R.id.rv_recommend_tender).addItemDecoration(
                            itemDecoration
                        )
                    }else{
                        msgAdapter.setNewData(null)
                    }

                } else {
                    it.list?.let { c ->
                        msgAdapter.addData(c)
                    }

                }
                hasNextPage = it.hasNextPage
            }

        }

        viewModel?.industryMapStats?.observe(this) { c ->
            if (c?.isEmpty() == false) {
                findViewById<TextView>(R.id.tv_city_name).text = c[0]?.name
                areaId = c[0]?.areaId.toString()
                requestData()
            }
            // Each emission re-registers the bridge and reloads the map page, so the
            // onPageFinished below always works with the latest list c.
            findViewById<WebView>(R.id.map_web_view)?.apply {
                settings.javaScriptEnabled = true
                setBackgroundColor(Color.TRANSPARENT)
                addJavascriptInterface(object : Any() {
                    @JavascriptInterface
                    fun mapClickCityTipFromJS(
                        areaId: String?,
                        areaName: String?,
                        type: String?
                    ) {
                        // The whole handler is posted to the main thread, including the areaId
                        // assignment and the request below.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (!TextUtils.isEmpty(areaName)) {
                                //点击地图之后,展示出选择的地市
                                this@ProvinceTenderMsgStatisticsActivity.findViewById<TextView>(R.id.tv_city_name).text = areaName
                            }
                        // An empty areaId from the page keeps the previous area, so the empty-area
                        // toast leaves the current list in place.
                        if (!TextUtils.isEmpty(areaId)) {
                            this@ProvinceTenderMsgStatisticsActivity.areaId = areaId
                        }
                        // Type "1" is a city tap: reload page 1 for that area, or show a toast
                        // when the page sent no areaId. Every other type takes the same
                        // export/consult path as tv_export.
                        if (type == "1") {
                            BuryingPointUtil.save(
                                3010210440, """{"areaId":"$areaId"}"""
                            )
                            if (TextUtils.isEmpty(areaId)) {
                                CustomToast(
                                    this@ProvinceTenderMsgStatisticsActivity,
                                    "此地区暂无你订阅的招标信息"
                                ).show()

                            } else {
                                currentPage = 1
                                requestData()
                            }
                        } else {
                            BuryingPointUtil.save(3010212757)
                            if (subService?.isCompanyMember() == true) {
                                showAccessoryDialog()
                            } else {
                                PhoneUtils.callPhone(this@ProvinceTenderMsgStatisticsActivity, ConstantApi.COMPANY_PHONE)
                            }
                        }
                        }
                    }
                }, "Android")
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(p0: WebView?, p1: String?) {
                        super.onPageFinished(p0, p1)
                        // The province name goes in first. The amounts are pushed 100 ms later, so
                        // they arrive after switchToProvinceMapForAndroid has been called on the
                        // loaded page.
                        p0?.loadUrl("javascript:switchToProvinceMapForAndroid('${areaName}');")//值为地图需要用到的省份名称
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(100)
                            this@ProvinceTenderMsgStatisticsActivity.findViewById<WebView>(R.id.map_web_view)?.loadUrl(
                                "javascript:setAmoutData('${Gson().toJson(c)}');"
                            )
                        }
                    }
                }

                loadUrl("file:///android_asset/web/china_bidding.html")

            }
        }


        viewModel?.requestFail?.observe(this) {
            findViewById<CustomFooter>(R.id.rv_footer).visibility = View.GONE
            // A failed load of page 2 or later rolls the increment back, so the next bottom scroll
            // asks for the same page again.
            if (currentPage > 1) currentPage--
            isHaveData.let { iHD ->
                if (iHD) showNetWorkErrorMsg(
                    if (it != null && it == 0) {
                        0
                    } else {
                        3
                    }
                )
                else updatePageNetWork(
                    if (it != null && it == 0) {
                        0
                    } else {
                        3
                    }
                )
            }
        }
    }

    private fun getIndustryDyList(isShowLoading: Boolean) {
        viewModel?.getIndustryDyList(areaId, currentPage, keyword, isShowLoading)
    }

    private fun handleTabClick(
        checkedButton: RadioButton,
        boldButtonSelf: RadioButton,
        unboldButtonOther: RadioButton,
        buryingPoint: Long,
        listProvider: () -> List<IndustryInfo>?,
        keywordSetter: (() -> String?)? = null
    ) {
        BuryingPointUtil.save(buryingPoint)
        checkedButton.isChecked = true
        boldButtonSelf.paint.isFakeBoldText = true
        checkedButton.paint.isFakeBoldText = true
        unboldButtonOther.paint.isFakeBoldText = false
        // The sticky pair has to be unbolded separately, because unboldButtonOther only covers the
        // in-content pair.
        if (checkedButton == tabBtnSticky1) tabBtnSticky2.paint.isFakeBoldText =
            false else tabBtnSticky1.paint.isFakeBoldText = false
        listProvider()?.let { disposeSubscriptionKeywordShow(it) }
        // Tab 1 passes no keywordSetter, so keyword becomes null. Tab 2 uses relativeKw joined by
        // commas. The same value goes to the list request and to ExportEmailPop.
        keyword = keywordSetter?.invoke()
        currentPage = 1
        getIndustryDyList(true)
    }

    private fun disposeSubscriptionKeywordShow(list: List<IndustryInfo>?) {
        subscriptionKeyword.clear()
        list?.let { subscriptionKeyword.addAll(it) }
        // More than 8 tags shows the first 8 plus the more toggle. The toggle is visible only in
        // that case, so the subList(0, 8) in its listener always has 8 items to take.
        if (subscriptionKeyword.size > 8) {
            findViewById<FrameLayout>(R.id.fl_keyword_more).visibility = View.VISIBLE
            subscriptionKeywordAdapter.setNewData(subscriptionKeyword.subList(0, 8))
        } else {
            findViewById<FrameLayout>(R.id.fl_keyword_more).visibility = View.GONE
            subscriptionKeywordAdapter.setNewData(subscriptionKeyword)
        }
    }

    private fun updateUI(it: IndustryAreaStats?) {
        it?.let {
            findViewById<TextView>(R.id.tv_grand_total).text =
                "30天累计${it.monthInfoNum}条"
            findViewById<View>(R.id.tab_group).visibility =
                if (it.relativeList?.isEmpty() == true) View.GONE else View.VISIBLE
            findViewById<View>(R.id.v_line_tab_bottom).visibility =
                if (it.relativeList?.isEmpty() == true) View.GONE else View.VISIBLE
            findViewById<BLTextView>(R.id.tv_add_subscription_keyword).visibility =
                if (it.relativeList?.isEmpty() == true) View.GONE else View.VISIBLE
            // The sticky header is only allowed when relativeList has items, which matches when
            // tab_group itself is visible.
            isShowStickHeader = it.relativeList?.isNullOrEmpty() == false
            disposeSubscriptionKeywordShow(it?.industryList)

        }
    }

    private fun requestData() {
        viewModel?.getIndustryAreaStats(areaId)
    }

    private val itemDecoration by lazy {
        RecyclerViewItemDecoration(
            "bottom_decoration",
            resources.getDimension(R.dimen.dp_0_5).toInt(),
            ContextCompat.getColor(this, R.color.color_E9E9E9)
        )
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_subscription_words).apply {
            // Vertical scrolling is disabled on both lists so the outer NestedScrollView scrolls
            // everything. That is why paging is driven from its scroll listener.
            layoutManager = object : GridLayoutManager(this@ProvinceTenderMsgStatisticsActivity, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(GridDecoration(8, 5))
            adapter = subscriptionKeywordAdapter

        }

        findViewById<BaseExposureRecyclerView>(R.id.rv_recommend_tender).apply {
            layoutManager = object : LinearLayoutManager(this@ProvinceTenderMsgStatisticsActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = msgAdapter
        }

        msgAdapter.setEmptyView(emptyView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Tag 12 with a positive id clears the new-icon flag on the first item whose contentid
        // matches the id as a string.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB && eventBusBean.messageLong.toLong() > 0) {
            with(msgAdapter) {
                for (item in data) {
                    if (eventBusBean.messageLong.toString() == item.contentid && item.showNewIcon) {
                        item.showNewIcon = false
                        notifyDataSetChanged()
                        break
                    }
                }
            }
        }

        // Tag 30 with value 1 does the same reset as a result from the subscription screens.
        if (eventBusBean.eventTag == EventBusTag.SUB_UPDATE) {
            if (eventBusBean.messageLong == 1.toLong()) {
                // This restores the area captured at the last onResume, marks the page so back
                // returns RESULT_OK, and clears isHaveData so the map is requested again.
                areaId = curProvinceAreaId
                isFromSubscribeCallBack = true
                isHaveData = false
                currentPage = 1
                requestData()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 from either subscription screen, both started with request code 1.
        if (resultCode == 1) {
            areaId = curProvinceAreaId
            isFromSubscribeCallBack = true
            isHaveData = false
            currentPage = 1
            requestData()
        }
    }


    private fun getActualVisiblePosition(): Pair<Int, Int> {
        val layoutManager =
            findViewById<BaseExposureRecyclerView>(R.id.rv_recommend_tender).layoutManager as LinearLayoutManager
        val visibleItems = mutableListOf<Int>()
        val rvLocation = IntArray(2)
        findViewById<BaseExposureRecyclerView>(R.id.rv_recommend_tender).getLocationOnScreen(
            rvLocation
        )
        val rvTop = rvLocation[1]

        for (i in 0 until findViewById<BaseExposureRecyclerView>(R.id.rv_recommend_tender).childCount) {
            val childView =
                findViewById<BaseExposureRecyclerView>(R.id.rv_recommend_tender).getChildAt(i)
            val location = IntArray(2)
            childView.getLocationOnScreen(location)

            val x = location[0]
            val y = location[1]
            val width = childView.width
            val height = childView.height

            // A child counts as visible when its top-left is on screen and its top lies within the
            // screen height. When no child passes, the layout manager's own first and last
            // positions are used.
            if (x >= 0 && y >= 0 && x + width >= 0 && y + height >= 0 && y <= ScreenUtils.getScreenHeight(
                    this
                )
            ) {
                visibleItems.add(layoutManager.getPosition(childView))
            }
        }

        if (visibleItems.isNotEmpty()) {
            return Pair(visibleItems.first(), visibleItems.last())
        }

        return Pair(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition()
        )
    }

    private fun saveExposurePoint() {
        val range = getActualVisiblePosition()
        val firstVisibleItemPosition = range.first
        val lastVisibleItemPosition = range.second
        val sb = StringBuilder()
        // 记录有效可见item的ID
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val item = msgAdapter.getItem(i) ?: continue
            sb.append("${item.contentid},")
        }

        if (sb.toString().isNotEmpty()) {
            saveStayInLocal()
            BuryingPointUtil.save(
                3000003580L,
                GsonBuilder().create().toJson(PointValue(sb.toString()))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Activity results arrive before onResume, so the reset above uses the area held when this
        // screen was last resumed.
        curProvinceAreaId = areaId
        PageId.setCurrentPageId("/industryStatistics/$curProvinceAreaId")
        BuryingPointUtil.save(3000208100)
    }

    /**
     * Page states: 0 means no network and 3 means a server error, and both show v_not_network with
     * a different toast. 1 shows cl_content. 2 shows the loading gif. Any other value hides
     * everything.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.v_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }

            if (state == 3) {
                showNetWorkErrorMsg(1)
            }

            findViewById<ConstraintLayout>(R.id.cl_content).visibility =
                if (state == 1) View.VISIBLE else View.GONE



            if (state == 2)
                Glide.with(this).asGif().load(R.drawable.loading).into(
                    findViewById<View>(R.id.v_loading).findViewById<ImageView>(R.id.loading)
                )

            findViewById<View>(R.id.v_loading).visibility = if (state == 2) View.VISIBLE else View.GONE


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(type: Int) {
        CustomToast(
            this,
            if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    private fun showNotMemberDialog() {
        // Single gradient button (btnType 4) on the statistics background.
        CommonPopView(
            this@ProvinceTenderMsgStatisticsActivity,
            ivRes = R.drawable.bg_tender_msg_statistics,
            btnType = 4,
            btnBottomMargin = R.dimen.dp_25,
            singleText = "点击咨询了解",
            singleTextGradientStartColorPre = R.color.color_07142C,
            singleTextGradientStartColorUnPre = R.color.color_07142C,
            singleTextGradientEndColorPre = R.color.color_05132E,
            singleTextGradientEndColorUnPre = R.color.color_05132E,
            gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM
        ).apply {
            setClickListener(closeListener = {
                BuryingPointUtil.save(3191003002)
            }, rightAndSingleListener = {
                BuryingPointUtil.save(3191003001)
            })
            XPopup.Builder(this@ProvinceTenderMsgStatisticsActivity)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(this).show()
            if (this.isShow) {
                BuryingPointUtil.save(3000304301)
            }
        }
    }

    private fun showAccessoryDialog() {
        val accessoryPop = ExportEmailPop(
            this@ProvinceTenderMsgStatisticsActivity,
            areaId,
            keyword
        )
        XPopup.Builder(this@ProvinceTenderMsgStatisticsActivity)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(accessoryPop).show()
    }


    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    override fun onBackPressed() {
        // RESULT_OK is returned only if a subscription change reloaded this screen during the
        // visit.
        if (isFromSubscribeCallBack) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }


}
