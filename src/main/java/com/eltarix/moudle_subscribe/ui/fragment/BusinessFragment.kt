package com.eltarix.moudle_subscribe.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.BusinessTittleNavigatorAdapter
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.BaseMVPFragment
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.mvp.BusinessListContract
import com.eltarix.moudle_subscribe.mvp.BusinessListPresenter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NewBannerList
import com.eltarix.yfb.bean.NumTitleBean
import com.eltarix.yfb.bean.SubBeanParam
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.BusinessInfoTypePopup
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.BusinessListFragmentExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessFragment : BaseMVPFragment<BusinessListPresenter, ViewDataBinding>(),
    BusinessListContract.View, ViewClickCallback, View.OnClickListener,
    BaseExposureRecyclerView.ExposureListener, BusinessTittleNavigatorAdapter.TitleClick {

    private val detailBeanList: MutableList<TenderDetailBean> = mutableListOf()
    private var companyGroupName: String? = null
    private val headerView: View by lazy {
        val headerView = LayoutInflater.from(context)
            .inflate(R.layout.list_item_business_recommend, null)
        // Both header entries open the same settings screen and record different event ids.
        headerView.findViewById<BLTextView>(R.id.sub_btn)
            .clickWithTrigger {
                BuryingPointUtil.save(3000121204)
                ARouter.getInstance()
                    .build("/module_search/activity/BusinessSubscribeSettingActivity")
                    .navigation()
            }
        headerView.findViewById<TextView>(R.id.recommend_more_tv)
            .clickWithTrigger {
                BuryingPointUtil.save(3000121212)
                ARouter.getInstance()
                    .build("/module_search/activity/BusinessSubscribeSettingActivity")
                    .navigation()
            }
        headerView
    }

    private val emptyView: View by lazy {
        View.inflate(context, R.layout.layout_empty_view1, null)
    }
    private var isListHaveData = false // 当前是否加载到数据
    private var currPage = 1
    private var pageSize = 10
    private var isFragmentVisible = false
    private var businessInfoTypePopup: BusinessInfoTypePopup? = null


    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    private var requestRecommendList = false

    private lateinit var CHANNELS: List<String>
    private var mFragmentContainerHelper: FragmentContainerHelper? = null
    private var navigatorAdapter: BusinessTittleNavigatorAdapter? = null
    private var tabSelectedPosition = 0

    private var isPullRefresh = false

    /** Set while a load-more request is pending, so only its failure steps the page back. */
    private var isLoadingMore = false

    private var attentionWindow: CommonConfirmPopView? = null

    private var entryPage: Int? = null

    private fun initTitleNavigator() {
        val channelList: MutableList<NumTitleBean> = ArrayList()
        // CHANNELS must hold at least five entries from R.array.business_type, or this throws
        // IndexOutOfBoundsException.
        channelList.add(NumTitleBean(CHANNELS[0], 0))
        channelList.add(NumTitleBean(CHANNELS[1], 0))
        channelList.add(NumTitleBean(CHANNELS[2], 0))
        channelList.add(NumTitleBean(CHANNELS[3], 0))
        channelList.add(NumTitleBean(CHANNELS[4], 0))
        navigatorAdapter = BusinessTittleNavigatorAdapter(CHANNELS)
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = navigatorAdapter
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)?.navigator = commonNavigator
        navigatorAdapter?.setTitleClick(this)
        mFragmentContainerHelper =
            FragmentContainerHelper(requireView().findViewById<MagicIndicator>(R.id.magic_indicator))

    }

    private fun requestData() {
        // Only the default tab (no group) can fall back to the recommend list. Every other case
        // loads the subscription list for the current group and pushId.
        if (companyGroupName == null && requestRecommendList) {
            presenter?.getRecommendList(currPage, pageSize)
        } else {
            presenter?.getSubList(currPage, pageSize, pushId, companyGroupName, isPullRefresh)
        }

    }

    var listAdapter: SearchListAdapter? = null


    override fun initView(view: View) {
        // CHANNELS is lateinit and must be set before initTitleNavigator reads it.
        CHANNELS = resources.getStringArray(R.array.business_type).asList()
        arguments?.let {
            // A missing "entryPage" argument yields -1. With no arguments at all it stays null.
            entryPage = it.getInt("entryPage", -1)
        }

        initTitleNavigator()

        requireView().findViewById<BLTextView>(R.id.subscribe_setting_iv)?.clickWithTrigger {
            BuryingPointUtil.save(3000121203)
            toSubCenter()
        }
        listAdapter = SearchListAdapter(detailBeanList)
        listAdapter?.setEmptyView(emptyView)
        requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)
            ?.setExposureListener(this)
        // The exposure view watches the fragment lifecycle. It is removed again in onDestroyView.
        lifecycle.addObserver(requireView().findViewById<BusinessListFragmentExposure>(R.id.rl))
        requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)
            ?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)?.adapter = listAdapter
        requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)
            ?.addItemDecoration(
                RecyclerBottomSpaceItemDecoration(
                    (requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)
                        ?.resources!!.getDimension(R.dimen.dp_0_5)).toInt(),
                    (requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)
                        ?.resources!!.getColor(R.color.color_E9E9E9)),
                    true,
                    false
                )
            )
        recyclerHeaderView =
            headerView.findViewById<RecyclerNewHeaderView>(R.id.header_list)
        recyclerHeaderView?.setType("4")
        listAdapter?.addHeaderView(headerView)
        setListener()

        // 请求活动位置
        appService?.getActivityDetailInfo(null)
        // Registering the same subscriber twice makes EventBus throw, so it is checked first. The
        // matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // isListHaveData is still false here, so this shows the full-page loading layout.
        updatePageNetWork(2)

    }

    private var recyclerHeaderView: RecyclerNewHeaderView? = null
    private fun setListener() {
        requireView()
            .findViewById<View>(R.id.cl_nzj_network_load_error)!!
            .findViewById<BLTextView>(R.id.btn_refresh)!!
            .setOnClickListener { v: View? ->
                BuryingPointUtil.saveRefreshPagePoint()
                // Retry starts over from the first page, together with the banner.
                currPage = 1
                updatePageNetWork(2)
                presenter?.getBanner("1", "101")
                requestData()
            }

        //下拉刷新上拉加载
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the request. isPullRefresh=false marks it as an append.
                currPage++
                isPullRefresh = false
                isLoadingMore = true
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currPage = 1
                isPullRefresh = true
                requestData()
            }
        })
        listAdapter?.setPreLoadNumber(3)
        listAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.top_phone_tv || view.id == R.id.phone_btn_tv) {
                businessService?.showUpgradeMember(requireActivity(), appService, null, null, null, 0,-1,null) {
                     val oldZhaoBiaoUnit = listAdapter?.getItem(position)?.oldZhaoBiaoUnit
                    presenter?.getContactList(oldZhaoBiaoUnit, "")
                }
            } else if (view.id == R.id.item_subscribe_tv) {
                val oldZhaoBiaoUnit = listAdapter?.getItem(position)?.oldZhaoBiaoUnit
                val ifSub = listAdapter?.getItem(position)?.ifSub
                ifSub?.let {
                    // Saved for showOperateSubscribeTip, which toggles this row once the presenter
                    // answers. ifSub is the state before the tap.
                    this.position = position
                    this.ifSub = it
                    // Unsubscribing needs a confirmation first. Subscribing is sent at once.
                    if (it) {
                        showCancelAttentionPop(oldZhaoBiaoUnit,it)
                    } else {
                        presenter?.operateSubscribe(oldZhaoBiaoUnit, it)
                    }
                }
            } else if (view.id == R.id.top_address_tv || view.id == R.id.address_btn_tv) {
                businessService?.showUpgradeMember(requireActivity(), appService, null, null, null, 0,-1,null) {
                    listAdapter?.getItem(position)?.let { data ->
                        ARouter.getInstance()
                            .build("/module_more/activity/MapNavigationActivity")
                            .withString("address", data.address)
                            .withString("lngLat", data.lat.toString() + "," + data.lng)
                            .navigation()
                    }
                }
            } else if (view.id == R.id.iv_enterprise_edit) {
                val item = listAdapter?.getItem(position) ?: return@setOnItemChildClickListener
                // Falls back to companyName when zhaoBiaoUnit is null or empty.
                val companyName = if (item.zhaoBiaoUnit.isNullOrEmpty()) item.companyName else item.zhaoBiaoUnit
                // 编辑分组
                BuryingPointUtil.save(3000121234, "{\"companyName\":\""+companyName+"\", \"index\":\"" + position + "\"}")
                editCurrentTenderBean = listAdapter?.getItem(position) ?: return@setOnItemChildClickListener
                val group = editCurrentTenderBean!!.companyGroup ?: ""
                val scope = editCurrentTenderBean!!.subscribeScope
                val reason = editCurrentTenderBean!!.subscribeScopeName
                showBusinessInfoTypePopup(group, scope, reason, companyName, position)
            }

        }
        listAdapter?.setOnItemClickListener { _, _, position ->
            val item = listAdapter?.getItem(position) ?: return@setOnItemClickListener
            val appContext = BaseApplication.getAppContext()
            // The network check comes first, so an offline tap shows the error and is never
            // counted as a fast click.
            if (!NetWorkUtil.hasNet(appContext)) {
                showErrorMsg(getString(R.string.network_link_error))
                return@setOnItemClickListener
            } else {
                if (isFastClick()) return@setOnItemClickListener
            }

            val companyName = if (item.zhaoBiaoUnit.isNullOrEmpty()) item.companyName else item.zhaoBiaoUnit
            // 点击招标列表
            BuryingPointUtil.save(3000121202, "{\"companyName\":\""+companyName+"\", \"index\":\"" + position + "\"}")
            businessService?.showUpgradeMember(requireActivity(), appService, null, null, null, 0,-1,null) {
                val postcard = ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                    .withString("companyName", companyName)
                    .withInt("companyType", 1)
                    .withBoolean("isAttention", item.isAttention?.toBoolean() ?: false)
                    .withString("scene", "")
                    .withBoolean("isSearch", false)
                    .withInt("alertType", 1)
                    .withString("typeName", "enterprisePage")
                // completion() resolves the route's destination class, so the Intent can be built
                // and started from this fragment.
                LogisticsCenter.completion(postcard)
                val intent = Intent(context, postcard.destination)
                intent.putExtras(postcard.extras)
                startActivity(intent)
            }
        }


        requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)?.setSlideStartAndSlideStopListener(
            object : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
                override fun onSlideStartListener() {
                    // Event 91 carries true while the list is scrolling and false once it stops.
                    EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply { setMessageBool(true) })
                }

                override fun onSlideStopListener() {
                    EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply { setMessageBool(false) })
                }
            })
    }

    private fun showBusinessInfoTypePopup(group: String, scope: Int, reason: String?, companyName: String, position: Int) {
        val attention = CompanyInfoAttention(false, 0, 0L, "", companyGroup = group, subscribeScope = scope, subscribeScopeName = reason)
        if (businessInfoTypePopup == null) {
            // The popup is built once and reused. Its callback reads editCurrentTenderBean when it
            // fires, so it updates the item edited last.
            businessInfoTypePopup = BusinessInfoTypePopup(context, attention, BusinessInfoTypePopup.ENTERPRISE_LIST, companyName) { companyGroup, subscribeScope, subscribeScopeName ->
                presenter?.updateScopeGroup(
                    editCurrentTenderBean?.companyName,
                    editCurrentTenderBean?.id,
                    subscribeScope ?:  0,
                    subscribeScopeName,
                    companyGroup
                )
            }
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(businessInfoTypePopup)
                .show()
        } else {
            businessInfoTypePopup?.updateData(attention)
            businessInfoTypePopup?.show()
        }
        // The event is recorded only if the popup is actually showing.
        if (businessInfoTypePopup?.isShow == true) {
            BuryingPointUtil.save(3000106304, "{\"companyName\":\""+companyName+"\", \"index\":\"" + position + "\"}")
        }
    }
    private var position = -1
    private var ifSub = false

    private fun showCancelAttentionPop(name: String?, ifSub: Boolean) {
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(
                context,
                0,
                R.color.blue
            )
                .setParams("确定不再订阅该企业？", "取消", "确定")
            XPopup.Builder(context).asCustom(attentionWindow).show()
        } else {
            attentionWindow!!.show()
        }

        // The response handler is set again on every call, so the reused popup acts on the current
        // row's name and state.
        attentionWindow!!.doClickResponse { view ->
            if (view.id == R.id.tv_right) {
                presenter?.operateSubscribe(name, ifSub)
            } else if (view.id == R.id.tv_left) {
            }
        }
    }

    private fun toSubCenter() {
        if (!isFastClick())
            ARouter.getInstance()
                .build("/module_search/activity/BusinessSubscribeSettingActivity")
                .navigation()
    }

    /**
     * States: 0 and 3 show the error layout, 1 the content, and 2 the loading layout. With data
     * already on screen, state 2 shows the loading overlay and leaves the content in place.
     */
    private fun updatePageNetWork(state: Int) {
        // requireView() throws once the view is gone, so late presenter callbacks are caught here
        // instead of crashing.
        try {
            if (isListHaveData && state == 2) {
                showLoadingV()
            } else {
                hideLoadingV()
                // 空数据头部埋点
                if (state == 0 || state == 3)
                    BuryingPointUtil.saveRefreshPagePoint(false)
                requireView().findViewById<View>(R.id.cl_nzj_network_load_error).visibility =
                    if (state == 0 || state == 3) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_nzj_content).visibility =
                    if (state == 1) View.VISIBLE else View.GONE
                if (state == 2) {
                    requireView().findViewById<View>(R.id.ll_loading)?.findViewById<ImageView>(R.id.loading)
                        ?.let { loadImage(it, R.drawable.loading, true) }
                }
                requireView().findViewById<View>(R.id.ll_loading).visibility =
                    if (state == 2) View.VISIBLE else View.GONE
            }
        } catch (e: Exception) {
        }
    }

    override fun fetchData() {
        // Offline, loadError(0) shows the network error layout when no data is on screen yet.
        if (NetWorkUtil.hasNet(context?.applicationContext)) {
            presenter?.getBanner("1", "101")
            requestData()
        } else {
            showErrorMsg(getString(R.string.network_link_error))
            loadError(0)
        }
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_business
    }

    override fun showMessage(message: String) {
    }

    override fun onClick(v: View) {
    }

    override fun hideLoading() {
        hideLoadingV()
    }

    override fun loadError(errorType: Int) {
        // The full-page error shows only when nothing is loaded yet and this is a first-page,
        // non-pull load. Error type 0 gives the network error (state 0), any other type gives
        // state 3. Otherwise the content stays visible (state 1).
        updatePageNetWork(
            if (!isListHaveData && currPage == 1 && !isPullRefresh) {
                if (errorType == 0) 0 else 3
            } else 1
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishLoadMore(false)
        if (isLoadingMore && currPage > 1) currPage--
        isLoadingMore = false
        isPullRefresh = false
    }

    override fun onClick(view: View?, position: Int) {
        // Tab 0 means all companies (no group filter). Any other tab uses its CHANNELS label as
        // the group name.
        tabSelectedPosition = position
        mFragmentContainerHelper?.handlePageSelected(position)
        if (position == 0) {
            companyGroupName = null
            requestRecommendList = false
        } else {
            companyGroupName = CHANNELS[position]
            requestRecommendList = false
        }
        // Resetting to page 1 as a pull refresh before the request lets the new tab's result
        // replace the old list.
        currPage = 1
        isPullRefresh = true
        requestData()
        currPage = 1
        isPullRefresh = true
        BuryingPointUtil.save(3000121218, "{\"tab\":\"" + CHANNELS[position] + "\"}")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On that fold device a configuration change reloads the banner images.
        if (DensityUtil.isOPPOFold()){
            recyclerHeaderView?.updateImages()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        lifecycle.removeObserver(requireView().findViewById<BusinessListFragmentExposure>(R.id.rl))
    }

    override fun showContactList(contactInfo: ContactInfo) {
        showContactDialog(contactInfo)
    }


    @SuppressLint("MissingPermission")
    private fun showContactDialog(contactInfo: ContactInfo) {

        val dialog = ContactsNewDialog(
            context,
            contactInfo,
            4
        )
        XPopup.Builder(context).isDestroyOnDismiss(true).enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(dialog).show()
    }

    override fun showErrorMsg(msg: String) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishLoadMore(false)
        CustomToast(BaseApplication.getAppContext(), "" + msg).show()
    }

    override fun showLoading() {
        updatePageNetWork(2)
    }

    override fun onExposureListener() {
        // Exposure events are recorded only while this page is visible to the user.
        if (!isFragmentVisible) return
        val headerCount = listAdapter?.headerLayoutCount ?: 0
        val footCount = listAdapter?.footerLayoutCount ?: 0
        var start =
            (requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() - headerCount
        var end =
            (requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() - footCount
        if (start < 0) {
            start = 0
        }
        if (end > (listAdapter?.data?.size ?: 0)) {
            end = (listAdapter?.data?.size ?: 0) - 1
        }
        with(StringBuilder()) {
            // until leaves out end. For example, start 0 and end 3 report indices 0, 1 and 2.
            for (i in start until end) {
                // 埋点收集招标推广，优质标签
                val labelList = listAdapter?.getItem(i)?.labelList
                if (labelList?.isNotEmpty() == true) {
                    val item = listAdapter?.getItem(i)
                    item?.let {
                        // Label names are joined with commas and no trailing comma, e.g. "A,B".
                        item.labelList?.forEachIndexed { index, map ->
                            if (index == item.labelList!!.size - 1) {
                                append(map.get("labelName").toString())
                            } else {
                                append(map.get("labelName").toString() + ",")
                            }
                        }
                    }
                    listAdapter?.getItem(i)?.let { data ->
                        if (data.labelList?.isNotEmpty() == true)
                            BuryingPointUtil.save(
                                3000121309,
                                "{\"creditCode\":\"${data.creditCode}\",\"labelName\":\"${this}\"}"
                            )
                    }
                }
                listAdapter?.getItem(i)?.let {
                    BuryingPointUtil.save(
                        3000121317,
                        "{\"companyName\":\"${it.companyName}\",\"tab\":\"${tabSelectedPosition}\",\"index\":${i}}"
                    )
                }
            }
        }
    }

    override fun updateBanner(beans: NewBannerList?) {
        recyclerHeaderView?.setImages(beans)
    }

    override fun showList(list: MutableList<TenderDetailBean>?, page: Int, hasNextPage: Boolean) {
        updatePageNetWork(1)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.finishLoadMore()
        isPullRefresh = false
        isLoadingMore = false
        // Reflects only the list in this response, so an empty later page also sets it to false.
        isListHaveData = list.isNullOrEmpty().not()

        if (page == 1) {
            // The default tab came back empty on page 1 and the recommendation fallback is not on
            // yet, so switch to the recommend list and ask again. The early return keeps the empty
            // result from clearing the list or the header.
            if (requestRecommendList.not() && companyGroupName == null && (list == null || list.isEmpty())) {
                requestRecommendList = companyGroupName == null
                updatePageNetWork(2)
                requestData()
                return
            }
            // Recommend mode shows the recommend groups and hides the banner list. Other modes do
            // the reverse.
            if (companyGroupName == null && requestRecommendList) {
                BuryingPointUtil.save(3000121308)
                headerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group).visibility =
                    View.VISIBLE
                headerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_recommend).visibility =
                    View.VISIBLE
                headerView.findViewById<RecyclerNewHeaderView>(R.id.header_list).visibility =
                    View.GONE
            } else {
                headerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group).visibility =
                    View.GONE
                headerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_recommend).visibility =
                    View.GONE
                headerView.findViewById<RecyclerNewHeaderView>(R.id.header_list).visibility =
                    View.VISIBLE
            }
            if (list.isNullOrEmpty()) {
                listAdapter?.setNewData(null)
                if (companyGroupName == null) {
                    // An empty default tab shows the header itself as the empty view. It is
                    // removed from the header slot first, because a View cannot have two parents.
                    listAdapter?.removeHeaderView(headerView)
                    listAdapter?.setEmptyView(headerView)
                    headerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group).visibility =
                        View.VISIBLE
                    headerView.findViewById<androidx.constraintlayout.widget.Group>(R.id.group_recommend).visibility =
                        View.GONE
                } else {
                    // For a group tab, the empty view names the group, e.g. "暂无" plus the tab
                    // label.
                    listAdapter?.setEmptyView(emptyView)
                    emptyView.findViewById<ImageView>(R.id.empty_iv)
                        .setImageResource(R.mipmap.business_empty_icon)
                    emptyView.findViewById<TextView>(R.id.empty_tv)
                        .setText("暂无" + companyGroupName)
                }
            } else {
                listAdapter?.setNewData(list)
                // Remove before adding, so the header sits in the list exactly once, even if it
                // was last used as the empty view.
                listAdapter?.removeHeaderView(headerView)
                listAdapter?.addHeaderView(headerView)
                requireView().findViewById<BusinessListFragmentExposure>(R.id.rl)?.startJob()
                requireView().findViewById<RecyclerView>(R.id.rl)?.scrollToPosition(0)
            }
        } else {
            // Later pages are appended only when they hold items.
            if (list.isNullOrEmpty().not()) list?.let { listAdapter?.addData(it) }
        }

        // Old footers are cleared first, so the "no more" tip is never added twice.
        listAdapter?.removeAllFooterView()
        // Load-more is turned off when the server reports no next page, and the tip footer takes
        // its place.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_nzj)?.setEnableLoadMore(hasNextPage)
        // 查看更多招标
        if (!hasNextPage) {
            val lessTipView = layoutInflater.inflate(
                R.layout.layout_sub_less_tip_view_to_subscribe_enterprise,
                null,
                false
            )
            lessTipView.setOnClickListener {
                BuryingPointUtil.save(3000121237)
                toSubCenter()
            }
            listAdapter?.addFooterView(lessTipView)
        }
    }

    fun setParam(param: SubBeanParam?) {
        if (param != null) {
            // A pushId set while the view or presenter is not ready is kept, and the next
            // requestData uses it.
            if (!TextUtils.isEmpty(param.companyPushId)) {
                try {
                    pushId = param.companyPushId
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            currPage = 1
            presenter?.let { presenter ->
                if (presenter.isAttach() && isViewInitiated()) {
                    requestData()
                }
            }
        }
    }

    /**
     * 当前Fragment 是否第一次显示
     */
    private var hasPageVisible = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Set once, on the first visible call, and never cleared. Event 86 uses it to hold off
        // loading until the page has been seen.
        if (!hasPageVisible && isVisibleToUser) {
            hasPageVisible = true
        }
        isFragmentVisible = isVisibleToUser
        // Visibility is still recorded before this check, so exposure tracking stays right even
        // before the view exists.
        if (!isViewInitiated() || !isAdded) return
        LogUtils.e("BusinessFragment: $isVisibleToUser")
        if (isFragmentVisible) {
            BuryingPointUtil.save(3000121303)
            EventBus.getDefault().post(EventBusBean(EventBusTag.BUSINESS_LIST_EXPOSURE_FRAGMENT_VISIBLE))
        } else {
            EventBus.getDefault().post(EventBusBean(EventBusTag.BUSINESS_LIST_EXPOSURE_FRAGMENT_INVISIBLE))
        }



    }

    override fun updateScopeGroup(subscribeScope: Int, subscribeScopeName: String, companyGroup: String?, id: String?, companyName: String?) {
        // Every item with a matching id is updated, then the whole list is redrawn.
        listAdapter?.data?.forEach { item ->
            if (item.id == id) {
                item.companyGroup = companyGroup
                item.subscribeScope = subscribeScope
                item.subscribeScopeName = subscribeScopeName
            }
        }
        listAdapter?.notifyDataSetChanged()
    }

    private var pushId: String? = null


    private var recommendListSubNum = 0
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEventBusBean(eventBusBean: EventBusBean) {
        // Events 27 and 28 refresh only the banner.
        if (eventBusBean.eventTag == EventBusTag.ACTIVE_CLOSE || eventBusBean.eventTag == EventBusTag.ACTIVE_START) {
            presenter?.getBanner("1", "101")
        } else if (eventBusBean.eventTag == EventBusTag.REFRESH_BUSINESS_LIST) {
            currPage = 1
            requestRecommendList = false
            // Event 86 resets paging and leaves recommend mode. It loads at once only if the page
            // has been shown before.
            if (hasPageVisible)
                requestData()
        }
    }

    override fun showOperateSubscribeTip(flag: Boolean, tip: String?) {
        tip?.let {
            Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
        }

        if (position != -1) {
            // Flips the subscribe flag saved when the button was tapped. Resetting the position to
            // -1 stops a second callback from flipping it back.
            listAdapter?.getItem(position)?.ifSub = !ifSub
            listAdapter?.notifyDataSetChanged()
            position = -1
        }

        // recommendListSubNum goes +1 for each flag=true and -1 otherwise. At 0 or above, the list
        // is reloaded as the subscription list, leaving recommend mode.
        if (flag) {
            recommendListSubNum += 1
        } else {
            recommendListSubNum -= 1
        }


        if (recommendListSubNum >= 0) {
            requestRecommendList = false
            requestData()
        }

    }


    private var editCurrentTenderBean: TenderDetailBean? = null
}
