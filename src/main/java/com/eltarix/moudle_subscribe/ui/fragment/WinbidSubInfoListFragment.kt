package com.eltarix.moudle_subscribe.ui.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.base_kotlin.ExportEnumType
import com.eltarix.common_base.base.base_kotlin.KeywordGroup
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.SearchSubmitInterface
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonExportTipPop
import com.eltarix.common_base.weight.CommonMultGridSelectorPopwindow
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.common_base.weight.SubscribeKeywordsPop
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.SubscribeListContract
import com.eltarix.moudle_subscribe.mvp.SubscribeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.ClickUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.MIUIUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.AreaBean
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.MySubInfoList
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.SubBeanParam
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.util.Lock
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.WinBidSubInfoListFragmentExposure
import com.sytenia.business.weight.ExportFailPopupHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor

class WinbidSubInfoListFragment : BaseMVPFragment<SubscribeListPresenter, ViewDataBinding>(), SubscribeListContract.View, ViewClickCallback,
    View.OnClickListener, OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    /**
     * The open id is captured when the fragment is constructed; params keeps this instance for its
     * whole life.
     */
    internal var params = MySubInfoListParams(SPUtils.getInstance().getOpenId())
    internal var listAdapter: SearchListAdapter? = null
    internal var recyclerHeaderView: RecyclerNewHeaderView? = null
    private var entryPage: Int? = null

    private var searchLogId: String? = null

    private var type = "1"
    private var areaSelectorPopwindow: SubAreaSelectorPopwindow? = null
    private var isClickAreaPopConfirm = false
    private var isClickSubKeywordPopConfirm = false

    private var popwindow: PopupWindow? = null


    private var isScreenResult = false // 是否是筛选结果
    private var screenPopup: ScreenPopupView? = null
    private val detailBeanList: MutableList<TenderDetailBean> = ArrayList()

    private var isListHaveData = false // 判断列表是否已经加载过数据
    private var loadedPage = 1

    private var job: Job? = null

    private var isResume = false

    private var isClickOptionForResult = false

    internal var requestParam = ScreenRequestParam()
    private var isClickScreenPopConfirm = false
    private var isFragmentVisible = false


    var subSettingBean: SubSettingBean? = null

    internal var clickExportOrCancel = false
    private var allSelectCurrentPage = false
    private var selectedNum = 0
    private var resultCount: Long = 0
    internal var exportSelectableLimit = Long.MAX_VALUE
    internal var exportPermissionVersion = ""
    val useGroupSub: Boolean

    init{
        val userInfo = UserInfoManager.getInstance().getUserInfo()
        // Read once when the fragment is built. Later changes to the group-subscription switch do
        // not change this field, although some branches below read UserInfoManager again directly.
        useGroupSub = userInfo != null && userInfo.enterpriseSubGroupSwitch == true
        exportSelectableLimit = Long.MAX_VALUE
        exportPermissionVersion = ""
    }

    private var hasPageVisible = false

    private var clickItem = false

    private var subscribeKeywordsPop: SubscribeKeywordsPop? = null

    private var disposable: Disposable? = null

    private var flowSelectorPopwindow: CommonMultGridSelectorPopwindow? = null



    /**
     * The list request runs inside the configuration callback so that it always follows the
     * subscription-settings request. Without a network connection, neither request is sent.
     */
    override fun fetchData() {
        if (!NetWorkUtil.hasNet(context?.getApplicationContext())) {
            showErrorMsg(getString(R.string.network_link_error))
            loadError(0)
            return
        }
        params.type = type
        presenter?.getSubConfigure(SPUtils.getInstance().getOpenId(),
                params.type, false, fun() {
            presenter?.getYfbNewSubList(params, requestParam, false)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_winbid_sub_list
    }


    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun initView(view: View) {
        arguments?.let {
            type = it.getString("type", "1") ?: "1"
            entryPage = it.getInt("entryPage", -1)
        }
        requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl)?.setExposureListener(this);
        lifecycle.addObserver(requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl))
        requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl)?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listAdapter = SearchListAdapter(detailBeanList)
        requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl)?.setAdapter(listAdapter)

        requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl)?.addItemDecoration(RecyclerBottomSpaceItemDecoration(resources.getDimension(R.dimen.dp_0_5).toInt(), resources.getColor(R.color.color_E9E9E9), true, true))
        setListener()
        initCommontLayout()

        //加载顶部banner图
        recyclerHeaderView = RecyclerNewHeaderView(context)
        recyclerHeaderView?.setType(type)
        // The banner header is added before any data, so every layout position below is shifted by
        // headerLayoutCount.
        listAdapter?.addHeaderView(recyclerHeaderView)

        appService?.getActivityDetailInfo(null)

        // The registration is guarded because EventBus throws if the same subscriber registers
        // twice. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        isReportedStayTime = true
        stayTimePoint = 3760000010L

        updatePageNetWork(NETWORK_STATE_LOADING)
    }

    override fun showSubList(list: MySubInfoList?, pageNo: Int, showWindow: Boolean) {
        isListHaveData = true
        updatePageNetWork(NETWORK_STATE_SUCCESS)

        requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid)?.finishLoadMore()
        // The refresh is over once a response arrives, so loadError no longer treats it as in
        // flight.
        params.isHaveData = false
        if (list != null) {
            loadedPage = pageNo
            resultCount = list.getTotalNumber().toLong()
            // The export bar is hidden when the result total is below 1. Otherwise the export
            // entry and the selection bar are mutually exclusive, depending on export mode.
            if (list.totalNumber < 1) {
                requireView().findViewById<LinearLayout>(R.id.export_layout)?.visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.export_layout)?.visibility = if (!clickExportOrCancel) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_export_layout)?.visibility = if (clickExportOrCancel) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.export_num_tv)?.text = Html.fromHtml("已为您查询到最新的商机信息")
            }
            // Page 1 replaces the whole list, so any export selection is dropped first. That also
            // makes the export-mode checks in this branch see export mode switched off.
            if (pageNo == 1) {
                exitExportMode()
                if (list.zbList != null && list.zbList.size > 0) {
                    prepareExportPageData(list.zbList)
                    // The tip check waits 500 ms after a first page arrives;
                    // showSubTipByRequirement still re-checks visibility and popup state when it
                    // runs.
                    GlobalScope.launch(Dispatchers.Main) { delay(500); showSubTipByRequirement() }
                    if (isScreenResult) {
                        BuryingPointUtil.save(3000060022L)
                        isScreenResult = false
                    }
                    listAdapter?.setNewData(list.zbList)
                    if (clickExportOrCancel) updateExportSelectedState()
                    (requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl))?.startJob()
                    requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl)?.scrollToPosition(0)

                } else {
                    val emptyView = layoutInflater.inflate(R.layout.layout_sub_less_view, null, false)
                    BuryingPointUtil.save(3000107307L)
                    emptyView.findViewById<TextView>(R.id.tv_hint_one).setText(if (isClickOptionForResult) "暂无数据" else "您的订阅结果较少")
                    emptyView.findViewById<TextView>(R.id.tv_hint_two).setText(if (isClickOptionForResult) "更改筛选条件或更改订阅词，获取更多商机" else "可在“修改订阅”中优化您的订阅信息")
                    emptyView.findViewById<BLTextView>(R.id.tv_amend_sub).clickWithTrigger {
                        if (!isClickOptionForResult) BuryingPointUtil.save(3000101219L)
                        toSubCenter()
                    }
                    listAdapter?.setNewData(null)
                    if (clickExportOrCancel) updateExportSelectedState()
                    listAdapter?.setEmptyView(emptyView)
                }
            } else {
                // For later pages, prepareExportPageData gives appended rows their select buttons
                // and clears their selection while export mode is on.
                if (list.zbList != null && list.zbList.size > 0) {
                    prepareExportPageData(list.zbList)
                    listAdapter?.addData(list.zbList)
                    if (clickExportOrCancel) updateExportSelectedState()
                }
            }

            // Load-more stays enabled only while the server reports another page.
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid)?.setEnableLoadMore(list.isHasNextPage)


            // Footers are cleared on every response, so at most one "no more" footer exists, and
            // only on the last page.
            listAdapter?.removeAllFooterView()
            // 没有更多的时候
            if (!list.isHasNextPage) {
                val footerView = layoutInflater.inflate(R.layout.layout_sub_less_tip_view, null, false)
                footerView.setOnClickListener {
                    toSearch()
                }
                listAdapter?.addFooterView(footerView)
            }
        }


        // showWindow comes from the refresh request; when set, the notification-count request is
        // sent once this list has arrived.
        if (showWindow) appService?.requireNotifyCount(requireContext(), 2)

    }

    internal fun showSubTipByRequirement() {
        // The tip would overlap an open area or keyword selector, so it is not shown while either
        // one is open.
        if ((areaSelectorPopwindow?.isShow() == true) || (flowSelectorPopwindow?.isShow() == true)) return
        val str = subSettingBean?.keywords
        if (str.isNullOrBlank()) return
        // The tip is offered only to users with fewer than five keywords: "a,b,c" splits into 3
        // and passes the check below, while five comma-separated words stop it.
        val length = str.split(",").size
        val isSubCount = SPUtils.getInstance().getInt("sub_show", 0)
        // Bit 1 of the stored "sub_show" flag turns the tip off for good, whatever visibility or
        // keyword state follows.
        if ((isSubCount and 1) != 0) return
        if (!isViewInitiated() || !isAdded || !isFragmentVisible || length >= 5 || clickItem || params.push) {
            popwindow?.dismiss()
            return
        }
        // clickItem keeps the tip to one showing per visit; setUserVisibleHint clears it again
        // when the page becomes visible and the list was not opened from a push.
        clickItem = true
        // Cancels any earlier auto-dismiss timer so it cannot close this newly shown tip early;
        // the new job closes it after 5 seconds.
        job?.cancel()
        showSubTip()
        // Marks the tip as shown by adding bit 2 to "sub_show", keeping any bits already stored.
        SPUtils.getInstance().putInt("sub_show", isSubCount or 2)
        job = GlobalScope.launch(Dispatchers.Main) { delay(5000); popwindow?.dismiss() }
    }


    override fun hideLoading() {
        if (isViewInitiated()) hideLoadingV()
    }

    override fun showErrorMsg(msg: String) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid).finishRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid).finishLoadMore(false)
        CustomToast(context, "" + msg).show()
    }

    override fun showLoading() {
        if (isViewInitiated()) updatePageNetWork(NETWORK_STATE_LOADING)
    }

    override fun loadError(errorType: Int) {
        // When rows are already on screen, a later page was requested, or a pull-to-refresh is
        // running (isHaveData), the content stays visible and only the refresh spinners stop. The
        // full error page appears only on a first load that fails. Error type 0 gives
        // NETWORK_STATE_ERROR and any other type gives NETWORK_STATE_LOADING_FALSE; both show the
        // retry layout.
        val STATE = if (isListHaveData || params.currPage != 1 || params.isHaveData) NETWORK_STATE_SUCCESS else
            if (errorType == 0) NETWORK_STATE_ERROR else NETWORK_STATE_LOADING_FALSE
        updatePageNetWork(STATE)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid).finishRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid).finishLoadMore(false)
        params.isHaveData = false
    }

    private fun onRefreshData(needShowWindow: Boolean) {
        try {
            // A full refresh also drops the push and share context (mobanid, contentids, appShare)
            // and every area and keyword filter before reloading the settings.
            params.currPage = 1
            params.mobanid = ""
            params.contentids = ""
            params.areaId = ""
            params.keywords = ""
            params.areaNames = ""
            params.isHaveData = true
            params.appShare = false
            params.groupSubLists = ArrayList()
            presenter?.getSubConfigure(SPUtils.getInstance().getOpenId(), params.type, needShowWindow, null)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun showSubTip() {
        // The tip popup is built once and reused. Each showing anchors it to the title bar,
        // shifted up by 12 dp.
        if (popwindow == null) {
            val parent = LinearLayout(context)
            parent.gravity = Gravity.END
            val view = TextView(context)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = DensityUtil.dp2px(4f)
            layoutParams.marginEnd = DensityUtil.dp2px(14f)
            view.setPadding(0, DensityUtil.dp2px(3f), 0, 0)
            view.layoutParams = layoutParams
            view.text = getString(R.string.subscribe_toast_tip)
            view.textColor = resources.getColor(R.color.white)
            view.textSize = 14f
            view.gravity = Gravity.CENTER
            view.setBackgroundResource(R.drawable.with_top_arrow_hint_black)
            parent.addView(view)
            popwindow = PopupWindow(parent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popwindow?.isOutsideTouchable = true
            popwindow?.setTouchInterceptor(View.OnTouchListener { _, _ ->
                false
            })
        }
        val v = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
        if (v != null) popwindow?.showAsDropDown(v, 0, DensityUtil.dp2px(-12f), Gravity.BOTTOM or Gravity.RIGHT)
    }

    /**
     * Each settings load resets the area filter and page to defaults. The area then falls back to
     * freeArea, or to empty under group subscription, before the list is requested again.
     */
    override fun showSubSeting(listInfo: SubSettingBean?, showWindow: Boolean) {
        subSettingBean = listInfo
        params.areaId = ""
        params.currPage = 1
        params.areaNames = ""
        isClickAreaPopConfirm = false
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFirstTvContent(getString(R.string.subscribe_area), ContextCompat.getColor(context, R.color.color_4C4C4C))
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowFirstRightDrawable(R.drawable.drop_down_icon)
        val subSetBean = subSettingBean ?: run {
            presenter?.getYfbNewSubList(params, requestParam, showWindow)
            return
        }
        // The first settings load creates and attaches the area popup. Later loads reuse it and
        // clear its old selections before applying the new settings.
        if (areaSelectorPopwindow == null) {
            areaSelectorPopwindow = SubAreaSelectorPopwindow(context, "", object : SearchSubmitInterface {
                override fun searchAreaSubmit(areaIds: String?, areaNames: String?) {
                    saveStayInLocal()
                    BuryingPointUtil.save(3000006566L, "{\"areaId\":\"" + areaIds + "\"}")
                    isClickAreaPopConfirm = true
                    isClickOptionForResult = true
                    params.areaId = areaIds
                    params.currPage = 1
                    params.areaNames = areaNames
                    params.isPayArea = false
                    params.isHaveData = false
                    presenter?.getYfbNewSubList(params, requestParam, false)
                }
            })
            params.areaId = if (useGroupSub) "" else subSetBean.freeArea
            params.areaNames = if (!TextUtils.isEmpty(params.areaId)) {
                this@WinbidSubInfoListFragment.getProvincesNameByIds(params.areaId)
            } else {
                ""
            }
            val titleShow = getTitleShowName(TextUtils.isEmpty(params.areaId), params.areaNames, getString(R.string.subscribe_area))
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFirstContent(titleShow.first, ContextCompat.getColor(context,
                if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C), titleShow.second)
            areaSelectorPopwindow?.setAreaIds(subSetBean.showArea)
            // Paid and enterprise areas are passed to the popup as one comma-joined string.
            areaSelectorPopwindow?.addPayAreas("${subSetBean.payArea},${subSetBean.enterpriseArea}")
            areaSelectorPopwindow?.setSubScribeArea(if (useGroupSub) "" else subSetBean.freeArea)
            areaSelectorPopwindow?.setSelectedData(if (useGroupSub) "" else subSetBean.freeArea, "")
            XPopup.Builder(context).popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true)
                    .atView(requireView().findViewById<CommonTitleLayout>(R.id.titleLayout))
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(PopCallback(POP_FIRST))
                    .asCustom(areaSelectorPopwindow)
        } else {
            areaSelectorPopwindow!!.setAreaIds(subSetBean.showArea)
            areaSelectorPopwindow!!.addPayAreas("${subSetBean.payArea},${subSetBean.enterpriseArea}")
            areaSelectorPopwindow!!.setSubScribeArea(if (useGroupSub) "" else subSetBean.freeArea)
            areaSelectorPopwindow!!.clearProvinceSelected() // 清除地址选中状态
            areaSelectorPopwindow!!.clearCurrentList() // 重置地址数据源
            areaSelectorPopwindow!!.clearSelect() // 清除地址选中List
            areaSelectorPopwindow!!.clearAllSelectedProvince()
            areaSelectorPopwindow!!.setSelectedData(if (useGroupSub) "" else subSetBean.freeArea, "")
            params.areaId = if (useGroupSub) "" else subSetBean.freeArea
            params.areaNames = if (!TextUtils.isEmpty(params.areaId)) {
                this@WinbidSubInfoListFragment.getProvincesNameByIds(params.areaId)
            } else {
                ""
            }
            val titleShow = getTitleShowName(TextUtils.isEmpty(params.areaId), params.areaNames, getString(R.string.subscribe_area))
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFirstContent(titleShow.first, ContextCompat.getColor(context,
                if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C), titleShow.second)
        }
        presenter?.getYfbNewSubList(params, requestParam, showWindow)
        // Group-subscription users get the keyword-group popup; other users get a flat keyword
        // grid built from the comma-separated keywords.
        if (UserInfoManager.getInstance().getUserInfo() != null &&
            UserInfoManager.getInstance().getUserInfo()?.enterpriseSubGroupSwitch == true) {
            val subscriptions = subSetBean.subscriptions
            if (subscribeKeywordsPop == null) {
                if (subscriptions != null) {
                    subscribeKeywordsPop = SubscribeKeywordsPop(context, subscriptions) { keywordsList ->
                        isClickSubKeywordPopConfirm = true
                        isClickOptionForResult = true
                        params.keywords = ""
                        params.currPage = 1
                        params.isHaveData = false
                        params.groupSubLists = keywordsList
                        presenter?.getYfbNewSubList(params, requestParam, false)
                        saveStayInLocal()
                        BuryingPointUtil.save(3000006567L,
                                "{\"group\":\"${getKeywordGroupPoint(keywordsList)}\"}")
                    }
                    XPopup.Builder(context).popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .setPopupCallback(PopCallback(POP_SECOND))
                            .atView(requireView().findViewById<CommonTitleLayout>(R.id.titleLayout))
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .asCustom(subscribeKeywordsPop)
                }
            } else {
                if (subscriptions != null) {
                    subscribeKeywordsPop?.setKeywordsGroup(subscriptions)
                }
            }
        } else {
            if (flowSelectorPopwindow == null) {
                // With no keywords set, the grid popup is never created, and the second title
                // click returns early.
                if (!TextUtils.isEmpty(subSetBean.keywords)) {
                    val sublist = subSetBean.keywords?.split(",")?.toList()
                    flowSelectorPopwindow = CommonMultGridSelectorPopwindow(context, sublist, object : SearchSubmitInterface {
                        override fun searchAreaSubmit(keywords: String?, areaNames: String?) {
                            isClickSubKeywordPopConfirm = true
                            isClickOptionForResult = true
                            params.keywords = keywords
                            params.currPage = 1
                            params.isHaveData = false
                            presenter?.getYfbNewSubList(params, requestParam, false)
                            saveStayInLocal()
                            BuryingPointUtil.save(3000006567L,
                                "{\"group\":\"[{\"inputKeywords\":\"${keywords}\",\"groupSubId\":\"\"}]\"}")
                        }
                    })
                    XPopup.Builder(context).popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .setPopupCallback(PopCallback(POP_SECOND))
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .atView(requireView().findViewById<CommonTitleLayout>(R.id.titleLayout))
                        .asCustom(flowSelectorPopwindow)
                }
            } else {
                val sublist = subSetBean.keywords?.split(",")?.toList()
                flowSelectorPopwindow?.settProvinceAreaList(sublist)
            }
        }

        // The filter popup is created once. Its first callback only asks for a result count for
        // the draft filter, while its second callback applies the filter and reloads page 1.
        if (screenPopup == null) {
            screenPopup = ScreenPopupView(context, ScreenData.getBidData(), appService, subService,
                { bean: ScreenRequestParam ->
                    presenter?.getYfbNewSubListCount(params, bean, false)
                }, { bean: ScreenRequestParam ->
                    requestParam = bean
                    isClickScreenPopConfirm = true
                    isClickOptionForResult = true
                    isScreenResult = true
                    params.currPage = 1
                    params.isHaveData = false
                    params.isAdvancedFilter = true
                    params.isAdvancedFilter = true
                    presenter?.getYfbNewSubList(params, requestParam, false)
                })
            screenPopup?.setEntryPath(2)
            XPopup.Builder(context).popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true)
                    .autoFocusEditText(false)
                    .atView(requireView().findViewById<CommonTitleLayout>(R.id.titleLayout))
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(PopCallback(POP_THIRD))
                    .asCustom(screenPopup)
        }
    }

    /**
     * 获取组合订阅点位描述
     */
    private fun getKeywordGroupPoint(keywordsList: List<KeywordGroup>): String {
        return keywordsList.joinToString(",", "[", "]") { keywordGroup ->
            keywordGroup.toString()
        }
    }

    override fun showSubListCount(count: String?) {
        if (count != null) screenPopup?.setShowMsgCount(count)
    }

    override fun showMessage(message: String) {

    }

    override fun setBidDetailInfo(data: BidDetailEntity?) {
    }

    override fun setBidRecommendList(enterpriseFreeRecommendBid: EnterpriseFreeRecommendBid) {

    }

    override fun recordSearchLogId(searchLogId: String?) {
        this.searchLogId = searchLogId
    }

    override fun updateBidAd(position: Int, data: TenderDetailBean?) {
    }

    override fun updateBanner(beans: NewBannerList?) {

    }

    override fun refreshList() {
        presenter?.getYfbNewSubList(params, requestParam, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Tag 12 carries a content id in messageLong. The first row with that id loses its "new"
        // badge, and the loop stops there.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB) {
            if (eventBusBean.messageLong > 0) {
                val listAdapter = listAdapter ?: return
                for (data in listAdapter.data) {
                    if (eventBusBean.messageLong.toString() == data.contentid) {
                        if (data.showNewIcon) {
                            data.showNewIcon = false
                            listAdapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
                return
            }
        } else if (eventBusBean.eventTag == CONSUME_SUCCESS) {
            return
        } else if (eventBusBean.eventTag == EventBusTag.SUB_UPDATE && eventBusBean.messageLong == 2L) {
            // 重置当前筛选条件
            isClickOptionForResult = false
            subSettingBean?.keywords = null
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setSecondContent(getString(R.string.subscribe_produce), ContextCompat.getColor(context, R.color.color_4C4C4C))
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowSecondRightDrawable(R.drawable.drop_down_icon)
            onRefreshData(!isNotificationEnabled())
            return
        } else if (eventBusBean.eventTag == EventBusTag.SUB_VIEWPAGER_START_SCROLL && eventBusBean.messageLong == 2L) {
            popwindow?.dismiss()
            return
        } else if (eventBusBean.eventTag == EventBusTag.SUB_VIEWPAGER_IDLE_SCROLL && eventBusBean.messageLong == 2L) {
            // Tag 54 re-offers the tip only when the list has rows.
            if ((listAdapter?.data?.size ?: 0) > 0) showSubTipByRequirement()
            return
        } else if (eventBusBean.eventTag == EventBusTag.PAY_STATE) {
            // Tag 9 closes the filter popup, hides its VIP prompt and reloads the settings.
            val screenPopup = screenPopup
            if (screenPopup != null && screenPopup.isShow) screenPopup.dismiss()
            screenPopup?.setShowBecomeVip(false)
            presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type, false, null)
        }
    }

    fun setParmarm(pararm: SubBeanParam?) {
        if (pararm == null) return
        LogUtils.e(pararm.mobanid + "mobanid" + pararm.batchno)
        params.batchno = pararm.batchno
        params.mobanid = pararm.mobanid
        params.currPage = 1
        params.push = pararm.push
        params.comeFromType = pararm.comeFromType
        params.contentids = pararm.contentid
        // The push parameters are stored even before the view is ready. The request is sent now
        // only if the presenter is attached and the view initiated; otherwise a later fetch uses
        // the stored values.
        if (presenter?.isAttach() != true || !isViewInitiated()) {
            return
        }
        presenter?.getSubConfigure(SPUtils.getInstance().getOpenId(), params.type, false, fun() {
            presenter?.getYfbNewSubList(params, requestParam, false)
        })
    }


    /**
     * 设置分享进入标志位
     * @param contentIds String?
     */
    fun setContentIds(contentIds: String?, appShare: Boolean, appSharePageId: Int) {
        if (contentIds == null) return
        params.currPage = 1
        params.contentids = contentIds
        params.appShare = appShare
        // The share content ids are kept even when no request can be sent yet, so a later fetch
        // still carries them.
        if (presenter?.isAttach() != true || !isViewInitiated()) {
            return
        }
        presenter?.getSubConfigure(SPUtils.getInstance().getOpenId(), params.type, false, fun() {
            presenter?.getYfbNewSubList(params, requestParam, false)
        })
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // hasPageVisible stays false until the page is first shown, so stay-time recording is
        // never stopped before it has started.
        if (!hasPageVisible && isVisibleToUser)
            hasPageVisible = true
        isFragmentVisible = isVisibleToUser
        if (!params.push && isViewInitiated() && isAdded && isFragmentVisible) clickItem = false
        if (isViewInitiated() && isAdded) {
            LogUtils.e("MySubInfoListFragment: $isVisibleToUser")
            if (isFragmentVisible) {
                if (isResume) {
                    startRecordTime()
                    saveStayInLocal()
                    EventBus.getDefault().post(EventBusBean(EventBusTag.WIN_BID_SUB_EXPOSURE_FRAGMENT_VISIBLE))
                }
                BuryingPointUtil.save(3000006001L,
                        "{\"pageFrom\":\"" + (if (params.appShare) "分享" else "其他") + "\"}")
            } else {
                EventBus.getDefault().post(EventBusBean(EventBusTag.WIN_BID_SUB_EXPOSURE_FRAGMENT_INVISIBLE))
                if (hasPageVisible) stopRecordTime()
            }
        }
        // Leaving the page always cancels export selection and the tip, whether or not the view
        // exists yet.
        if (!isVisibleToUser) {
            exitExportMode()
            job?.cancel()
            popwindow?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // A filter popup left open when the user returns is closed, so its draft values are not
        // shown as applied.
        screenPopup?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
        isResume = true
        if (userVisibleHint) {
            resume()
        }
    }

    private fun resume() {
        startRecordTime()
    }

    override fun onStop() {
        super.onStop()
        isResume = false
    }


    private fun initCommontLayout() {
        val titleLayoutView = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
        titleLayoutView?.setShowFirstRightDrawable(R.drawable.drop_down_icon)
        titleLayoutView?.setFirstTvContent(getString(R.string.subscribe_area), ContextCompat.getColor(context, R.color.color_4C4C4C))
        titleLayoutView?.setShowSecondRightDrawable(R.drawable.drop_down_icon)
        titleLayoutView?.setSecondContent(getString(R.string.subscribe_produce), ContextCompat.getColor(context, R.color.color_4C4C4C))
        titleLayoutView?.setShowThirdRightDrawable(R.drawable.drop_down_icon)
        titleLayoutView?.setThirdContent(getString(R.string.more_screen), ContextCompat.getColor(context, R.color.color_4C4C4C))
        titleLayoutView?.setFourthContent(getString(R.string.subscribe_setting), ContextCompat.getColor(context, R.color.blue))
        titleLayoutView?.setUseNewFourthTextView()
    }

    private fun setListener() {
        requireView().findViewById<View>(R.id.cl_winbid_network_load_error).findViewById<BLTextView>(R.id.btn_refresh).setOnClickListener(this)
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setonChildClickListener(this)
        listAdapter?.setOnItemClickListener { _, _, position ->
            val data = this@WinbidSubInfoListFragment.listAdapter?.getItem(position)
            if (isFastClick()) {
                return@setOnItemClickListener
            }
            if (data != null) {
                goToDetail(data, position)
            }


        }
        listAdapter?.setPreLoadNumber(3)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // 上拉加载
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // The page after the last loaded one is requested, so a failed page is asked for
                // again; the response is then added to the list, not used to replace it.
                val params = params
                params.currPage = loadedPage + 1
                presenter?.getYfbNewSubList(params, requestParam, false)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Pull-to-refresh is ignored in export mode because reloading page 1 would clear
                // the selection. The spinner is still finished so it does not hang.
                if (clickExportOrCancel) {
                    refreshlayout.finishRefresh()
                    return
                }
                val params = params
                params.currPage = 1
                // isHaveData marks a refresh in flight so that a failure keeps the current list
                // visible.
                params.isHaveData = true
                presenter?.getYfbNewSubList(params, requestParam, false)
            }
        })
        requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl)?.setSlideStartAndSlideStopListener(object : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
            override fun onSlideStartListener() {
            }

            override fun onSlideStopListener() {
            }
        })
        requireView().findViewById<TextView>(R.id.export_tv)?.clickWithTrigger {
            val map = HashMap<String, Any?>()
            map["type"] = "2"
            map["areaIds"] = params.areaId
            map["keyword"] = params.keywords
            map["tenderEndTimeStr"] = requestParam.tenderEndTime ?: ""
            map["biddingTypeList"] = requestParam.biddingTypeList ?: ""
            map["noticeSegmentType"] = requestParam.noticeSegmentType ?: ""
            map["extractBudgetStr"] = requestParam.extractBudgetList ?: ""
            map["contactType"] = requestParam.contactType ?: ""
            // checkExport passes whether export is allowed first; only then does the callback switch
            // the list into selection mode with the given per-export limit and permission version.
            businessService?.checkExport(requireActivity(), params.areaId, appService, subService, "2", map, resultCount, ExportEnumType.WB.name) { allowed: Boolean, exportEnumVipLevel, _, selectableLimit: Long ->
                if (!allowed) return@checkExport
                val permissionVersion: String? = exportEnumVipLevel.name
                // 进入批量导出选择模式
                clickExportOrCancel = true
                exportSelectableLimit = selectableLimit
                exportPermissionVersion = permissionVersion ?: ""
                recyclerHeaderView?.setBannerVisible(false)
                requireView().findViewById<LinearLayout>(R.id.export_layout)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_export_layout)?.visibility = View.VISIBLE
                // Refresh is disabled in selection mode; exitExportMode turns it back on.
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_winbid)?.setEnableRefresh(false)
                listAdapter?.data?.forEach {
                    it.showSelectBtn = isExportSelectableItem(it)
                    it.selected = false
                }
                updateExportSelectedState()
                listAdapter?.notifyDataSetChanged()
            }
            BuryingPointUtil.save(3000107200L)
        }
        requireView().findViewById<TextView>(R.id.tv_select_all_page)?.clickWithTrigger {
            BuryingPointUtil.save(3000601206L, "{\"state\":${!allSelectCurrentPage}}")
            toggleCurrentPageSelection()
        }
        requireView().findViewById<ImageView>(R.id.iv_selected_current_page)?.clickWithTrigger {
            BuryingPointUtil.save(3000601206L, "{\"state\":${!allSelectCurrentPage}}")
            toggleCurrentPageSelection()
        }
        requireView().findViewById<TextView>(R.id.tv_export)?.clickWithTrigger {
            // Only selected rows that can be exported and have a non-blank content id are sent,
            // joined as "id1,id2". If nothing remains, the export stops with a prompt.
            val selectContentIds = listAdapter?.data
                ?.filter { isExportSelectableItem(it) && it.selected }
                ?.mapNotNull { it.contentid?.takeIf(String::isNotBlank) }
                ?.joinToString(",")
                .orEmpty()
            if (selectedNum <= 0 || selectContentIds.isBlank()) {
                CustomToast(context, "请选择要导出的信息").show()
                return@clickWithTrigger
            }
            BuryingPointUtil.save(3000601207L, "{\"count\":${selectedNum}}")
            presenter?.bulkExportWb(selectedNum, selectContentIds, ExportEnumType.WB.name, exportPermissionVersion, params, requestParam)
        }
        requireView().findViewById<TextView>(R.id.tv_export_cancel)?.clickWithTrigger {
            BuryingPointUtil.save(3000601208L, "{\"count\":$selectedNum}")
            exitExportMode()
        }
    }

    override fun bulkExportFail(checkResponse: CheckResponse?) {
        // Export mode is left before the failure dialog, so the list returns to normal whatever
        // the dialog does.
        exitExportMode()
        ExportFailPopupHelper.handle(requireActivity(), appService, params.areaId, checkResponse)
    }

    override fun bulkExportWb(exportNum: Int, selectContentIds: String?, pageFrom: String?,permissionVersion: String?) {
        bulkExportZb(exportNum, selectContentIds, pageFrom, permissionVersion)

    }
    override fun bulkExportZb(exportNum: Int, selectContentIds: String?, pageFrom: String?,permissionVersion: String?){
        // Selection mode ends as soon as the export is accepted. The tip dialog can only be closed
        // through its buttons.
        exitExportMode()
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                CommonExportTipPop(
                    requireActivity(), "数据正在导出中...", "导出成功后，可到【我的-我的下载】中查看", "【我的-我的下载】",
                    "继续浏览信息", "查看下载文件", click = { }
                )
            ).show()
    }

    private fun toSearch() {
        try {
            if (ClickUtil.isNotFastClick()) {
                BuryingPointUtil.save(3000060023L)
                ARouter.getInstance().build("/module_app/activity/SearchListActivity")
                    .withBoolean("isBrandPayLog", true)
                    .withString("from", "2")
                    .navigation()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun goToDetail(data: TenderDetailBean, position: Int) {
        clickItem = true
        saveStayInLocal()
        when (data.itemType) {
            TenderDetailBean.TENDER_TEXT_WIN, TenderDetailBean.TENDER_TEXT_WIN_TOP -> {
                // In export mode, tapping a bid row toggles its selection instead of opening the
                // detail page. Rows that cannot be exported ignore the tap, and so does ticking one
                // more row once exportSelectableLimit rows are ticked.
                if (clickExportOrCancel) {
                    if (!isExportSelectableItem(data)) return
                    val bean = listAdapter?.getItem(position) ?: return
                    val selected = !bean.selected
                    if (selected && selectedNum >= exportSelectableLimit) return
                    BuryingPointUtil.save(3000601205L, "{\"state\":${selected},\"contentId\":\"${bean.contentid ?: ""}\"}")
                    bean.selected = selected
                    updateExportSelectedState()
                    // The position here is an index into the data list. Adapter positions also
                    // count the banner header, so the header count is added to refresh the right
                    // row.
                    listAdapter?.notifyItemChanged(position + (listAdapter?.headerLayoutCount ?: 0))
                    return
                }
                if (!NetWorkUtil.hasNet(
                        BaseApplication.getAppContext())
                ) {
                    showErrorMsg(getString(R.string.network_link_error))
                    return
                }
                if (data.itemType == TenderDetailBean.TENDER_TEXT_WIN_TOP) {
                    BuryingPointUtil.save(3000053742L,
                            "{\"contentId\":\"${data.contentid}\"}")
                }

                val map = HashMap<String, Any>()
                map["contentId"] = data.contentid ?: ""
                map["index"] = position
                map["areaId"] = data.areaId ?: ""
                BuryingPointUtil.save(3000053000L, map)


                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", data.contentid ?: "")
                        .withString("areaId", data.areaId)
                        .withString("provinceId", data.provinceId)
                        .withBoolean("result", true)
                        .withBoolean("bind", true)
                        .withString("isContractor", "0")
                        .withBoolean("interrupt", true)
                        .withInt("itemType", data.itemType)
                        .withString("directSearchKeyword", data.directSearchKeyword)
                        .withString("searchKey", data.searchKey)
                        .withBoolean("isSubscribe", true)
                        .withBoolean("isBrandPayLog", true)
                        .withInt("winBidFrom", 0)
                        .withInt("entryPage", if ("1" == type) 0 else 1)
                        .withString("searchLogId", searchLogId)
                        .withInt("alertType", 0)
                        .withInt("pageType", 0)
                        .withString("diffPath",if(entryPage==0) "订阅中标" else "消息中心-中标")
                        .navigation(context, ZbDetailNavigationCallbackImpl(requireActivity(), 0))
            }
            TenderDetailBean.PRODUCT_DIRECT_TEXT -> {
                if (type == "2") {
                    BuryingPointUtil.save(3000226001L)
                }
                StatisticsUtil.statistics(221075)
                data.showNewIcon = false
                listAdapter?.notifyDataSetChanged()
                ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                    .withInt("orderId", data.orderId)
                    .withInt("channelType", 1)
                    .withBoolean("isFromAggregatePage", true)
                    .withString("sourceFlag", data.sourceFlag)
                    .withString("isContractor", "1".toString() + "4" + "9")
                    .withInt("entrance", 1)
                    .navigation(activity)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.first_title_container -> {
                if (areaSelectorPopwindow == null) return
                // When Lock.lock() returns true, the click is dropped.
                if (Lock.lock()) {
                    return
                }
                saveStayInLocal()
                BuryingPointUtil.save(3000006008L)
                if (areaSelectorPopwindow!!.isShow()) {
                    areaSelectorPopwindow!!.dismiss()
                } else {
                    popwindow?.dismiss()

                    // Earlier, unconfirmed picks are cleared and the popup is re-seeded from
                    // params.areaId, so it opens showing the filter actually applied.
                    areaSelectorPopwindow!!.clearSelect()
                    areaSelectorPopwindow!!.clearAllSelectedProvince()
                    areaSelectorPopwindow!!.setSelectedData(params.areaId, null)
                    areaSelectorPopwindow!!.show()
                }
            }
            R.id.second_title_container -> {
                if (UserInfoManager.getInstance().getUserInfo() != null &&
                        UserInfoManager.getInstance().getUserInfo()?.enterpriseSubGroupSwitch == true) {
                    if (subscribeKeywordsPop == null) return
                    if (Lock.lock()) {
                        return
                    }
                    saveStayInLocal()
                    BuryingPointUtil.save(if (type == "1") 3000003002L else 3000006009L)
                    if (subscribeKeywordsPop!!.isShow()) {
                        subscribeKeywordsPop!!.dismiss()
                    } else {
                        popwindow?.dismiss()
                        subscribeKeywordsPop?.setSelectedData(params.groupSubLists)
                        subscribeKeywordsPop?.show()
                    }
                } else {
                    if (flowSelectorPopwindow == null) return
                    if (Lock.lock()) {
                        return
                    }
                    saveStayInLocal()
                    BuryingPointUtil.save(3000006009L)
                    if (flowSelectorPopwindow != null) {
                        if (flowSelectorPopwindow!!.isShow()) {
                            flowSelectorPopwindow!!.dismiss()
                        } else {
                            popwindow?.dismiss()
                            flowSelectorPopwindow!!.setSelectedData(params.keywords)
                            flowSelectorPopwindow!!.show()
                        }
                    }
                }
            }
            R.id.third_title_container -> {
                if (screenPopup == null) return
                if (Lock.lock()) {
                    return
                }
                saveStayInLocal()
                BuryingPointUtil.save(3000060011L)
                if (screenPopup != null) {
                    if (screenPopup!!.isShow) {
                        screenPopup!!.dismiss()
                    } else {
                        popwindow?.dismiss()
                        presenter?.getYfbNewSubListCount(params, requestParam, false)
                        screenPopup!!.show()
                    }
                }
            }
            R.id.fourth_title_tv_amend -> {
                saveStayInLocal()
                BuryingPointUtil.save(3000006010L)
                toSubCenter()
            }
            R.id.btn_refresh -> {
                BuryingPointUtil.saveRefreshPagePoint()
                updatePageNetWork(NETWORK_STATE_LOADING)
                if (subSettingBean == null) presenter?.getSubConfigure(SPUtils.getInstance().getOpenId(), params.type, false, null) else {
                    presenter?.getYfbNewSubList(params, requestParam, false)
                }
            }
        }
    }

    override fun onExposureListener() {
        if (!isFragmentVisible) return
        val headerCount = listAdapter?.headerLayoutCount ?: 0
        // Layout positions include the header rows, so the header count is subtracted to get data
        // indices. With one header and the header visible, the first visible position 0 becomes -1
        // and is clamped to 0 below.
        var firstPosition = (requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl)?.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition() - headerCount
        var lastPosition = (requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl)?.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition() - headerCount
        if (firstPosition < 0) firstPosition = 0
        // Footer rows lie past the data, so the last index is clamped to data size minus one.
        if (lastPosition >= (listAdapter?.data?.size ?: 0)) {
            lastPosition = (listAdapter?.data?.size ?: 0) - 1
        }
        val contentIds = StringBuilder()
        for (index in firstPosition..lastPosition) {
            if (listAdapter?.getItem(index)?.contentid.isNullOrEmpty()) continue
            if (listAdapter?.getItem(index)?.itemType == TenderDetailBean.PRODUCT_DIRECT_TEXT) {
                StatisticsUtil.statistics(232059)
                saveStayInLocal()
                BuryingPointUtil.save(3000003581L, GsonBuilder().create().toJson(PointValue(null, "4")))
            } else if (listAdapter?.getItem(index)?.itemType == TenderDetailBean.TENDER_TEXT_WIN_TOP) {
                if (params.appShare && params.contentids == listAdapter?.getItem(index)?.contentid) {
                    BuryingPointUtil.save(3000053730L,
                        "{\"contentId\":\"" + listAdapter?.getItem(index)?.contentid + "\"}")
                }
            }
            contentIds.append(listAdapter?.getItem(index)?.contentid + ",")
            BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT,
                "{\"contentId\":\"" + listAdapter?.getItem(index)?.contentid + "\",\"index\":" + index + "}")
        }
        if (contentIds.toString().isNotEmpty()) {
            saveStayInLocal()
        }
    }

    private fun toSubCenter() {
        try {
            if (ClickUtil.isNotFastClick()) {
                if (UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserInfo()?.enterpriseSubGroupSwitch == true) {
                    val postcard = ARouter.getInstance().build("/module_appactivity/ModifySubscribeKeywordsActivity")
                    // A non-numeric type throws NumberFormatException here, which the catch below
                    // absorbs without navigating.
                    postcard.withInt("type", type.toInt()).navigation(context)
                } else {
                    val postcard = ARouter.getInstance().build("/module_app/activity/SubscriptionCenterActivity")
                    postcard.withInt("type", type.toInt()).navigation(context)
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the title text and a second value that is always 6. An empty selection shows
     * defaultName. Trailing commas are trimmed, and a trimmed name longer than 4 characters is cut
     * to its first 3 characters plus "...": "ABCDE," becomes "ABC...", while "ABCD," becomes
     * "ABCD".
     */
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        if (isEmpty) return Pair(defaultName, 6)
        return when {
            // A non-empty flag with null names also falls back to defaultName through the elvis
            // below.
            names == null -> null
            names.trimEnd(',').length > 4 -> Pair(names.substring(0, 3) + "...", 6)
            else -> Pair(names.trimEnd(','), 6)
        } ?: Pair(defaultName, 6)

    }

    private fun updatePageNetWork(state: Int) {
        try {
            // Once the list has data, a new load shows the loading overlay on top of the content
            // instead of swapping the content for the full-page loading view.
            if (isListHaveData && state == NETWORK_STATE_LOADING) {
                showLoadingV()
            } else {
                hideLoadingV()

                if (state == NETWORK_STATE_ERROR || state == NETWORK_STATE_LOADING_FALSE) {
                    BuryingPointUtil.saveRefreshPagePoint(false)
                }
                requireView().findViewById<View>(R.id.cl_winbid_network_load_error).visibility = if (state == NETWORK_STATE_ERROR || state == NETWORK_STATE_LOADING_FALSE)
                    View.VISIBLE
                else
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_winbid_content).visibility = if (state == NETWORK_STATE_SUCCESS) View.VISIBLE else View.GONE
                //                loading图片播放
                if (state == NETWORK_STATE_LOADING) {
                    val loadingLayout = requireView().findViewById<View>(R.id.ll_loading)
                    loadingLayout?.findViewById<ImageView>(R.id.loading)?.loadImage(R.drawable.loading, true)
                }
                requireView().findViewById<View>(R.id.ll_loading).visibility = if (state == NETWORK_STATE_LOADING) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
        }
    }

    inner class PopCallback(private var type: Int) : CommonPopCallBack() {
        override fun onShow(popupView: BasePopupView?) {

            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                when (type) {
                    POP_FIRST -> {
                        it.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon)
                        val values = getTitleShowName(TextUtils.isEmpty(params.areaNames), params.areaNames, getString(R.string.subscribe_area))
                        it.setFirstContent(values.first, ContextCompat.getColor(context, R.color.blue), values.second)
                    }
                    POP_SECOND -> {
                        it.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                        val trueVal = if (useGroupSub)
                            params.groupSubLists == null || params.groupSubLists.isNullOrEmpty() else TextUtils.isEmpty(params.keywords)
                        val value = if (useGroupSub) params.groupSubListString else params.keywords
                        val values = getTitleShowName(trueVal, value, getString(R.string.subscribe_produce))
                        it.setSecondContent(values.first, ContextCompat.getColor(context, R.color.blue), values.second)
                    }
                    POP_THIRD -> {
                        it.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                        val values = getTitleShowName(TextUtils.isEmpty(params.infoTypeName), params.infoTypeName, getString(R.string.more_screen))
                        it.setThirdContent(values.first, ContextCompat.getColor(context, R.color.blue), values.second)
                    }
                }
            }

        }


        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                POP_FIRST -> {
                    val trueVal = TextUtils.isEmpty(params.areaNames)
                    val values = getTitleShowName(trueVal, params.areaNames, getString(R.string.subscribe_area))
                    val subSettingsBean = subSettingBean
                    // This is true when the chosen area equals the subscribed freeArea, and also
                    // when there are no settings or no freeArea. In either case the title goes
                    // back to grey, so it turns blue only after a confirmed pick that differs from
                    // the subscription.
                    val equals = !trueVal && (subSettingsBean?.freeArea?.equals(params.areaId)
                        ?: true)
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowFirstRightDrawable(
                        if (isClickAreaPopConfirm && !equals) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setFirstContent(values.first,
                        ContextCompat.getColor(context, if (isClickAreaPopConfirm && !equals) R.color.blue else R.color.color_4C4C4C), values.second)
                }
                POP_SECOND -> {
                    val trueVal = if (useGroupSub)
                        params.groupSubLists == null || params.groupSubLists.isNullOrEmpty() else TextUtils.isEmpty(params.keywords)
                    val values = getTitleShowName(trueVal, if (useGroupSub) params.groupSubListString else params.keywords, getString(R.string.subscribe_produce))
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowSecondRightDrawable(if (isClickSubKeywordPopConfirm && !trueVal) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setSecondContent(values.first, ContextCompat.getColor(context, if (
                            isClickSubKeywordPopConfirm && !trueVal) R.color.blue else R.color.color_4C4C4C), values.second)
                }
                POP_THIRD -> {
                    val trueVal = TextUtils.isEmpty(params.infoTypeName)
                    val values = getTitleShowName(trueVal, params.infoTypeName, getString(R.string.more_screen))
                    // The third title turns blue only if the filter popup was confirmed and at
                    // least one advanced filter differs from its default.
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setShowThirdRightDrawable(if (!(isClickScreenPopConfirm && moreFilterChange()))
                        R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon)
                    requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setThirdContent(
                        values.first, ContextCompat.getColor(context, if (isClickScreenPopConfirm && moreFilterChange()) R.color.blue else R.color.color_4C4C4C), values.second)
                }
            }

            // The short delay lets the dismissed popup finish closing before
            // showSubTipByRequirement checks again whether a selector is still open.
            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                showSubTipByRequirement()
            }
        }
    }

    companion object {
        /**
         * NETWORK_STATE_ERROR and NETWORK_STATE_LOADING_FALSE both show the retry layout; they
         * differ only in how they are reached.
         */
        private const val NETWORK_STATE_LOADING = 2
        private const val NETWORK_STATE_ERROR = 0
        private const val NETWORK_STATE_SUCCESS = 1
        private const val NETWORK_STATE_LOADING_FALSE = 3

        private const val POP_FIRST = 2
        private const val POP_SECOND = 3
        private const val POP_THIRD = 4

        private const val CONSUME_SUCCESS = 23

    }

    override fun onDestroyView() {
        job?.cancel()
        popwindow?.dismiss()
        // The observer is removed before super.onDestroyView(), while requireView() still returns
        // the view.
        lifecycle.removeObserver(requireView().findViewById<WinBidSubInfoListFragmentExposure>(R.id.rl))
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Resets every piece of export state together: counters, limit, permission version, select
     * buttons and selections. It is safe to call when export mode is already off.
     */
    internal fun exitExportMode() {
        recyclerHeaderView?.setBannerVisible(true)
        clickExportOrCancel = false
        allSelectCurrentPage = false
        selectedNum = 0
        exportSelectableLimit = Long.MAX_VALUE // 重置单次导出限制
        exportPermissionVersion = ""
        view?.findViewById<LinearLayout>(R.id.export_layout)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.ll_export_layout)?.visibility = View.GONE
        view?.findViewById<SmartRefreshLayout>(R.id.srl_winbid)?.setEnableRefresh(true)
        listAdapter?.data?.forEach {
            it.showSelectBtn = false
            it.selected = false
        }
        updateExportSelectedState()
        listAdapter?.notifyDataSetChanged()
    }

    internal fun updateExportSelectedState() {
        val items = listAdapter?.data ?: emptyList()
        // selectedNum counts every selected row. The page counts as fully selected only when it
        // has at least one exportable row and all of them are selected; an empty page is never
        // fully selected.
        selectedNum = items.count { it.selected }
        val currentPageSelectableItems = items.filter { isExportSelectableItem(it) }
        allSelectCurrentPage = currentPageSelectableItems.isNotEmpty() && currentPageSelectableItems.all { it.selected }
        view?.findViewById<TextView>(R.id.tv_selected_num)?.text = Html.fromHtml("已选<font color='#337DFF'>&nbsp;${selectedNum}&nbsp;</font>条")
        view?.findViewById<ImageView>(R.id.iv_selected_current_page)?.isSelected = allSelectCurrentPage
    }

    private fun toggleCurrentPageSelection(select: Boolean = !allSelectCurrentPage) {
        val items = listAdapter?.data ?: return
        // Rows that cannot be exported always end up unselected, whether the page is being
        // selected or cleared.
        if (select) {
            // 全选当前页：在单次导出限制内选中可选项，并清空非可选项
            var remaining = exportSelectableLimit - selectedNum
            items.forEach { item ->
                if (isExportSelectableItem(item)) {
                    item.showSelectBtn = true
                    if (!item.selected && remaining > 0) {
                        item.selected = true
                        remaining -= 1
                    }
                } else {
                    item.selected = false
                }
            }
        } else {
            // 取消全选
            items.forEach { item ->
                if (isExportSelectableItem(item)) {
                    item.showSelectBtn = true
                    item.selected = false
                } else {
                    item.selected = false
                }
            }
        }
        updateExportSelectedState()
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Only item types 7 and 21 can be exported; a null item cannot.
     */
    internal fun isExportSelectableItem(data: TenderDetailBean?): Boolean {
        return data?.itemType == TenderDetailBean.TENDER_TEXT_WIN ||
                data?.itemType == TenderDetailBean.TENDER_TEXT_WIN_TOP
    }

    private fun prepareExportPageData(pageData: List<TenderDetailBean>?) {
        // Does nothing outside export mode or for an empty page.
        if (!clickExportOrCancel || pageData.isNullOrEmpty()) return
        pageData.forEach { item ->
            item.showSelectBtn = isExportSelectableItem(item)
            if (item.selected) item.selected = false
        }
    }

    private fun moreFilterChange(): Boolean {
        val param = requestParam ?: return false
        // checkModel and checkContent count as unchanged only when they equal "1". Every other
        // field counts as changed as soon as it is non-empty.
        return !param.noticeType.isNullOrEmpty() ||
                !param.biddingTypeList.isNullOrEmpty() ||
                !param.noticeSegmentType.isNullOrEmpty() ||
                !param.contactType.isNullOrEmpty() ||
                !param.extractBudgetList.isNullOrEmpty() ||
                !param.tenderEndTime.isNullOrEmpty() ||
                param.checkModel != "1" ||
                param.checkContent != "1" ||
                !param.timeType.isNullOrEmpty() ||
                !param.timeTypeName.isNullOrEmpty() ||
                !param.startDate.isNullOrEmpty() ||
                !param.endDate.isNullOrEmpty() ||
                !param.msgType.isNullOrEmpty() ||
                !param.infoType.isNullOrEmpty() ||
                !param.enterpriseTypeList.isNullOrEmpty() ||
                !param.natureList.isNullOrEmpty()
    }

    private fun getLimitNumberByOS(): Int {
        // Returns 6 on MIUI and 7 elsewhere.
        return if (!MIUIUtils.isMIUI()) 7 else 6
    }

    /**
     * Parses area.json from assets on every call. A read or parse failure, or an empty id string,
     * gives "". Ids with no match are skipped, and the trailing comma is removed: ids "a,x,b",
     * where only a and b match names P and Q, give "P,Q".
     */
    private fun getProvincesNameByIds(id: String): String {
        val taskList: MutableList<AreaBean>
        try {
            val areaFromJson = FileIOUtil.getJsonForAssets(context, "area.json")
            taskList = GsonBuilder().create().fromJson(areaFromJson, object : TypeToken<MutableList<AreaBean>>() {
            }.type)
        } catch (e: Exception) {
            return ""
        }
        if (TextUtils.isEmpty(id)) {
            return ""
        }
        val areaIds = id.split(Regex(","))
        val stringBuilder = StringBuilder()
        for (areaId in areaIds) {
            for (bean in taskList) {
                if (bean.id == areaId) {
                    stringBuilder.append(bean.name).append(",")
                    break
                }
            }
        }
        // An empty builder has no comma and is returned unchanged as "".
        val result = if (stringBuilder.contains(",")) {
            StringBuilder(stringBuilder.substring(0, stringBuilder.lastIndexOf(",")))
        } else stringBuilder
        return result.toString()
    }

}
