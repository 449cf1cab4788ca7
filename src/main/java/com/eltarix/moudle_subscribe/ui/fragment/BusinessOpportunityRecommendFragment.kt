package com.eltarix.moudle_subscribe.ui.fragment

import android.content.res.Configuration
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
import com.google.gson.reflect.TypeToken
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
import com.eltarix.moudle_subscribe.mvp.BusinessOpportunityRecommendContract
import com.eltarix.moudle_subscribe.mvp.BusinessOpportunityRecommendPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.MIUIUtils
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
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_business_opportunity_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.find
import org.jetbrains.anko.textColor
import kotlin.jvm.JvmField

class BusinessOpportunityRecommendFragment : BaseMVPFragment<BusinessOpportunityRecommendPresenter, ViewDataBinding>(),
    BusinessOpportunityRecommendContract.View, ViewClickCallback, View.OnClickListener, OnRefreshCallback, BaseExposureRecyclerView.ExposureListener {
    private var entryPage: Int? = null//从哪个页面进入详情页埋点

    private var params: MySubInfoListParams = MySubInfoListParams(SPUtils.getInstance().openId)

    private var popwindow: PopupWindow? = null
    private var type = "4"

    private var job: Job? = null
    private var isFragmentVisible = false
    private var isLoadingMore = false
    private var stoppedWhileVisible = false
    private var listAdapter: SearchListAdapter? = null

    private var sub_show = 15 //搜索首次进入时，需要提示的类型

    private var areaSelectorPopWindow: SubAreaSelectorPopwindow? = null//地区选择
    private var flowSelectorPopWindow: CommonMultGridSelectorPopwindow? = null//关键字选择
    private var screenPopup: ScreenPopupView? = null//筛选
    private var subscribeKeywordsPop: SubscribeKeywordsPop? = null

    private var recyclerHeaderView: RecyclerNewHeaderView? = null//头部广告页

    private val detailBeanList = ArrayList<TenderDetailBean>()
    private var requestParam: ScreenRequestParam = ScreenRequestParam()
    private var isListHaveData = false
    private var searchLogId: String? = null

    private var isScreenResult = false
    private var clickItem = false// 判断点击详情，在订阅列表消失
    private var isClickSubKeywordPopConfirm = false//是否点击订阅关键字弹窗消除确定，用于上方订阅关键字Title标红
    private var isClickAreaPopConfirm = false//是否点击地区弹窗消除确定，用于上方地区Title标红
    private var isClickScreenPopConfirm = false//是否点击更多筛选弹窗消除确定，用于上方更多筛选Title标红

    private var isClickOptionForResult = false//当点击订阅条件时，如果对应的数据List <T> = null 提示"更改筛选条件或更改订阅信息，获取更多商机"

    /**
     * Evaluated once when the fragment is created, while onClick and showSubSeting read the switch
     * again, so the two can differ if user info changes later.
     */
    val useGroupSub = UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true

    //订阅配置
    var subSettingBean: SubSettingBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_business_opportunity_list
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun initView(view: View) {
        // The guard keeps a repeated initView from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        arguments?.apply {
            type = getString("type", "4")
            sub_show = getInt("sub_show", 15)
            entryPage = getInt("entryPage", -1)
        }
        // Entry page 1 removes comeFromType from the request.
        entryPage?.apply {
            if (this == 1) {
                params.comeFromType = null
            }
        }

        rl?.setExposureListener(this)
        lifecycle.addObserver(rl)
        rl?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listAdapter = SearchListAdapter(detailBeanList)
        rl?.setAdapter(listAdapter)
        rl?.addItemDecoration(RecyclerBottomSpaceItemDecoration(
            resources.getDimension(R.dimen.dp_0_5).toInt(), resources.getColor(R.color.color_E9E9E9), true, true
        ))

        setListener()

        initCommonLayout()


        recyclerHeaderView = RecyclerNewHeaderView(context)
        // The header is added before any data arrives, so adapter positions are shifted by the
        // header count.
        recyclerHeaderView!!.setType(type)
        listAdapter?.addHeaderView(recyclerHeaderView)

        appService?.getActivityDetailInfo(null)
        // Loading shows first, and because isListHaveData is still false it is the full-page view.
        isReportedStayTime = true
        updatePageNetWork(2)
    }

    private fun showSubTip() {
        if (popwindow == null) {
            var textView = TextView(context)
            textView.text = getString(R.string.subscribe_toast_tip)
            textView.textColor = resources.getColor(R.color.white)
            textView.textSize = 14f
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(R.mipmap.bg_sub_tip)
            popwindow = PopupWindow(textView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            popwindow?.isOutsideTouchable = true
            popwindow?.setTouchInterceptor { _, _ ->
                false
            }
        }
        val anchor = titleLayout
        if (anchor != null)
            popwindow?.showAsDropDown(anchor, 0, DensityUtil.dp2px(-12f), Gravity.BOTTOM or Gravity.RIGHT)
    }

    //显示订阅tips
    fun showSubTipByRequirement() {
        //地区弹窗正在显示时，不弹出tips
        if(areaSelectorPopWindow != null && areaSelectorPopWindow!!.isShow){
            return
        }

        //订阅弹窗正在显示时，不弹出tips
        if (flowSelectorPopWindow != null && flowSelectorPopWindow!!.isShow) {
            return
        }

        //当前是否有订阅关键字，木有订阅，直接返回不展示
        val lastL = subSettingBean?.keywords?.takeIf { it.isNotBlank() }?.split(",")?.size

        if (lastL == null) {
            return
        }

        val isShow = SPUtils.getInstance().getInt("sub_show", 0)

        // Infix "and" binds tighter than "!=", so this reads (isShow and sub_show) != 0, and the
        // stored value acts as a bit mask of tip types already shown. With stored 0 and sub_show
        // 15 the result is 0 and the tip may show. Once 15 is stored, any sub_show sharing a bit
        // with it returns here.
        if (isShow and sub_show != 0) { //已经提示过
            return
        }

        // The tip needs a visible, attached fragment, fewer than 5 subscribed keywords, no earlier
        // tip or detail click since the fragment became visible, and a non-push entry. clickItem
        // is set here so the tip shows at most once until setUserVisibleHint resets it.
        if (isViewInitiated && isAdded && isFragmentVisible && lastL < 5 && !clickItem && !params.push) {
            clickItem = true
            job?.cancel()
            showSubTip()
            // Marks this type as shown by OR-ing its bits into the stored mask. Stored 0 with
            // sub_show 15 becomes 15, so the tip appears at most once per type bit.
            SPUtils.getInstance().putInt("sub_show", isShow or sub_show, true)
            // The dismiss sits in finally, so the tip closes both after 5 seconds and when the job
            // is cancelled early. That happens on hide, when a new tip starts and in
            // onDestroyView.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    delay(5000)
                } finally {
                    popwindow?.dismiss()
                }
            }
        } else {
            popwindow?.dismiss()
        }
    }

    private fun goToDetail(data: TenderDetailBean, position: Int, fromToSeeMore: Boolean) {
        // Set before the network check, so a tap suppresses the tip even when no detail page
        // opens. Types 1 and 2 use id and type 4 uses contentid; other types open nothing.
        clickItem = true
        val hasNet = NetWorkUtil.hasNet(BaseApplication.getAppContext())
        if (!hasNet) {
            showErrorMsg(getString(R.string.network_link_error))
            return
        }
        when (data.informationType) {

            1 -> {
                //点击带关键字标识的分享文章 -> 点击采购预测
                if (params.appShare && params.ids == data.id) {
                    BuryingPointUtil.save(
                        3000123226L,
                        "{\"contentid\":\"" + data.id + "\", \"type\":\"采购预测\"}"
                    )
                }
                BuryingPointUtil.save(
                    3000055078L,
                    "{\"contentId\":\"" + data.id + "\"}"
                )
                ARouter.getInstance()
                    .build("/module_subscribe/activity/BidForecastActivity")
                    .withBoolean("interrupt", true)
                    .withString("documentId", data.id)
                    .withString("areaId", data.areaId)
                    .withString("informationType", "1")
                    .navigation(context, PreCommercialInterceptorImp(requireActivity(), "", "", 1))
            }
            2 -> {
                //点击带关键字标识的分享文章 -> 点击合约商机
                if (params.appShare && params.ids == data.id) {
                    BuryingPointUtil.save(
                        3000123226L,
                        "{\"contentid\":\"" + data.id + "\", \"type\":\"合约商机\"}"
                    )
                }
                BuryingPointUtil.save(
                    3000055510L,
                    "{\"contentId\":\"" + data.id + "\"}"
                )
                ARouter.getInstance()
                    .build("/module_subscribe/activity/ContractOpportunityActivity")
                    .withString("industryType3", data.industryType3)
                    .withString("documentId", data.id)
                    .withString("areaId", data.areaId)
                    .withString("informationType", "2")
                    .withBoolean("interrupt", true)
                    .navigation(context, PreCommercialInterceptorImp(requireActivity(), "", "", 2))
            }
            4 -> {
                //点击带关键字标识的分享文章 -> 点击审批项目
                if (params.appShare && params.ids == data.contentid) {
                    BuryingPointUtil.save(
                        3000123226L,
                        "{\"contentid\":\"" + data.contentid + "\", \"type\":\"审批项目\"}"
                    )
                }
                // Any entry page other than 0, including the -1 default, is passed on as 1.
                val isNatureEntry: Boolean = entryPage == 0
                ARouter.getInstance()
                    .build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", data.contentid)
                    .withString("documentId", data.contentid)
                    .withString("areaId", data.areaId)
                    .withBoolean("bind", true)
                    .withBoolean("interrupt", true)
                    .withBoolean("isSubscribe", true)
                    .withString("searchWord", data.searchKey)
                    .withInt("planToBuildType", 0)
                    .withString("informationType", "4")
                    .withInt("entryPage", if (isNatureEntry) 0 else 1)
                    .navigation(context, PreCommercialInterceptorImp(requireActivity(), "743", "744", 3))

            }

        }
    }

    private fun setListener(){
        val layoutNetworkLoadError = cl_network_load_error
        // The retry button lives inside the error layout.
        val refreshBtn: BLTextView = layoutNetworkLoadError.find(R.id.btn_refresh)
        refreshBtn.setOnClickListener(this)
        titleLayout?.setonChildClickListener(this)
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TenderDetailBean?
            if(isFastClick()){
                return@setOnItemClickListener
            }
            item?.apply {
                val map = HashMap<String, Any>()
                map["index"] = position
                // Same id rule as goToDetail.
                map["contentId"] = if (this.informationType == 1 || this.informationType == 2) this.id else this.contentid
                map["areaId"] = this.areaId
                map["type"] = when (this.informationType) {
                    1 -> "采购预测"
                    2 -> "合约商机"
                    4 -> "审批项目"
                    else -> "不限"
                }
                BuryingPointUtil.save(3000123206L, map)
                goToDetail(item, position, false)
            }

        }
        listAdapter?.setPreLoadNumber(3)

        srl_sub?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                params.currPage = 1
                // isHaveData marks a refresh in flight so loadError keeps the list visible;
                // showSubList and loadError clear it again.
                params.isHaveData = true
                presenter?.getYfbNewSubList(params, requestParam, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, so on failure loadError sees currPage
                // != 1 and keeps the list instead of the error page.
                params.currPage++
                isLoadingMore = true
                presenter?.getYfbNewSubList(params, requestParam, false)
            }
        })

        rl?.setSlideStartAndSlideStopListener(object : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
            override fun onSlideStartListener() {
            }

            override fun onSlideStopListener() {
            }
        })
    }

    private fun initCommonLayout() {
        val layout = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
        layout?.setFirstTvContent(
            getString(R.string.subscribe_area),
            ContextCompat.getColor(context, R.color.color_4C4C4C)
        )
        layout?.setShowFirstRightDrawable(R.drawable.drop_down_icon)

        layout?.setSecondContent(
            getString(R.string.subscribe_produce),
            ContextCompat.getColor(context, R.color.color_4C4C4C)
        )
        layout?.setShowSecondRightDrawable(R.drawable.drop_down_icon)

        layout?.setThirdContent(
            getString(R.string.more_screen),
            ContextCompat.getColor(context, R.color.color_4C4C4C)
        )
        layout?.setShowThirdRightDrawable(R.drawable.drop_down_icon)
        layout?.setFourthContent(
            getString(R.string.subscribe_setting),
            ContextCompat.getColor(context, R.color.blue)
        )
        layout!!.setUseNewFourthTextView()
    }

    /**
     * Stores the entry params. The reload runs only once the presenter is attached and the view
     * exists; otherwise fetchData uses them later. The configuration is fetched first and the list
     * in its callback.
     */
    fun setParams(params: SubBeanParam?) {
        params?.apply {
            LogUtils.e(this.mobanid + "mobanid" + this.batchno)
            this@BusinessOpportunityRecommendFragment.params.ids = this.ids
            this@BusinessOpportunityRecommendFragment.params.batchno = this.batchno
            this@BusinessOpportunityRecommendFragment.params.mobanid = this.mobanid
            this@BusinessOpportunityRecommendFragment.params.currPage = 1
            this@BusinessOpportunityRecommendFragment.params.push = this.push
            this@BusinessOpportunityRecommendFragment.params.type = this@BusinessOpportunityRecommendFragment.type
            this@BusinessOpportunityRecommendFragment.params.comeFromType = this.comeFromType
            if (presenter?.isAttach() == true && isViewInitiated) {
                presenter?.getSubConfigure(SPUtils.getInstance().openId, "4", false) {
                    presenter?.getYfbNewSubList(this@BusinessOpportunityRecommendFragment.params, requestParam, false)
                }
            }
        }
    }

    fun setContentIds(contentIds: String?, appShare: Boolean, appSharePageId: Int) {
        // A null contentIds changes nothing.
        contentIds?.apply {
            LogUtils.e(this@BusinessOpportunityRecommendFragment.params.mobanid + "mobanid" + this@BusinessOpportunityRecommendFragment.params.batchno)
            this@BusinessOpportunityRecommendFragment.params.ids = this
            this@BusinessOpportunityRecommendFragment.params.currPage = 1
            this@BusinessOpportunityRecommendFragment.params.type = type
            this@BusinessOpportunityRecommendFragment.params.appShare = appShare

            if (presenter?.isAttach() == true && isViewInitiated) {
                presenter?.getSubConfigure(SPUtils.getInstance().openId, "4", false){
                    presenter?.getYfbNewSubList(this@BusinessOpportunityRecommendFragment.params, requestParam, false)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.first_title_container -> {
                // Popups are null until showSubSeting builds them, so taps before the
                // configuration arrives do nothing.
                if (areaSelectorPopWindow == null || Lock.lock()) return
                BuryingPointUtil.save(3000123201L)

                if (areaSelectorPopWindow!!.isShow) {
                    areaSelectorPopWindow?.dismiss()
                } else {
                    popwindow?.dismiss()
                    // The selector is reseeded from the current filter on every open.
                    areaSelectorPopWindow?.setSelectedData(params.areaId, "");
                    areaSelectorPopWindow?.show()
                }
            }

            R.id.second_title_container -> {
                val userInfo = UserInfoManager.getInstance().userInfo
                val isGroupSub = userInfo?.enterpriseSubGroupSwitch == true
                if (isGroupSub) {
                    if (subscribeKeywordsPop == null || Lock.lock()) return
                    saveStayInLocal()
                    val id = if (type == "1") 3000003002L else 3000006009L
                    BuryingPointUtil.save(id)
                    if (subscribeKeywordsPop!!.isShow) {
                        subscribeKeywordsPop?.dismiss()
                    } else {
                        popwindow?.dismiss()
                        subscribeKeywordsPop?.setSelectedData(params.groupSubLists)
                        subscribeKeywordsPop?.show()
                    }
                } else {
                    if (flowSelectorPopWindow == null || Lock.lock()) return
                    BuryingPointUtil.save(3000123203L)
                    if (flowSelectorPopWindow!!.isShow) {
                        flowSelectorPopWindow?.dismiss()
                    } else {
                        popwindow?.dismiss()
                        flowSelectorPopWindow?.setSelectedData(params.keywords);
                        flowSelectorPopWindow?.show()
                    }
                }
            }

            R.id.third_title_container -> {
                if (screenPopup == null || Lock.lock()) return
                BuryingPointUtil.save(3000123209L)
                if (screenPopup!!.isShow) {
                    screenPopup?.dismiss()
                } else {
                    popwindow?.dismiss()
                    // The match count is refreshed before the screen popup opens.
                    presenter?.getYfbNewSubListCount(params, requestParam, false)
                    screenPopup?.show()
                }
            }

            R.id.fourth_title_tv_amend -> {
                BuryingPointUtil.save(3000123217L)
                toSubCenter()
            }
            R.id.btn_refresh -> {
                // 埋点
                BuryingPointUtil.saveRefreshPagePoint()

                updatePageNetWork(2)
                // Without a loaded configuration the whole setup is retried; otherwise only the
                // list is reloaded.
                if (subSettingBean == null) {
                    presenter?.getSubConfigure(SPUtils.getInstance().openId, "4", false, null)
                } else {
                    presenter?.getYfbNewSubList(this.params, requestParam, false)
                }
            }
        }
    }

    override fun showLoading() {
        if (isViewInitiated)
            updatePageNetWork(2)
    }

    override fun showSubList(list: MySubInfoList?, page: Int, needShowWindow: Boolean) {
        isListHaveData = true
        isLoadingMore = false
        updatePageNetWork(1)
        srl_sub?.finishRefresh()
        srl_sub?.finishLoadMore()

        // Cleared on every successful load so a later first-page failure can show the error page
        // again.
        params.isHaveData = false
        list?.apply {
            // Page 1 replaces the whole list or shows the empty view; later pages only append
            // non-empty results.
            if (page == 1) {
                if (!this.zbList.isNullOrEmpty()) {
                    // Runs 500 ms later on the main thread; showSubTipByRequirement then applies
                    // its own visibility checks.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        showSubTipByRequirement()
                    }

                    if (isScreenResult) {
                        isScreenResult = false
                    }
                    listAdapter?.setNewData(this.zbList)
                    rl?.startJob()
                    rl?.scrollToPosition(0)
                } else {
                    // The empty-view wording depends on isClickOptionForResult, i.e. whether the
                    // user confirmed an area, keyword or screen popup since the last reset.
                    val view = layoutInflater.inflate(R.layout.layout_sub_less_view, null, false)
                    BuryingPointUtil.save(3000123307)
                    //无数据
                    view.findViewById<TextView>(R.id.tv_hint_one).text = if (isClickOptionForResult) "暂无数据" else "您的订阅结果较少"
                    view.findViewById<TextView>(R.id.tv_hint_two).text = if (isClickOptionForResult) "更改筛选条件或更改订阅词，获取更多商机" else "可在“修改订阅”中优化您的订阅信息"
                    //修改订阅
                    view.findViewById<BLTextView>(R.id.tv_amend_sub).clickWithTrigger {
                        if (!isClickOptionForResult) BuryingPointUtil.save(3000101219)
                        toSubCenter()
                    }
                    listAdapter?.setNewData(null)
                    listAdapter?.setEmptyView(view)
                }
            } else {
                if (!this.zbList.isNullOrEmpty()) {
                    listAdapter?.addData(this.zbList)
                }
            }

            // The footer is rebuilt on every load. On the last page load-more is disabled and a
            // footer leading to the subscription center is added.
            listAdapter?.removeAllFooterView()
            srl_sub?.setEnableLoadMore(isHasNextPage)
            if (!isHasNextPage) {
                val view = layoutInflater.inflate(R.layout.layout_sub_less_tip_view_to_subscribe, null)
                view.setOnClickListener {
                    //触底添加订阅
                    BuryingPointUtil.save(3000123220)
                    toSubCenter()
                }
                listAdapter?.addFooterView(view)
            }
        }
        // Only when needShowWindow is true is the notification count requested from the app
        // service.
        if (needShowWindow) {
            appService?.requireNotifyCount(requireContext(), 1)
        }
    }

    override fun showSubListCount(count: String?) {
        count?.apply {
            screenPopup?.setShowMsgCount(this)
        }
    }

    override fun showSubSeting(listInfo: SubSettingBean?, needShowWindow: Boolean) {
        subSettingBean = listInfo

        // Area and page are reset on every configuration load; the area is set again from the
        // configuration further down.
        params.areaId = ""
        params.areaNames = ""
        params.currPage = 1

        val titleLayout = requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)
        titleLayout?.setFirstTvContent(
            getString(R.string.subscribe_area),
            ContextCompat.getColor(this.context, R.color.color_4C4C4C)
        )
        titleLayout?.setShowFirstRightDrawable(R.drawable.drop_down_icon)
        // The list is requested here, before the popups below are created or updated.
        presenter?.getYfbNewSubList(this.params, requestParam, needShowWindow)
        subSettingBean?.apply {
            if (areaSelectorPopWindow == null) {
                areaSelectorPopWindow = SubAreaSelectorPopwindow(
                    context, "",
                    SearchSubmitInterface { selectIds, selectNames ->
                        val params = HashMap<String, Any>()
                        params.put("areaId", selectIds ?: "")
                        BuryingPointUtil.save(3000123202L, params)
                        isClickAreaPopConfirm = true
                        isClickOptionForResult = true
                        // A trailing comma from the selector is removed before the ids are stored.
                        this@BusinessOpportunityRecommendFragment.params.areaId = selectIds?.let { if (it.endsWith(",")) it.dropLast(1) else it }
                        this@BusinessOpportunityRecommendFragment.params.areaNames = selectNames
                        this@BusinessOpportunityRecommendFragment.params.currPage = 1
                        this@BusinessOpportunityRecommendFragment.params.isPayArea = false
                        this@BusinessOpportunityRecommendFragment.params.isHaveData = false
                        presenter?.getYfbNewSubList(this@BusinessOpportunityRecommendFragment.params, requestParam, false)
                    }
                )


                // Group subscription clears the area so the title and selector show nothing
                // selected; otherwise the free area becomes the default filter.
                this@BusinessOpportunityRecommendFragment.params.areaId =  if(useGroupSub) "" else subSettingBean?.freeArea

                this@BusinessOpportunityRecommendFragment.params.areaNames = if (params.areaId.isNullOrEmpty()) "" else getProvincesNameByIds(params.areaId)

                titleLayout?.setFirstContent(
                    getTitleShowName(TextUtils.isEmpty(params.areaId), params.areaNames, getString(R.string.subscribe_area)).first,
                    ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, R.color.color_4C4C4C),
                    getTitleShowName(TextUtils.isEmpty(params.areaId), params.areaNames, getString(R.string.subscribe_area)).second
                )

                areaSelectorPopWindow?.apply {
                    setAreaIds(subSettingBean?.showArea)
                    if (useGroupSub) {
                        addPayAreas("${subSettingBean?.payArea},${subSettingBean?.enterpriseArea}")
                    } else {
                        addPayAreas("${subSettingBean?.payArea},${subSettingBean?.enterpriseArea}")
                    }
                    if (useGroupSub) {
                        setSubScribeArea("")
                        setSelectedData("", "")
                    } else {
                        setSubScribeArea(subSettingBean?.freeArea)
                        setSelectedData(subSettingBean?.freeArea, "")
                    }
                }

                // This configures the popup anchored below the title bar without animation; it is
                // opened later from onClick. PopCallback(2) updates the area title on show and
                // dismiss.
                XPopup.Builder(context)
                    .popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true)
                    .atView(requireView().findViewById(R.id.titleLayout))
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(PopCallback(2))
                    .asCustom(areaSelectorPopWindow)
            } else {
                areaSelectorPopWindow?.setAreaIds(subSettingBean?.showArea)
                areaSelectorPopWindow?.addPayAreas("${subSettingBean?.payArea},${subSettingBean?.enterpriseArea}")
                if (useGroupSub) {
                    areaSelectorPopWindow?.setSubScribeArea("")
                } else {
                    areaSelectorPopWindow?.setSubScribeArea(subSettingBean?.freeArea)
                }
                // The old selection is cleared before the new configuration is applied, so no
                // stale provinces stay selected.
                areaSelectorPopWindow?.clearSelect()
                areaSelectorPopWindow?.clearAllSelectedProvince()
                if (useGroupSub) {
                    areaSelectorPopWindow?.setSelectedData("", "") //如果使用分组订阅 地区不高亮
                } else {
                    areaSelectorPopWindow?.setSelectedData(subSettingBean?.freeArea, "")
                }
                this@BusinessOpportunityRecommendFragment.params.areaId = if (useGroupSub) "" else subSettingBean?.freeArea
                this@BusinessOpportunityRecommendFragment.params.areaNames = if (params.areaId.isNullOrEmpty()) "" else getProvincesNameByIds(params.areaId)
                titleLayout?.setFirstContent(
                    getTitleShowName(TextUtils.isEmpty(params.areaId), params.areaNames, getString(R.string.subscribe_area)).first,
                    ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, R.color.color_4C4C4C),
                    getTitleShowName(TextUtils.isEmpty(params.areaId), params.areaNames, getString(R.string.subscribe_area)).second
                )
            }

            // The switch is read again here rather than taken from useGroupSub. Only the popup for
            // the mode in effect now is built, and it stays null when there are no subscriptions
            // or keywords, so tapping its title then does nothing.
            val isGroupSub = UserInfoManager.getInstance().userInfo?.enterpriseSubGroupSwitch == true
            if (isGroupSub) {
                if (subscribeKeywordsPop == null) {
                    val subscriptions = subSettingBean?.subscriptions
                    if (subscriptions != null) {
                        subscribeKeywordsPop = SubscribeKeywordsPop(
                            context,
                            subscriptions,
                        ) { subGroup ->
                            isClickSubKeywordPopConfirm = true
                            isClickOptionForResult = true
                            // A group selection clears the flat keyword filter so only
                            // groupSubLists narrows the list.
                            this@BusinessOpportunityRecommendFragment.params.keywords = ""
                            this@BusinessOpportunityRecommendFragment.params.currPage = 1
                            this@BusinessOpportunityRecommendFragment.params.isHaveData = false
                            this@BusinessOpportunityRecommendFragment.params.groupSubLists = subGroup
                            presenter?.getYfbNewSubList(this@BusinessOpportunityRecommendFragment.params, requestParam, false)

                            val params = "{\"group\":\"" + getKeywordGroupPoint(subGroup) + "\"}"
                            BuryingPointUtil.save(3000123204L, params)
                        }
                        XPopup.Builder(context)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .setPopupCallback(PopCallback(3))
                            .atView(requireView().findViewById(R.id.titleLayout))
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .asCustom(subscribeKeywordsPop)
                    }


                } else {
                    val subscriptions = subSettingBean?.subscriptions
                    if (subscriptions != null) {
                        subscribeKeywordsPop?.setKeywordsGroup(subscriptions)
                    }
                }
            } else {
                if (flowSelectorPopWindow == null) {
                    if (!subSettingBean?.keywords.isNullOrEmpty()) {
                        flowSelectorPopWindow = CommonMultGridSelectorPopwindow(
                            context, subSettingBean?.keywords?.split(",")?.toList()
                        ) { selectIds, _ ->
                            isClickSubKeywordPopConfirm = true
                            isClickOptionForResult = true
                            this@BusinessOpportunityRecommendFragment.params.keywords = selectIds
                            this@BusinessOpportunityRecommendFragment.params.currPage = 1
                            this@BusinessOpportunityRecommendFragment.params.isHaveData = false
                            presenter?.getYfbNewSubList(this@BusinessOpportunityRecommendFragment.params, requestParam, false)

                            // Keywords mode logs the same event as groups, as one group holding
                            // the selected keywords and an empty groupSubId.
                            val params = "{\"group\":\"[{\"inputKeywords\":\"" + selectIds + "\",\"groupSubId\":\"\"}]\"}"
                            BuryingPointUtil.save(3000123204L, params)
                        }
                        XPopup.Builder(context)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(true)
                            .setPopupCallback(PopCallback(3))
                            .atView(requireView().findViewById(R.id.titleLayout))
                            .popupAnimation(PopupAnimation.NoAnimation)
                            .asCustom(flowSelectorPopWindow)
                    }
                } else {
                    // let runs even when keywords are null, so the popup then receives null.
                    subSettingBean?.keywords?.split(",")?.toList().let {
                        flowSelectorPopWindow?.settProvinceAreaList(it)
                    }
                }
            }
            if (screenPopup == null) {
                // The first callback runs on each change inside the screen popup: it fetches a
                // match count for the draft options, shown through showSubListCount. The second
                // runs on confirm: it stores the options, reloads page 1 and logs them.
                screenPopup = ScreenPopupView(context, ScreenData.getPreCommercialData(false, true), appService, subService, {
                    presenter?.getYfbNewSubListCount(params, it, false)
                }, {
                    requestParam = it
                    isClickScreenPopConfirm = true
                    isClickOptionForResult = true
                    isScreenResult = true
                    this@BusinessOpportunityRecommendFragment.params.currPage = 1
                    this@BusinessOpportunityRecommendFragment.params.isHaveData = false
                    params.isAdvancedFilter = true
                    presenter?.getYfbNewSubList(params, requestParam, false)
                    val map = HashMap<String, Any>()
                    map["messageType"] = getInfoTypeName(it.infoType)
                    map["noticeType"] = it.noticeType ?: "0"
                    map["contactType"] = it.contactType ?: ""
                    map["nature"] = it.natureList ?: ""
                    BuryingPointUtil.save(3000123208L, map)
                })
                screenPopup?.setEntryPath(11)
                XPopup.Builder(context)
                    .popupPosition(PopupPosition.Bottom)
                    .hasStatusBarShadow(true)// 暗色调
                    .autoFocusEditText(false) // 禁用光标和输入法
                    .atView(requireView().findViewById(R.id.titleLayout))
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(PopCallback(4))
                    .asCustom(screenPopup)
            }
        }
    }

    private fun getShareContentId(tenderDetailBean: TenderDetailBean?): String? {
        // itemType 20 shares by contentid, 22 and 23 by id, any other by "".
        return when (tenderDetailBean?.itemType) {
            TenderDetailBean.TENDER_TEXT_TOP -> tenderDetailBean?.contentid
            TenderDetailBean.FORECAST_MESSAGE_TOP -> tenderDetailBean?.id
            TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY_TOP -> tenderDetailBean?.id
            else -> ""
        }
    }

    private fun getShareTypeName(itemType: Int) : String {
        val infoTypeName = when (itemType) {
            TenderDetailBean.FORECAST_MESSAGE_TOP -> "采购预测"
            TenderDetailBean.CONTRACT_BUSINESS_OPPORTUNITY_TOP -> "合约商机"
            else -> "审批项目"
        }
        return infoTypeName
    }

    /**
     * type picks the title slot: 2 for area, 3 for keywords, 4 for more screen. onShow turns the
     * slot blue with an up arrow; onDismiss keeps it blue only after a confirm in that popup.
     */
    inner class PopCallback(_type: Int) : CommonPopCallBack() {
        private val type = _type

        override fun onShow(popupView: BasePopupView?) {
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.apply {
                when(type) {
                    2 -> {
                        setShowFirstRightDrawable(R.drawable.drop_up_blue_icon)
                        val isAreaEmpty = TextUtils.isEmpty(params.areaNames)
                        setFirstContent(
                            getTitleShowName(isAreaEmpty, params.areaNames, getString(R.string.subscribe_area)).first,
                            ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, R.color.blue),
                            getTitleShowName(isAreaEmpty, params.areaNames, getString(R.string.subscribe_area)).second)
                    }

                    3 -> {
                        setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                        var isKeywordTypeEmpty = false
                        var keywordNames = ""
                        if (useGroupSub) {
                            isKeywordTypeEmpty = params.groupSubLists == null || params.groupSubLists.isEmpty()
                            keywordNames = params.groupSubListString
                        } else {
                            isKeywordTypeEmpty = TextUtils.isEmpty(params.keywords)
                            keywordNames = params.keywords
                        }
                        val keywordType = getString(R.string.subscribe_produce)
                        setSecondContent(
                            getTitleShowName(isKeywordTypeEmpty, keywordNames, keywordType).first,
                            ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, R.color.blue),
                            getTitleShowName(isKeywordTypeEmpty, keywordNames, keywordType).second
                        )
                    }

                    4 -> {
                        setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                        if (TextUtils.isEmpty(params.infoTypeName)) {
                            setThirdContent(
                                getString(R.string.more_screen),
                                ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, R.color.blue)
                            ) }
                        else {
                                setThirdContent(
                                params.infoTypeName,
                                ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, R.color.blue)
                            )
                        }

                    }
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.apply {
                when(type) {
                    2 -> {
                        val isAreaEmpty = TextUtils.isEmpty(params.areaNames)
                        val title = getTitleShowName(isAreaEmpty, params.areaNames, getString(R.string.subscribe_area))
                        // Highlight only when the chosen area differs from the subscribed free area
                        val isTitleBlue = isAreaEmpty || (subSettingBean?.freeArea?.equals(params.areaId)?.not() ?: false)
                        setShowFirstRightDrawable(if (isClickAreaPopConfirm && isTitleBlue) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                        setFirstContent(
                            title.first,
                            ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, if (isClickAreaPopConfirm && isTitleBlue) R.color.blue else R.color.color_4C4C4C),
                            title.second
                            )
                    }

                    3 -> {
                        var isEmpty = false
                        var title: String
                        if (useGroupSub) {
                            isEmpty = params.groupSubLists == null || params.groupSubLists.isEmpty()
                            title = params.groupSubListString

                        } else {
                            isEmpty = TextUtils.isEmpty(params.keywords)
                            title = params.keywords
                        }
                        // Keywords stay highlighted only after a confirm and while some keyword or
                        // group is still selected.
                        setShowSecondRightDrawable(if (isClickSubKeywordPopConfirm && !isEmpty) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                        setSecondContent(
                            getTitleShowName(isEmpty, title, getString(R.string.subscribe_produce)).first,
                            ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, if (isClickSubKeywordPopConfirm && !isEmpty) R.color.blue else R.color.color_4C4C4C),
                            getTitleShowName(isEmpty, title, getString(R.string.subscribe_produce)).second
                        )
                    }

                    4 -> {
                        val isEmpty = !TextUtils.isEmpty(params.infoTypeName)
                        // The screen title stays blue only when a confirm happened and
                        // moreFilterChange finds a non-default option.
                        setShowThirdRightDrawable(if (isClickScreenPopConfirm && moreFilterChange()) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                        setThirdContent(params.infoTypeName, ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, if (isClickScreenPopConfirm && moreFilterChange()) R.color.blue else R.color.color_4C4C4C))
                    }
                }
            }
            // After any popup closes, the tip is checked again; it returns early while the area or
            // keyword popup is still showing.
            GlobalScope.launch(Dispatchers.Main) {
                showSubTipByRequirement()
            }
        }
    }


    private fun getLimitNumberByOS(): Int {
        return if(MIUIUtils.isMIUI()) {
            6
        } else {
            7
        }
    }

    override fun fetchData() {
        // Without network the error page is shown at once with errorType 0.
        val hasNet = NetWorkUtil.hasNet(context?.applicationContext)
        if (hasNet) {
            params.type = type
            presenter?.getSubConfigure(SPUtils.getInstance().openId, "4", false){
                presenter?.getYfbNewSubList(this.params, requestParam, false)
            }
        } else {
            showErrorMsg(getString(R.string.network_link_error))
            loadError(0)
        }
    }

    override fun showErrorMsg(msg: String) {
        srl_sub?.finishRefresh(false)
        srl_sub?.finishLoadMore(false)
        CustomToast(context, "" + msg).show()
    }

    override fun showMessage(message: String) {

    }

    override fun hideLoading() {

    }

    override fun loadError(errorType: Int) {
        // Errors keep the list view (state 1) when a list is already shown, a later page failed,
        // or a pull-to-refresh is running. Otherwise errorType 0 gives state 0 and any other type
        // state 3; both show the error layout.
        updatePageNetWork(
            if (isListHaveData || params.currPage != 1 || params.isHaveData) 1 else if (errorType == 0) 0 else 3)
        if (isLoadingMore && params.currPage > 1) {
            params.currPage--
        }
        isLoadingMore = false
        srl_sub?.finishRefresh(false)
        srl_sub?.finishLoadMore(false)
        params.isHaveData = false
    }


    /**
     * States are 0 and 3 for the error layout, 1 for the list and 2 for the full-page loading
     * view. When a list is already shown, state 2 only calls showLoadingV and leaves the other
     * views as they are.
     */
    private fun updatePageNetWork(state: Int){
        // Any exception while switching views is swallowed, leaving the remaining views unchanged.
        try {
            if (isListHaveData && state == 2) {
                showLoadingV()
            } else {
                hideLoadingV()
                if (state == 0 || state == 3) {
                    // 埋点
                    BuryingPointUtil.saveRefreshPagePoint(false)
                }
                val layoutNetworkLoadError = cl_network_load_error
                layoutNetworkLoadError.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
                ll_sub_content.visibility = if (state == 1) View.VISIBLE else View.GONE
                if (state == 2) {
                    ll_loading?.find<ImageView>(R.id.loading)?.loadImage(
                        R.drawable.loading,
                        true
                    )
                }
                ll_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
            }

        }catch (e:Exception){}

    }

    /**
     * A fast second click is ignored. Group subscription opens the keyword editor with this
     * fragment's type; otherwise the subscription center opens with type 4.
     */
    private fun toSubCenter() {
        if(!isFastClick()){
            val userInfo = UserInfoManager.getInstance().userInfo
            val isGroupSub = userInfo?.enterpriseSubGroupSwitch == true
            if (isGroupSub) {
                ARouter.getInstance()
                    .build("/module_appactivity/ModifySubscribeKeywordsActivity")
                    .withInt("type", type.toInt())
                    .navigation(context)
            } else {
                ARouter.getInstance().build("/module_app/activity/SubscriptionCenterActivity").withInt(
                    "type",
                    4
                ).navigation(context)
            }
        }
    }

    /**
     * Clears every filter and shared-entry field and sets isHaveData before reloading the
     * configuration; group lists get a new empty list, not null.
     */
    private fun onRefreshData(needShowWindow: Boolean) {
        try {
            params.currPage = 1
            params.mobanid = ""
            params.contentids = ""
            params.areaId = ""
            params.keywords = ""
            params.areaNames = ""
            params.isHaveData = true
            params.ids = ""
            params.appShare = false
            params.groupSubLists = ArrayList()
            presenter?.getSubConfigure(SPUtils.getInstance().openId, "4", needShowWindow,null)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Tag 12 clears the new icon on the first item whose contentid matches. Tags 84 and 85
        // mark every item with a matching id as visited.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB) {
            val id: Long = eventBusBean.messageLong
            if (id > 0) {
                listAdapter?.data?.apply {
                    for (detailBean in this) {
                        if (id.toString() == detailBean.contentid && detailBean.showNewIcon) {
                            detailBean.showNewIcon = false
                            listAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        } else if (eventBusBean.eventTag == EventBusTag.SUB_VIEWPAGER_IDLE_SCROLL && eventBusBean.messageLong == 0L) {
            // Tag 54 checks the tip again only when the list has data, while tag 53 hides it.
            val size = listAdapter?.data?.size
            if (size != null && size > 0) {
                showSubTipByRequirement()
            }
        } else if (eventBusBean.eventTag == EventBusTag.SUB_VIEWPAGER_START_SCROLL && eventBusBean.messageLong == 0L) {
            popwindow?.dismiss()
        } else if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_BID_FORECAST || eventBusBean.eventTag == EventBusTag.REFRESH_READ_CONTRACT_OPPORTUNITY) {
            //web页被访问过变颜色
            if (listAdapter != null) {
                for (detailBean in listAdapter!!.data) {
                    if (eventBusBean.messageString == detailBean.id && !detailBean.visited) {
                        detailBean.visited = true
                        listAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } else if (eventBusBean.eventTag == EventBusTag.SUB_UPDATE && eventBusBean.messageLong == 4L) {
            // Tag 30 with 4 drops the keywords, resets the keyword title and all selections, then
            // reloads the configuration. needShowWindow is true only when messageString is not
            // "false" and isNotificationEnabled() returns false.
            isClickOptionForResult = false
            subSettingBean?.keywords = ""
            requireView().findViewById<CommonTitleLayout>(R.id.titleLayout)?.apply {
                setSecondContent(
                    getString(R.string.subscribe_produce),
                    ContextCompat.getColor(this@BusinessOpportunityRecommendFragment.context, R.color.color_4C4C4C)
                )
                setShowSecondRightDrawable(R.drawable.drop_down_icon)
            }
            if(eventBusBean.messageString.equals("false")) {
                onRefreshData(false)
            } else {
                onRefreshData(!isNotificationEnabled())
            }
        } else if (eventBusBean.eventTag == EventBusTag.PAY_STATE) {
            // Tag 9 closes the screen popup, calls setShowBecomeVip(false) and reloads the
            // configuration.
            screenPopup?.apply {
                if(isShow)
                    dismiss()
                setShowBecomeVip(false)
            }
            presenter?.getSubConfigure(SPUtils.getInstance().openId, "4", false,null)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        // Becoming visible allows the tip again unless the entry came from a push.
        if (!params.push) {
            if (isViewInitiated && isAdded && isFragmentVisible) {
                clickItem = false
            }
        }
        if (isVisibleToUser && isAdded) {
            BuryingPointUtil.save(
                3000123100L,
                "{\"pageFrom\":\"" + (if (params.appShare) "分享" else "其他") + "\"}"
            )
        }
        if (isViewInitiated && isAdded) {
            LogUtils.e("MySubInfoListFragment: $isVisibleToUser")
            if (isFragmentVisible) {
                // Posts tag 36 on becoming visible and 37 on hiding, only once the view is ready.
                val eventBusBean = EventBusBean(EventBusTag.MY_SUB_INFO_EXPOSURE_FRAGMENT_VISIBLE)
                EventBus.getDefault().post(eventBusBean)
            } else {
                val eventBusBean = EventBusBean(EventBusTag.MY_SUB_INFO_EXPOSURE_FRAGMENT_INVISIBLE)
                EventBus.getDefault().post(eventBusBean)
            }
        }
        // Hiding cancels the tip timer and closes the tip at once.
        if (!isVisibleToUser) {
            job?.cancel()
            popwindow?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // An open screen popup is always closed on resume.
        if (screenPopup != null && screenPopup!!.isShow) {
            screenPopup?.dismiss()
        }
    }

    // Re-dispatch the visibility state when the host starts or stops
    override fun onStart() {
        super.onStart()
        if (isFragmentVisible || stoppedWhileVisible) {
            stoppedWhileVisible = false
            setUserVisibleHint(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isFragmentVisible) {
            setUserVisibleHint(false)
            stoppedWhileVisible = true
        }
    }

    // Reports exposure of the currently visible list items
    override fun onExposureListener() {
        if (isFragmentVisible) {
            // Adapter positions include header views, so the header count is subtracted to get
            // data indexes, then both ends are clamped to the data list.
            val headerCount = listAdapter?.headerLayoutCount ?: 0
            var firstPosition = (rl?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - headerCount
            var lastPosition = (rl?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - headerCount
            if (firstPosition < 0) {
                firstPosition = 0
            }
            if (lastPosition >= (listAdapter?.data?.size ?: 0)) {
                lastPosition = (listAdapter?.data?.size ?: 0) - 1
            }
            // Each data index from firstPosition to lastPosition logs an exposure event. The id
            // rule matches clicks: id for types 1 and 2, contentid for 4, null otherwise.
            for (i in firstPosition..lastPosition) {
                val contentId = when (listAdapter?.getItem(i)?.informationType) {
                    1 -> listAdapter?.getItem(i)?.id
                    2 -> listAdapter?.getItem(i)?.id
                    4 -> listAdapter?.getItem(i)?.contentid
                    else -> null
                }
                BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, "{\"contentId\":\"$contentId\",\"index\":$i}")
                // For a shared entry a second event fires only for the item whose share id equals
                // params.ids. A missing itemType is treated as 20, which names it "审批项目".
                if (params.appShare) {
                    if (params.ids == getShareContentId(listAdapter?.getItem(i))) {
                        BuryingPointUtil.save(
                            3000123311L,
                            "{\"contentid\":\"" + params.ids + "\", \"type\":\"" + getShareTypeName(listAdapter?.getItem(i)?.itemType ?: TenderDetailBean.TENDER_TEXT_TOP) + "\"}"
                        )
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (DensityUtil.isOPPOFold()) {
            recyclerHeaderView?.updateImages()
        }
    }

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    override fun refreshList() {
        presenter?.getYfbNewSubList(params, requestParam, false)
    }

    override fun recordSearchLogId(searchLogId: String?) {
        this.searchLogId = searchLogId
    }

    //true 更多筛选中有非默认的筛选条件
    private fun moreFilterChange(): Boolean {
        // Any non-empty list or text counts as a change, while checkModel and checkContent count
        // only when they differ from "1".
        requestParam?.apply {
            if (!noticeType.isNullOrEmpty()) return true
            if (!biddingTypeList.isNullOrEmpty()) return true
            if (!noticeSegmentType.isNullOrEmpty()) return true
            if (!contactType.isNullOrEmpty()) return true
            if (!extractBudgetList.isNullOrEmpty()) return true
            if (!tenderEndTime.isNullOrEmpty()) return true
            if (checkModel != "1") return true
            if (checkContent != "1") return true
            if (!timeType.isNullOrEmpty()) return true
            if (!timeTypeName.isNullOrEmpty()) return true
            if (!startDate.isNullOrEmpty()) return true
            if (!endDate.isNullOrEmpty()) return true
            if (!msgType.isNullOrEmpty()) return true
            if (!infoType.isNullOrEmpty()) return true
            if (!enterpriseTypeList.isNullOrEmpty()) return true
            if (!natureList.isNullOrEmpty()) return true
        }

        return false
    }

    override fun onDestroyView() {
        // The tip job is cancelled and EventBus unregistered before the view goes away; initView
        // registers again only when not registered.
        job?.cancel()
        lifecycle.removeObserver(rl)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * An empty or null name falls back to defaultName. Longer text is cut to its first 3
     * characters plus "..." once it exceeds 4 characters without trailing commas: "北京,上海," trims
     * to 5 characters and shows "北京,...". The second value is always 6.
     */
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String,Int> {
        return if(isEmpty || names == null) {
            Pair(defaultName, 6)
        } else if(names.trimEnd(',').length > 4) {
            Pair(names.substring(0..2) + "...", 6)
        } else {
            Pair(names.trimEnd(','), 6)
        }
    }

    override fun updateBanner(beans: NewBannerList?) {
        recyclerHeaderView?.setImages(beans)
    }

    private fun getProvincesNameByIds(id: String) : String {
        // The area table is read from assets and parsed on every call; any read or parse failure
        // returns "".
        val areaBeanList: List<AreaBean> = try {
            val areas = FileIOUtil.getJsonForAssets(context, "area.json")
            val type = object : TypeToken<List<AreaBean>>() {}.type
            val gson = GsonBuilder().create()
            gson.fromJson(areas, type)
        }catch (e : Exception) {
            return ""
        }
        if (TextUtils.isEmpty(id)) return ""
        // Names follow the order of the given ids. Ids with no match in area.json are skipped and
        // the last comma is removed, so "a,b" with both found yields "nameA,nameB".
        val selectIds = id.split(",")

        val sb = StringBuilder()
        for (selectId in selectIds) {
            for (bean in areaBeanList) {
                if (bean.id == selectId) {
                    sb.append(bean.name).append(",")
                    break
                }
            }
        }

        val selectNames = if (sb.toString().contains(","))
            sb.substring(0,sb.lastIndexOf(","))
        else sb.toString()

        return selectNames
    }


    /**
     * Formats groups for tracking, e.g. "[{"inputKeywords":"a","groupSubId":"7"}]".
     */
    private fun getKeywordGroupPoint(subGroups: List<KeywordGroup>) : String{
        return subGroups.joinToString(prefix = "[", postfix = "]", separator = ",",  transform = BusinessOpportunityRecommendFragmentKeywordGroupPoint)
    }

    private fun getInfoTypeName(infoType: String?) : String{
        if (infoType.isNullOrBlank()) {
            return "0"
        }
        val map = mapOf(
            "1" to "2",
            "2" to "1",
            "4" to "3"
        )

        // Each comma-separated screen code is mapped for the tracking event ("1" to "2", "2" to
        // "1", "4" to "3"), with unknown codes dropped and duplicates removed. "1,4,1" gives
        // "2,3", and input with no known code, such as "3", gives "0".
        return infoType?.split(",")?.mapNotNull { map[it.trim()] }?.distinct()?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "0"
    }

}
