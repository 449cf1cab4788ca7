package com.eltarix.module_more.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenter
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenterItem
import com.eltarix.common_base.base.base_kotlin.PurchaseAndTradingCenterSearch
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.PurchasingCenterViewModel
import com.eltarix.module_more.ui.adapter.PurchasingAndTradingCenterAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.activity_purchasing_center.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_more/activity/PurchasingCenterActivity")
class PurchasingAndTradingCenterActivity : BaseVMActivity<PurchasingCenterViewModel, ViewDataBinding>(), BaseExposureRecyclerView.ExposureListener {

    /**
     * The mode also picks the title, the search hint, the adapter, the page id and every tracking
     * event id below.
     */
    @JvmField   //0-政府采购中心  1-工程交易中心  2、3-中心公告关键词搜索
    @Autowired
    var from: Int = 0

    @JvmField
    @Autowired
    var websiteName: String? = null

    @JvmField
    @Autowired
    var keyWord: String? = ""

    @JvmField
    @Autowired(name = "/business/service/BusinessService")
    var businessService: BusinessService? = null

    /**
     * Pages start at 1. A failed load-more rolls this back, so the next pull asks for the same
     * page again.
     */
    private var currentPage: Int = 1

    /**
     * Becomes true once any response has filled the list. From then on, failures show only a toast
     * and keep the list on screen.
     */
    private var isHaveData = false

    /**
     * 采购中心
     */
    private val centerAdapter: PurchasingAndTradingCenterAdapter by lazy {
        PurchasingAndTradingCenterAdapter(mutableListOf())
    }

    /**
     * 关键词搜索结果
     */
    private val msgListAdapter: SearchListAdapter by lazy {
        SearchListAdapter(mutableListOf())
    }

