package com.eltarix.module_me.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.BannerAdapter
import com.eltarix.common_base.base.base_kotlin.FocusedEnterpriseData
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_me.mvvm.viewmodel.CompanyMonitorViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.Utils.showToast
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
import com.ralsafen.module_me.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_me/activity/CompanyMonitorActivity")
class CompanyMonitorActivity :
    BaseVMActivity<CompanyMonitorViewModel, ViewDataBinding>() {

    private var attentionWindow: CommonConfirmPopView? = null
    private var dialog: EnterpriseStatusPopup? = null

    /**
     * 1-based page index, shared by refresh, load-more and retry.
     */
    private var currentPage = 1

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null


    /**
     * 是否已加载过数据
     * */
    private var isHaveData: Boolean = false

    var monitorOperatePop: MonitorOperatePop? = null

    /**
     * 单适配器
     */
    private val adapter by lazy {
        NewEnterpriseMonitorAdapter()
    }

    // 空数据布局
    private val empty: CustomEmptyView by lazy {
        CustomEmptyView(this, false)
    }

    private val nullView: View by lazy {
        layoutInflater.inflate(
            R.layout.enterprise_monitoring_no_view, null, false
        )
    }

    /**
     * Read once per Activity instance, so a grade change shows up only on a new instance.
     */
    private val grade: Int by lazy { UserInfoManager.getInstance().memberGrade() }

    /**
     * 是否由推送进入，用于区分埋点上报
     * */
    @JvmField
    @Autowired
    var isPush: Boolean = false

    @JvmField
    @Autowired
    var pushId: String? = null

    @JvmField
    @Autowired
    var scene: String? = ""

    private lateinit var mBanner: BannerViewPager<NewBannerBean>

    private var bannerWidth: Int = 0
    private var bannerHeight: Int = 0

    // 首次进入
    private var isFirstEntry: Boolean = true

    // 通知中心状态
    private var showNotify: Boolean = false

    override fun attachLayoutRes(): Int {
        return R.layout.activity_company_monitor
    }


    companion object {
        /**
         * Must differ from 12 and 13, which are also used as request codes.
         */
        const val REQUEST_CODE = 16
    }


    override fun initListener() {
        adapter.setOnItemClickListener { adapter, _, position ->

            businessService?.showUpgradeMember(
                this@CompanyMonitorActivity, appService,
                null,
                if (pushId.isNullOrBlank()) {
                    "354"
                } else {
                    "370"
                },
                if (pushId.isNullOrBlank()) {
                    "377"
                } else {
                    "379"
                },
                3,
                if (isPush) {
                    7
                } else {
                    6
                }, null
            ) {
                // The detail screen opens only inside the callback passed to showUpgradeMember.
                // The click tracking below runs on every item click.
                val item = adapter.getItem(position) as FocusedEnterpriseData
                val postcard =
                    ARouter.getInstance().build("/module_moreactivity/EnterpriseDynamicActivity")
                        .withString("companyName", item.companyName)
                        .withInt("companyType", item.companyType)
                        .withBoolean("isAttention", item.isAttention)
                        .withString("scene", "2")
                        .withString(
                            "memberContractor",
                            if (pushId.isNullOrBlank()) {
                                "354"
                            } else {
                                "370"
                            }
                        )
                        .withString(
                            "noMemberContractor",
                            if (pushId.isNullOrBlank()) {
                                "377"
                            } else {
                                "379"
                            }
                        )
                        .withInt("subscribeScope", item.subscribeScope ?: 0)
                        .withBoolean("isSearch", false).withInt("id", item.id)
                        .withInt("alertType", 3)
                        .withInt("pointType", if (isPush) 7 else 6)
                // Resolves the route's destination class and extras, so a plain Intent can be
                // started for a result. The result returns as REQUEST_CODE and is handled in
                // onActivityResult.
                LogisticsCenter.completion(postcard)
                val intent = Intent(this, postcard.destination)
                intent.putExtras(postcard.extras)
                startActivityForResult(intent, REQUEST_CODE)

                saveStayInLocal()  /*埋点*/
                //企业已读埋点
                BuryingPointUtil.save(3030039641)
                BuryingPointUtil.monitorSavePoint(100010, scene)
            }

            //我的模块点击 埋点
            BuryingPointUtil.save(
                3000090071,if (pushId.isNullOrBlank()) {
                "我的-监控的企业"
            } else {
                "企业监控推送"
            }
            )

        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (isFast600Click()) {
                return@setOnItemChildClickListener
            }
            val item = adapter.getItem(position) as FocusedEnterpriseData
            when (view.id) {
                R.id.tv_focus -> {
                    saveStayInLocal()
                    if (item.isAttention) {
                        showMonitorOperate(view, item)
                        /*推送*/
                        scene?.let { BuryingPointUtil.monitorSavePoint(100023, it) }
                    } else if (!item.isAttention && isPush) {//  推送下的重新关注
                        viewModel?.addMonitorEnterprise(item.companyName, item.subscribeScope ?: 0)
                        /*推送*/
                        BuryingPointUtil.monitorSavePoint(100019, scene)
                    }
                }


            }
        }

        findViewById<ImageView>(R.id.business_service_iv)?.clickWithTrigger {
            BuryingPointUtil.save(3030039146)
            PhoneUtils.callPhone(this@CompanyMonitorActivity, ConstantApi.COMPANY_PHONE)
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setOnRefreshLoadMoreListener(
            object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Incremented before the request; the failure observer rolls it back.
                    currentPage++
                    requestData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    currentPage = 1
                    requestData()
                    // The spacer footer is re-added only if the fresh first page reports no next
                    // page.
                    adapter.removeAllFooterView()
                }

            }
        )

        nullView.findViewById<TextView>(R.id.add_monitor_enterprise_tv)
            ?.clickWithTrigger {
                startToAddMonitorActivity(12)
            }

        findViewById<View>(R.id.company_monitor_not_network).findViewById<BLTextView>(R.id.btn_refresh)
            .clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                currentPage = 1
                requestData()
            }

        /*通知中心 - 打开通知*/
        findViewById<View>(R.id.notify_tip).findViewById<TextView>(R.id.open_tv).clickWithTrigger {
            appService?.openNotify(
                this,
                3,
                13
            )
            // Cleared so later empty or error states do not bring the page-level tip back.
            showNotify = false
        }
        /*通知中心 - 关闭按钮*/
        findViewById<View>(R.id.notify_tip).findViewById<ImageView>(R.id.close_iv)
            .clickWithTrigger {
                // closeRemind(3) reports the dismissal. showNotify is cleared so the tip stays
                // hidden for the rest of this screen.
                findViewById<View>(R.id.notify_tip).visibility = View.GONE
                viewModel?.closeRemind(3)
                showNotify = false
            }
    }


    override fun initView() {
        // Registration is guarded so a repeated initView does not register twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<View>(R.id.monitor_title).findViewById<TextView>(R.id.tv_tittle)
            .text = "企业监控"
        findViewById<TextView>(R.id.tv_title_right)?.run {
            setTextColor(resources.getColor(R.color.color_337DFF))
            text = "添加企业"
            val add =
                resources.getDrawable(R.drawable.add_monitor_icon)
            add.setBounds(0, 0, add.intrinsicWidth, add.intrinsicHeight)
            compoundDrawablePadding = DensityUtil.dp2px(5f)
            setCompoundDrawables(add, null, null, null)
            clickWithTrigger {
                BuryingPointUtil.save(3000410200)
                startToAddMonitorActivity(12)
            }
        }

        findViewById<RecyclerView>(R.id.recycleview).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        empty.findViewById<TextView>(R.id.empty_tv).text = "暂无消息"
        adapter.setEmptyView(empty)
        findViewById<RecyclerView>(R.id.recycleview).adapter = adapter

        mBanner = findViewById(R.id.banner)
        mBanner.run {
            this.setScrollDuration(600)
                .setAutoPlay(true)
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(2)
                .setCanLoop(true)
                .setIndicatorMargin(0, 0, 0, DensityUtil.dip2px(this@CompanyMonitorActivity, 3.5f))
                .setIndicatorGravity(0)
                .setIndicatorView(
                    DrawableIndicator(this@CompanyMonitorActivity).setIndicatorDrawable(
                        R.drawable.indicator_normal,
                        R.drawable.indicator_selected
                    )
                        .setIndicatorGap(DensityUtil.dp2px(6f))
                )
                .setIndicatorSliderWidth(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f))
                .setAdapter(BannerAdapter())
                .setPageMargin(DensityUtil.dp2px(10f))
                .setOnPageClickListener { _, position ->
                    pageClick(position, this)
                }
            // Must run after all setters so the banner is built with this configuration.
            create()
        }
        val tip = findViewById<View>(R.id.notify_tip)
        tip.findViewById<TextView>(R.id.title_tv).text =
            "开启消息通知，接收企业最新动态"
    }


    override fun initData() {

    }

    override fun startObserve() {
        viewModel?.requestFail?.observe(this) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again.
            if (currentPage > 1) {
                currentPage--
            }

            // Before any list data has arrived, a failure replaces the whole page with the error
            // view. Afterwards it is only a toast.
            if (!isHaveData) {
                updatePageNetWork(errorType = if (it == 0) 0 else 3)
            } else {
                showNetWorkErrorMsg(errorType = if (it == 0) 0 else 1)
            }
        }
        viewModel?.cancelAttentionFail?.observe(this) {
            showNetWorkErrorMsg(errorType = if (it == 0) 0 else 1)
        }
        viewModel?.focusedEnterpriseList?.observe(this) {
            isHaveData = true
            updatePageNetWork(1)
            if (it != null) {
                if (it.companyList.isNullOrEmpty()) {
                    if (currentPage == 1) {
                        adapter.setNewData(null)
                        if (showNotify && !requireNotifyStatus()) {
                            findViewById<View>(R.id.notify_tip).visibility = View.VISIBLE
                        }
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false)

                        /*处理Banner高度*/
                        if (mBanner.isShown && bannerWidth > 0 && bannerHeight > 0)
                            refreshBanner(bannerWidth, bannerHeight, showNotify && !requireNotifyStatus())
                    }
                } else if (currentPage == 1) {
                    adapter.setNewData(it.companyList)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(!it.hasNextPage)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(it.hasNextPage)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(true)

                    /*处理Banner高度*/
                    if (mBanner.isShown && bannerWidth > 0 && bannerHeight > 0)
                        refreshBanner(bannerWidth, bannerHeight, showNotify && !requireNotifyStatus())
                } else {
                    it.companyList?.let { companyList -> adapter.addData(companyList) }
                }
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()

                /*没有下一页时添加底部留白*/
                if (it.hasNextPage.not()) {
                    adapter.removeAllFooterView()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMoreWithNoMoreData()
                    val view = View(this)
                    view.layoutParams =
                        LinearLayout.LayoutParams(-1, DensityUtil.dp2px(70f))
                    adapter.addFooterView(view)
                }

                // 保留自定义View
                adapter.setEmptyView(nullView)
            }

            if (it == null && currentPage == 1) {
                adapter.setEmptyView(empty)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(false)
            }
        }
        viewModel?.bannerBean?.observe(this) {
            if (it != null) {
                mBanner.refreshData(it.resBannerList.orEmpty())

                /*针对会员开放的权益特权*/
                if ((grade == 0 || grade == 1) && it.resBannerList?.isNotEmpty() == true) {
                    /*高度*/
                    mBanner.visibility = View.VISIBLE
                    bannerWidth = it.width!!
                    bannerHeight = it.height!!
                    refreshBanner(bannerWidth, bannerHeight, showNotify && !requireNotifyStatus())
                } else {
                    mBanner.visibility = View.GONE
                }
            }
        }
        viewModel?.cancelAttentionState?.observe(this) {
            if (it != null) {
                it.second?.let { it1 ->
                    if (updateLocalData(it1, false) && adapter.itemCount >= 10) {//更新成功，刷新局部数据
                        if (currentPage > 1) {
                            // Page size is 10. The current page is recomputed from the remaining
                            // rows so the next load-more does not skip any. Example: 25 rows gives
                            // page 3, 20 rows gives page 2.
                            currentPage = if (adapter.itemCount % 10 == 0) {
                                adapter.itemCount / 10
                            } else {
                                adapter.itemCount / 10 + 1
                            }
                        }
                    } else {
                        currentPage = 1
                        requestData()
                    }
                    showEnterpriseDialog("取消成功", 3000)
                }
            }
        }

        viewModel?.addMonitorStatus?.observe(this) {
            if (it != null && it.first != false) {
                it.second?.let { it1 ->
                    if (updateLocalData(it1, true).not()) {
                        currentPage = 1
                        requestData()
                    }
                }
                showEnterpriseDialog("关注成功", 3000)
            } else {
                this.showToast("重新关注失败")
            }
        }
        viewModel?.bannerResult?.observe(this) {
            // On success the banner answer's observer has already shown or hidden the banner by
            // its list and the grade; a failure hides it.
            if (!it) mBanner.visibility = View.GONE
        }

        /**
         * 获取消息通知状态，如果未开启则在页面上显示提示视图
         * */
        viewModel?.keyState?.observe(this) {
            // The first list request is started here, not in initData, so it waits for the
            // notification setting that onResume asks for. isFirstEntry keeps it to one call. A
            // null value throws.
            showNotify = it!!
            /*页面首次加载-发起请求*/
            if (isFirstEntry) requestData().also { isFirstEntry = false }
            /*当前状态为关闭状态.*/
            if (it && !requireNotifyStatus()) {
                // 当前有无数据的情况下处理
                if (adapter.data.isEmpty()) {
                    findViewById<View>(R.id.notify_tip).visibility = View.VISIBLE
                    if (adapter.headerLayoutCount > 0) adapter.removeAllHeaderView()
                } else {
                    addHeaderView()
                }
                if (mBanner.isShown && bannerWidth > 0 && bannerHeight > 0)
                    refreshBanner(bannerWidth, bannerHeight, true)
            }
            /*状态打开情况下,针对提示视图关闭/隐藏.*/
            if (requireNotifyStatus()) {
                findViewById<View>(R.id.notify_tip).visibility = View.GONE
                if (adapter.headerLayoutCount > 0) adapter.removeAllHeaderView()
                if (mBanner.isShown && bannerWidth > 0 && bannerHeight > 0)
                    refreshBanner(bannerWidth, bannerHeight, false)
            }
        }

        /**
         * 悬浮窗类型为 4 时显示客服图标，否则隐藏
         * */
        viewModel?.flotWindowStatus?.observe(this) {
            // Only a first entry of type 4 shows the icon. Its size is halved and treated as dp.
            // Example: width 120 gives 60dp. This overrides the visibility set by grade in
            // onResume.
            if (!it.isNullOrEmpty() && it[0]?.type == 4) {
                val width = it[0]?.width ?: 0
                val height = it[0]?.height ?: 0
                findViewById<ImageView>(R.id.business_service_iv)?.run {
                    this.layoutParams?.let { lp ->
                        lp.width = DensityUtil.dp2px(width / 2f)
                        lp.height = DensityUtil.dp2px(height / 2f)
                    }
                    this.loadImage(it[0]?.pictureUrl)
                    this.requestLayout()
                    visibility = View.VISIBLE
                }
            } else {
                findViewById<ImageView>(R.id.business_service_iv)?.run {
                    visibility = View.GONE
                }
            }
        }
    }

    private fun addHeaderView() {
        /*展示提示视图*/
        if (adapter.headerLayoutCount == 0) {
            val inflate = LayoutInflater.from(this)
                .inflate(R.layout.layout_notify_tip, findViewById(R.id.recycleview), false)
            inflate.findViewById<TextView>(R.id.title_tv).text = "开启消息通知，接收企业最新动态"
            adapter.addHeaderView(inflate)
            inflate.findViewById<View>(R.id.open_tv)
                .clickWithTrigger {
                    appService?.openNotify(
                        this,
                        3,
                        13
                    )
                }
            inflate.findViewById<View>(R.id.close_iv).clickWithTrigger {
                if (adapter.headerLayoutCount > 0)
                    adapter.removeAllHeaderView()
                viewModel?.closeRemind(3)
            }
        }
        // Scrolls to the top so the newly added header is visible.
        findViewById<RecyclerView>(R.id.recycleview).scrollToPosition(0)
        findViewById<View>(R.id.notify_tip).visibility = View.GONE
    }


    /** banner 点击事件 */
    private fun pageClick(position: Int, banner: BannerViewPager<NewBannerBean>?) {
        if (isFast600Click()) {
            return
        }
        // A null banner yields null data, and then no branch matches.
        val data: NewBannerBean? = banner?.data?.get(position)
        when (data?.jumpPageType) {
            31 -> {
                BuryingPointUtil.save(data.eventTracking)
                PhoneUtils.callPhone(this, ConstantApi.COMPANY_PHONE)
            }
        }
    }

    /** 根据 banner 宽高与屏幕宽度调整 banner 的内边距和高度 */
    private fun refreshBanner(bannerWidth: Int, bannerHeight: Int, hasPaddingBottom: Boolean) {
        mBanner.visibility = View.VISIBLE
        val screenWidth = ScreenUtils.getScreenWidth(this).toFloat()
        // Banner width is given on a 750-wide basis and scaled to the screen; the rest is split
        // into side padding. Example: screen 1080, bannerWidth 690 gives 993.6 px of banner, so
        // each side gets (1080 - 993.6) / 2 = 43.2, used as 43.
        val horizontalPadding = (screenWidth - bannerWidth * 1.0f / 750 * screenWidth) / 2
        val verticalPadding = DensityUtil.dp2px(11f)
        val isDataEmpty = adapter.data.isEmpty()
        mBanner.setPadding(
            horizontalPadding.toInt(),
            verticalPadding,
            horizontalPadding.toInt(),
            if (isDataEmpty || hasPaddingBottom) verticalPadding else 0
        )
        // Keeps the banner's aspect ratio inside the padded width. Example: 1080 - 86.4 = 993.6,
        // truncated to 993, times 200 / 690 gives 287 px for bannerHeight 200.
        val imageHeight =
            ((screenWidth - horizontalPadding * 2).toInt() * (bannerHeight * 1.0f / bannerWidth)).toInt()
        // Top padding is always counted. Bottom padding is counted only when the list is empty or
        // the notify tip is shown, matching the bottom padding set above.
        mBanner.layoutParams.height =
            imageHeight + if (isDataEmpty || hasPaddingBottom) verticalPadding * 2 else verticalPadding
        mBanner.requestLayout()
    }

    private fun updateLocalData(companyName: String, isAttention: Boolean): Boolean {
        adapter.data?.let {
            if (it.isNotEmpty()) {
                // Stops at the first row whose name matches.
                for (index in 0..it.size - 1) {
                    val monitorEnterprise = it[index]
                    if (monitorEnterprise?.companyName == companyName) {
                        /*是否为推送过来的修改*/
                        if (isPush && index == 0) {
                            adapter.getItem(index)?.isAttention = isAttention
                            //关注成功之后刷新局部数据
                            adapter.notifyDataSetChanged()
                        } else {//如果取消关注，则删除条目数据
                            if (!isAttention)
                                adapter.remove(index)
                        }
                        return true
                    }
                }
            }
        }
        // False means the company is not in the loaded rows, and every caller then reloads from
        // page 1.
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(eventBusBean: EventBusBean) {
        // Tag 50 reloads from page 1. Tag 55 marks the row with the given id as read and redraws
        // only if it was unread.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_MONITOR_LIST) {
            currentPage = 1
            requestData()
        }
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_MONITOR) {
            val id = eventBusBean.messageLong.toLong()
            if (id > 0) {
                adapter ?: return
                adapter.data.forEach {
                    if (eventBusBean.messageLong.toInt() == it.id) {
                        if (!it.ifRead) {
                            it.ifRead = true
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. 12 and 13 are the request codes passed by
        // startToAddMonitorActivity; 16 comes from the detail screen.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                12 -> {
                    showEnterpriseDialog("关注成功", 1000)
                    currentPage = 1
                    requestData()
                }
                13 -> {
                    showEnterpriseDialog("修改成功", 3000)
                    currentPage = 1
                    requestData()
                }
                REQUEST_CODE ->
                    data?.getStringExtra("companyName")?.let {
                        val isAttention = data.getBooleanExtra("isAttention", false)
                        if (updateLocalData(it, isAttention).not()) {
                            currentPage = 1
                            requestData()
                        }
                    }
            }
        }
    }

    fun showCancelAttentionPop(name: String) {
        // The popup is built once and reused. The click handler is set again on every call so the
        // confirm acts on the latest name.
        if (attentionWindow == null) {
            attentionWindow =
                CommonConfirmPopView(this, 0, R.color.blue).setParams(
                    "确定不再监控该企业？", "确定", "取消"
                )
            XPopup.Builder(this).asCustom(attentionWindow).show()
        } else {
            attentionWindow?.show()
        }
        attentionWindow?.doClickResponse {
            when (it.id) {
                // The tv_left click cancels monitoring of name, and the result arrives through
                // cancelAttentionState.
                R.id.tv_left -> {
                    viewModel?.cancelAttention(name)
                    saveStayInLocal()
                    BuryingPointUtil.save(3130238642, "我的监控")//我的模块点击 埋点
                }
            }
        }

    }

    private fun showEnterpriseDialog(content: String, time: Long) {
        // The popup is recreated after each dismissal because onDismiss clears the field. While it
        // is still showing, new text and duration are applied to it.
        if (dialog == null) {
            dialog = EnterpriseStatusPopup(this@CompanyMonitorActivity)
            XPopup.Builder(this).dismissOnTouchOutside(true).setPopupCallback(object :
                SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    dialog = null
                }
            }).asCustom(dialog)

        }
        dialog?.setData(content, time)
        dialog?.show()
    }


    private fun showMonitorOperate(
        view: View,
        itemData: FocusedEnterpriseData?
    ) {
        // A new popup is built on each tap. Action 1 asks to confirm unfollowing; every other
        // action opens scope editing with request code 13.
        monitorOperatePop =
            MonitorOperatePop(this) {
                when (it) {
                    MonitorOperatePop.TYPE.CANCEL_POSITION -> {
                        //取消关注
                        itemData?.companyName?.let { name -> showCancelAttentionPop(name) }
                    }

                    else -> {
                        //修改关注范围
                        startToAddMonitorActivity(13, itemData?.id, itemData?.subscribeScope, itemData?.companyName)
                    }
                }
                monitorOperatePop?.dismiss()
            }
        XPopup.Builder(this).atView(view).popupPosition(PopupPosition.Bottom)
            .offsetY(DensityUtil.dp2px(-4f))
            .offsetX(DensityUtil.dp2px(12f))
            .hasShadowBg(false).hasStatusBarShadow(false).asCustom(monitorOperatePop).show()
    }


    private fun startToAddMonitorActivity(
        type: Int,
        id: Int? = 0,
        subscribeScope: Int? = 0,
        companyName: String? = ""
    ) {
        val postcard =
            ARouter.getInstance().build("/module_moreactivity/AddMonitorEnterpriseActivity")
                .withInt("type", type)
                .withInt("id", id!!).withString("companyName", companyName)
                .withInt("subscribeScope", subscribeScope ?: 0)
                .withString("scene", "2")
        LogisticsCenter.completion(postcard)
        startActivityForResult(
            Intent(
                this,
                postcard.destination
            ).putExtras(postcard.extras), type
        )
    }

    override fun onPause() {
        super.onPause()
        // Dismissed so the confirm popup does not stay open over another screen.
        attentionWindow?.dismiss()
        adapter.closeLoadAnimation()
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/enterpriseMonitoringPage")
        //页面打点埋点
        BuryingPointUtil.save(3000051317)
        //停留时长
        stayTimePoint = 3760000020
        // Reports whether system notifications are currently enabled (1/0). The reply arrives
        // through keyState and triggers the first list load.
        viewModel?.showNotify(3, if (requireNotifyStatus()) 1 else 0)
        viewModel?.hoveringChart(3)
        // Grade 0 or 1 shows the service icon. The hoveringChart response can still change it.
        if (grade == 0 || grade == 1)
            findViewById<ImageView>(R.id.business_service_iv)?.run {
                visibility = View.VISIBLE
            }
        else
            findViewById<ImageView>(R.id.business_service_iv)?.run {
                visibility = View.GONE
            }
    }

    private fun requestData() {
        // Without a network, a page that already shows data gets a toast and the pull indicators
        // are released. Otherwise the full offline view is shown.
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            viewModel?.getFocusedEnterpriseList(currentPage, pushId = pushId)


            /*会员请求 Banner*/
            if (grade == 0 || grade == 1) {
                viewModel?.getCompanyMonitorBanner(
                    "5",
                    "501"
                )
            }
        } else {
            if (isHaveData) {
                showNetWorkErrorMsg(0)
                if (currentPage > 1) currentPage--
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)

            } else {
                updatePageNetWork(0)
            }
        }
    }

    /**
     * 控制整个页面网络状态
     * 0:断网,  1:显示内容, 2:正在加载, 3:服务端异常
     */
    private fun updatePageNetWork(errorType: Int) {
        // Codes 0 and 3 show the full-page error view with a toast. Code 1 shows the content and
        // code 2 the loading view. Any exception is printed and swallowed.
        try {
            if (errorType == 0 || errorType == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.company_monitor_not_network).visibility =
                if (errorType == 0 || errorType == 3) View.VISIBLE else View.GONE
            if (errorType == 0) {
                showNetWorkErrorMsg(0)
            }
            if (errorType == 3) {
                showNetWorkErrorMsg(1)
            }
            /*显示notify,隐藏内容view*/
            if (errorType == 0 || errorType == 3) {
                if (showNotify) {
                    if (requireNotifyStatus().not()) {
                        findViewById<View>(R.id.notify_tip).visibility = View.VISIBLE
                    }
                }
            }
            findViewById<ConstraintLayout>(R.id.cl_content).visibility =
                if (errorType == 1) View.VISIBLE else View.GONE
            if (errorType == 2) {
                val view =
                    findViewById<View>(R.id.company_monitor_loading).findViewById<ImageView>(R.id.loading)
                view?.loadImage(R.drawable.loading, true)
            }
            findViewById<View>(R.id.company_monitor_loading).visibility =
                if (errorType == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the live system setting on every call; it is not cached.
     */
    private fun requireNotifyStatus(): Boolean {
        val notificationManagerCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(this)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        dialog?.let {
            // Popups still showing are dismissed so they do not outlive the Activity.
            if (it.isShow) {
                it.dismiss()
            }
        }
        attentionWindow?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

}
