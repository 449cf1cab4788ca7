package com.eltarix.module_more.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.LatestDynamicViewModel
import com.eltarix.module_more.ui.weight.EnterpriseMsgTypePopWindow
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_latest_dynamic.*
import kotlinx.android.synthetic.main.list_footer_view.view.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.find

/**
 * description  最新动态界面
 */
@Route(path = "/module_moreactivity/LatestDynamicActivity")
class LatestDynamicActivity : BaseVMActivity<LatestDynamicViewModel, ViewDataBinding>(),
    ViewClickCallback {

    var areaId: String = "2703"
    var areaName = "全国"
    private var keyword: String? = null
    private var filterTypeName = "全部信息"
    var currentPage = 1
    private var isHaveData = false
    private var listAdapter: SearchListAdapter? = null
    private var emptyView: View? = null
    private var typePop: EnterpriseMsgTypePopWindow? = null
    private var areaSelectorPopwindow: SubAreaSelectorPopwindow? = null

    @Autowired
    @JvmField
    var companyName: String? = null

    @Autowired
    @JvmField
    var scene: String? = null

    @Autowired
    @JvmField
    var isSearch = false

    /**
     * 筛选信息类型，0 为全部，1 为招标，2 为中标，3 为拟在建，4 采购意向
     */
    @Autowired
    @JvmField
    var filterType: Int = 0

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    /**
     * Inflated once on first use and reused. The startObserve observer only rewrites its text
     * before reattaching it.
     */
    private val footerView: View by lazy {
        val footerView: View =
            layoutInflater.inflate(R.layout.list_footer_view, null, false)
        footerView.footer_tv.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_A6A6A6
            )
        )
        footerView.footer_tv.textSize = 13f
        footerView.footer_tv.setBackgroundColor(Color.WHITE)
        footerView.footer_tv.setPadding(
            0,
            footerView.resources.getDimension(R.dimen.dp_15).toInt(),
            0, footerView.resources.getDimension(R.dimen.dp_20).toInt()
        )
        return@lazy footerView
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_latest_dynamic
    }

    override fun initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tv_tittle.text = "最新动态"
        listAdapter = SearchListAdapter(null).apply {
            openLoadAnimation(SlideInBottomAnimation())
        }
        emptyView = View.inflate(this, R.layout.layout_empty_view3, null)
        updateEmptyText()
        listAdapter?.setEmptyView(emptyView)
        recycler_view?.adapter = listAdapter
        recycler_view?.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                ContextCompat.getColor(
                    this,
                    R.color.color_E9E9E9
                ), false
            )
        )
        // Maps filterType to the title label. Any value outside 1–4 falls back to "全部信息", which
        // also selects the grey, unselected title style.
        filterTypeName = when (filterType) {
            1 -> {
                "招标信息"
            }
            2 -> {
                "中标信息"
            }
            3 -> {
                "拟在建信息"
            }
            4 -> {
                "采购意向"
            }
            else -> {
                "全部信息"
            }
        }
        titleLayout?.setShowFourthRightDrawable(
            if (filterTypeName == "全部信息") R.drawable.drop_down_icon
            else R.drawable.drop_down_blue_icon, 0
        )
        titleLayout?.setFourthContent(
            filterTypeName,
            ContextCompat.getColor(
                this,
                if (filterTypeName == "全部信息") R.color.color_4C4C4C
                else R.color.blue
            )
        )
    }

    override fun initData() {
        currentPage = 1
        requestData(false)
    }

    override fun initListener() {
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage++
                requestData(false)
            }
        })
        titleLayout.setonChildClickListener(this@LatestDynamicActivity)
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            if (isFastClick()) {
                return@setOnItemClickListener
            }
            BuryingPointUtil.save(
                3000106210
            )
            (adapter.getItem(position) as? TenderDetailBean)?.let {
                goToDetail(it)
                // Monitoring is logged only when a scene was passed in, and the point id depends
                // on isSearch.
                scene?.let {
                    BuryingPointUtil.monitorSavePoint(
                        if (isSearch) 100032 else 100033,
                        scene!!, companyName
                    )
                }
            }
        }
        latest_dynamic_not_network.find<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            currentPage = 1
            requestData(false)
        }
        search_layout.clickWithTrigger {
            BuryingPointUtil.save(
                3000051269,
                "{\"companyName\":\"$companyName\"}"
            )
            ARouter.getInstance()
                .build("/module_more/activity/EnterpriseDynamicSearchActivity")
                .withString("keyword", keyword)
                .withString("companyName", companyName)
                .navigation(this@LatestDynamicActivity, 1001)
        }
        recycler_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Debounce for exposure logging: each scroll stores its dy and schedules a check 2
                // s later. Exposure is logged only if no scroll with a different dy arrived in
                // between. Resetting to 0 means that among pending checks with the same dy, only
                // the first one fires.
                currentDy = dy
                GlobalScope.launch {
                    delay(2000)
                    if (currentDy == dy) {
                        currentDy = 0
                        onExposureListener()
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.third_title_container -> {
                showSelectorWindow()
            }
            R.id.fourth_title_container -> {
                showTypeWindow()
            }
        }
    }

    override fun startObserve() {
        // 请求
        viewModel?.companyTenderList?.observe(this, Observer { ctbn ->
            isHaveData = true
            updatePageNetWork(1)
            ctbn?.let {

                // Page 1 replaces the list, clears the no-more-data state left by an earlier last
                // page, and scrolls back to the top. Later pages only append.
                if (currentPage == 1) {
                    if (it.list?.isEmpty() == false) {
                        BuryingPointUtil.save(
                            3000106303,
                            "{\"companyName\":\"$companyName\", \"type\":\"${getTabName()}\", \"state\":\"true\"}"
                        )
                    } else {
                        BuryingPointUtil.save(
                            3000106303,
                            "{\"companyName\":\"$companyName\", \"type\":\"${getTabName()}\", \"state\":\"false\"}"
                        )
                        updateEmptyText()
                    }
                    listAdapter?.setNewData(it.list)
                    refreshLayout?.finishRefresh()
                    refreshLayout?.setNoMoreData(false)
                    recycler_view?.smoothScrollToPosition(0)
                } else {
                    it.list?.let {
                        listAdapter?.addData(it)
                    }
                    refreshLayout?.finishLoadMore()
                }
                // Load-more follows hasNextPage. The footer appears only on the last page, and its
                // text names the current filter.
                refreshLayout?.setEnableLoadMore(it.hasNextPage)
                if (!it.hasNextPage) {
                    footerView.findViewById<TextView>(R.id.footer_tv).text =
                        "已为您显示该单位近三年的$filterTypeName"
                    listAdapter?.setFooterView(footerView)
                } else {
                    listAdapter?.removeAllFooterView()
                }
            }
        })

        viewModel?.requestFail?.observe(this, Observer<Int> { failType ->
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
            // Undoes the increment from onLoadMore so that the next load-more asks for the same
            // page again. For example, if page 3 fails, currentPage returns to 2 and the next
            // load-more requests 3. Page 1 is never decremented.
            if (currentPage > 1) {
                currentPage--
            }
            // Once any page has loaded, failures only show a toast so the list stays visible.
            // Before that, the full-page error view replaces the content: 0 for offline, 3 for a
            // service error.
            if (isHaveData) {
                showNetWorkErrorMsg(failType)
            } else {
                updatePageNetWork(if (failType == 0) 0 else 3)
            }
        })
    }

    private fun requestData(isShowLoading: Boolean) {
        // When offline no request is made. The refresh and load-more indicators are finished as
        // failed so they stop spinning.
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            viewModel?.getLatestDynamicList(
                companyName,
                filterType,
                currentPage,
                areaId,
                isShowLoading,
                keyword
            )
        } else {
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
            if (currentPage > 1) {
                currentPage--
            }
            if (isHaveData)  showNetWorkErrorMsg(0) else updatePageNetWork(0)

        }
    }

    /**
     * @param errorType 0 断网提示  1 为服务和接口问题
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    /**
     * @param fail 0 断网, 1 正常, 2 正在加载，3，接口或者服务出错
     */
    private fun updatePageNetWork(fail: Int) {
        // Each state shows exactly one of the error view, the content and the loading view. State
        // 2 also restarts the loading animation.
        try {
            if (fail == 0 || fail == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            latest_dynamic_not_network.visibility = if (fail == 0 || fail == 3) View.VISIBLE else View.GONE
            if (fail == 0) showNetWorkErrorMsg(0)
            if (fail == 3) showNetWorkErrorMsg(1)
            cl_content.visibility = if (fail == 1) View.VISIBLE else View.GONE
            if (fail == 2) {
                latest_dynamic_loading.findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            latest_dynamic_loading.visibility = if (fail == 2) View.VISIBLE else View.GONE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun updateEmptyText() {
        // Type 5 has its own label here but not in the title. Unknown types leave the name blank,
        // giving "近三年暂无动态".
        val typeName = when (filterType) {
            1 -> "招标"
            2 -> "中标"
            3 -> "拟在建"
            4 -> "采购意向"
            5 -> "前期标讯"
            else -> ""
        }
        emptyView?.find<TextView>(R.id.empty_tv)?.text = "近三年暂无${typeName}动态"
    }

    /**
     * This is the type label sent in the logging payloads. Type 3 is named "拟在建项目" here, while the
     * title uses "拟在建信息".
     */
    private fun getTabName(): String {
       return when (filterType) {
            1 -> {
                "招标"
            }
            2 -> {
                "中标"
            }
            3 -> {
                "拟在建项目"
            }
            4 -> {
                "采购意向"
            }

            else -> {
                "全部"
            }
        }
    }

    private fun showSelectorWindow() {
        BuryingPointUtil.save(
            3000106206
        )
        // The area popup is built and seeded once. Later clicks only toggle it, and before each
        // show it is reselected to the current areaId.
        if (areaSelectorPopwindow == null) {
            areaSelectorPopwindow = SubAreaSelectorPopwindow(this, null) { ids, name ->
                BuryingPointUtil.save(
                    3000106207,
                    "{\"areaId\":\"$ids\"}"
                )
                currentPage = 1
                refreshLayout.setNoMoreData(false)
                // The selector must pass a non-null name here. A request is made only when ids is
                // non-null, but page and no-more state are reset either way.
                areaName = name!!
                ids?.let {
                    // Drops everything from the last comma on. For example, "101,102," becomes
                    // "101,102" and "101,102" becomes "101". An id list without commas is kept as
                    // is.
                    areaId = if (it.contains(",")) {
                        it.substring(0, it.lastIndexOf(","))
                    } else {
                        it
                    }
                    requestData(true)
                }
            }
            // "2703" is also the initial areaId. PopCallback treats that id as the unfiltered
            // state for its icon and colour.
            areaSelectorPopwindow?.setAreaIds("2703")
            areaSelectorPopwindow?.setSubScribeArea("2703")
            // Filter type 3 seeds the selector with projectPayArea, and the other types with
            // payArea. showTypeWindow keeps the same rule when the type changes.
            if (filterType == 3) {
                areaSelectorPopwindow?.addPayAreas("${subService?.getSubSetinfo("1")?.projectPayArea},${subService?.getSubSetinfo("1")?.enterpriseArea}")
            } else {
                areaSelectorPopwindow?.addPayAreas("${subService?.getSubSetinfo("1")?.payArea},${subService?.getSubSetinfo("1")?.enterpriseArea}")
            }
            XPopup.Builder(this@LatestDynamicActivity)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(titleLayout)
                .setPopupCallback(PopCallback(1))
                .asCustom(areaSelectorPopwindow)
            areaSelectorPopwindow?.clearSelect()
            areaSelectorPopwindow?.setProjectTypeIds(areaId)
        }
        areaSelectorPopwindow?.let {
            if (it.isShown) {
                it.dismiss()
            } else {
                it.setSelectedData(areaId, null)
                it.show()
            }
        }
    }

    private fun showTypeWindow() {
        BuryingPointUtil.save(
            3000106208,
            "{\"companyName\":\"$companyName\", \"type\":\"${getTabName()}\"}"
        )
        if (typePop == null) {
            typePop = EnterpriseMsgTypePopWindow(this@LatestDynamicActivity, filterType)
            XPopup.Builder(this@LatestDynamicActivity)
                .atView(titleLayout)
                .popupPosition(PopupPosition.Bottom)
                .dismissOnTouchOutside(true)
                .hasStatusBarShadow(true)
                .setPopupCallback(PopCallback(2))
                .asCustom(typePop)
            // Every choice resets the area selector's pay areas to match the new type, then logs
            // and reloads page 1. A click on any other id still reloads with the filter unchanged.
            typePop?.doClickResponse {
                when (it.id) {
                    R.id.all_tv -> {
                        areaSelectorPopwindow?.addPayAreas("${subService?.getSubSetinfo("1")?.payArea},${subService?.getSubSetinfo("1")?.enterpriseArea}")
                        filterType = 0
                        filterTypeName = "全部信息"
                    }
                    R.id.tender_tv -> {
                        areaSelectorPopwindow?.addPayAreas("${subService?.getSubSetinfo("1")?.payArea},${subService?.getSubSetinfo("1")?.enterpriseArea}")
                        filterType = 1
                        filterTypeName = "招标信息"
                    }

                    R.id.winbid_tv -> {
                        areaSelectorPopwindow?.addPayAreas("${subService?.getSubSetinfo("1")?.payArea},${subService?.getSubSetinfo("1")?.enterpriseArea}")
                        filterType = 2
                        filterTypeName = "中标信息"
                    }

                    R.id.nj_tv -> {
                        areaSelectorPopwindow?.addPayAreas("${subService?.getSubSetinfo("1")?.projectPayArea},${subService?.getSubSetinfo("1")?.enterpriseArea}")
                        filterType = 3
                        filterTypeName = "拟在建信息"
                    }

                    R.id.cgyx_tv -> {
                        areaSelectorPopwindow?.addPayAreas("${subService?.getSubSetinfo("1")?.payArea},${subService?.getSubSetinfo("1")?.enterpriseArea}")
                        filterType = 4
                        filterTypeName = "采购意向"
                    }
                }
                BuryingPointUtil.save(
                    3000106209,
                    "{\"type\":\"${getTabName()}\",\"companyName\":\"$companyName\"}"
                )
                currentPage = 1
                requestData(true)
            }
        }
        typePop?.let {
            if (it.isShown) {
                it.dismiss()
            } else {
                it.show()
            }
        }
    }

    /**
     * type 1 is the area popup and type 2 is the filter-type popup. While a popup is open its
     * title entry shows the up arrow, and on dismiss the title returns to the default or the
     * selected style.
     */
    inner class PopCallback(private val type: Int) : CommonPopCallBack() {
        override fun onShow(popupView: BasePopupView?) {
            when (type) {
                1 -> {
                    titleLayout?.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                    titleLayout?.setThirdContent(null, resources.getColor(R.color.color_337DFF))
                }
                2 -> {
                    titleLayout?.setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0)
                    titleLayout?.setFourthContent(null, resources.getColor(R.color.color_337DFF))
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                1 -> {
                    // Reapplies the shortening to the stored name. An already shortened name maps
                    // to itself, so repeated dismissals leave it unchanged.
                    areaName = getTitleShowName(false, areaName, "全国").first
                    titleLayout?.setShowThirdRightDrawable(
                        if (areaId == "2703") R.drawable.drop_down_icon
                        else R.drawable.drop_down_blue_icon
                    )
                    titleLayout?.setThirdContent(
                        areaName,
                        ContextCompat.getColor(
                            this@LatestDynamicActivity,
                            if (areaId == "2703") R.color.color_4C4C4C
                            else R.color.blue
                        )
                    )
                }
                2 -> {
                    titleLayout?.setShowFourthRightDrawable(
                        if (filterTypeName == "全部信息") R.drawable.drop_down_icon
                        else R.drawable.drop_down_blue_icon, 0
                    )
                    titleLayout?.setFourthContent(
                        filterTypeName,
                        ContextCompat.getColor(
                            this@LatestDynamicActivity,
                            if (filterTypeName == "全部信息") R.color.color_4C4C4C
                            else R.color.blue
                        )
                    )
                }
            }
        }
    }

    /**
     * Trailing commas are ignored. Names longer than 4 characters are cut to their first 3 plus
     * "...". For example, "北京,上海," becomes "北京,...". isEmpty or a null name gives defaultName, and
     * the second value is always 6.
     */
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        return if (isEmpty) {
            Pair(defaultName, 6)
        } else {
            names?.let {
                if (it.trimEnd(',').length > 4) {
                    Pair(it.substring(0, 3) + "...", 6)
                } else {
                    Pair(it.trimEnd(','), 6)
                }
            } ?: Pair(defaultName, 6)
        }
    }


    var currentDy = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(busBean: EventBusBean) {
        // Tags 12, 64 and 13 carry an item id in messageLong. The matching item, by contentId or
        // id, loses its new icon, and the list is redrawn only when that flag actually changes.
        when (busBean.eventTag) {
            EventBusTag.REFRESH_READ_ZB,
            EventBusTag.REFRESH_READ_PURCHASE_PURPOSE,
            EventBusTag.REFRESH_READ_PROJECT
            -> {
                if (busBean.getMessageLong() > 0) {
                    listAdapter?.let {
                        (it.data as List<TenderDetailBean>).forEach { bean ->
                            if (busBean.messageLong.toString() == bean.contentId || busBean.messageLong.toString() == bean.id) {
                                if (bean.showNewIcon) {
                                    bean.showNewIcon =
                                        false
                                    it.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    private fun onExposureListener() {
        val dataList = listAdapter?.data
        val first: Int =
            (recycler_view?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val last: Int =
            (recycler_view?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Walks every visible adapter position. getOrNull gives null for positions past the data
        // list, such as the footer, and a missing id is appended as the text null.
        for (value in first..last) {
            val builder = StringBuilder()
            builder.append("{\"index\":\"")
                .append(value)
                .append("\", \"companyName\":\"")
                .append(companyName)
                .append("\", \"contentId\":\"")
                .append(
                    if (dataList?.getOrNull(value)?.itemType == TenderDetailBean.TENDER_TEXT_DYNAMIC)
                        (dataList?.getOrNull(value)?.contentId
                            ?: "")
                    else
                        dataList?.getOrNull(value)?.id
                )
                .append("\"}")
            BuryingPointUtil.save(
                3000300003,
                builder.toString()
            )
        }
    }

    private fun goToDetail(
        bean: TenderDetailBean
    ) {
        // Items with msgType 4 open the tender detail through the purchase interceptor, using
        // relationId as the content id and id as purchaseId. Items of type "拟在建" open the
        // proposed-project detail instead.
        if (bean.msgType == 4) {
            ARouter.getInstance()
                .build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", bean.relationId)// 内容 ID
                .withString("purchaseId", bean.id)
                .withString("areaId", bean.areaId)
                .withBoolean("bind", true)
                .withBoolean("interrupt", true)
                .navigation(this, PurchasePurposeInterceptorImp(this, "", "", 0))
        } else {
            if (bean.type != "拟在建") {
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", bean.contentId)
                    .withString("areaId", bean.areaId)
                    .withString("provinceId", bean.provinceId)
                    .withBoolean("result", true)
                    .withBoolean("bind", true)
                    .withBoolean("interrupt", true)
                    .withInt("itemType", bean.itemType)
                    .withString("directSearchKeyword", bean.directSearchKeyword)
                    .withString("searchKey", bean.searchKey)
                    .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
            } else {
                ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                    .withString("contentid", bean.contentId.toString())
                    .withBoolean("interrupt", true)
                    .withBoolean("bind", true)
                    .withString("areaId", bean.areaId)
                    .withString("provinceId", bean.provinceId)
                    .withBoolean("isSearch", false)
                    .withString("isContractor", "319")
                    .navigation(this, ZbDetailNavigationCallbackImpl(this, 1))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used when the search screen is opened. A returned search_key
        // becomes the keyword and reloads page 1.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            keyword = data?.getStringExtra("search_key")
            input_tv.text = keyword
            currentPage = 1
            requestData(true)
        }
    }


    /**
     * Popups are dismissed and the EventBus subscriber removed before the activity is torn down.
     */
    override fun onDestroy() {
        typePop?.dismiss()
        areaSelectorPopwindow?.dismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/enterpriseInfoPage/newTrends")
    }
}
