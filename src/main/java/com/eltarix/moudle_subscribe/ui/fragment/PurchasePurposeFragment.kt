package com.eltarix.moudle_subscribe.ui.fragment

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.eltarix.common_base.base.base_kotlin.CheckResponse
import com.eltarix.common_base.base.base_kotlin.ExportEnumType
import com.eltarix.common_base.base.base_kotlin.KeywordGroup
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.callback.BaseErrorCallBack
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.SearchSelectCustomDate
import com.eltarix.common_base.callback.SearchSubmitInterface
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.CommonExportTipPop
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.common_base.weight.SubscribeKeywordsPop
import com.eltarix.common_base.weight.TimeCyclePopup
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.PurchasePurposeRequestParams
import com.eltarix.moudle_subscribe.mvp.PurchasePurposeListContract
import com.eltarix.moudle_subscribe.mvp.PurchasePurposeListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.ClickUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.AreaBean
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.SubBeanParam
import com.eltarix.yfb.bean.SubSettingBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.bean.TenderParamsBean
import com.eltarix.yfb.util.Lock
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.sytenia.business.weight.ExportFailPopupHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.fragment_purchase_purpose.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lists purchase-purpose items under a title bar of filters (area, then keyword group when the
 * group switch is on, then date) and supports an export mode where loaded items can be ticked and
 * exported in bulk.
 */
