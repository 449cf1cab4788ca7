package com.eltarix.moudle_subscribe.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.ExpandCustomerParam
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.interceptor.ExpandCustomerInterceptorImp
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.mvvm.viewmodel.ExpandCustomerListViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_expand_customer_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpandCustomerListFragment : BaseVMFragment<ExpandCustomerListViewModel, ViewDataBinding>() {

    private val mAdapter: SearchListAdapter by lazy {
        SearchListAdapter(arrayListOf())
    }

    /**
     * 是否获取到过数据，即向服务端请求拿到了结果
     */
    private var isListHaveData: Boolean = false

    /**
     * Stays null until setParams. Until then, requestData, refresh and load-more send no request.
     */
    private var params: ExpandCustomerParam? = null

    private val footerView: View by lazy {
        layoutInflater.inflate(R.layout.layout_sub_less_tip_view_to_exoand_customer, null, false)
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_expand_customer_list

    override fun initView() {
        // Guarded because initView can run again after onDestroyView unregisters, and a second
        // register would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initRecyclerView()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initListener() {
        //列表点击监听
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val tenderDetailBean = adapter.getItem(position) as TenderDetailBean
            val saveBean = "{\"companyName\":\"" + tenderDetailBean.companyName + "\"" +
                    ",\"companyType\":\"" + params?.companyType + "\"" +
                    ",\"index\":" + position + "}"
            BuryingPointUtil.save(3000322212L, saveBean)

            ARouter.getInstance().build("/module_appactivity/ExpandCustomerDetailActivity")
                .withInt("companyType", tenderDetailBean.pageCompanyType)
                .withString("companyName", tenderDetailBean.companyName)
                .withString("contentId", tenderDetailBean.contentId)
                .withString("purchaseId", tenderDetailBean.purchaseId)
                .withString("subAreaId", params?.getDiffSubSettingInfo()?.freeArea)
                .withBoolean("interrupt", true)
                .navigation(
                    mContext, mContext?.let {
                        ExpandCustomerInterceptorImp(it, "", "")
                    }
                )
        }
        footerView.clickWithTrigger {
            toSubCenter()
        }

        //刷新加载更多事件监听
        srl_content.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances to the next page. currentPage must already be set, because `!!` throws
                // on null. The observer treats any page other than 1 as an append.
                params?.apply {
                    currentPage = +currentPage!! + 1
                }
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes the observer replace the list instead of appending, and scroll back
                // to the top.
                params?.apply {
                    currentPage = 1
                }
                requestData()
            }
        })
        v_network_error.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            requestData()
        }

        //列表空页面
        emptyView.findViewById<BLTextView>(R.id.tv_amend_sub).clickWithTrigger {
            BuryingPointUtil.save(
                3000322266L,
                "{\"text\":\"立即修改\"}"
            )
            toSubCenter()
        }

        subKeywordEmptyView.findViewById<BLTextView>(R.id.tv_amend_sub).clickWithTrigger {
            BuryingPointUtil.save(
                3000322266L,
                "{\"text\":\"立即添加\"}"
            )
            toSubCenter()
        }

        //列表页线上滑动状态监听
        rv_content.setSlideStartAndSlideStopListener(object : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
            override fun onSlideStartListener() {
                // Event 91 carries true while the list is sliding and false when it stops.
                EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply {
                    messageBool = true
                })
            }

            override fun onSlideStopListener() {
                EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply {
                    messageBool = false
                })
            }
        })

        rv_content.setExposureListener(object : BaseExposureRecyclerView.ExposureListener {
            override fun onExposureListener() {
                saveExposurePoint()
            }
        })
    }

    /**
     * 初始化列表页
     */
    private fun initRecyclerView() {
        rv_content.layoutManager = LinearLayoutManager(mContext)

        rv_content.adapter = mAdapter
        // Load-more starts when the list is within 3 items of its end.
        mAdapter.setPreLoadNumber(3)

        //给RecyclerView添加item分隔线
        rv_content.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                resources.getColor(R.color.color_E9E9E9),
                false,
                false
            )
        )
    }

    private fun requestData() {
        params?.apply {
            // The full-page loading state is used only until the first successful response. After
            // that, requests keep the current list on screen.
            if (!isListHaveData) {
                updatePageNetWork(2)
            }
            //1.获取拓客公海推荐列表数据
            viewModel.getCompanyRecommendCompanyList(this)
        }
    }

    /**
     * 在刷新加载列表后，埋点当前可见列表条目的曝光事件
     */
    private fun saveExposurePoint() {
        val layoutManager = rv_content?.layoutManager as? LinearLayoutManager ?: return
        var topItemPosition = layoutManager.findFirstVisibleItemPosition()
        val endItemPosition = layoutManager.findLastVisibleItemPosition()
        // Both ends are inclusive. Each visible item is logged with its adapter position as the
        // index.
        while (topItemPosition <= endItemPosition) {
            mAdapter.getItem(topItemPosition)?.let { tenderDetailBean ->
                val saveBean = "{\"companyName\":\"" + tenderDetailBean.companyName + "\"" +
                        ",\"companyType\":" + params?.companyType +
                        ",\"index\":" + topItemPosition + "}"
                BuryingPointUtil.save(3010000031L, saveBean)
            }
            topItemPosition++
        }
    }

    override fun startObserve() {
        //数据列表
        viewModel.expandCustomerInfo.observe(this) {
            if (it != null) {
                isListHaveData = true
                updatePageNetWork(1)
                srl_content.finishRefresh()
                srl_content.finishLoadMore()

                // The footer is cleared on every response and added again only under the condition
                // below, so it never appears twice.
                mAdapter.removeAllFooterView()

                // Only a first-page response replaces the data and chooses the empty view. Later
                // pages are appended.
                val pageRefresh = params?.currentPage == 1
                if (pageRefresh) {
                    mAdapter.setNewData(it.list)
                    //刷新第一页时回到顶部
                    srl_content.scrollTo(0, 0)

                    //该筛选条件下返回空数据
                    if (it.list.isNullOrEmpty()) {
                        // With no keywords set, the empty view asks the user to add keywords.
                        // Otherwise it asks them to change their subscription.
                        if (TextUtils.isEmpty(params?.getDiffSubSettingInfo()?.keywords)) {
                            mAdapter.setEmptyView(subKeywordEmptyView)
                            BuryingPointUtil.save(
                                3000322301L,
                                "{\"text\":\"立即添加\"}"
                            )
                        } else {
                            mAdapter.setEmptyView(emptyView)
                            BuryingPointUtil.save(
                                3000322301L,
                                "{\"text\":\"立即修改\"}"
                            )
                        }
                    }

                    // Delayed so the new items are laid out before the visible range is read for
                    // exposure logging.
                    rv_content?.postDelayed({
                        saveExposurePoint()
                    }, 2000)
                } else {
                    it.list?.apply {
                        mAdapter.addData(this)
                    }
                }

                val map = HashMap<String, Any>()
                map["companyType"] = "${params?.companyType}"
                map["areaId"] = "${params?.getDiffAreaId()}"
                // The nature code is only recorded for companyType 1.
                if (params?.companyType == 1) {
                    map["nature"] = "${params?.unitCode}"
                }
                map["sortType"] = "${params?.getDiffSortType()}"
                map["state"] = !it.list.isNullOrEmpty()
                BuryingPointUtil.save(3000322319L, map)

                // Load-more is turned off once the server reports no next page. A refresh turns it
                // back on if a next page exists.
                srl_content.setEnableLoadMore(it.hasNextPage)
                // The footer appears only on the last page when the whole list holds fewer than 20
                // items. For example, 12 items with no next page gets it, and 25 items does not.
                if (!it.hasNextPage && mAdapter.data.size < 20) {
                    mAdapter.addFooterView(footerView)
                }
            }
        }
        viewModel.requestFail.observe(this) {
            srl_content.finishRefresh(false)
            srl_content.finishLoadMore(false)
            // Once a list is shown, a failure only shows a toast and keeps the list. Before that,
            // it switches the page to the error view: 0 maps to state 0 (no network) and anything
            // else to state 3.
            if (isListHaveData) {
                // A failed load-more steps back to the previous page so a retry asks for the same page.
                params?.apply {
                    currentPage?.let { page -> if (page > 1) currentPage = page - 1 }
                }
                showNetWorkErrorMsg(it)
            } else {
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        // errorType 0 means the network is unavailable. Any other value is shown as a busy-server
        // message.
        val errorMsg = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        val customToast = CustomToast(mContext, errorMsg)
        customToast.show()
    }

    /**
     * 前往订阅设置页
     */
    private fun toSubCenter() {
        val subType = 5
        val tempParams = params
        // Does nothing when params is not yet set.
        tempParams?.let { p ->
            if (useGroupSub) {
                ARouter.getInstance()
                    .build("/module_appactivity/ModifySubscribeKeywordsActivity")
                    .withInt("type", subType)
                    .withInt("companyType", p.companyType)
                    .navigation(mContext)
            } else {
                ARouter.getInstance()
                    .build("/module_app/activity/SubscriptionCenterActivity")
                    .withInt("type", subType)
                    .withInt("companyType", p.companyType)
                    .navigation(mContext)
            }
        }
    }

    private fun updatePageNetWork(state: Int) {
        try {
            // Full-page states apply except a reload after data has been shown. Then state 2 only
            // shows the loading overlay, so the list stays visible. States: 0 no network, 1
            // loaded, 2 loading, 3 other failure.
            if (!isListHaveData || state != 2) {
                hideLoadingV()
                //埋点是否刷新事件
                if (state == 0 || state == 3) {
                    BuryingPointUtil.saveRefreshPagePoint(false)
                }

                // 错误页面
                v_network_error.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
                // 加载结果
                srl_content.visibility = if (state == 1) View.VISIBLE else View.GONE
                // 加载中
                if (state == 2) {
                    //加载中动图
                    ll_loading?.findViewById<ImageView>(R.id.loading)?.let {
                        loadImage(it, R.drawable.loading, true)
                    }
                }
                ll_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
            } else {
                showLoadingV()
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //刷新已看客户那边可能会带来的影响
    fun refreshListData(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.REFRESH_READ_EXPAND_CUSTOMER -> {
                for (data in mAdapter.data) {
                    // Event 100 clears the new-item icon on every row whose company name matches
                    // the event's string.
                    if (eventBusBean.messageString.toString() == data.companyName && data.showNewIcon) {
                        data.showNewIcon = false
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Exposure is logged on becoming visible only after a list has loaded. The delay gives the
        // list time to lay out.
        if (isVisibleToUser && isListHaveData) {
            //延迟保存曝光埋点
            rv_content?.postDelayed({
                saveExposurePoint()
            }, 2000)
        }
    }

    fun setParams(param: ExpandCustomerParam) {
        // Assigning params starts the first request right away, with the page taken from the given
        // params.
        this.params = param

        //请求数据
        requestData()
    }

    /**
     * 是否开启企业分组订阅
     */
    val useGroupSub: Boolean =
        UserInfoManager.getInstance().getUserInfo()?.enterpriseSubGroupSwitch == true

    /**
     * 列表页空返回显示页面
     */
    private val emptyView: View by lazy {
        val view = layoutInflater.inflate(R.layout.layout_sub_less_view, null, false)
        //修改提示语
        view.findViewById<TextView>(R.id.tv_hint_two).text =
            "根据您的订阅信息，暂无相关业务单位，请您\n修改业务关键词"
        view
    }

    /**
     * 未设置业务关键词时的空页面
     */
    private val subKeywordEmptyView: View by lazy {
        val view = layoutInflater.inflate(R.layout.layout_sub_less_view, null, false)
        //修改提示语
        view.findViewById<TextView>(R.id.tv_hint_one).text =
            "未设置业务关键词"
        view.findViewById<TextView>(R.id.tv_hint_two).text =
            "您尚未设置您的业务关键词\n暂无法为您匹配相关潜在客户"
        view.findViewById<BLTextView>(R.id.tv_amend_sub).text =
            "立即设置"
        view
    }
}
