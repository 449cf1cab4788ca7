package com.eltarix.yfb.ui.search

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.base.base_kotlin.ReachPathCompany
import com.eltarix.common_base.base.base_kotlin.ReachPathDetail
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.service.VirtualPhoneService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.NumTitleBean
import com.eltarix.yfb.mvvm.viewmodel.FirstPartyTriggerPathViewModel
import com.eltarix.yfb.ui.adapter.ReachPathAdapter
import com.eltarix.yfb.ui.dialog.SupplierTriggerContactDialog
import com.eltarix.yfb.ui.dialog.SupplierTriggerCooperateTimesDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_first_party_trigger_path.*
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.jetbrains.anko.setTextColorResource

@Route(path = "/module_appactivity/FirstPartyTriggerPathActivity")
class FirstPartyTriggerPathActivity : BaseVMActivity<FirstPartyTriggerPathViewModel, ViewDataBinding>(),
    TittleNumNavigatorAdapter.TitleClick {

    @Autowired
    @JvmField
    var companyName: String? = null

    @Autowired
    @JvmField
    var isAttention: Boolean = false

    @Autowired
    @JvmField
    var noticeType: String? = null

    @Autowired
    @JvmField
    var type: String? = null

    @Autowired
    @JvmField
    var contentid: String? = null

    //切换按钮数据，不参与计数
    private val numTitleBean = ArrayList<NumTitleBean>()

    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter
    private lateinit var stickyMemberNavigatorAdapter: TittleNumNavigatorAdapter
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var stickyCommonNavigator: CommonNavigator

    private val mNavigatorList: List<String> = listOf("通过供应商触达", "通过代理机构触达")

    private val adapter: ReachPathAdapter by lazy {
        ReachPathAdapter()
    }

    private var attentionWindow: CommonConfirmPopView? = null

    //是否有联系方式
    private var contactList: List<Contact>? = null

    //当前切换tab，0为供应商，1为代理机构，只有两个选项卡时使用
    private var currentTab = 0
    /**
     * Set when a detail arrives. While false, the header shows the no-information text instead of
     * the business-information entry.
     */
    private var isImgClickable: Boolean = false
    /**
     * Once true, request failures no longer replace the page with the error view.
     */
    private var isHaveData: Boolean = false

    //0:只有供应商     1：只有代理机构 2：两种都有   3：两个都没有
    private var navigatorType: Int = 2


    //边处于边界时进入页面判断使用
    private var lastVisible=false
   private var targetView:LinearLayout?=null

    @Autowired(name = "/business/service/VirtualPhoneService")
    @JvmField
    var phoneService: VirtualPhoneService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null


    private var companyInfoTianyan: CompanyInfoTianyan? = null


    //添加底部加载完毕提示
    private fun addFooterView() {
        //防止重复添加
        if (adapter.footerLayoutCount == 0) {
            adapter.addFooterView(footerView)
        }

        //对于列表一开始没有滚动触发的情况处理
        //判断是否在滚动范围内
        rv_reach_path.post {
            if (navigatorType!=3){
                val itemTop = IntArray(2)
                val stickyLocation = IntArray(2)
                targetView?.getLocationOnScreen(itemTop)
                ll_sticky_view.getLocationOnScreen(stickyLocation)
                // Screen y grows downward, so the in-list tab row has reached or passed the pinned
                // bar once its top is at or above the bar's top. For example, with the row at
                // y=300 and the bar at y=200 the bar stays hidden; after a 120px scroll the row is
                // at 180, 180 <= 200, and the bar shows.
                val isVisible = itemTop[1] <= stickyLocation[1]
                // Visibility is only touched when the state flips. lastVisible starts false, so
                // the first check shows the bar only if the row is already at or past it.
                if (isVisible != lastVisible) {
                    // 状态变化时触发自定义操作
                    lastVisible = isVisible
                    ll_sticky_view.visibility = if (isVisible) View.VISIBLE else View.GONE
                }

            }else{
                ll_sticky_view.visibility=View.GONE
            }
        }
    }


    //添加头部信息
    private fun addHeaderView() {
        // The header is built only while the adapter has no header. setCompanyInfo clears all
        // headers first, so each new detail rebuilds the header with fresh data.
        if (adapter.headerLayoutCount == 0) {
            val tianyanDataHeadView = LayoutInflater.from(this).inflate(
                R.layout.header_first_party_trigger_path,
                rv_reach_path,
                false
            )
            //法定代表人
            tianyanDataHeadView.findViewById<TextView>(R.id.tv_trigger_legal_person).text =
                companyInfoTianyan?.legalPersonName ?: "--"

            //资本
            tianyanDataHeadView.findViewById<TextView>(R.id.tv_trigger_capital).text =
                companyInfoTianyan?.regCapital ?: "--"

            //人员规模
            tianyanDataHeadView.findViewById<TextView>(R.id.tv_trigger_people_number).text =
                companyInfoTianyan?.staffNumRange ?: "--"

            //采购单位
            tianyanDataHeadView.findViewById<TextView>(R.id.tv_trigger_buyer).text =
                companyName

            //精准信息
            tianyanDataHeadView.findViewById<BLLinearLayout>(R.id.ll_trigger_business_information).visibility =
                if (isImgClickable && companyInfoTianyan != null) View.VISIBLE else View.GONE

            //没有精准信息
            tianyanDataHeadView.findViewById<TextView>(R.id.tv_trigger_not_business_information).visibility =
                if (!isImgClickable || companyInfoTianyan == null) View.VISIBLE else View.GONE

            // This is the in-list tab row whose screen position decides whether the pinned copy
            // (ll_sticky_view) is shown.
            targetView=tianyanDataHeadView.findViewById<LinearLayout>(R.id.stickyView)
            adapter.addHeaderView(tianyanDataHeadView)

            //精准信息
            tianyanDataHeadView.findViewById<BLLinearLayout>(R.id.ll_trigger_business_information)
                .clickWithTrigger {
                    BuryingPointUtil.save(3000126202L)
                    ARouter.getInstance().build("/module_moreactivity/BusinessInfoActivity")
                        .withParcelable("data", companyInfoTianyan)
                        .withString("companyName", companyName)
                        .withBoolean("isAttention", isAttention)
                        .navigation()
                }

            //设置监控
            tianyanDataHeadView.findViewById<ImageView>(R.id.iv_trigger_subscribe)
                .clickWithTrigger {
                    val map = HashMap<String, Any>()
                    map["flag"] = !isAttention
                    BuryingPointUtil.save(3000126201L, map)
                    if (isAttention) {
                        showCancelAttentionPop()
                    } else {
                        companyName?.let { viewModel?.addMonitor(it) }
                    }
                }

            // Must run after addHeaderView, because setMonitorByState finds the icon through
            // adapter.headerLayout.
            setMonitorByState()
        }
        rv_reach_path.scrollToPosition(0)
    }

    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }


    /**
     * 获取当前解析的代理机构还是供应商
     */
    private fun getClickType(): Int {
        // 0 means the supplier list and 1 the proxy list. Only type 2 follows currentTab. Type 3
        // yields 0 while currentTab keeps its initial 0.
        return when (navigatorType) {
            0 -> {
                0
            }

            1 -> {
                1
            }

            2 -> {
                if (currentTab == 0) 0 else 1
            }

            else -> {
                if (currentTab == 0) 0 else 1
            }
        }
    }


    /**
     * 获取埋点需要的Tab信息
     */
    private fun getPointTabName(): String {

        // Type 1 always reports DAI_LI, and type 3, which has no list, reports "jf". Otherwise the
        // tag follows the list currently shown.
        return when (navigatorType) {
            1 -> "DAI_LI"

            3 -> "jf"

            else -> {
                when (getClickType()) {
                    0 -> "GONG_YING_SHANG"
                    1 -> "DAI_LI"

                    else -> {
                        "GONG_YING_SHANG"
                    }
                }
            }
        }
    }


    /**
     * 初始化导航栏
     */
    @SuppressLint("CutPasteId")
    private fun initNavigator(type: Int) {
        // A single-tab page has only index 0. A click there passes position 0, which equals
        // currentTab and returns early; getClickType ignores currentTab for types 0 and 1 anyway.
        when (type) {
            2 -> {
                //添加导航栏内容
                numTitleBean.add(
                    NumTitleBean(
                        mNavigatorList[0],
                        0
                    )
                )
                numTitleBean.add(
                    NumTitleBean(
                        mNavigatorList[1],
                        0
                    )
                )

            }

            1 -> {
                numTitleBean.add(
                    NumTitleBean(
                        mNavigatorList[1],
                        0
                    )
                )

            }

            0 -> {
                numTitleBean.add(
                    NumTitleBean(
                        mNavigatorList[0],
                        0
                    )
                )

            }

        }

        // Two navigators share one numTitleBean list: the one in the list header and the pinned
        // one. Both send clicks to onClick, so either row switches the tab.
        if (type != 3) {

            memberNavigatorAdapter =
                TittleNumNavigatorAdapter(numTitleBean, 1f)
            commonNavigator = CommonNavigator(this)

            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = memberNavigatorAdapter
            memberNavigatorAdapter.setTitleClick(this)
            val mi = adapter.headerLayout?.findViewById<MagicIndicator>(R.id.mi_trigger_path)
            mi?.let {
                it.navigator = commonNavigator
            }
            adapter.headerLayout?.findViewById<LinearLayout>(R.id.stickyView)?.visibility =
                View.VISIBLE
            stickyMemberNavigatorAdapter =
                TittleNumNavigatorAdapter(numTitleBean, 1f)
            stickyCommonNavigator = CommonNavigator(this)

            stickyCommonNavigator.isAdjustMode = true
            stickyCommonNavigator.adapter = stickyMemberNavigatorAdapter
            stickyMemberNavigatorAdapter.setTitleClick(this)
            val mis = findViewById<MagicIndicator>(R.id.mi_trigger_path_sticky)
            mis.navigator = stickyCommonNavigator

        } else {
            adapter.headerLayout?.findViewById<LinearLayout>(R.id.stickyView)?.visibility =
                View.GONE
        }
    }

    /**
     * 初始化列表
     */
    @SuppressLint("CutPasteId")
    private fun initRecyclerView(data: ReachPathDetail) {

        // The type is set before the data so rows bind as supplier or proxy entries.
        adapter.setType(getClickType())
        when (navigatorType) {
            0 -> {

                adapter.setNewData(viewModel?.supplierReachPathCompany?.companyList)
            }
            1 -> {

                adapter.setNewData(viewModel?.proxyReachPathCompany?.companyList)

            }

            // With both kinds present, the supplier list, tab index 0, is shown.
            2 -> {
                adapter.setNewData(viewModel?.supplierReachPathCompany?.companyList)

            }
            // With no path data, load-more is turned off and an empty view is added as a second
            // header below the company header. Its wording depends on whether any buyer contacts
            // came back.
            3 -> {
                BuryingPointUtil.save(3000126300L)
                srl_trigger_path?.setEnableLoadMore(false)

                if (contactList.isNullOrEmpty()) {
                    emptyView = View.inflate(this, R.layout.layout_empty_view3, null)
                    emptyView?.findViewById<TextView>(R.id.empty_tv)?.text =
                        "暂无中间人信息及甲方联系方式"
                } else {
                    emptyView = View.inflate(this, R.layout.layout_empty_view2, null)

                    val emptyText = emptyView?.findViewById<TextView>(R.id.empty_tv)

                    val emptyTextMain = emptyView?.findViewById<TextView>(R.id.empty_tv_main)

                    val emptyTextChange = emptyView?.findViewById<BLTextView>(R.id.tv_change_sub_msg)

                    (emptyTextMain?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                        DensityUtil.dp2px(4f)

                    // Reassigning layoutParams requests a new layout, so the 4dp bottom margin set
                    // above takes effect.
                    emptyTextMain.layoutParams = emptyTextMain.layoutParams

                    emptyText?.text = "您可尝试直接联系甲方"
                    emptyTextMain.text = "暂无中间人信息"

                    emptyTextMain.setTextColorResource(R.color.color_A6A6A6)
                    emptyTextMain.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    emptyTextMain.textSize = 13f
                    emptyText?.textSize = 13f

                    emptyTextChange?.text = "查看甲方联系人"
                    // This is the only way to reach the buyer contacts when neither list has
                    // entries.
                    emptyTextChange?.clickWithTrigger {
                        BuryingPointUtil.save(3000126206L)
                        showContactDialog(companyName, contactList)
                    }

                }

                adapter.addHeaderView(emptyView)
            }

        }

    }

    private var emptyView: View? = null

    private fun requestData() {
        if (NetWorkUtil.hasNet(this.applicationContext)) {
            // Without a companyName no request is made and the page state is left unchanged.
            companyName?.let { tempCompanyName ->
                updatePageNetWork(2)
                // A missing noticeType or contentid is sent as "0".
                viewModel?.loadData(
                    tempCompanyName,
                    noticeType ?: "0",
                    contentid ?: "0"
                )
            }
        } else {
            updatePageNetWork(0)
        }
    }

    private fun setCompanyInfo() {
        companyName?.let {
            // This also removes the type 3 empty view, because it was added as a header too.
            if (adapter.headerLayoutCount > 0) {
                adapter.removeAllHeaderView()
            }
            addHeaderView()
        }
    }

    /**
     * 对加载更多的处理以及触达路径列表处理
     */
    private fun setListNoMoreData() {
        // While the current list has more pages, load-more stays enabled and the end footer is
        // removed. Otherwise the layout is marked finished and the "all loaded" footer is added.
        // For the refresh layout a missing isLoadMore counts as more pages.
        val type = getClickType()
        if (type == 0) {
            srl_trigger_path.setNoMoreData(!(viewModel?.supplierReachPathCompany?.isLoadMore ?: true))
            srl_trigger_path.setEnableLoadMore((viewModel?.supplierReachPathCompany?.isLoadMore ?: true))

            if (viewModel?.supplierReachPathCompany?.isLoadMore == true) {
                adapter.removeAllFooterView()
            } else {
                addFooterView()
            }
        } else {
            srl_trigger_path.setNoMoreData(!(viewModel?.proxyReachPathCompany?.isLoadMore ?: true))
            srl_trigger_path.setEnableLoadMore((viewModel?.proxyReachPathCompany?.isLoadMore ?: true))

            if (viewModel?.proxyReachPathCompany?.isLoadMore == true) {
                adapter.removeAllFooterView()
            } else {
                addFooterView()
            }
        }
    }

    //根据订阅状态设置图片
    private fun setMonitorByState() {
        adapter.headerLayout?.findViewById<ImageView>(R.id.iv_trigger_subscribe)
            ?.setImageResource(if (isAttention) R.drawable.already_subscribe_gray_bg else R.drawable.subscription_blue_bg)
    }

    private fun setNavigatorTitle(tab: Int) {
        // Any exception abandons the switch silently. This includes the uninitialized
        // commonNavigator error thrown before the first detail arrives.
        try {
            // Clicking the active tab does nothing: no analytics, no reload and no scroll.
            if (currentTab == tab) {
                return
            }
            currentTab = tab
            val map = HashMap<String, Any>()
            map["tab"] = if (tab == 0) "GONG_YING_SHANG" else "DAI_LI"
            BuryingPointUtil.save(3000126203L, map)
            // Both indicators are moved to the new tab so the in-list and pinned rows stay in
            // sync.
            commonNavigator.onPageSelected(tab)
            rv_reach_path.scrollToPosition(0)

            adapter.headerLayout?.findViewById<MagicIndicator>(R.id.mi_trigger_path)
                ?.onPageSelected(tab)
            adapter.headerLayout?.findViewById<MagicIndicator>(R.id.mi_trigger_path)?.navigator?.notifyDataSetChanged()

            findViewById<MagicIndicator>(R.id.mi_trigger_path_sticky)?.onPageSelected(tab)
            findViewById<MagicIndicator>(R.id.mi_trigger_path_sticky)?.navigator?.notifyDataSetChanged()

            // The type is switched before swapping data, and setListNoMoreData then applies the
            // paging state of the newly shown list.
            adapter.setType(getClickType())

            if (tab == 0) {
                adapter.setNewData(viewModel?.supplierReachPathCompany?.companyList)
            } else {
                adapter.setNewData(viewModel?.proxyReachPathCompany?.companyList)
            }
            setListNoMoreData()
        } catch (e: Exception) {

        }

    }


    /**
     * 取消订阅
     */
    private fun showCancelAttentionPop() {
        // One popup is created and reused. The click handler is attached again on every show.
        if (attentionWindow == null) {
            attentionWindow =
                CommonConfirmPopView(this, right_color = R.color.blue).setParams(
                    "确定不再监控该公司？",
                    "确定",
                    "取消"
                )
            XPopup.Builder(this).asCustom(attentionWindow)
                .show()
        } else {
            attentionWindow?.show()
        }
        attentionWindow?.doClickResponse {
            // Only a tv_left click cancels monitoring.
            if (it.id == com.vector.update_app.R.id.tv_left) {
                viewModel?.cancelAttention(companyName)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun showContactDialog(companyName: String?, contactList: List<Contact>?) {
        SupplierTriggerContactDialog(this, companyName, contactList).run {
            XPopup.Builder(this@FirstPartyTriggerPathActivity).isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(this)
                .show()

            phoneClick = {
                BuryingPointUtil.save(
                    3000126209L,
                    "{\"tab\":\"${getPointTabName()}\"}"
                )
                // first chooses between the virtual number window and a direct call, and second is
                // the number in both cases.
                if (it.first) {
                    phoneService?.showVirtualPhoneWindow(this@FirstPartyTriggerPathActivity, it.second)
                } else {
                    PhoneUtils.call(it.second)
                }
            }
        }
    }


    /**
     * 显示网络异常提示
     * @param type 0 无网络 其他 系统繁忙
     */
    private fun showNetWorkErrorMsg(type: Int) {
        CustomToast(
            this,
            if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    /**
     * 控制页面网络异常刷新状态
     * 0:无网络页，1:有网络页，2正在加载中  3系统异常
     */
    private fun updatePageNetWork(state: Int) {
        try {
            // 0 and 3 show the retry page with a toast and record a failed refresh. 1 shows the
            // list. 2 shows the animated loader. Each state shows exactly one of the three areas.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            trigger_path_not_network.visibility = if (state == 0
                || state == 3
            ) View.VISIBLE else View.GONE

            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }

            srl_trigger_path.visibility = if (state == 1) {
                View.VISIBLE
            } else View.GONE

            if (state == 2) {
                val refreshLoading = trigger_path_loading.findViewById<ImageView>(R.id.loading)
                refreshLoading.loadImage(R.drawable.loading, true)
            }
            trigger_path_loading.visibility =
                if (state == 2) View.VISIBLE else View.GONE


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Recorded after super.onBackPressed(), which begins finishing the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BuryingPointUtil.save(3000126200L)
    }

    override fun onClick(view: View?, position: Int) {
        setNavigatorTitle(position)
    }

    override fun onResume() {
        super.onResume()
        PageId.currentPageId = "/accessPathA"
        BuryingPointUtil.save(3000126100L)
    }

    override fun startObserve() {
        viewModel?.let { model ->
            model.requestFail.observe(this) {
                // Once a detail has been shown, later failures such as load-more errors only toast
                // and keep the page. A code of 0 means no network, and anything else shows the
                // busy page.
                if (isHaveData) {
                    showNetWorkErrorMsg(it)
                    srl_trigger_path.finishLoadMore()
                } else {
                    updatePageNetWork(
                        if (it == 0) {
                            0
                        } else {
                            3
                        }
                    )
                }
            }

            model.reachPathDetail.observe(this) {
                //如果是第一次就加载好，
                it?.let {
                    isHaveData = true
                    isImgClickable = true
                    updatePageNetWork(1)
                    companyInfoTianyan = it.companyInfoTianyan?.companyInfo
                    contactList = it.zbContactList
                    // Must run before initNavigator, which looks up mi_trigger_path and stickyView
                    // inside the header this creates.
                    setCompanyInfo()
                    val hasSupplier = !it.supplierCompanyList?.companyList.isNullOrEmpty()
                    val hasProxy = !it.proxyCompanyList?.companyList.isNullOrEmpty()

                    // navigatorType is assigned before initRecyclerView, which switches on it.
                    // initNavigator is given the type directly because the field is not yet
                    // updated.
                    when {
                        hasSupplier && hasProxy -> {
                            initNavigator(2)
                            navigatorType = 2
                        }

                        hasSupplier -> {
                            initNavigator(0)
                            navigatorType = 0
                        }

                        hasProxy -> {
                            initNavigator(1)
                            navigatorType = 1
                        }

                        else -> {
                            initNavigator(3)
                            navigatorType = 3
                        }
                    }
                    initRecyclerView(it)
                } ?: run {
                    isImgClickable = false
                }
            }

            model.threeYearsCooperateDetail.observe(this) {
                val type = getClickType()
                SupplierTriggerCooperateTimesDialog(this, type, it).run {
                    XPopup.Builder(this@FirstPartyTriggerPathActivity).isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .asCustom(this)
                        .show()
                }
            }

            // Any emission here is treated as a cancelled subscription.
            model.attentionState.observe(this) {
                isAttention = false
                setMonitorByState()
            }

            model.attentionIdData.observe(this) { attentionIdData ->
                if (null != attentionIdData) {
                    isAttention = true
                    setMonitorByState()
                    // With notifications off, appService is asked first. Both of its callbacks end
                    // in the same success toast.
                    if (!isNotificationEnabled()) {
                        appService?.requireNotifyCount(
                            this@FirstPartyTriggerPathActivity,
                            10,
                            {
                                showToast(
                                    "订阅成功，可在【订阅-企业】内查看"
                                )
                            },
                            {
                                showToast(
                                    "订阅成功，可在【订阅-企业】内查看"
                                )
                            }
                        )
                    } else {
                        showToast("订阅成功，可在【订阅-企业】内查看")
                    }
                }
            }

            // A load-more result only ends the spinner and updates paging when it belongs to the
            // tab on screen. This matches the list checked in setListNoMoreData.
            model.supplierCompanyList.observe(this) {
                if (getClickType() == 0) {
                    srl_trigger_path.finishLoadMore()
                    setListNoMoreData()

                }
            }

            model.proxyCompanyList.observe(this) {
                if (getClickType() == 1) {
                    srl_trigger_path.finishLoadMore()
                    setListNoMoreData()
                }
            }
        }
    }


    override fun initData() {
        requestData()
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ReachPathCompany
            when (view.id) {
                R.id.tv_check_contact -> {
                    BuryingPointUtil.save(
                        3000126205L,
                        "{\"tab\":\"${getPointTabName()}\"}"
                    )
                    showContactDialog(item.unitName, item.concatList)

                }

                com.sytenia.business.R.id.tv_company_name -> {
                    BuryingPointUtil.save(
                        3000126211L,
                        "{\"tab\":\"${getPointTabName()}\"}"
                    )
                    // The detail page opens only inside the callback passed to showUpgradeMember.
                    businessService?.showUpgradeMember(
                        this, appService,
                        "",
                        "", "",
                        1,
                        1
                    ) {
                        var about = ARouter.getInstance()
                            .build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                            .withString("companyName", item.unitName)
                            .withBoolean("isSearch", false)
                            .withInt("alertType", 1)
                            .withInt("pointType", 1)
                            .withString("typeName", "info")
                            .withBoolean("isAttention", isAttention)

                        about.navigation()
                        appService?.getPhoneOrWechatBind()
                    }

                }

                R.id.ll_three_year_cooperate_time -> {
                    BuryingPointUtil.save(
                        3000126204L,
                        "{\"tab\":\"${getPointTabName()}\"}"
                    )
                    // The result arrives through threeYearsCooperateDetail, which reads
                    // getClickType again to pick the dialog kind.
                    if (getClickType() == 0) {
                        viewModel?.getThreeCooperateDetail(
                            noticeType,
                            companyName,
                            item.unitName
                        )
                    } else {
                        viewModel?.getThreeProxyDetail(
                            noticeType,
                            companyName,
                            item.unitName
                        )
                    }
                }


            }
        }

        srl_trigger_path.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Loads the next page of whichever list is on screen. A missing noticeType is sent
                // as "0".
                if (getClickType() == 0) {
                    viewModel?.getSupplierCompanyList(noticeType ?: "0", companyName)
                } else {
                    viewModel?.getProxyCompanyList(noticeType ?: "0", companyName)
                }
            }

            // Pull-to-refresh is disabled in initView, so this is never needed.
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

        })



        rv_reach_path.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Same check as in addFooterView. Type 3 has no tab row, so the pinned bar stays
                // hidden.
                if (navigatorType!=3){

                    val itemTop = IntArray(2)
                    val stickyLocation = IntArray(2)
                    targetView?.getLocationOnScreen(itemTop)
                    ll_sticky_view.getLocationOnScreen(stickyLocation)
                    val isVisible = itemTop[1] <= stickyLocation[1]
                    if (isVisible != lastVisible) {
                        // 状态变化时触发自定义操作
                        lastVisible = isVisible
                        ll_sticky_view.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }

                }else{
                    ll_sticky_view.visibility=View.GONE
                }

            }
        })


        // 网络加载失败重试
        trigger_path_not_network.findViewById<BLTextView>(com.vector.update_app.R.id.btn_refresh)?.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_first_party_trigger_path
    }

    override fun initView() {
        // The first use of footerView inflates it, so the text is set once for every later add.
        footerView.findViewById<TextView>(R.id.tv_footer).text = "已经全部加载完毕"
        findViewById<View>(R.id.tv_title).findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text =
            "甲方触达路径"

        rv_reach_path?.layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        rv_reach_path?.adapter = adapter

        // Only load-more is used; the page is reloaded through the retry button instead.
        srl_trigger_path?.setEnableRefresh(false)


    }


}
