package com.eltarix.module_more.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.eltarix.common_base.adapter.BannerAdapter
import com.eltarix.common_base.base.base_kotlin.FocusedEnterpriseData
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.EnterpriseMonitoringViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NewBannerBean
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.MonitorOperatePop
import com.sytenia.business.adapter.NewEnterpriseMonitorAdapter
import com.sytenia.business.weight.EnterpriseStatusPopup
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_moreacrivity/EnterpriseMonitoringActivity")
class EnterpriseMonitoringActivity : BaseVMActivity<EnterpriseMonitoringViewModel, ViewDataBinding>() {

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    private var mBanner: BannerViewPager<NewBannerBean>? = null
    private var bannerWidth = 0
    private var bannerHeight = 0
    /**
     * Pages are 1-based. Every reload resets this to 1.
     */
    private var currentPage = 1
    private var dialog: EnterpriseStatusPopup? = null
    private val adapter: NewEnterpriseMonitorAdapter by lazy {
        NewEnterpriseMonitorAdapter()
    }

    private val nullView: View by lazy {
        val view =
            layoutInflater.inflate(R.layout.enterprise_monitoring_no_view, null, false)
        view
    }
    private var showNotify = false

    private val emptyView by lazy {
        CustomEmptyView(this, false)
    }

    private fun addHeaderView() {
        // Guards against adding a second header when observers fire repeatedly.
        if (adapter.headerLayoutCount == 0) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.layout_notify_tip, findViewById<RecyclerView>(R.id.recycler_view), false)
            view.layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(42F))
            view.findViewById<TextView>(R.id.title_tv).text = "开启消息通知，接收企业最新动态"
            adapter.addHeaderView(view)
            view.findViewById<TextView>(R.id.open_tv).clickWithTrigger {
                appService?.openNotify(this,
                    3,
                    13)
                // Clearing the flag stops later responses from adding the tip again. The visible
                // header is removed once keyState sees notifications enabled.
                showNotify = false
            }
            view.findViewById<ImageView>(R.id.close_iv).clickWithTrigger {
                if (adapter.headerLayoutCount > 0) {
                    adapter.removeAllHeaderView()
                }
                viewModel?.closeRemind(3)
                showNotify = false
            }
        }
        // The in-list header and the fixed notify_tip view are mutually exclusive. The header is
        // used when the list has rows, and the fixed tip when it is empty.
        findViewById<View>(R.id.notify_tip).visibility = View.GONE
    }

    private fun getBanner() {
        doResponse(
            RetrofitApi.getInstance().service.getBanners("1", "101"),
            this, doOnStart = {
            }, doOnError = { _, _ ->
            }, doOnSuccess = {
                val resData = it.data
                if (resData != null) {
                    if (!resData.resBannerList.isNullOrEmpty()) {
                        mBanner?.refreshData(resData.resBannerList)
                        // Non-null asserted: a non-empty banner list has to arrive with width and
                        // height.
                        bannerWidth = resData.width!!
                        bannerHeight = resData.height!!
                        refreshBanner(bannerWidth,
                            bannerHeight,
                            showNotify && !requireNotifyStatus())
                        mBanner?.visibility = View.VISIBLE
                    } else {
                        mBanner?.visibility = View.GONE
                    }
                }
            })
    }

    private fun refreshBanner(bannerWidth: Int, bannerHeight: Int, hasPaddingBottom: Boolean) {
        //广告 banner的真实宽高
        mBanner?.visibility = View.VISIBLE
        val bannerW: Int = bannerWidth
        val bannerH: Int = bannerHeight
        //按750的设计宽度换算banner左右边距
        val screenWidth = ScreenUtils.getScreenWidth(this).toFloat()
        // Converts the banner width from a 750-unit design width to pixels and centres it. For
        // example, on a 1080 px screen with bannerW 690, xp = 993.6 and leftMargin = 43.2, which
        // becomes 43 px.
        val xp = screenWidth * bannerW.toFloat() * (1.0f / 750)
        val leftMargin = (screenWidth - xp) / 2
        val bottomMargin = DensityUtil.dp2px(11F)
        // With an empty list the banner always keeps full bottom padding.
        val empty = adapter.data.isEmpty()
        if (empty) mBanner?.setPadding(leftMargin.toInt(), bottomMargin, leftMargin.toInt(), bottomMargin)
        else mBanner?.setPadding(leftMargin.toInt(),
            bottomMargin,
            leftMargin.toInt(),
            if (hasPaddingBottom) bottomMargin else 0)
        // Keeps the server's aspect ratio across the width left between the margins. With the
        // numbers above and bannerH 200, this is 993 * (200 / 690) = 287 px.
        val bannerHeight =
            ((screenWidth - leftMargin * 2).toInt() * (bannerH * 1.0f / bannerW)).toInt()
        val layoutParams = mBanner?.layoutParams
        // The top padding is always bottomMargin. The bottom padding is dropped only when the list
        // has rows and no notify header will show, so the view height has to match that padding.
        layoutParams?.height =
            if (empty) bannerHeight + 2 * bottomMargin else if (hasPaddingBottom) bannerHeight + 2 * bottomMargin else bannerHeight + bottomMargin
        mBanner?.requestLayout()
        // Scrolls back to the top so the resized banner is visible.
        findViewById<RecyclerView>(R.id.recycler_view)?.smoothScrollToPosition(0)
    }

    private fun pageClick(position: Int, banner: BannerViewPager<NewBannerBean>?) {
        //防止多次点击或过快点击
        if (isFast600Click()) return
        val bannerBean = banner?.data?.get(position)
        bannerBean?.let {
            saveStayInLocal()
            if (bannerBean.oldEventTracking > 0) {
                StatisticsUtil.statistics(bannerBean.oldEventTracking)
            }
            if (bannerBean.eventTracking > 0) {
                BuryingPointUtil.save(bannerBean.eventTracking)
            }
        }
        // A null bean or an unlisted jump type does nothing.
        when (bannerBean?.jumpPageType) {
            10 -> {
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 1)
                    .navigation()
            }
            22 -> {
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 4)
                    .navigation()
            }
            21 -> {
                ARouter.getInstance().build("/module_more/activity/VipGiftActivity").withInt("from", 6)
                    .navigation()
            }
            1031 -> {
                ARouter.getInstance().build("/module_appactivity/WebActiveActivity").withInt("from", 0)
                    .navigation()
            }
            31 ->{
                PhoneUtils.callPhone(this, ConstantApi.COMPANY_PHONE)
            }
            99 -> {
                //外部连接
                if (!bannerBean?.jumpLink.isNullOrEmpty())
                    ARouter.getInstance().build("/module_search/activity/WebsiteActivity")
                        .withString("jumpUrl", bannerBean?.jumpLink).navigation()
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_enterprise_monitoring
    }

    override fun initData() {
        //获取banner图
        getBanner()
        //拉取活动详情
        appService?.getActivityDetailInfo(null)
        requestData(currentPage)
        stayTimePoint = 3760000019
    }

    override fun initListener() {
        findViewById<View>(R.id.notify_tip).findViewById<TextView>(R.id.open_tv).clickWithTrigger {
            showNotify = false
            appService?.openNotify(this,
                3,
                13)
        }
        findViewById<View>(R.id.notify_tip).findViewById<ImageView>(R.id.close_iv).clickWithTrigger {
            findViewById<View>(R.id.notify_tip).visibility = View.GONE
            viewModel?.closeRemind(3)
            showNotify = false
        }
    }

    override fun initView() {
        // EventBus throws if an already registered subscriber registers again, hence the check.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_tittle).text = "企业监控"
        findViewById<TextView>(R.id.tv_title_right)?.let { tv ->
            tv.setTextColor(tv.resources.getColor(R.color.color_337DFF))
            tv.text = "添加企业"
            val drawable: Drawable = tv.resources.getDrawable(R.drawable.add_monitor_icon)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            tv.compoundDrawablePadding = DensityUtil.dp2px(5F)
            tv.setCompoundDrawables(drawable, null, null, null)
            tv.clickWithTrigger { BuryingPointUtil.save(3000303200)
                startToAddMonitorActivity(12, 0, 0, "")
            }
        }

        mBanner = findViewById(R.id.banner)
        mBanner?.let {
            it.setScrollDuration(600)
                .setAutoPlay(true)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(2)
                .setCanLoop(true)
                .setIndicatorMargin(0, 0, 0, DensityUtil.dip2px(this, 3.5f))
                .setIndicatorGravity(0)
                .setIndicatorSliderGap(DensityUtil.dp2px(6F))
                .setIndicatorView(DrawableIndicator(this).setIndicatorDrawable(R.drawable.indicator_normal,
                    R.drawable.indicator_selected).setIndicatorGap(DensityUtil.dp2px(6F)))
                .setIndicatorSliderWidth(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f))
                .setPageMargin(DensityUtil.dp2px(10F))
                .setAdapter(BannerAdapter())
                .setOnPageClickListener { _, position -> pageClick(position, mBanner) }
                .create()
        }
        findViewById<RecyclerView>(R.id.recycler_view)?.adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData(currentPage)
                adapter.removeAllFooterView()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage++
                requestData(currentPage)
            }
        })

        // Registered in initView because AndroidX only allows registerForActivityResult before the
        // activity reaches STARTED.
        val resultLauncher =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data == null) {
                        return@registerForActivityResult
                    }
                    // If the returned company is not in the current list, the local update cannot
                    // apply it, so page 1 is fetched again.
                    data.getStringExtra("companyName")?.let { it ->
                        if (!updateLocalData(it, data.getBooleanExtra("isAttention", false))) {
                            currentPage = 1
                            requestData(currentPage)
                        }
                    }
                }
            }
        adapter.let { adapter ->
            adapter.setEmptyView(nullView)
            adapter.setOnItemClickListener { adapter, view, pos ->
                //防止多次点击或过快点击
                if (isFast600Click()) return@setOnItemClickListener
                saveStayInLocal()
                //代码埋点
                BuryingPointUtil.save(3000090070)
                BuryingPointUtil.monitorSavePoint(100010, "2")
                businessService?.showUpgradeMember(this,
                    appService,
                    memberContractor = "353",
                    noMemberContractor = "376",
                    alertType = 3,
                    pointType = 5) {
                    val enterprise =
                        adapter.getItem(pos) as FocusedEnterpriseData
                    val postcard = ARouter.getInstance()
                        .build("/module_moreactivity/EnterpriseDynamicActivity")
                        .withString("companyName",
                            enterprise.companyName)
                        .withInt("companyType", enterprise.companyType)
                        .withBoolean("isAttention",
                            enterprise.isAttention)
                        .withString("scene", "2")
                        .withString("memberContractor",
                            "353")
                        .withString("noMemberContractor",
                            "376")
                        .withInt("subscribeScope",
                            enterprise.subscribeScope ?: 0)
                        .withBoolean("isSearch", false)
                        .withInt("id", enterprise.id)
                        .withInt("alertType", 3)
                        .withInt("pointType", 5)
                    // Resolving the route to its class allows building an explicit Intent. The
                    // detail screen then starts through resultLauncher, so its result reaches the
                    // callback above.
                    LogisticsCenter.completion(postcard)
                    val intent = Intent(this, postcard.destination)
                    intent.putExtras(postcard.extras)
                    resultLauncher.launch(intent)
                }
            }
            adapter.setOnItemChildClickListener { adapter, view, pos ->
                //防止多次点击或过快点击
                if (isFast600Click()) return@setOnItemChildClickListener
                val enterprise = adapter.getItem(pos) as FocusedEnterpriseData
                if (view.id == R.id.tv_focus) {
                    BuryingPointUtil.save(3000303201)
                    showMonitorOperate(view, enterprise)
                }
            }
        }
        nullView.findViewById<TextView>(R.id.add_monitor_enterprise_tv)?.clickWithTrigger {
            startToAddMonitorActivity(12, 0, 0, "")
        }
        findViewById<View>(R.id.enterprise_monitor_not_network).let {
            it.findViewById<View>(R.id.btn_refresh).clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                requestData(currentPage)
            }
        }
        findViewById<View>(R.id.notify_tip).findViewById<TextView>(R.id.title_tv).text = "开启消息通知，接收企业最新动态"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            showEnterpriseDialog(
                "关注成功",
                1000L
            )
            currentPage = 1
            requestData(currentPage)
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            showEnterpriseDialog(
                "修改成功",
                3000L
            )
            // getIntExtra never returns null, so this block runs whenever data is non-null,
            // whatever the id value.
            data?.getIntExtra("id", -1)?.let {
                currentPage = 1
                requestData(currentPage)
            }
        }
    }


    /**
     * 添加或修改企业监控
     */
    internal fun startToAddMonitorActivity(
        type: Int,
        id: Int?,
        subscribeScope: Int?,
        companyName: String?
    ) {
        val postcard =
            ARouter.getInstance().build("/module_moreactivity/AddMonitorEnterpriseActivity")
                .withInt("type", type)
                .withInt("id", id!!)
                .withString("companyName", companyName)
                .withInt("subscribeScope",
                    subscribeScope ?: 0)
                .withString("scene", "2")
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination)
        intent.putExtras(postcard.extras)
        // The type doubles as the request code. onActivityResult relies on 12 for the add flow and
        // 13 for the edit flow.
        startActivityForResult(intent,
            type)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // Each popup reference is only cleared here if the popup is still showing.
        if (dialog?.isShow == true) {
            dialog?.dismiss()
            dialog = null
        }
        if (monitorOperatePop?.isShow == true) {
            monitorOperatePop?.dismiss()
            monitorOperatePop = null
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/enterpriseMonitoring")
        BuryingPointUtil.save(3000303300)
        // Runs on every resume, so coming back from the system notification settings refreshes the
        // tip through keyState.
        viewModel?.showNotify(3,
            if (requireNotifyStatus()) 1 else 0)
    }

    override fun startObserve() {
        viewModel?.focusedEnterpriseList?.observe(this, Observer {
            // After the first response, failures show a toast and keep the list instead of
            // switching to the full-page error state.
            isHaveData = true
            updatePageNetWork(1)
            if (it != null) {
                // An empty first page clears the list and locks both refresh and load-more. The
                // fixed tip replaces the header here because the list has no rows to sit above.
                if (it.companyList.isNullOrEmpty()) {
                    if (currentPage == 1) {
                        adapter.setNewData(null)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false)
                        val requestNotifyStatus = requireNotifyStatus()
                        if (showNotify && !requestNotifyStatus) {
                            findViewById<View>(R.id.notify_tip).visibility = View.VISIBLE
                            if (adapter.headerLayoutCount > 0) {
                                adapter.removeAllHeaderView()
                            }
                        }
                    }
                } else {
                    // Page 1 replaces the data; later pages append.
                    if (currentPage == 1) {
                        adapter.setNewData(it.companyList)
                    } else {
                        it.companyList?.let { companyList ->
                            adapter.addData(companyList)
                        }
                    }
                    val requestNotifyStatus = requireNotifyStatus()
                    if (showNotify && !requestNotifyStatus) {
                        addHeaderView()
                    }
                      findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
                      findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it.hasNextPage)
                      // On the last page a 70dp blank footer is appended. onRefresh removes
                      // footers before reloading.
                      if (!it.hasNextPage) {
                          //添加底部留白的footerView
                          val footerView = View(this)
                          val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtil.dp2px(70F))
                          footerView.layoutParams = layoutParams
                          adapter.addFooterView(footerView)
                      }
                }

                adapter.setEmptyView(nullView)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            }
            // A null result on page 1 swaps in the error-style empty view and hides the banner.
            if (it == null && currentPage == 1) {
                adapter.setEmptyView(emptyView)
                findViewById<View>(R.id.banner).visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false)
            }
        })

        viewModel?.cancelAttentionState?.observe(this, Observer { cancelInfo ->
            if (cancelInfo != null) {
                cancelInfo.second?.let {
                    if (updateLocalData(it, false)) {
                        // With fewer than one page of rows left, the list is reloaded from page 1
                        // rather than patched.
                        if (adapter.itemCount < 10) {
                            currentPage = 1
                            requestData(currentPage)
                        } else if (currentPage > 1) {
                            // Sets currentPage to the page that holds the last remaining row, at
                            // 10 rows per page, so the next load-more continues from there. For
                            // example, 25 rows gives page 3 and 20 rows gives page 2.
                            currentPage = if (adapter.itemCount % 10 == 0) {
                                adapter.itemCount / 10
                            } else {
                                adapter.itemCount / 10 + 1
                            }
                        }
                    } else {
                        currentPage = 1
                        requestData(currentPage)
                    }
                    showEnterpriseDialog(
                        "取消成功",
                        3000L
                    )
                }
            }
        })

        viewModel?.requestFail?.observe(this, Observer {
            if (isHaveData) {
                // Rolls back the increment from onLoadMore so the next load-more asks for the same
                // page again.
                if (currentPage > 1) {
                    currentPage--
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                showNetWorkErrorMsg(it)
            } else {
                // Code 0 maps to the no-network state. Any other code maps to state 3, request
                // error.
                var state = 3
                if (it == 0) {
                    state = 0
                }
                updatePageNetWork(state)
            }
        })

        viewModel?.keyState?.observe(this, Observer {
            showNotify = it
            val requestNotifyStatus = requireNotifyStatus()
            if (showNotify && !requestNotifyStatus) {
                if (adapter.data.isNullOrEmpty()) {
                    findViewById<View>(R.id.notify_tip).visibility = View.VISIBLE
                    if (adapter.headerLayoutCount > 0) {
                        adapter.removeAllHeaderView()
                    }
                } else {
                    addHeaderView()
                }
            }

            // Once notifications are enabled, both forms of the tip are removed, whatever
            // showNotify says.
            if (requestNotifyStatus) {
                findViewById<View>(R.id.notify_tip).visibility = View.GONE
                if (adapter.headerLayoutCount > 0) adapter.removeAllHeaderView()
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.REFRESH_MONITOR_LIST) {
            currentPage = 1
            requestData(currentPage)
        }
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_MONITOR) {
            val messageLong = eventBusBean.messageLong
            if (messageLong > 0) {
                adapter.data.forEach {
                    // messageLong is narrowed to Int to compare with id. A row is only marked and
                    // redrawn when it was unread.
                    if (messageLong.toInt() == it.id && !it.ifRead) {
                        it.ifRead = true
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        }
    }

    /**
     * 控制请求流程
     */
    private fun requestData(currentPage: Int) {
        // The currentPage parameter shadows the field. The offline branch below uses
        // this.currentPage to undo a load-more increment.
        if (NetWorkUtil.hasNet(this)) {
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            viewModel?.getMonitor(currentPage)
        } else {
            if (isHaveData) {
                if (this.currentPage > 1) {
                    this.currentPage--
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    //state: 0 无网络, 1 加载成功, 2 加载中, 3 请求异常
    private fun updatePageNetWork(state: Int) {
        try {
            //是否需要在网络异常、接口超时或接口异常的情况下重新加载页面
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.enterprise_monitor_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            // Error states show the fixed tip whenever notifications are off, without checking
            // showNotify.
            if ((state == 0 || state == 3) && !requireNotifyStatus()) {
                findViewById<View>(R.id.notify_tip).visibility = View.VISIBLE
            }
            // Only the loaded state (1) shows the list. States 0 and 3 show the retry view, and
            // state 2 shows the loading view.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                findViewById<View>(R.id.enterprise_monitor_loading).let {
                    loadImage(
                        it.findViewById(R.id.loading),
                        R.drawable.loading,
                        true
                    )
                }
            }
            findViewById<View>(R.id.enterprise_monitor_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }


    private var monitorOperatePop: MonitorOperatePop? = null
    private fun showMonitorOperate(
        view: View,
        enterprise: FocusedEnterpriseData
    ) {
        // Option 1 cancels monitoring after a confirm; any other option opens the edit screen with
        // request code 13.
        monitorOperatePop = MonitorOperatePop(this) { option ->
            if (option == MonitorOperatePop.TYPE.CANCEL_POSITION) {
                enterprise.companyName?.let {
                    BuryingPointUtil.save(3000303203)
                    showCancelAttentionPop(it)
                }

            } else {
                BuryingPointUtil.save(3000303202)
                startToAddMonitorActivity(13,
                    enterprise.id,
                    enterprise.subscribeScope,
                    enterprise.companyName)
            }
            monitorOperatePop?.dismiss()
        }
        XPopup.Builder(this)
            .atView(view)
            .hasShadowBg(false)
            .hasStatusBarShadow(false)
            .offsetY(DensityUtil.dp2px(-4f))
            .offsetX(DensityUtil.dp2px(12f))
            .popupPosition(PopupPosition.Bottom)
            .asCustom(monitorOperatePop).show()
    }

    private var attentionWindow: CommonConfirmPopView? = null
    private var isHaveData = false
    internal fun showCancelAttentionPop(name: String) {
        // The confirm popup is built once and reused.
        if (null == attentionWindow) {
            attentionWindow = CommonConfirmPopView(this, left_color = R.color.blue)
                .setParams(
                    "确定不再监控该企业？",
                    "确定",
                    "取消"
                )
            XPopup.Builder(this).asCustom(attentionWindow).show()
        } else attentionWindow?.show()

        // The click handler is rebound on every call, so confirming cancels the name passed most
        // recently.
        attentionWindow?.doClickResponse { v: View? ->
            when (v?.id) {
                R.id.tv_left -> {
                    viewModel?.cancelAttention(name)
                }
            }
        }
    }

    private fun showEnterpriseDialog(content: String, time: Long) {
        // The reference is cleared on dismiss, so a new popup is built after each dismissal. While
        // one is showing, setData updates its text and display time.
        if (null == dialog) {
            dialog = EnterpriseStatusPopup(this)
            XPopup.Builder(this)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        dialog = null
                    }
                })
                .asCustom(dialog)
        }
        dialog?.setData(content, time)
        dialog?.show()
    }


    /**
     * Returns true when a row named name was removed (not attention) or re-set (attention).
     * Returns false when no row matches, and callers then reload page 1.
     */
    private fun updateLocalData(name: String, attention: Boolean): Boolean {
        var update = false
        adapter.data.forEachIndexed { index: Int, enterprise: FocusedEnterpriseData ->
            if (enterprise.companyName == name) {
                update = true
                if (!attention) {
                    adapter.remove(index)
                } else {
                    adapter.setData(index, enterprise)
                }
                // This return is non-local, so it leaves the whole function. Iteration therefore
                // stops right after remove(index) and never walks the shifted list. Only the first
                // row with a matching name is touched.
                return update
            }
        }
        return update
    }

    /**
     * 通过id更新列表数据
     */
    private fun updateLocalDataById(id: Int, scope: Int): Boolean {
        var update = false
        adapter.data.forEachIndexed { index: Int, enterprise: FocusedEnterpriseData ->
            if (enterprise.id == id) {
                update = true
                enterprise.subscribeScope = scope
                adapter.setData(index, enterprise)
                return update
            }
        }
        return update
    }

    /**
     * This reflects whether the system allows this app's notifications, not the in-app showNotify
     * flag.
     */
    private fun requireNotifyStatus(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }
}