    private val emptyView: CustomEmptyView by lazy {
        CustomEmptyView(this, false).apply {
            setText("暂无数据")
        }
    }

    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_purchasing_center
    }

    override fun initData() {
        if (NetWorkUtil.hasNet(this.applicationContext)) {
            // Shows the loading view before the request goes out. With no network, no request is
            // made at all.
            updatePageNetWork(2)
            requestData()
        } else {
            updatePageNetWork(0)
        }
    }

    override fun startObserve() {
        viewModel?.centerList?.observe(this, { purchaseAndTradingCenter ->
            setCenterData(purchaseAndTradingCenter)
        })
        viewModel?.msgList?.observe(this, { purchaseAndTradingCenterSearch ->
            setMsgListData(purchaseAndTradingCenterSearch)
        })
        viewModel?.requestFail?.observe(this, { errType ->
            if (currentPage > 1) {
                currentPage -= 1
            }
            srl_list.finishRefresh(false)
            srl_list.finishLoadMore(false)

            // 0-无网络，其余均按请求失败处理
            val netWordType = when (errType) {
                0 -> {
                    0
                }

                else -> {
                    3
                }
            }
            // Page state 3 (request failed) and the toast share the same text choice: 0 means no
            // network, anything else means busy.
            if (isHaveData) {
                showNetWorkErrorMsg(netWordType)
            } else {
                updatePageNetWork(netWordType)
            }
        })
    }


    override fun initListener() {
        srl_list.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage += 1
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
            }
        })
        centerAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFast600Click()) return@setOnItemClickListener
            // Without the injected service the click is ignored, before any tracking is saved.
            val service = this.businessService ?: return@setOnItemClickListener
            val centerItem = adapter.data[position] as PurchaseAndTradingCenterItem
            BuryingPointUtil.save(3000323201L, "{\"typeName\":\"${centerItem.websiteName}\"}")
            if (!service.isShowCompanyVipWindow(this)) {
                // Opens this same screen in search mode for the tapped center: 0 becomes 2 and 1
                // becomes 3. No keyWord is passed. Navigation happens only when the VIP window was
                // not shown.
                ARouter.getInstance().build("/module_more/activity/PurchasingCenterActivity")
                    .withInt("from", if (from == 0) 2 else 3)
                    .withString("websiteName", centerItem.websiteName)
                    .navigation()
            }
        }
        msgListAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFast600Click()) return@setOnItemClickListener
            val tenderDetailBean = adapter.data[position] as TenderDetailBean
            BuryingPointUtil.save(3000323206L, "{\"contentId\":\"${tenderDetailBean.contentid}\"}")
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                .withString("contentid",tenderDetailBean.contentid)
                .withString("areaId", tenderDetailBean.areaId)
                .withString("provinceId", tenderDetailBean.provinceId)
                .withBoolean("interrupt", true)
                .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
        }
        ll_search.clickWithTrigger {
            when (from) {
                0, 1 -> {
                    BuryingPointUtil.save(3000323202L)
                }

                2, 3 -> {
                    BuryingPointUtil.save(3000323203L)
                }
            }
            ARouter.getInstance().build("/module_more/activity/PurchaseAndTradingSearchActivity")
                .withInt("from", from)
                .withString("websiteName", websiteName)
                .navigation()
        }
        // The retry button goes through initData, so the network is checked again before
        // requesting.
        v_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger { initData() }
    }

    override fun initView() {
        // In modes 2 and 3 the title is the center name that the list click passed in.
        val title: String? = when (from) {
            0 -> {
                "政府采购中心"
            }
            1 -> {
                "工程交易中心"
            }
            else -> {
                websiteName
            }
        }
        when (from) {
            0 -> {
                tv_search.text = "请输入政府采购中心名称"
            }
            1 -> {
                tv_search.text = "请输入工程交易中心名称"
            }
            2, 3 -> {
                tv_search.text = "请输入该中心公告的业务关键词"
            }
        }
        title_view.findViewById<TextView>(R.id.tv_title_right).visibility = View.GONE
        title_view.findViewById<TextView>(R.id.tv_tittle).text = title
        initRecyclerView()
    }

    private fun initRecyclerView() {
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.setExposureListener(this)
        rv_list.addItemDecoration(RecyclerBottomSpaceItemDecoration(resources.getDimension(R.dimen.dp_0_5).toInt(), resources.getColor(R.color.color_E9E9E9), false, false))

        // Any other value of from sets no adapter, and the list stays empty.
        when (from) {
            0, 1 -> {
                //采购中心数据
                rv_list.adapter = centerAdapter
                centerAdapter.setEmptyView(emptyView)
            }
            2, 3 -> {
                //关键词搜索
                rv_list.adapter = msgListAdapter
                msgListAdapter.setEmptyView(emptyView)
            }
        }
    }

    private fun requestData() {
        viewModel?.getCenterList(from, currentPage, websiteName, keyWord, false)
    }


    /**
     * 设置采购中心基本信息
     */
    private fun setCenterData(purchaseAndTradingCenter: PurchaseAndTradingCenter?) {
        // A null result is ignored and leaves the page state as it was.
        if (purchaseAndTradingCenter == null) return

        isHaveData = true
        updatePageNetWork(1)

        srl_list.finishRefresh()
        srl_list.finishLoadMore()
        // The footer is removed on every response, so it can never be added twice.
        centerAdapter.removeAllFooterView()

        if (currentPage == 1) {
            centerAdapter.setNewData(purchaseAndTradingCenter.list)
            val list = purchaseAndTradingCenter.list
            // A first page with fewer than 10 items gets the end footer. For example, 7 items show
            // it and 10 do not.
            if (list != null && list.size < 10) {
                centerAdapter.addFooterView(footerView)
            }

            //刷新数据，进行曝光
            rv_list.post {
                onExposureListener()
            }
        } else {
            purchaseAndTradingCenter.list?.let { centerAdapter.addData(it) }
        }
        // Whether more pages can load depends only on the server flag, not on the item count.
        srl_list.setEnableLoadMore(purchaseAndTradingCenter.hasNextPage)
    }

    /**
     * 关键词搜索信息
     */
    private fun setMsgListData(purchaseAndTradingCenterSearch: PurchaseAndTradingCenterSearch?) {
        if (purchaseAndTradingCenterSearch == null) return

        isHaveData = true
        updatePageNetWork(1)
        srl_list.finishRefresh()
        srl_list.finishLoadMore()
        // Same flow as setCenterData, applied to the keyword search list.
        msgListAdapter.removeAllFooterView()

        if (currentPage == 1) {
            msgListAdapter.setNewData(purchaseAndTradingCenterSearch.list)
            val list = purchaseAndTradingCenterSearch.list
            if (list != null && list.size < 10) {
                msgListAdapter.addFooterView(footerView)
            }

            //刷新数据，进行曝光
            rv_list.post {
                onExposureListener()
            }
        } else {
            purchaseAndTradingCenterSearch.list?.let { msgListAdapter.addData(it) }
        }
        srl_list.setEnableLoadMore(purchaseAndTradingCenterSearch.hasNextPage)
    }

    private fun showNetWorkErrorMsg(errType: Int) {
        CustomToast(this, if (errType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * 更新页面网络状态
     *
     * @param state 0-无网络 1-有数据 2-加载中 3-请求失败
     */
    private fun updatePageNetWork(state: Int) {
        // Any exception while switching views is printed and swallowed, so a state change never
        // crashes the screen.
        try {
            // 只要是获取数据出现异常的原因，那么就不触发刷新页面曝光埋点
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            // Every call sets all three views. For states 0 to 3, exactly one of error, content or
            // loading is visible.
            v_not_network.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            ll_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                // The GIF is reloaded each time the loading state is entered.
                val loadingImg = v_loading.findViewById<ImageView>(R.id.loading)
                Glide.with(this).asGif().load(R.drawable.loading).into(loadingImg)
            }
            v_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onExposureListener() {
        val fistPosition = (rv_list?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastPosition = (rv_list?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        var index = fistPosition
        while (index < lastPosition) {
            // The attached adapter decides which list is read. The from check then limits each
            // event to its matching mode.
            when (rv_list.adapter) {
                is PurchasingAndTradingCenterAdapter -> {
                    val bean = centerAdapter.data[index] as PurchaseAndTradingCenterItem
                    when (from) {
                        0, 1 -> {
                            BuryingPointUtil.save(3000323300L, "{\"typeName\":\"${bean.websiteName}\"}")
                        }
                    }
                }
                is SearchListAdapter -> {
                    val bean = msgListAdapter.data[index] as TenderDetailBean
                    when (from) {
                        2, 3 -> {
                            BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, "{\"contentId\":\"${bean.contentid}\"}")
                        }
                    }
                }
            }
            index++
        }
    }

    override fun onResume() {
        super.onResume()
        // The page id is set on every resume, so it is restored when returning from pages opened
        // here.
        when (from) {
            0 -> {
                PageId.setCurrentPageId("/governmentProcurementCenter")
            }
            1 -> {
                PageId.setCurrentPageId("/engineeringTradingCenter")
            }
            2 -> {
                PageId.setCurrentPageId("/governmentProcurementSearchList")
            }
            3 -> {
                PageId.setCurrentPageId("/engineeringTradingSearchList")
            }
        }
        // The page view event is saved only for the two center lists, not for search results.
        when (from) {
            0 -> {
                BuryingPointUtil.save(3000323100L)
            }
            1 -> {
                BuryingPointUtil.save(3000324100L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        //取消对应公告的新标识
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB) {
            // Only positive ids are matched, and only the search modes hold items with a new
            // marker.
            if (eventBusBean.messageLong > 0) {
                if (from == 2 || from == 3) {
                    for (bean in msgListAdapter.data) {
                        // messageLong is turned into text to compare with contentid. Only the
                        // first matching item is cleared, then the loop stops.
                        if (eventBusBean.messageLong.toString() == bean.contentid && bean.showNewIcon) {
                            bean.showNewIcon = false
                            //更新数据
                            msgListAdapter.notifyDataSetChanged()
                            return
                        }
                    }
                }
            }
        }
    }


}