class PurchasePurposeFragment : BaseMVPFragment<PurchasePurposeListPresenter, ViewDataBinding>(), PurchasePurposeListContract.View,
    ViewClickCallback, View.OnClickListener, OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {
    /**
     * Read from the "entryPage" argument, so it is -1 when the argument is absent and null only
     * when the fragment has no arguments.
     */
    private var entryPage: Int? = null
    var hasPageVisible: Boolean = false
    private var areaSelectorPopWindow: SubAreaSelectorPopwindow? = null
    private var timeCyclePopup: TimeCyclePopup? = null
    internal val params = PurchasePurposeRequestParams(SPUtils.getInstance().openId)
    var listAdapter: SearchListAdapter? = null
    private val detailBeanList: MutableList<TenderDetailBean> = ArrayList()
    private var settingBean: SubSettingBean? = null
    private var timeName: String? = null
    /**
     * Subscription type sent with every request. It is compared with EventBus message longs and
     * passed to Int routes, so it must stay numeric.
     */
    private var type = "3"
    private var isListHaveData = false
    private var isClickTimePopConfirm = false
    private var isClickAreaPopConfirm = false
    private var isClickSubKeywordPopConfirm = false
    private var isClickOptionForResult = false
    private var msgType = 0
    private var isFragmentVisible = false
    /**
     * Set to false by the first setConfigure and back to true in onDestroy.
     */
    var firstLoad = true
    /**
     * Total result count from the last list response. It is passed to the export check and decides
     * whether the export entry is shown after leaving export mode.
     */
    private var resultCount = 0L
    private var useGroupSub: Boolean? = false
    private var subscribeKeywordsPop: SubscribeKeywordsPop? = null
    var recyclerHeaderView: RecyclerNewHeaderView? = null
    var clickExportOrCancel = false
    /**
     * No cap while not exporting. exitExportMode restores this and the empty permission version.
     */
    var exportSelectableLimit = Long.MAX_VALUE
    var exportPermissionVersion = ""
    private var selectedNum = 0
    private var allSelectCurrentPage = false

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null


    override fun initView(view: View) {
        if (arguments != null) {
            entryPage = arguments!!.getInt("entryPage", -1)
            type = arguments!!.getString("type", "3")
        }
        // Decides the title layout: without group subscriptions the second slot is the date and
        // the third is hidden. With them, the second slot is keywords and the third is the date.
        useGroupSub = if (UserInfoManager.getInstance().userInfo == null) false else UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true
        params.timeType = "0"
        params.type = type
        listAdapter = SearchListAdapter(detailBeanList)
        rl?.setExposureListener(this)
        // Paired with removeObserver in onDestroyView, so the list is detached when the view goes
        // away.
        lifecycle.addObserver(rl)
        rl?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = listAdapter
            addItemDecoration(
                RecyclerBottomSpaceItemDecoration(
                    rl.resources.getDimension(R.dimen.dp_0_5).toInt(),
                    rl.resources.getColor(R.color.color_E9E9E9), true, true
                )
            )
        }
        titleLayout?.let {
            it.setFirstTvContent(getString(R.string.purchase_purpose_area), it.resources.getColor(R.color.color_4C4C4C))
            if (useGroupSub == false) {
                it.setSecondContent(getString(R.string.purchase_purpose_date), it.resources.getColor(R.color.color_4C4C4C))
                it.setThirdContent(getString(R.string.purchase_purpose_type), it.resources.getColor(R.color.color_4C4C4C))
                it.setShowThirdContainer(false)
            } else {
                it.setSecondContent(getString(R.string.purchase_purpose_keyword), it.resources.getColor(R.color.color_4C4C4C))
                it.setThirdContent(getString(R.string.purchase_purpose_date), it.resources.getColor(R.color.color_4C4C4C))
                it.setFourthContent(getString(R.string.purchase_purpose_type), it.resources.getColor(R.color.color_4C4C4C))
                it.setShowFourContainer(false)
            }
            it.setShowFirstRightDrawable(R.drawable.drop_down_icon)
            // Overwrites whatever the fourth slot got above, so in group mode the "type" label set
            // in the branch is replaced by the subscription-setting link.
            it.setFourthContent(getString(R.string.subscribe_setting), it.resources.getColor(R.color.blue))
            it.setUseNewFourthTextView()
        }


        recyclerHeaderView = RecyclerNewHeaderView(context)
        recyclerHeaderView?.setType("4")
        // The header takes adapter positions, so data indices and adapter positions differ by
        // headerLayoutCount wherever items are located.
        listAdapter?.addHeaderView(recyclerHeaderView)

        setListener()
        appService?.getActivityDetailInfo(null)
        // EventBus throws when the same subscriber registers twice, so registration is guarded. It
        // is undone in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // State 2 is loading. The other states are 0 network error, 1 content and 3 other load
        // error.
        updatePageNetWork(2)
    }

    /**
     * The export entry is shown while the list has data and export mode is off. The selection bar
     * is shown while it has data and export mode is on. Both hide when the list is empty.
     */
    private fun disposeShowExport(isShow: Boolean?) {
        val exportLayoutPurchase = export_layout_purchase
        exportLayoutPurchase?.visibility =
            if (isShow == true && !clickExportOrCancel) View.VISIBLE else View.GONE
        val exportLayoutContainer = ll_export_layout_purchase
        exportLayoutContainer?.visibility =
            if (isShow == true && clickExportOrCancel) View.VISIBLE else View.GONE
    }

    /**
     * Entry from a push: restarts at page 1 with the pushed content ids, then reloads
     * configuration before the list.
     */
    fun setParmarm(pararm: SubBeanParam?) {
        if (params == null || pararm == null) {
            return
        }
        params.contentids = pararm.contentid
        params.currPage = 1
        params.push = pararm.push
        params.batchno = pararm.batchno
        presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type, BaseErrorCallBack { presenter?.getSubList(params, false) })
    }

    override fun fetchData() {
        if (!NetWorkUtil.hasNet(context?.applicationContext)) {
            showErrorMsg(getString(R.string.network_link_error))
            loadError(0)
        } else {
            presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type, BaseErrorCallBack { presenter?.getSubList(params, false) })
        }
    }

    /**
     * Preset periods pass empty begin and end dates. A custom range passes an empty id with its
     * own dates. Either way the list restarts at page 1 as a filter change, not a pull refresh.
     */
    private fun disposeTimeCallBack(
        id: String,
        name: String?,
        startDate: String,
        endDate: String,
        isConfirm: Boolean
    ) {
        this.isClickTimePopConfirm = true
        isClickOptionForResult = true
        timeName = name
        params.timeType = id
        params.beginTime = startDate
        params.endTime = endDate
        params.currPage = 1
        params.isPullRefresh = false
        presenter?.getSubList(params, false)
    }

    private fun setListener() {

        // Export check for the current filters. Empty time fields are sent as "" rather than null.
        export_tv_purchase?.clickWithTrigger {

            val map = HashMap<String, Any?>()
            map["type"] = "3"
            map["areaId"] = params.areaId
            map["timeType"] = if (TextUtils.isEmpty(params.timeType)) "" else params.timeType
            map["startDate"] = if (TextUtils.isEmpty(params.beginTime)) "" else params.beginTime
            map["endDate"] = if (TextUtils.isEmpty(params.endTime)) "" else params.endTime
            businessService?.checkExport(
                activity,
                params.areaId,
                appService,
                businessSubService,
                "4",
                map,
                resultCount,
                ExportEnumType.PURCHASE.name,
                PurchaseExportCallback(this)
            )
            BuryingPointUtil.save(3000111204L)
        }
        // Retry from the error view: shows the loading state and requests page 1 again.
        cl_nzj_network_load_error.findViewById<BLTextView>(R.id.btn_refresh).setOnClickListener { v: View? ->
            BuryingPointUtil.saveRefreshPagePoint()
            params.currPage = 1
            updatePageNetWork(2)
            presenter?.getSubList(params, false)
        }
        srl_nzj?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // A page-1 reload calls exitExportMode in showProjectList and would discard the
                // ticked items, so pull refresh is ended at once while exporting.
                if (clickExportOrCancel) {
                    refreshlayout.finishRefresh()
                    return
                }
                params.currPage = 1
                params.isPullRefresh = true
                presenter?.getSubList(params, false)
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Load more only advances the page number. loadError keeps the list on screen for
                // any page after the first.
                params.currPage++
                presenter?.getSubList(params, false)
            }
        })
        tv_select_all_page_purchase?.clickWithTrigger {
            BuryingPointUtil.save(3000601206L, "{\"state\":${!allSelectCurrentPage}}")
            toggleCurrentPageSelection()
        }
        // 当前页全选
        iv_selected_current_page_purchase?.clickWithTrigger {
            val allSelect = !(allSelectCurrentPage)
            BuryingPointUtil.save(3000601206L, "{\"state\":$allSelect}")
            toggleCurrentPageSelection()
        }
        // 导出按钮
        tv_export_purchase?.clickWithTrigger {
            // Only exportable, ticked items with a non-blank id are sent, joined with commas. For
            // example, ids "11" and "12" give "11,12".
            val selectedContentIds = listAdapter?.data
                ?.filter { isExportSelectableItem(it) && it.selected }
                ?.mapNotNull { it.id?.takeIf { id -> id.isNotBlank() } }
                ?.joinToString(",") ?: ""
            // Both checks are needed: selected items with blank ids count toward selectedNum but
            // add nothing to the id string.
            if (selectedNum > 0 && selectedContentIds.isNotBlank()) {
                BuryingPointUtil.save(3000601207L, "{\"count\":$selectedNum}")
                presenter?.bulkExportPurchase(
                    selectedNum,
                    selectedContentIds,
                    ExportEnumType.PURCHASE.name,
                    exportPermissionVersion,
                    params
                )
            } else {
                CustomToast(context, "请选择要导出的信息").show()
            }
        }
        // 取消导出
        tv_export_cancel_purchase?.clickWithTrigger {
            BuryingPointUtil.save(3000601208L, "{\"count\":$selectedNum}")
            exitExportMode()
        }
        // Sets the adapter's preload threshold to 3 items from the end.
        listAdapter?.setPreLoadNumber(3)
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = listAdapter?.getItem(position) ?: return@setOnItemClickListener
            // In export mode a tap toggles the tick instead of opening details. Items that can't
            // be exported ignore taps, and so does ticking one more past exportSelectableLimit.
            if (clickExportOrCancel) {
                if (!isExportSelectableItem(bean)) return@setOnItemClickListener
                val selected = !bean.selected
                if (selected && selectedNum >= exportSelectableLimit) return@setOnItemClickListener
                BuryingPointUtil.save(3000601205L, "{\"state\":$selected,\"contentId\":\"${bean.id ?: ""}\"}")
                bean.selected = selected
                updateExportSelectedState()
                // position is a data index. The adapter position adds the header count, e.g. one
                // header and data index 4 refresh adapter item 5.
                listAdapter?.notifyItemChanged(position + (listAdapter?.headerLayoutCount ?: 0))
                return@setOnItemClickListener
            }
            // Checked before the fast-click guard, so a tap while offline always shows the network
            // message.
            if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
                showErrorMsg(getString(R.string.network_link_error))
                return@setOnItemClickListener
            }
            if (isFastClick()) return@setOnItemClickListener
            // informationType 1, 2 and 3 open different detail screens. Any other value does
            // nothing on tap.
            if (bean.informationType == 1) {
                BuryingPointUtil.save(3000055078L, "{\"contentId\":\"${bean.id}\"}")
                ARouter.getInstance()
                    .build("/module_subscribe/activity/BidForecastActivity")
                    .withBoolean("interrupt", true)
                    .withString("documentId", bean.id)
                    .withString("areaId", bean.areaId)
                    .withString("informationType", "1")
                    .withInt("alertType", 0)
                    .navigation(context, PurchasePurposeInterceptorImp(requireActivity(), "", "", 0))
            } else if (bean.informationType == 2) {
                BuryingPointUtil.save(3000055510L, "{\"contentId\":\"${bean.id}\"}")
                ARouter.getInstance().build("/module_subscribe/activity/ContractOpportunityActivity")
                    .withString("industryType3", bean.industryType3)
                    .withString("documentId", bean.id)
                    .withString("areaId", bean.areaId)
                    .withString("informationType", "2")
                    .withBoolean("interrupt", true)
                    .navigation(context, PurchasePurposeInterceptorImp(requireActivity(), "", "", 0))
            } else if (bean.informationType == 3) {
                ARouter.getInstance()
                    .build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", bean.relationId)
                    .withString("purchaseId", bean.id)
                    .withString("documentId", bean.id)
                    .withString("areaId", bean.areaId)
                    .withBoolean("bind", true)
                    .withBoolean("interrupt", true)
                    .withBoolean("isSubscribe", true)
                    .withInt("planToBuildType", 0)
                    .withString("informationType", "3")
                    .withInt(
                        "entryPage",
                        if (entryPage != null && entryPage == 0) 0 else 1
                    )
                    .navigation(
                        context,
                        PurchasePurposeInterceptorImp(
                            activity,
                            "743",
                            "744",
                            0
                        )
                    )
                val map = HashMap<String, Any>()
                map["contentId"] = bean.id ?: ""
                map["areaId"] = bean.areaId ?: ""
                map["index"] = position
                BuryingPointUtil.save(3000053192L, map)
                // Records an extra point when the tapped item is the one opened through a shared
                // link.
                if (params != null && params.appShare && params.contentids == bean.id) {
                    BuryingPointUtil.save(3000111206L, "{\"contentId\":\"" + bean.id + "\"}")
                }
            }
        }
        titleLayout?.let {
            it.setonChildClickListener(this)
        }
        rl?.setSlideStartAndSlideStopListener(PurchaseSlideListener())
    }

    private fun showTimeCyclePopup() {
        timeCyclePopup?.run {
            if (isShow) dismiss() else {
                setSelectedData(params.timeType, params.beginTime, params.endTime)
                show()
            }
        }
        BuryingPointUtil.save(3000053174L)
    }

    /**
     * Guarded by the fast-click check so a double tap doesn't open two search screens.
     */
    private fun toSearch() {
        if (!isFastClick()) {
            BuryingPointUtil.save(3000111205L)
            ARouter.getInstance().build("/module_search/activity/SearchPurchasePurposeActivity").navigation()
        }
    }


    /**
     * Once any page has loaded, or when this is a later page or a pull refresh, the content stays
     * visible (1). Only a failed first normal load shows the error view: 0 for a network error, 3
     * for other errors.
     */
    override fun loadError(errorType: Int) {
        val type = if (isListHaveData) {
            1
        } else {
            if (params == null || params.currPage != 1 || params.isPullRefresh) 1 else if (errorType == 0) 0 else 3
        }
        updatePageNetWork(type)
        srl_nzj?.finishRefresh(false)
        srl_nzj?.finishLoadMore(false)
        if (params != null) {
            params.isPullRefresh = false
        }
    }

    override fun showErrorMsg(msg: String) {
        CustomToast(context, "" + msg).show()
    }

    override fun hideLoading() {
        hideLoadingV()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_purchase_purpose
    }


    /**
     * When data is already shown, loading is a overlay on top of it and the content/error/loading
     * views are left as they are. Any exception is swallowed, so a call after the view is gone
     * does not crash.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (isListHaveData && state == 2) {
                showLoadingV()
            } else {
                hideLoadingV()
                if (state == 0 || state == 3) {
                    BuryingPointUtil.saveRefreshPagePoint(false)
                }
                cl_nzj_network_load_error.setVisibility(if (state == 0 || state == 3) View.VISIBLE else View.GONE)
                ll_nzj_content.setVisibility(if (state == 1) View.VISIBLE else View.GONE)
                if (state == 2) {
                    ll_loading?.run {
                        findViewById<ImageView>(R.id.loading)?.loadImage(R.drawable.loading, true)
                    }
                }
                ll_loading.setVisibility(if (state == 2) View.VISIBLE else View.GONE)
            }
        } catch (throwable: Exception) {
        }
    }

    /**
     * hasPageVisible latches true on the first visible call and stays true. Leaving the page
     * always ends export mode.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!hasPageVisible && isVisibleToUser) {
            hasPageVisible = true
        }
        isFragmentVisible = isVisibleToUser
        if (isVisibleToUser) {
            LogUtils.e("MySubInfoListFragment: $isVisibleToUser")
            BuryingPointUtil.save(3000053215L, "{\"pageFrom\":\"" + (if (params != null && params.appShare) "分享" else "其他") + "\"}")
            presenter?.purchaseActive()
            EventBus.getDefault().post(EventBusBean(EventBusTag.PURCHASE_PURPOSE_LIST_EXPOSURE_FRAGMENT_VISIBLE))
        } else{
            exitExportMode()
            EventBus.getDefault().post(EventBusBean(EventBusTag.PURCHASE_PURPOSE_LIST_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }

    /**
     * Copies only the extended-word paging fields. All other request fields keep their values.
     */
    override fun setParams(params: TenderParamsBean) {
        this.params?.also {
            it.extendedWord = params.extendedWord
            it.ewPage = params.ewPage
            it.dyPage = params.dyPage
        }
    }

    override fun showLoading() {
        updatePageNetWork(2)
    }

    override fun showMessage(message: String) {

    }

    override fun isUseDataBinding(): Boolean {
        return false
    }


    override fun showProjectList(
        list: List<TenderDetailBean>?,
        page: Int,
        hasNextPage: Boolean,
        needShowWindow: Boolean,
        listNum: Int
    ) {
        // listNum is the total count, not the size of this page.
        resultCount = listNum.toLong()
        isListHaveData = true
        updatePageNetWork(1)
        srl_nzj?.finishRefresh()
        srl_nzj?.finishLoadMore()
        params.isPullRefresh = false
        // Page 1 replaces the list and always ends export mode first. Later pages are appended and
        // keep the current selection.
        if (page == 1) {
            exitExportMode()
            saveBuryingPointDelayed(
                3000053193L,
                if (list == null || list.isEmpty()) "{\"type\":\"无信息\"}" else "{\"type\":\"有信息\"}"
            )
            when (msgType) {
                1 -> saveBuryingPointDelayed(
                    3000055072L,
                    if (list != null && list.isNotEmpty()) "{\"state\":\"true\"}" else "{\"state\":\"false\"}"
                )

                2 -> saveBuryingPointDelayed(
                    3000055509L,
                    if (list != null && list.isNotEmpty()) "{\"state\":\"true\"}" else "{\"state\":\"false\"}"
                )
            }

            disposeShowExport(list != null && list.isNotEmpty())
            if (list == null || list.isEmpty()) {
                if (params.areaId.isNullOrBlank() && params.areaNames.isNullOrBlank()
                    && params.beginTime.isNullOrBlank() && params.endTime.isNullOrBlank()
                    && params.timeType?.isBlank() == true
                ) {
                }
                // The empty view wording and tracking depend on whether the user changed a filter
                // (isClickOptionForResult) or the subscription itself returned nothing.
                BuryingPointUtil.save(if (isClickOptionForResult) 3000053180L else 3000101310L)
                val nilView = layoutInflater.inflate(R.layout.layout_sub_less_view, null, false)
                nilView.findViewById<TextView>(R.id.tv_hint_one).text =
                    if (isClickOptionForResult) "暂无数据" else "您的订阅结果较少"
                nilView.findViewById<TextView>(R.id.tv_hint_two).text =
                    if (isClickOptionForResult) "更改筛选条件或更改订阅词，获取更多商机" else "可在“修改订阅”中优化您的订阅信息"
                nilView.findViewById<BLTextView>(R.id.tv_amend_sub).clickWithTrigger {
                    toSubCenter()
                    BuryingPointUtil.save(if (isClickOptionForResult) 3000053181L else 3000101219L)
                }
                // Clears the old rows before the empty view is set, so the empty view shows in
                // place of stale data.
                listAdapter?.setNewData(null)
                if (clickExportOrCancel) updateExportSelectedState()
                listAdapter?.setEmptyView(nilView)
            } else {
                prepareExportPageData(list)
                listAdapter?.setNewData(list)
                if (clickExportOrCancel) updateExportSelectedState()
                rl?.startJob()
                rl?.scrollToPosition(0)
            }
        } else if (list != null && list.isNotEmpty()) {
            // In export mode, appended items get their select buttons and start unticked before
            // they are added.
            prepareExportPageData(list)
            listAdapter?.addData(list)
            if (clickExportOrCancel) updateExportSelectedState()
        }
        // Load more is disabled on the last page. The footer is rebuilt each time, so at most one
        // "last page" tip is attached.
        srl_nzj?.setEnableLoadMore(hasNextPage)

        listAdapter?.removeAllFooterView()
        if (!hasNextPage) {
            val tipView = layoutInflater.inflate(R.layout.layout_sub_less_tip_view, null, false)
            tipView.findViewById<TextView>(R.id.tv_tip).text = "已为您展示近一年的相关信息"
            tipView.setOnClickListener { toSearch() }
            listAdapter?.addFooterView(tipView)
        }

        if (needShowWindow) {
            appService?.requireNotifyCount(requireContext(), 4)
        }
    }

    override fun updateBanner(beans: NewBannerList?) {}

    /**
     * Updates one title slot when a filter popup opens or closes. type selects the slot and uses
     * the MUTI_* constants.
     */
    inner class PopCallback(private var type: Int) : CommonPopCallBack() {
        override fun onDismiss(popupView: BasePopupView?) {
            if (type == MUTI_AREA) {
                val isSelectEmpty = TextUtils.isEmpty(params.areaNames)
                val areaNames = getTitleShowName(
                    isSelectEmpty, params.areaNames, getString(
                        R.string.subscribe_area
                    )
                )
                // The area title is highlighted only after a confirmed choice that differs from
                // the free default area. Confirming the default area looks unfiltered.
                val isClickConfirmShowDefault = !isSelectEmpty && settingBean?.getFreeArea().equals(params.areaId)
                titleLayout?.setShowFirstRightDrawable(if (isClickAreaPopConfirm && !isClickConfirmShowDefault) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                titleLayout?.setFirstTvContent(
                    areaNames,
                    ContextCompat.getColor(
                        context,
                        if (isClickAreaPopConfirm && !isClickConfirmShowDefault) R.color.blue else R.color.color_4C4C4C
                    )
                )
            } else if (type == MUTI_KEYWORD_GROUP) {
                val isSelectEmpty = params.groupSubLists.isNullOrEmpty()
                val groupName = getKeyWordShowName(
                    isSelectEmpty, params?.groupSubListString,
                    getString(R.string.subscribe_produce)
                )
                titleLayout?.setShowSecondRightDrawable(if (isClickSubKeywordPopConfirm && !isSelectEmpty) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                titleLayout?.setSecondContent(
                    groupName.first,
                    ContextCompat.getColor(
                        context,
                        if (isClickSubKeywordPopConfirm && !isSelectEmpty) R.color.blue else R.color.color_4C4C4C
                    ),
                    groupName.second
                )
            } else if (type == MUTI_DATE) {
                // The time option named "不限" counts as no selection, so the title is not
                // highlighted for it.
                val empty = TextUtils.isEmpty(timeName) || "不限" == timeName
                // The date sits in the second slot without group subscriptions and in the third
                // slot with them, matching initView.
                if (useGroupSub == false) {
                    titleLayout?.setShowSecondRightDrawable(if (isClickTimePopConfirm && !empty) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                    titleLayout?.setSecondContent(
                        timeName,
                        resources.getColor(if (isClickTimePopConfirm && !empty) R.color.blue else R.color.color_4C4C4C)
                    )
                } else {
                    titleLayout?.setShowThirdRightDrawable(if (isClickTimePopConfirm && !empty) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                    titleLayout?.setThirdContent(
                        timeName,
                        resources.getColor(if (isClickTimePopConfirm && !empty) R.color.blue else R.color.color_4C4C4C)
                    )
                }
            }
        }

        override fun onShow(popupView: BasePopupView?) {
            if (type == MUTI_AREA) {
                titleLayout?.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon)
                val isSelectEmpty = TextUtils.isEmpty(params.areaNames)
                val areaNames = getTitleShowName(
                    isSelectEmpty, params.areaNames, getString(
                        R.string.subscribe_area
                    )
                )
                titleLayout?.setFirstTvContent(
                    areaNames,
                    ContextCompat.getColor(context, R.color.blue)
                )
            } else if (type == MUTI_KEYWORD_GROUP) {
                titleLayout?.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                val isSelectEmpty = params.groupSubLists.isNullOrEmpty()
                val groupName = getKeyWordShowName(
                    isSelectEmpty, params.groupSubListString,
                    getString(R.string.subscribe_produce)
                )
                titleLayout?.setSecondContent(
                    groupName.first,
                    ContextCompat.getColor(context, R.color.blue),
                    groupName.second
                )
            } else if (type == MUTI_DATE) {
                if (useGroupSub == false) {
                    titleLayout?.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                    titleLayout?.setSecondContent(null, resources.getColor(R.color.blue))
                } else {
                    titleLayout?.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                    titleLayout?.setThirdContent(null, resources.getColor(R.color.blue))
                }
            }
        }
    }

    /**
     * Each title container is handled only when Lock.lock() returns false.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.first_title_container && !Lock.lock()) {
            areaSelectorPopWindow?.apply {
                if (isShow) dismiss() else {
                    clearSelect()
                    clearAllSelectedProvince()
                    setSelectedData(params.areaId, null)
                    show()
                }
            }
            BuryingPointUtil.save(3000053172L)
            return
        }
        // The second slot opens the date popup unless the group switch is on, in which case it
        // opens the keyword popup.
        if (v.id == R.id.second_title_container && !Lock.lock()) {
            if (UserInfoManager.getInstance().userInfo == null) {
                showTimeCyclePopup()
                return
            }
            if (UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch != true) {
                showTimeCyclePopup()
                return
            }
            subscribeKeywordsPop?.apply {
                BuryingPointUtil.save(3000112224L)
                if (isShow) dismiss() else {
                    setSelectedData(params?.groupSubLists ?: ArrayList())
                    show()
                }
            }
        }
        if (v.id == R.id.third_title_container && !Lock.lock()) {
            showTimeCyclePopup()
            return
        }
        if (v.id == R.id.fourth_title_tv_amend) {
            toSubCenter()
            postBuryingPointIdle(3000053182L)
            return
        }
    }

    /**
     * Entry from a shared link: pins the request to the shared content ids and marks it as shared,
     * so tap and exposure tracking can match the item.
     */
    fun setContentIds(appShare: Boolean, contentIds: String?, appSharePageId: Int) {
        if (params == null || contentIds == null) {
            return
        }
        params.contentids = contentIds
        params.currPage = 1
        params.push = true
        params.appShare = appShare
        presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type
        ) { presenter?.getSubList(params, false) }
    }

    /**
     * Maps comma-separated area ids to names from the bundled area.json. For example, "a,b" with
     * both ids known gives "NameA,NameB". Unknown ids are skipped. The trailing comma is dropped.
     * An unreadable asset or an empty id gives "".
     */
    private fun getProvincesNameByIds(id: String): String {
        val provinceList: List<AreaBean> = try {
            val json = FileIOUtil.getJsonForAssets(context, "area.json")
            val areaBeanListType = object : TypeToken<List<AreaBean>>() {}.type
            GsonBuilder().create()
                .fromJson(json, areaBeanListType)
        } catch (e: Exception) {
            return ""
        }
        if (TextUtils.isEmpty(id)) {
            return ""
        }
        val areaNames = StringBuilder()
        // Ids are compared as strings, so each id must match the asset's id text exactly.
        for (proVinceId in id.split(",".toRegex())) {
            for (proBean in provinceList) {
                if (proBean.id == proVinceId) {
                    areaNames.append(proBean.name).append(",")
                    break
                }
            }
        }
        var areaName = areaNames.toString()
        areaName = if (areaName.contains(",")) {
            StringBuilder(
                areaName.substring(
                    0,
                    areaName.lastIndexOf(",")
                )
            ).toString()
        } else {
            areaName
        }
        return areaName
    }

    override fun onDestroy() {
        super.onDestroy()
        firstLoad = true
    }

    /**
     * Undoes the EventBus registration and the lifecycle observer added in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        lifecycle.removeObserver(rl)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReadPurchasePurposeEventBusBean(eventBusBean: EventBusBean) {
        // Tag 64 clears the "new" mark on the item whose id equals messageLong. A non-positive
        // value falls through to the other tag checks.
        if (eventBusBean.getEventTag() == EventBusTag.REFRESH_READ_PURCHASE_PURPOSE) {
            val messageLong = eventBusBean.messageLong
            if (messageLong > 0) {
                for (bean in listAdapter?.data ?: return) {
                    if (messageLong.toString() == bean.id && bean.showNewIcon) {
                        bean.showNewIcon = false
                        listAdapter?.notifyDataSetChanged()
                    }
                }
                return
            }
        }
        // Tags 84 and 85 mark the item with the matching id as visited.
        if (eventBusBean.getEventTag() == EventBusTag.REFRESH_READ_BID_FORECAST || eventBusBean.getEventTag() == EventBusTag.REFRESH_READ_CONTRACT_OPPORTUNITY) {
            for (bean in listAdapter?.data.orEmpty()) {
                if (eventBusBean.getMessageString() == bean.id && !bean.visited) {
                    bean.visited = true
                    listAdapter?.notifyDataSetChanged()
                }
            }
            return
        }
        // Tag 30 applies only to this subscription type. It resets every filter and title slot to
        // its default, then reloads configuration and the list.
        if (eventBusBean.getEventTag() == EventBusTag.SUB_UPDATE && eventBusBean.getMessageLong() == type.toLong()) {
            isClickOptionForResult = false
            ll_content?.visibility = View.VISIBLE
            ll_sub_empty?.visibility = View.GONE
            titleLayout?.let {
                it.setFirstTvContent(
                    getString(R.string.purchase_purpose_area),
                    it.resources.getColor(R.color.color_4C4C4C)
                )
                it.setShowFirstRightDrawable(R.drawable.drop_down_icon)
                it.setShowSecondRightDrawable(R.drawable.drop_down_icon)
                it.setShowThirdRightDrawable(R.drawable.drop_down_icon)
                if (useGroupSub == false) {
                    it.setSecondContent(
                        getString(R.string.purchase_purpose_date),
                        it.resources.getColor(R.color.color_4C4C4C)
                    )
                    it.setThirdContent(
                        getString(R.string.purchase_purpose_type),
                        it.resources.getColor(R.color.color_4C4C4C)
                    )
                } else {
                    it.setSecondContent(
                        getString(R.string.purchase_purpose_keyword),
                        it.resources.getColor(R.color.color_4C4C4C)
                    )
                    it.setThirdContent(
                        getString(R.string.purchase_purpose_date),
                        it.resources.getColor(R.color.color_4C4C4C)
                    )
                    it.setFourthContent(
                        getString(R.string.purchase_purpose_type),
                        it.resources.getColor(R.color.color_4C4C4C)
                    )
                }
                timeName = null
                msgType = 0
            }

            params.currPage = 1
            params.isPullRefresh = true
            params.areaNames = null
            params.areaId = null
            params.beginTime = null
            params.endTime = null
            params.timeType = "0"
            params.contentids = null
            params.push = false
            params.appShare = false
            params.msgType = 0
            params.groupSubLists = ArrayList()
            presenter?.getSubConfigure(SPUtils.getInstance().openId, params.type
            ) { presenter?.getSubList(params, !isNotificationEnabled()) }
            return
        }
        // Tag 74 always updates the content ids but fetches only if the page has been shown at
        // least once. Otherwise the new ids are used by the next load.
        if (eventBusBean.getEventTag() == EventBusTag.REFRESH_PURCHASE_PURPOSE) {
            params.contentids = eventBusBean.messageString
            params.push = false
            params.appShare = false
            params.currPage = 1
            if (hasPageVisible) {
                presenter?.getSubList(params, false)
            }
        }
    }
    /**
     * Trailing commas are ignored. Names longer than 4 characters are cut to 3 plus "...". For
     * example, "ABCDE," becomes "ABC..." and "AB," becomes "AB". When nothing is selected or the
     * name is null, the default label is shown.
     */
    private fun getTitleShowName(isClearAllSelect: Boolean, name: String?, default: String): String {
        return if (!isClearAllSelect && name != null) {
            if (name.trimEnd(',').length > 4) {
                name.substring(0, 3) + "..."
            } else {
                name.trimEnd(',')
            }
        } else {
            default
        }
    }

    /**
     * Same shortening rule as getTitleShowName. The second value is always 6 and is passed on to
     * setSecondContent.
     */
    fun getKeyWordShowName(
        isEmpty: Boolean,
        names: String?,
        defaultName: String
    ): Pair<String, Int> {
        return if (!isEmpty && names != null) {
            if (names.trimEnd(',').length > 4) {
                Pair(names.substring(0, 3) + "...", 6)
            } else {
                Pair(names.trimEnd(','), 6)
            }
        } else {
            Pair(defaultName, 6)
        }
    }

    /**
     * The list request is sent before the configuration is examined, so it goes out even when
     * subSettingBean is null. A null configuration leaves the popups unbuilt or unchanged.
     */
    override fun setConfigure(subSettingBean: SubSettingBean?) {
        presenter?.getSubList(params, true)

        settingBean = subSettingBean
        if (firstLoad) {
            firstLoad = false
        }
        if (subSettingBean == null) return
        // Popups are built only on the first configuration. Later calls reset the existing popup's
        // areas and selection rather than rebuilding it.
        if (areaSelectorPopWindow == null) {
            areaSelectorPopWindow = SubAreaSelectorPopwindow(context, "",
                SearchSubmitInterface { areaId, areaNames ->

                    isClickAreaPopConfirm = true
                    isClickOptionForResult = true
                    params.areaNames = areaNames
                    params.areaId = areaId
                    BuryingPointUtil.save(3000053173L, "{\"areaId\":\"$areaId\"}")
                    params.currPage = 1
                    params.isPullRefresh = false
                    presenter?.getSubList(params, false)
                })
            areaSelectorPopWindow?.setAreaIds(if (subSettingBean.showArea == null) "2703" else subSettingBean.showArea)
            areaSelectorPopWindow?.addPayAreas(subSettingBean.payArea)
            // With group subscriptions the area filter starts empty (all areas). Otherwise it
            // starts at the free area from the configuration.
            params.areaId =
                if (useGroupSub == true) "" else subSettingBean.freeArea
            if (!TextUtils.isEmpty(params.areaId)) {
                params.areaNames = getProvincesNameByIds(params.areaId ?: "")
            } else {
                params.areaNames = ""
            }
            val isEmptyArea = TextUtils.isEmpty(params.areaId)
            val areaName = getTitleShowName(
                isEmptyArea, if (isEmptyArea) "" else params.areaNames, getString(R.string.subscribe_area)
            )
            titleLayout?.setFirstTvContent(
                areaName,
                ContextCompat.getColor(context, R.color.color_4C4C4C)
            )

            areaSelectorPopWindow?.setSelectedData(
                if (useGroupSub == true) "" else subSettingBean.freeArea,
                ""
            )
            areaSelectorPopWindow?.setSubScribeArea(if (useGroupSub == true) "" else (subSettingBean.freeArea ?: "2703"))
            // Only attaches the popup. It is shown later through show() from onClick.
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(MUTI_AREA))
                .asCustom(areaSelectorPopWindow)
        } else {
            areaSelectorPopWindow?.setAreaIds(if (subSettingBean.showArea == null) "2703" else subSettingBean.showArea)
            areaSelectorPopWindow?.addPayAreas(subSettingBean.payArea)
            areaSelectorPopWindow?.clearCurrentList()
            areaSelectorPopWindow?.setSubScribeArea(if (useGroupSub == true) "" else (if (subSettingBean.freeArea == null) "2703" else subSettingBean.freeArea))
            areaSelectorPopWindow?.clearSelect()
            areaSelectorPopWindow?.clearAllSelectedProvince()
            params.areaId =
                if (useGroupSub == true) "" else subSettingBean.freeArea
            areaSelectorPopWindow?.setSelectedData(
                if (useGroupSub == true) "" else subSettingBean.freeArea,
                ""
            )
            if (!TextUtils.isEmpty(params.areaId)) {
                params.areaNames = getProvincesNameByIds(
                    params.areaId ?: ""
                )
            } else {
                params.areaNames = ""
            }
            val isEmptyArea = TextUtils.isEmpty(params.areaId)
            val areaName = getTitleShowName(
                isEmptyArea, if (isEmptyArea) "" else params.areaNames,
                getString(R.string.subscribe_area)
            )
            titleLayout?.setFirstTvContent(
                areaName,
                ContextCompat.getColor(context, R.color
                    .color_4C4C4C
                )
            )
        }

        // The keyword popup exists only with the group switch on and a non-null subscription list.
        // Later configurations only replace its groups.
        if (UserInfoManager.getInstance().userInfo != null && UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true) {
            if (subscribeKeywordsPop == null) {
                if (subSettingBean.subscriptions != null) {
                    subscribeKeywordsPop = SubscribeKeywordsPop(
                        context,
                        subSettingBean.subscriptions
                    ) { keywords ->
                        isClickSubKeywordPopConfirm = true
                        isClickOptionForResult = true
                        params.currPage = 1
                        params.isHaveData = false
                        params.groupSubLists = keywords
                        presenter?.getSubList(params, false)
                        // Persisted straight after the request is sent.
                        saveStayInLocal()
                        BuryingPointUtil.save(
                            3000112225L,
                            "{\"group\":\"" + getKeywordGroupPoint(
                                keywords
                            ) + "\"}"
                        )
                        Unit
                    }
                    XPopup.Builder(context)
                        .popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .setPopupCallback(PopCallback(MUTI_KEYWORD_GROUP))
                        .atView(titleLayout)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(subscribeKeywordsPop)
                }
            } else {
                if (subSettingBean.subscriptions != null && subscribeKeywordsPop != null) {
                    subscribeKeywordsPop?.setKeywordsGroup(subSettingBean.subscriptions)
                }
            }
        }

        // Built once. Later configurations only clear its selection and keep the callbacks.
        if (timeCyclePopup == null) {
            timeCyclePopup = TimeCyclePopup(context, PurchaseTimeList(), -1, false, TimeCyclePopup.PURCHASE_PURPOSE,
                SearchSubmitInterface { id, name ->
                    disposeTimeCallBack(id, name, "", "", false)
                }, object : SearchSelectCustomDate {
                    override fun selectCustomDate(
                        startDate: String,
                        endDate: String,
                        id: String,
                        name: String
                    ) {
                        // A custom range always shows this fixed label in the title, whatever name
                        // the popup passes.
                        disposeTimeCallBack("", "预采日期", startDate, endDate, true)
                    }
                }, PurchaseTimeRangePoint,
                { selectType, timePurchaseType, startTime, endTime ->
                    if (selectType == 1) {
                        saveBuryingPointDelayed(
                            3000053179L,
                            "{\"timePurchaseType\":\"$timePurchaseType\"}"
                        )
                    } else {
                        saveBuryingPointDelayed(
                            3000053179L,
                            "{\"timePurchaseType\":\"$timePurchaseType\", " +
                                    "\"beginPurchaseTime\":\"$startTime\"," +
                                    "\"endPurchaseTime\":\"$endTime\"}"
                        )
                    }
                }, PurchaseTimeCyclePoint)
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(MUTI_DATE))
                .asCustom(timeCyclePopup)
        } else {
            timeCyclePopup?.apply {
                clearSelect()
            }
        }
    }

    /**
     * With group subscriptions, opens the keyword editor for this type, parsed as Int. A
     * non-numeric type is caught here and nothing opens. Otherwise it opens the subscription
     * center with type 3.
     */
    private fun toSubCenter() {
        try {
            if (!ClickUtil.isNotFastClick()) {
                return
            }
            if (UserInfoManager.getInstance().userInfo != null && UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true) {
                val mSubType: Int = type.toInt()
                ARouter.getInstance()
                    .build("/module_appactivity/ModifySubscribeKeywordsActivity")
                    .withInt("type", mSubType).navigation(context)
            } else {
                ARouter.getInstance()
                    .build("/module_app/activity/SubscriptionCenterActivity")
                    .withInt("type", 3)
                    .navigation(context)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun getKeywordGroupPoint(keyWord: List<KeywordGroup>): String {
        return keyWord.joinToString(",", "[", "]", transform = PurchaseKeywordGroupPoint)
    }

    override fun refreshList() {
        presenter?.getSubList(params, false)
    }

    /**
     * Only itemType 10, 11 and 19 can be ticked for export. A null item is never exportable.
     */
    internal fun isExportSelectableItem(data: TenderDetailBean?): Boolean {
        return data?.itemType == TenderDetailBean.PURCHASE_PURPOSE || data?.itemType == TenderDetailBean.TOP_PURCHASE_PURPOSE || data?.itemType == TenderDetailBean.TOP_SHARE_PURCHASE_PURPOSE
    }

    /**
     * Does nothing outside export mode. Inside it, every item in the page starts unticked.
     */
    private fun prepareExportPageData(pageData: List<TenderDetailBean>?) {
        if (!clickExportOrCancel || pageData.isNullOrEmpty()) return
        pageData.forEach {
            it.showSelectBtn = isExportSelectableItem(it)
            it.selected = false
        }
    }

    /**
     * Ticks (no more than exportSelectableLimit in all) or unticks every exportable loaded item at
     * once. Items that can't be exported are always left unticked.
     */
    private fun toggleCurrentPageSelection() {
        val checked = !allSelectCurrentPage
        val pageData = listAdapter?.data ?: return
        var remaining = exportSelectableLimit - selectedNum
        pageData.forEach { item ->
            if (isExportSelectableItem(item)) {
                item.showSelectBtn = true
                if (!checked) {
                    item.selected = false
                } else if (!item.selected && remaining > 0) {
                    item.selected = true
                    remaining -= 1
                }
            } else {
                item.selected = false
            }
        }
        updateExportSelectedState()
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * selectedNum counts ticks across all loaded pages. The "select all" box is on only when at
     * least one exportable item exists and all of them are ticked.
     */
    fun updateExportSelectedState() {
        val pageData: List<TenderDetailBean> = listAdapter?.data ?: emptyList()
        selectedNum = pageData.count { it.selected }
        val selectableItems = pageData.filter { isExportSelectableItem(it) }
        allSelectCurrentPage = selectableItems.isNotEmpty() && selectableItems.all { it.selected }
        tv_selected_num_purchase?.text =
            Html.fromHtml("已选<font color='#337DFF'>&nbsp;$selectedNum&nbsp;</font>条")
        iv_selected_current_page_purchase?.isSelected =
            allSelectCurrentPage
    }

    /**
     * Restores the non-export state. The export entry reappears only if the last response reported
     * results.
     */
    fun exitExportMode() {
        recyclerHeaderView?.setBannerVisible(true)
        clickExportOrCancel = false
        allSelectCurrentPage = false
        selectedNum = 0
        exportSelectableLimit = Long.MAX_VALUE
        exportPermissionVersion = ""
        val exportLayoutPurchase = export_layout_purchase
        exportLayoutPurchase?.visibility = if (resultCount > 0) View.VISIBLE else View.GONE
        val exportLayoutContainer = ll_export_layout_purchase
        exportLayoutContainer?.visibility = View.GONE
        srl_nzj?.setEnableRefresh(true)
        listAdapter?.data?.forEach {
            it.showSelectBtn = false
            it.selected = false
        }
        updateExportSelectedState()
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs only while the page is visible. Adapter positions become data indices by subtracting
     * the header count, and the range is clamped to the data. For example, one header with first
     * visible position 0 gives start 0, and a last position past the data gives count - 1.
     */
    override fun onExposureListener() {
        if (isFragmentVisible) {
            val headerCount: Int = listAdapter?.headerLayoutCount ?: 0
            var start: Int =
                (rl?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - headerCount
            var end: Int =
                (rl?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - headerCount
            start = if (start < 0) 0 else start
            val count: Int = listAdapter?.data?.size ?: 0
            end = if (end >= count) count - 1 else end
            val contentIds = StringBuilder()
            for (i in start..end) {
                // Items without an id are neither tracked nor collected.
                if (listAdapter?.getItem(i)?.id.isNullOrEmpty()) {
                    continue
                }
                if (params.appShare && params.contentids == listAdapter?.getItem(i)?.id
                ) {
                    BuryingPointUtil.save(
                        3000111300L,
                        "{\"contentId\":\"" + listAdapter?.getItem(i)?.id + "\"}"
                    )
                }
                contentIds.append(listAdapter?.getItem(i)?.id + ",")
                BuryingPointUtil.save(
                    3000003580L,
                    "{\"contentId\":\"" + listAdapter?.getItem(
                        i
                    )?.id + "\",\"index\":" + i + "}"
                )
                if (listAdapter?.getItem(i)?.ifContactLabel == true) {
                    BuryingPointUtil.save(3000055067L, "订阅")
                }
            }
            LogUtils.e("contentIds:" + GsonBuilder().create().toJson(PointValue(contentIds.toString())))
            // The collected ids are only logged. Their only other effect is to decide whether the
            // stay state is saved.
            if (contentIds.isNotEmpty()) {
                saveStayInLocal()
            }
        }
    }

    override fun bulkExportPurchase(
        exportNum: Int,
        selectContentIds: String?,
        pageFrom: String?,
        permissionVersion: String?
    ) {
        // Both export entry points share one success flow.
        bulkExportZb(exportNum, selectContentIds, pageFrom, permissionVersion)
    }

    override fun bulkExportZb(
        exportNum: Int,
        selectContentIds: String?,
        pageFrom: String?,
        permissionVersion: String?
    ) {
        // Export mode ends before the tip appears. The tip can't be dismissed by an outside touch
        // or back press, only through its own buttons.
        exitExportMode()
        val pop = CommonExportTipPop(
            requireActivity(), "数据正在导出中...", "导出成功后，可到【我的-我的下载】中查看",
            "【我的-我的下载】", "继续浏览信息", "查看下载文件",
            click = {}
        )
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(pop).show()
    }

    override fun bulkExportFail(checkResponse: CheckResponse?) {
        // A failed export also ends export mode, so the ticks are cleared before the failure
        // popup.
        exitExportMode()
        ExportFailPopupHelper.handle(requireActivity(), appService, params.areaId, checkResponse)
    }

    /**
     * Identify which title slot a PopCallback updates.
     */
    companion object {
        private const val MUTI_AREA = 1
        private const val MUTI_KEYWORD_GROUP = 2
        private const val MUTI_DATE = 3

    }


}
