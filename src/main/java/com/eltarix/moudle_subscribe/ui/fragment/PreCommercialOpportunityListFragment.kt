/*
 * Shows a paged list under a title bar with four slots: area, subscribed keywords, a more-screen
 * filter and a link to the subscription settings. Settings load before the list: fetchData,
 * setParams and setContentIds ask the presenter for the subscription configuration and request the
 * list in its callback. showSubSeting, called with the settings, resets the area filter, builds or
 * refreshes the three selector popups and requests page 1. Every request shares the mutable params
 * and requestParam objects, so each popup confirmation edits them in place and reloads from page
 * 1. EventBus events mark rows read, reload after subscription changes, and show or hide the
 * edit-subscription tip as the pager moves.
 */
package com.eltarix.moudle_subscribe.ui.fragment

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.KeywordGroup
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.OnRefreshCallback
import com.eltarix.common_base.callback.SearchSubmitInterface
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonMultGridSelectorPopwindow
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.common_base.weight.SubscribeKeywordsPop
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.bean.MySubInfoListParams
import com.eltarix.moudle_subscribe.mvp.PreCommercialOpportunityListContract
import com.eltarix.moudle_subscribe.mvp.PreCommercialOpportunityListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.SPUtils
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField

/**
 * Page 3 of the subscription feed: pre-commercial opportunities (item type 29) filtered by the
 * subscribed areas and keywords, with the "more screen" filter.
 */
class PreCommercialOpportunityListFragment : BaseMVPFragment<PreCommercialOpportunityListPresenter, ViewDataBinding>(),
    PreCommercialOpportunityListContract.View, ViewClickCallback, View.OnClickListener, OnRefreshCallback,
    BaseExposureRecyclerView.ExposureListener {

    /**
     * Set by route injection for the path named here; every use is null-safe, so the page still
     * works while it is null.
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    /**
     * Only handed to the screen popup when that popup is built.
     */
    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    /**
     * The single request object shared by every list request. Paging, the popups and the entry
     * setters all change it in place, and it starts with the stored openId.
     */
    private var params = MySubInfoListParams(SPUtils.getInstance().openId)
    /**
     * Information type sent with every settings and list request; it defaults to "4" and the
     * "type" argument can replace it. toSubCenter converts it with toInt, so it must hold digits.
     */
    private var type = "4"
    /**
     * Null until initView reads the arguments, where a missing key gives -1. goToDetail sends 0
     * only when this is 0, and sends 1 for everything else, null included.
     */
    private var entryPage: Int? = null
    /**
     * The default of 15 has four bits set. The tip is blocked when any of these bits is already in
     * the stored value; example: stored 0 with mask 15 lets the tip show and stores 15, after
     * which any mask sharing a bit with 15 is blocked.
     */
    private var sub_show = 15 // tip bit mask, kept in SPUtils "sub_show" once shown

    private var listAdapter: SearchListAdapter? = null
    private val detailBeanList = ArrayList<TenderDetailBean>()
    /**
     * Banner header; it is added before any data, so it stays above every row.
     */
    private var recyclerHeaderView: RecyclerNewHeaderView? = null

    /**
     * The edit-subscription tip, built on first use and reused afterwards.
     */
    private var popwindow: PopupWindow? = null
    /**
     * Auto-dismiss timer for the tip. It is cancelled before a new tip, when the page is hidden
     * and when the view is destroyed.
     */
    private var job: Job? = null

    private var areaSelectorPopWindow: SubAreaSelectorPopwindow? = null
    private var flowSelectorPopWindow: CommonMultGridSelectorPopwindow? = null
    private var subscribeKeywordsPop: SubscribeKeywordsPop? = null
    private var screenPopup: ScreenPopupView? = null

    /**
     * Screen filter sent with every list request. Only a confirm in the screen popup replaces it,
     * and moreFilterChange reads it to colour the third slot.
     */
    private var requestParam = ScreenRequestParam()
    private var searchLogId: String? = null
    /**
     * Set when the first list arrives and never cleared here. From then on, loading shows only the
     * overlay and a failure keeps the list on screen.
     */
    private var isListHaveData = false
    private var isFragmentVisible = false
    /**
     * Blocks the tip once it has been shown or an item has been opened. It is cleared when the
     * page becomes visible again, except for a push entry.
     */
    private var clickItem = false
    /**
     * Each of these three records a confirm in its popup and decides whether that slot stays blue
     * on dismiss; only the area flag is reset, on every settings load.
     */
    private var isClickAreaPopConfirm = false
    private var isClickSubKeywordPopConfirm = false
    private var isClickScreenPopConfirm = false
    /**
     * Chooses the wording of the empty page. It becomes true after any popup confirm and false
     * again after a subscription update event.
     */
    private var isClickOptionForResult = false

    /** Read once when the fragment is created. */
    val useGroupSub = UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true

    /**
     * Last settings given to showSubSeting. While this is null, the retry button reloads the
     * settings instead of the list.
     */
    var subSettingBean: SubSettingBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_pre_commercial_opportunity_list
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun initView(view: View) {
        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.let {
            // getString's default does not cover a key stored as null, so the elvis keeps "4" in
            // that case too.
            type = it.getString("type", "4") ?: "4"
            entryPage = it.getInt("entryPage", -1)
            sub_show = it.getInt("sub_show", 15)
        }
        val rl = view.findViewById<BaseExposureRecyclerView>(R.id.rl)
        rl.setExposureListener(this)
        rl.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        listAdapter = SearchListAdapter(detailBeanList)
        rl.adapter = listAdapter
        rl.addItemDecoration(RecyclerBottomSpaceItemDecoration(
            resources.getDimension(R.dimen.dp_0_5).toInt(), ContextCompat.getColor(requireContext(), R.color.color_E9E9E9), true, true))

        // Runs after the adapter exists, because it registers item clicks and preloading on
        // listAdapter.
        setListener()
        initCommonLayout()

        // The banner header goes in before any data, so adapter positions are shifted by it.
        recyclerHeaderView = RecyclerNewHeaderView(requireContext())
        recyclerHeaderView?.setType(type)
        listAdapter?.addHeaderView(recyclerHeaderView)

        appService?.getActivityDetailInfo(null)
        // Starts in the full-page loader, since isListHaveData is still false at this point.
        updatePageNetWork(NETWORK_STATE_LOADING)
    }

    /**
     * The list is requested in the settings callback, so it always follows the settings.
     */
    override fun fetchData() {
        // Offline, the toast shows and loadError(0) picks the retry page, unless a list or a
        // refresh is already on screen.
        if (!NetWorkUtil.hasNet(requireContext().applicationContext)) {
            showErrorMsg(getString(R.string.network_link_error))
            loadError(0)
            return
        }
        // Resets the request type from the fragment's type before each load.
        params.type = type
        presenter?.getSubConfigure(SPUtils.getInstance().openId, type, false) {
            presenter?.getYfbNewSubList(params, requestParam, false)
        }
    }

    private fun setListener() {
        // The retry button sits inside the error layout, so it is looked up through that
        // container.
        requireView().findViewById<View>(R.id.cl_network_load_error).findViewById<BLTextView>(R.id.btn_refresh).setOnClickListener(this)
        requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.setonChildClickListener(this)
        listAdapter?.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as TenderDetailBean?
            if (item != null) goToDetail(item)
        }
        listAdapter?.setPreLoadNumber(3)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_sub)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-to-refresh always restarts at page 1.
                params.currPage = 1
                // Marks a refresh in flight, so a failure keeps the current list on screen.
                params.isHaveData = true
                presenter?.getYfbNewSubList(params, requestParam, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. If the request fails, loadError steps
                // it back, so the next load-more asks for the same page again.
                params.currPage++
                presenter?.getYfbNewSubList(params, requestParam, false)
            }
        })
        requireView().findViewById<BaseExposureRecyclerView>(R.id.rl)?.setSlideStartAndSlideStopListener(PreCommercialSlideListener())
    }

    private fun initCommonLayout() {
        // With no title bar in the layout, the slots are left unset.
        val layout = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout) ?: return
        val grey = ContextCompat.getColor(requireContext(), R.color.color_4C4C4C)
        layout.setFirstTvContent(getString(R.string.subscribe_area), grey)
        layout.setShowFirstRightDrawable(R.drawable.drop_down_icon)
        layout.setSecondContent(getString(R.string.subscribe_produce), grey)
        layout.setShowSecondRightDrawable(R.drawable.drop_down_icon)
        layout.setThirdContent(getString(R.string.more_screen), grey)
        layout.setShowThirdRightDrawable(R.drawable.drop_down_icon)
        // The fourth slot is a blue link rather than a drop-down; onClick sends it to toSubCenter.
        layout.setFourthContent(getString(R.string.subscribe_setting), ContextCompat.getColor(requireContext(), R.color.blue))
        layout.setUseNewFourthTextView()
    }

    /**
     * Stores the push entry. The reload runs now only when the presenter is attached and the view
     * exists; otherwise fetchData uses the stored values later.
     */
    fun setParams(param: SubBeanParam?) {
        // A null entry changes nothing and triggers no reload.
        if (param == null) return
        LogUtils.e(param.mobanid + "mobanid" + param.batchno)
        // Only the entry fields are copied; the keyword and screen filters keep their current
        // values.
        params.ids = param.ids
        params.batchno = param.batchno
        params.mobanid = param.mobanid
        params.currPage = 1
        params.push = param.push
        params.type = type
        params.comeFromType = param.comeFromType
        if (presenter?.isAttach() == true && isViewInitiated) {
            presenter?.getSubConfigure(SPUtils.getInstance().openId, type, false) {
                presenter?.getYfbNewSubList(params, requestParam, false)
            }
        }
    }

    /**
     * Share entry: the shared item is pinned on page 1 (the presenter matches it against ids).
     */
    fun setContentIds(contentIds: String?, appShare: Boolean, appSharePageId: Int) {
        if (contentIds == null) return
        // The shared content ids go into the same ids field that setParams writes, so whichever of
        // the two runs later wins.
        params.ids = contentIds
        params.currPage = 1
        params.type = type
        params.appShare = appShare
        if (presenter?.isAttach() == true && isViewInitiated) {
            presenter?.getSubConfigure(SPUtils.getInstance().openId, type, false) {
                presenter?.getYfbNewSubList(params, requestParam, false)
            }
        }
    }

    /**
     * Reloads the current page with the current filters, without fetching the settings again.
     */
    override fun refreshList() {
        presenter?.getYfbNewSubList(params, requestParam, false)
    }

    override fun showLoading() {
        // Skipped until the base fragment reports its view as ready.
        if (isViewInitiated) updatePageNetWork(NETWORK_STATE_LOADING)
    }

    override fun hideLoading() {
        if (isViewInitiated) hideLoadingV()
    }

    /**
     * Stops both spinners as failed before the toast, so a failed pull does not keep spinning.
     */
    override fun showErrorMsg(message: String) {
        view?.findViewById<SmartRefreshLayout>(R.id.srl_sub)?.finishRefresh(false)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_sub)?.finishLoadMore(false)
        CustomToast(requireContext(), "" + message).show()
    }

    /**
     * Plain messages are ignored on this page.
     */
    override fun showMessage(message: String) {
    }

    /**
     * The full error page shows only when a first load fails with nothing on screen; otherwise
     * only the refresh spinners stop.
     */
    override fun loadError(code: Int) {
        // Example: page 3 fails while a list is shown, so state 1 keeps the list and currPage
        // drops back to 2. A first load with nothing shown gives state 0 for code 0 and state 3
        // for any other code, and both show the retry layout.
        updatePageNetWork(
            if (isListHaveData || params.currPage != 1 || params.isHaveData) NETWORK_STATE_SUCCESS
            else if (code == 0) NETWORK_STATE_ERROR else NETWORK_STATE_LOADING_FALSE
        )
        view?.findViewById<SmartRefreshLayout>(R.id.srl_sub)?.finishRefresh(false)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_sub)?.finishLoadMore(false)
        if (params.currPage > 1) params.currPage--
        params.isHaveData = false
    }

    override fun updateBanner(banner: NewBannerList?) {
        // The banner goes into the header view added in initView.
        recyclerHeaderView?.setImages(banner)
    }

    override fun recordSearchLogId(searchLogId: String?) {
        // Kept so goToDetail can pass it to the detail screen as searchLogId.
        this.searchLogId = searchLogId
    }

    override fun showSubListCount(countNum: String?) {
        // Only updates the match count shown in the screen popup; a null count leaves the old one.
        if (countNum != null) screenPopup?.setShowMsgCount(countNum)
    }

    override fun showSubList(subList: MySubInfoList?, currentPage: Int, hasNextPage: Boolean) {
        isListHaveData = true
        // Any successful response shows the content layout and clears the refresh marker, even
        // when subList is null.
        updatePageNetWork(NETWORK_STATE_SUCCESS)
        val srl = requireView().findViewById<SmartRefreshLayout>(R.id.srl_sub)
        srl?.finishRefresh()
        srl?.finishLoadMore()
        params.isHaveData = false
        if (subList != null) {
            val rl = requireView().findViewById<BaseExposureRecyclerView>(R.id.rl)
            if (currentPage == 1) {
                if (!subList.zbList.isNullOrEmpty()) {
                    // The tip is checked again half a second after the first page arrives.
                    GlobalScope.launch(Dispatchers.Main) { showSubTipAfterDelay() }
                    // Page 1 replaces every row and the list is scrolled back to the top.
                    listAdapter?.setNewData(subList.zbList)
                    rl?.startJob()
                    rl?.scrollToPosition(0)
                } else {
                    // An empty first page clears the rows and shows an empty view. Its two hint
                    // lines depend on whether the user has filtered, and its button leads to the
                    // subscription settings.
                    val emptyView = layoutInflater.inflate(R.layout.layout_sub_less_view, null, false)
                    emptyView.findViewById<TextView>(R.id.tv_hint_one).text = if (isClickOptionForResult) "暂无数据" else "您的订阅结果较少"
                    emptyView.findViewById<TextView>(R.id.tv_hint_two).text = if (isClickOptionForResult) "更改筛选条件或更改订阅词，获取更多商机" else "可在“修改订阅”中优化您的订阅信息"
                    emptyView.findViewById<BLTextView>(R.id.tv_amend_sub).clickWithTrigger { toSubCenter() }
                    listAdapter?.setNewData(null)
                    listAdapter?.setEmptyView(emptyView)
                }
            } else if (!subList.zbList.isNullOrEmpty()) {
                // Later pages append. An empty later page adds nothing but still reaches the
                // footer handling below.
                listAdapter?.addData(subList.zbList)
            }
            // On the last page load-more is switched off and a footer leads to the subscription
            // center.
            listAdapter?.removeAllFooterView()
            srl?.setEnableLoadMore(subList.isHasNextPage)
            if (!subList.isHasNextPage) {
                val footerView = layoutInflater.inflate(R.layout.layout_sub_less_tip_view_to_subscribe, null)
                footerView.setOnClickListener { toSubCenter() }
                listAdapter?.addFooterView(footerView)
            }
        }
        // hasNextPage is the presenter's argument and is separate from subList.isHasNextPage; only
        // when it is true does the app service's notify-count request run.
        if (hasNextPage) appService?.requireNotifyCount(requireContext(), 1)
    }

    /**
     * Each settings load resets the area to the subscription default and requests page 1, then
     * builds (or refreshes) the area, keyword and screen popups.
     */
    override fun showSubSeting(subSettingBean: SubSettingBean?, isRefresh: Boolean) {
        this.subSettingBean = subSettingBean
        // The area is cleared first, so the list request made when settings are null carries no
        // area filter.
        params.areaId = ""
        params.areaNames = ""
        params.currPage = 1
        isClickAreaPopConfirm = false
        val titleLayout = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
        val grey = ContextCompat.getColor(requireContext(), R.color.color_4C4C4C)
        titleLayout?.setFirstTvContent(getString(R.string.subscribe_area), grey)
        titleLayout?.setShowFirstRightDrawable(R.drawable.drop_down_icon)
        // With null settings the list is still requested, but no popup is built or updated.
        val setting = subSettingBean ?: run {
            presenter?.getYfbNewSubList(params, requestParam, isRefresh)
            return
        }

        if (areaSelectorPopWindow == null) {
            // Built once. Its confirm replaces the area filter, marks the area as not paid and
            // reloads page 1.
            areaSelectorPopWindow = SubAreaSelectorPopwindow(requireContext(), "", SearchSubmitInterface { areaIds, areaNames ->
                isClickAreaPopConfirm = true
                isClickOptionForResult = true
                params.areaId = areaIds
                params.areaNames = areaNames
                params.currPage = 1
                params.isPayArea = false
                params.isHaveData = false
                presenter?.getYfbNewSubList(params, requestParam, false)
            })
            // Attaches the popup to the title bar, with PopCallback(POP_FIRST) recolouring the
            // first slot; the popup is shown later through areaSelectorPopWindow in onClick.
            XPopup.Builder(requireContext()).popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(POP_FIRST))
                .asCustom(areaSelectorPopWindow)
        } else {
            // On later loads, the old selection is wiped before the new settings are applied.
            areaSelectorPopWindow?.clearSelect()
            areaSelectorPopWindow?.clearAllSelectedProvince()
        }
        areaSelectorPopWindow?.setAreaIds(setting.showArea)
        // Paid and enterprise areas are passed together as one comma-joined string.
        areaSelectorPopWindow?.addPayAreas("${setting.payArea},${setting.enterpriseArea}")
        areaSelectorPopWindow?.setSubScribeArea(if (useGroupSub) "" else setting.freeArea)
        areaSelectorPopWindow?.setSelectedData(if (useGroupSub) "" else setting.freeArea, "")
        // With group subscriptions on, nothing is preselected and the list is not filtered by
        // area. Otherwise the free area becomes both the preselection and the filter.
        params.areaId = if (useGroupSub) "" else setting.freeArea
        // Example: ids "x,y" where only x is in the area file give just x's name.
        params.areaNames = if (TextUtils.isEmpty(params.areaId)) "" else getProvincesNameByIds(params.areaId)
        val areaTitle = getTitleShowName(TextUtils.isEmpty(params.areaId), params.areaNames, getString(R.string.subscribe_area))
        titleLayout?.setFirstContent(areaTitle.first, grey, areaTitle.second)
        // Requests page 1 with the new area filter; isRefresh is passed on to the presenter.
        presenter?.getYfbNewSubList(params, requestParam, isRefresh)

        // Group-subscription users pick keyword groups; everyone else picks from the
        // comma-separated keyword string.
        if (UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true) {
            val subscriptions = setting.subscriptions
            // Built only when groups exist. Later loads with groups replace them, and null groups
            // keep the old ones.
            if (subscribeKeywordsPop == null) {
                if (subscriptions != null) {
                    subscribeKeywordsPop = SubscribeKeywordsPop(requireContext(), subscriptions) { keywordsList ->
                        isClickSubKeywordPopConfirm = true
                        isClickOptionForResult = true
                        // A group selection replaces plain keywords, so the keyword string is
                        // cleared.
                        params.keywords = ""
                        params.currPage = 1
                        params.isHaveData = false
                        params.groupSubLists = keywordsList
                        presenter?.getYfbNewSubList(params, requestParam, false)
                        // Logs the chosen groups as a bracketed, comma-separated string.
                        LogUtils.e(getKeywordGroupPoint(keywordsList))
                    }
                    XPopup.Builder(requireContext()).popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .setPopupCallback(PopCallback(POP_SECOND))
                        .atView(titleLayout)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(subscribeKeywordsPop)
                }
            } else if (subscriptions != null) {
                subscribeKeywordsPop?.setKeywordsGroup(subscriptions)
            }
        } else {
            if (flowSelectorPopWindow == null) {
                // With no keywords the popup is never built and the keyword title does nothing.
                if (!TextUtils.isEmpty(setting.keywords)) {
                    // Example: keywords "a,b,c" give three options in the grid.
                    flowSelectorPopWindow = CommonMultGridSelectorPopwindow(requireContext(), setting.keywords.split(","),
                        SearchSubmitInterface { keywords, _ ->
                            isClickSubKeywordPopConfirm = true
                            isClickOptionForResult = true
                            params.keywords = keywords
                            params.currPage = 1
                            params.isHaveData = false
                            presenter?.getYfbNewSubList(params, requestParam, false)
                        })
                    XPopup.Builder(requireContext()).popupPosition(PopupPosition.Bottom)
                        .hasStatusBarShadow(true)
                        .setPopupCallback(PopCallback(POP_SECOND))
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .atView(titleLayout)
                        .asCustom(flowSelectorPopWindow)
                }
            } else {
                // Later loads replace the grid options with the new keywords.
                flowSelectorPopWindow?.settProvinceAreaList(setting.keywords?.split(","))
            }
        }

        // The first callback only counts matches for the draft filter; the second applies it.
        if (screenPopup == null) {
            // Built only once, so its option data comes from the first settings load; a payment
            // event later turns off its become-VIP prompt.
            screenPopup = ScreenPopupView(requireContext(), ScreenData.getPreCommercialData(), appService, subService,
                { bean: ScreenRequestParam ->
                    presenter?.getYfbNewSubListCount(params, bean, false)
                }, { bean: ScreenRequestParam ->
                    requestParam = bean
                    isClickScreenPopConfirm = true
                    isClickOptionForResult = true
                    params.currPage = 1
                    params.isHaveData = false
                    // Nothing on this page sets isAdvancedFilter back to false, so every later
                    // request carries it.
                    params.isAdvancedFilter = true
                    presenter?.getYfbNewSubList(params, requestParam, false)
                })
            screenPopup?.setEntryPath(4)
            XPopup.Builder(requireContext()).popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .autoFocusEditText(false)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(POP_THIRD))
                .asCustom(screenPopup)
        }
    }

    /**
     * Shows the "edit subscription" tip once per visit, only for users with fewer than five
     * keywords and while no selector popup is open.
     */
    internal fun showSubTipByRequirement() {
        // An open area or keyword-grid popup would overlap the tip, so the tip waits.
        if (areaSelectorPopWindow?.isShow == true || flowSelectorPopWindow?.isShow == true) return
        val keywords = subSettingBean?.keywords
        // Users without keywords never see the tip.
        if (keywords.isNullOrBlank()) return
        val shown = SPUtils.getInstance().getInt("sub_show", 0)
        // Example: with stored 15 and mask 15, 15 and 15 is non-zero, so the method returns here.
        if ((shown and sub_show) != 0) return
        // Example: 4 keywords on a visible page, with no earlier click and no push entry, passes
        // this check; 5 keywords closes any open tip instead.
        if (!isViewInitiated || !isAdded || !isFragmentVisible || keywords.split(",").size >= 5 || clickItem || params.push) {
            popwindow?.dismiss()
            return
        }
        // Set before showing, so the tip appears at most once until the page becomes visible
        // again.
        clickItem = true
        job?.cancel()
        showSubTip()
        // This page's bits are stored at once, so later calls stop at the mask check.
        SPUtils.getInstance().putInt("sub_show", shown or sub_show, true)
        // Dismisses the tip after 5 seconds unless job is cancelled first.
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(5000)
            popwindow?.dismiss()
        }
    }

    private fun showSubTip() {
        if (popwindow == null) {
            val textView = TextView(requireContext())
            textView.text = getString(R.string.subscribe_toast_tip)
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            textView.textSize = 14f
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(R.mipmap.bg_sub_tip)
            // WRAP_CONTENT sizes the popup to its text and background.
            popwindow = PopupWindow(textView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A touch outside the tip closes it.
            popwindow?.isOutsideTouchable = true
        }
        val anchor = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
        // Shown under the title bar, aligned to its right edge and pulled up by 12 dp.
        if (anchor != null) popwindow?.showAsDropDown(anchor, 0, DensityUtil.dp2px(-12f), Gravity.BOTTOM or Gravity.RIGHT)
    }

    private fun goToDetail(data: TenderDetailBean) {
        // Set even when offline, so opening an item blocks the tip for this visit.
        clickItem = true
        if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
            showErrorMsg(getString(R.string.network_link_error))
            return
        }
        // contentid is sent under two keys and entryPage is reduced to 0 or 1; the interceptor
        // passed to navigation receives the route.
        ARouter.getInstance()
            .build("/module_app/activity/preBusinessOpportunityActivity")
            .withString("contentid", data.contentid)
            .withString("documentId", data.contentid)
            .withString("areaId", data.areaId)
            .withBoolean("bind", true)
            .withInt("planToBuildType", 0)
            .withInt("typeValue", data.typeValue)
            .withString("informationType", "4")
            .withString("searchLogId", searchLogId)
            .withInt("entryPage", if (entryPage == 0) 0 else 1)
            .withBoolean("interrupt", true)
            .navigation(requireActivity(), PreCommercialInterceptorImp(requireActivity(), "", "", 1))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.first_title_container -> {
                // A slot whose popup was never built ignores taps.
                val pop = areaSelectorPopWindow ?: return
                // When Lock.lock() returns true, the tap is dropped.
                if (Lock.lock()) return
                // A tap on a popup that is already open closes it.
                if (pop.isShow) {
                    pop.dismiss()
                } else {
                    // Before opening, the tip is closed and the selection is reset to the applied
                    // filter, so picks that were never confirmed are dropped.
                    popwindow?.dismiss()
                    pop.clearSelect()
                    pop.clearAllSelectedProvince()
                    pop.setSelectedData(params.areaId, "")
                    pop.show()
                }
            }
            R.id.second_title_container -> {
                // Must follow the same branch as showSubSeting, because a user has only one of the
                // two keyword popups.
                if (UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true) {
                    val pop = subscribeKeywordsPop ?: return
                    if (Lock.lock()) return
                    if (pop.isShow) {
                        pop.dismiss()
                    } else {
                        popwindow?.dismiss()
                        pop.setSelectedData(params.groupSubLists)
                        pop.show()
                    }
                } else {
                    val pop = flowSelectorPopWindow ?: return
                    if (Lock.lock()) return
                    if (pop.isShow) {
                        pop.dismiss()
                    } else {
                        popwindow?.dismiss()
                        pop.setSelectedData(params.keywords)
                        pop.show()
                    }
                }
            }
            R.id.third_title_container -> {
                val pop = screenPopup ?: return
                if (Lock.lock()) return
                if (pop.isShow) {
                    pop.dismiss()
                } else {
                    popwindow?.dismiss()
                    // The match count is refreshed for the applied filter before the screen popup
                    // opens.
                    presenter?.getYfbNewSubListCount(params, requestParam, false)
                    pop.show()
                }
            }
            R.id.fourth_title_tv_amend -> toSubCenter()
            R.id.btn_refresh -> {
                // Retry reloads the settings with no callback if they never loaded; otherwise it
                // reloads only the list.
                updatePageNetWork(NETWORK_STATE_LOADING)
                if (subSettingBean == null) {
                    presenter?.getSubConfigure(SPUtils.getInstance().openId, type, false, null)
                } else {
                    presenter?.getYfbNewSubList(params, requestParam, false)
                }
            }
        }
    }

    private fun toSubCenter() {
        // Rapid repeat taps are dropped.
        if (isFastClick()) return
        // Group users go to the keyword editor and everyone else to the subscription center; type
        // must parse as an int.
        val path = if (UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true)
            "/module_appactivity/ModifySubscribeKeywordsActivity" else "/module_app/activity/SubscriptionCenterActivity"
        ARouter.getInstance().build(path).withInt("type", type.toInt()).navigation(requireContext())
    }

    /**
     * Clears every filter and the push/share entry, then reloads the settings.
     */
    private fun onRefreshData(needShowWindow: Boolean) {
        // isHaveData true keeps the current list on screen if this reload fails. The screen filter
        // in requestParam is left as it is.
        params.currPage = 1
        params.mobanid = ""
        params.contentids = ""
        params.ids = ""
        params.areaId = ""
        params.keywords = ""
        params.areaNames = ""
        params.isHaveData = true
        params.appShare = false
        params.groupSubLists = ArrayList()
        // needShowWindow is passed on to the settings request.
        presenter?.getSubConfigure(SPUtils.getInstance().openId, type, needShowWindow, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        val adapter = listAdapter
        when {
            eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB && eventBusBean.messageLong > 0 && adapter != null -> {
                // The first row with that content id loses its "new" badge.
                for (data in adapter.data) {
                    // The content id arrives as a long and is compared as its decimal string.
                    if (eventBusBean.messageLong.toString() == data.contentid && data.showNewIcon) {
                        data.showNewIcon = false
                        adapter.notifyDataSetChanged()
                        // Only the first matching row that still has the badge changes, and then
                        // the loop stops.
                        break
                    }
                }
            }
            eventBusBean.eventTag == EventBusTag.SUB_UPDATE && eventBusBean.messageLong == 4L -> {
                // The subscription changed: drop the keyword filter and reload.
                isClickOptionForResult = false
                subSettingBean?.keywords = ""
                requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.let {
                    it.setSecondContent(getString(R.string.subscribe_produce), ContextCompat.getColor(requireContext(), R.color.color_4C4C4C))
                    it.setShowSecondRightDrawable(R.drawable.drop_down_icon)
                }
                // The reload is asked to show its window only when notifications are turned off.
                onRefreshData(!isNotificationEnabled())
            }
            // Pager events carry the subscription index, and this page reacts only to 3: a drag
            // closes the tip.
            eventBusBean.eventTag == EventBusTag.SUB_VIEWPAGER_START_SCROLL && eventBusBean.messageLong == 3L -> popwindow?.dismiss()
            eventBusBean.eventTag == EventBusTag.SUB_VIEWPAGER_IDLE_SCROLL && eventBusBean.messageLong == 3L -> {
                // When the pager settles here, the tip is considered only if the list has rows.
                if ((adapter?.data?.size ?: 0) > 0) showSubTipByRequirement()
            }
            // After a payment event, an open screen popup closes, its become-VIP prompt is turned
            // off and the settings reload.
            eventBusBean.eventTag == EventBusTag.PAY_STATE -> {
                screenPopup?.let {
                    if (it.isShow) it.dismiss()
                    it.setShowBecomeVip(false)
                }
                presenter?.getSubConfigure(SPUtils.getInstance().openId, type, false, null)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        // Becoming visible allows the tip again, unless the entry came from a push.
        if (!params.push && isViewInitiated && isAdded && isFragmentVisible) clickItem = false
        // Hiding the page stops the timer and closes the tip at once.
        if (!isVisibleToUser) {
            job?.cancel()
            popwindow?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // A screen popup left open is closed whenever the page resumes.
        screenPopup?.let { if (it.isShow) it.dismiss() }
    }

    override fun onExposureListener() {
        if (!isFragmentVisible) return
        val adapter = listAdapter ?: return
        val layoutManager = view?.findViewById<BaseExposureRecyclerView>(R.id.rl)?.layoutManager as? LinearLayoutManager ?: return
        val headerCount = adapter.headerLayoutCount
        // Adapter positions become data indexes by subtracting the headers. Example: one header
        // and visible positions 0 to 4 give indexes 0 to 3. An empty list makes last -1, so
        // nothing is recorded.
        val first = maxOf(layoutManager.findFirstVisibleItemPosition() - headerCount, 0)
        val last = minOf(layoutManager.findLastVisibleItemPosition() - headerCount, adapter.data.size - 1)
        for (index in first..last) {
            // Each point stores the content id and the data index as a small JSON object string.
            BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, "{\"contentId\":\"" + adapter.getItem(index)?.contentid + "\",\"index\":" + index + "}")
        }
    }

    /**
     * Stops the tip timer and unregisters from EventBus before the view goes; initView registers
     * again when the view is created anew.
     */
    override fun onDestroyView() {
        job?.cancel()
        popwindow?.dismiss()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * States: 0 and 3 show the retry layout, 1 the list, 2 the full-page loader. With a list on
     * screen, loading only shows the overlay.
     */
    private fun updatePageNetWork(state: Int) {
        // Does nothing once the view is gone.
        val root = view ?: return
        if (isListHaveData && state == NETWORK_STATE_LOADING) {
            showLoadingV()
            return
        }
        // Other states hide the overlay first, then show exactly one of the error layout, the
        // content and the loader for states 0 to 3.
        hideLoadingV()
        root.findViewById<View>(R.id.cl_network_load_error)?.visibility =
            if (state == NETWORK_STATE_ERROR || state == NETWORK_STATE_LOADING_FALSE) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.ll_sub_content)?.visibility = if (state == NETWORK_STATE_SUCCESS) View.VISIBLE else View.GONE
        val loadingLayout = root.findViewById<View>(R.id.ll_loading)
        if (state == NETWORK_STATE_LOADING) {
            // The loading animation is loaded only when the loader becomes visible.
            loadingLayout?.findViewById<ImageView>(R.id.loading)?.loadImage(R.drawable.loading, true)
        }
        loadingLayout?.visibility = if (state == NETWORK_STATE_LOADING) View.VISIBLE else View.GONE
    }

    /**
     * Title text and max ems (always 6): the default name when empty, otherwise the names without
     * trailing commas, cut to 3 characters plus "..." when longer than 4.
     */
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        if (isEmpty || names == null) return Pair(defaultName, 6)
        // Example: "abcde," trims to "abcde", which has 5 characters, so the title is "abc...";
        // "abcd," gives "abcd".
        val trimmed = names.trimEnd(',')
        return if (trimmed.length > 4) Pair(trimmed.substring(0, 3) + "...", 6) else Pair(trimmed, 6)
    }

    /**
     * Maps comma-separated area ids to names from assets/area.json; unknown ids are skipped.
     */
    private fun getProvincesNameByIds(id: String): String {
        if (TextUtils.isEmpty(id)) return ""
        // Any failure to read or parse the file gives an empty name string.
        val areaList: List<AreaBean> = try {
            // The asset file is read and parsed again on every call.
            GsonBuilder().create().fromJson(FileIOUtil.getJsonForAssets(requireContext(), "area.json"), PreCommercialAreaBeanListType().type)
        } catch (e: Exception) {
            return ""
        }
        // Names come out in the order of the ids, not the order in the file.
        return id.split(",").mapNotNull { areaId -> areaList.firstOrNull { it.id == areaId }?.name }.joinToString(",")
    }

    private fun getKeywordGroupPoint(keywordsList: List<KeywordGroup>): String {
        // Each group is turned into text by PreCommercialKeywordGroupPoint, and the results are
        // wrapped in brackets.
        return keywordsList.joinToString(",", "[", "]", transform = PreCommercialKeywordGroupPoint)
    }

    /**
     * type picks the title slot; the slot is blue while its popup is open and stays blue after a
     * confirmed selection.
     */
    inner class PopCallback(private val type: Int) : CommonPopCallBack() {
        /**
         * An opened popup turns its slot blue with an up arrow, and the first two slots rebuild
         * their titles from the applied filter.
         */
        override fun onShow(popupView: BasePopupView?) {
            val layout = view?.findViewById<CommonTitleLayout>(R.id.titleLayout) ?: return
            val blue = ContextCompat.getColor(requireContext(), R.color.blue)
            when (type) {
                POP_FIRST -> {
                    layout.setShowFirstRightDrawable(R.drawable.drop_up_blue_icon)
                    val title = getTitleShowName(TextUtils.isEmpty(params.areaNames), params.areaNames, getString(R.string.subscribe_area))
                    layout.setFirstContent(title.first, blue, title.second)
                }
                POP_SECOND -> {
                    layout.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                    val title = getTitleShowName(keywordsEmpty(), keywordsText(), getString(R.string.subscribe_produce))
                    layout.setSecondContent(title.first, blue, title.second)
                }
                POP_THIRD -> {
                    layout.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                    layout.setThirdContent(getString(R.string.more_screen), blue)
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            val layout = view?.findViewById<CommonTitleLayout>(R.id.titleLayout) ?: return
            val blue = ContextCompat.getColor(requireContext(), R.color.blue)
            val grey = ContextCompat.getColor(requireContext(), R.color.color_4C4C4C)
            when (type) {
                POP_FIRST -> {
                    val isEmpty = TextUtils.isEmpty(params.areaNames)
                    val title = getTitleShowName(isEmpty, params.areaNames, getString(R.string.subscribe_area))
                    // The area slot stays blue only when confirmed, non-empty and different from
                    // the subscription's free area; example: confirming exactly the free area
                    // turns it grey again.
                    val highlight = isClickAreaPopConfirm && !isEmpty && subSettingBean?.freeArea != params.areaId
                    layout.setShowFirstRightDrawable(if (highlight) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                    layout.setFirstContent(title.first, if (highlight) blue else grey, title.second)
                }
                POP_SECOND -> {
                    val isEmpty = keywordsEmpty()
                    val title = getTitleShowName(isEmpty, keywordsText(), getString(R.string.subscribe_produce))
                    // The keyword slot stays blue once confirmed, as long as some keyword is
                    // applied.
                    val highlight = isClickSubKeywordPopConfirm && !isEmpty
                    layout.setShowSecondRightDrawable(if (highlight) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                    layout.setSecondContent(title.first, if (highlight) blue else grey, title.second)
                }
                POP_THIRD -> {
                    // The screen slot stays blue only when confirmed and at least one screen
                    // option is set.
                    val highlight = isClickScreenPopConfirm && moreFilterChange()
                    layout.setShowThirdRightDrawable(if (highlight) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                    layout.setThirdContent(getString(R.string.more_screen), if (highlight) blue else grey)
                }
            }
            // Retries the tip 200 ms after any popup closes, since an open popup blocks it.
            GlobalScope.launch(Dispatchers.Main) {
                delay(200)
                showSubTipByRequirement()
            }
        }

        /**
         * Group users are judged by groupSubLists, others by the keyword string.
         */
        private fun keywordsEmpty(): Boolean =
            if (useGroupSub) params.groupSubLists.isNullOrEmpty() else TextUtils.isEmpty(params.keywords)

        private fun keywordsText(): String? = if (useGroupSub) params.groupSubListString else params.keywords
    }

    /** True when the screen filter holds any non-default option. */
    private fun moreFilterChange(): Boolean {
        // Only the eight fields checked below count; any other field in the filter leaves the slot
        // grey.
        val p = requestParam
        return !p.noticeType.isNullOrEmpty() || !p.contactType.isNullOrEmpty() || !p.infoType.isNullOrEmpty() ||
                !p.natureList.isNullOrEmpty() || !p.timeType.isNullOrEmpty() || !p.startDate.isNullOrEmpty() ||
                !p.endDate.isNullOrEmpty() || !p.enterpriseTypeList.isNullOrEmpty()
    }

    companion object {
        /**
         * States for updatePageNetWork: error, success, loading, and failed loading.
         */
        private const val NETWORK_STATE_ERROR = 0
        private const val NETWORK_STATE_SUCCESS = 1
        private const val NETWORK_STATE_LOADING = 2
        private const val NETWORK_STATE_LOADING_FALSE = 3

        /**
         * Slot ids for PopCallback; they only need to differ from each other.
         */
        private const val POP_FIRST = 2
        private const val POP_SECOND = 3
        private const val POP_THIRD = 4
    }
}
