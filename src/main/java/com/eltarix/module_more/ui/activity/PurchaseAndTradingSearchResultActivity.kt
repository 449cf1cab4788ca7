package com.eltarix.module_more.ui.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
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
import kotlinx.android.synthetic.main.activity_purchase_and_trading_search_result.*
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：采购交易搜索结果
 */
@Route(path = "/module_more/activity/PurchaseAndTradingSearchResultActivity")
class PurchaseAndTradingSearchResultActivity : BaseVMActivity<PurchasingCenterViewModel, ViewDataBinding>(), BaseExposureRecyclerView.ExposureListener {

    @Autowired
    @JvmField
    //0：政府采购，1：工程交易，2：政府采购（消息），3：工程交易（消息）
    var from = 0

    @Autowired
    @JvmField
    var websiteName: String? = null

    @Autowired
    @JvmField
    var keyWord: String? = ""

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    private var isHaveData = false
    private var currentPage = 1

    private val emptyView by lazy {
        CustomEmptyView(this, false).apply {
            setText("暂无结果，请重新搜索")
        }
    }
    private val footerView by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null,false)
    }

    private val centerResultAdapter by lazy {
        PurchasingAndTradingCenterAdapter(arrayListOf())
    }
    private val msgListAdapter by lazy {
        SearchListAdapter(arrayListOf())
    }

    private fun initRecyclerView() {
        rv_result!!.run {
            layoutManager = LinearLayoutManager(this@PurchaseAndTradingSearchResultActivity)
            setExposureListener(this@PurchaseAndTradingSearchResultActivity)
            addItemDecoration(RecyclerBottomSpaceItemDecoration((resources.getDimension(R.dimen.dp_0_5)).toInt(), resources.getColor(R.color.color_E9E9E9), false, false))
            // Values 0 and 1 show center rows, and 2 and 3 show message rows. The other adapter
            // stays detached, and the shared empty view goes to whichever adapter is used. Any
            // other value attaches no adapter.
            when(from){
                0,1 ->{
                    adapter = centerResultAdapter
                    centerResultAdapter.setEmptyView(emptyView)
                }
                2,3->{
                    adapter = msgListAdapter
                    msgListAdapter.setEmptyView(emptyView)
                }
            }
        }
    }

    private fun requestData() {
        viewModel?.getCenterList(from, currentPage, websiteName, keyWord, false)
    }

    private fun setCenterData(purchaseAndTradingCenter: PurchaseAndTradingCenter?) {
        purchaseAndTradingCenter?.let {
            isHaveData = true
            updatePageNetWork(1)
            srl_result.finishRefresh()
            srl_result.finishLoadMore()
            // Footers are cleared on every response so the end footer never stacks up across
            // refreshes or later pages.
            centerResultAdapter.removeAllFooterView()
            if (currentPage == 1) {
                centerResultAdapter.setNewData(it.list)
                // On the first page, fewer than 10 rows means there is no further page, so the
                // end-of-list footer is added. For example, 7 rows shows the footer. A null list
                // counts as 10, so no footer is added.
                if ((it.list?.size ?: 10) < 10) {
                    centerResultAdapter.addFooterView(footerView)
                }
                //曝光埋点
                rv_result.post {
                    onExposureListener()
                }
                //有数据无数据上报埋点
                BuryingPointUtil.save(
                    3000323301, "{\"state\":${it.list?.isNotEmpty()}" +
                            ",\"keyword\":\"$keyWord\"}"
                )
            } else {
                // A null list on a later page leaves the current rows unchanged.
                it.list?.let {
                    centerResultAdapter.addData(it)
                }
            }
            // Load-more stays enabled only while the response reports another page.
            srl_result.setEnableLoadMore(it.hasNextPage)
        }
    }

    private fun setMsgListData(purchaseAndTradingCenterSearch: PurchaseAndTradingCenterSearch?) {
        purchaseAndTradingCenterSearch?.let {
            isHaveData = true
            updatePageNetWork(1)
            srl_result.finishRefresh()
            srl_result.finishLoadMore()
            msgListAdapter.removeAllFooterView()
            if (currentPage == 1) {
                msgListAdapter.setNewData(it.list)
                // This uses the same first-page rule as the center list: fewer than 10 rows adds
                // the end footer, and a null list adds none.
                if ((it.list?.size ?: 10) < 10) {
                    msgListAdapter.addFooterView(footerView)
                }
                //曝光埋点
                rv_result.post {
                    onExposureListener()
                }
                //有数据无数据上报埋点
                BuryingPointUtil.save(
                    3000323302, "{\"state\":${it.list?.isNotEmpty()}" +
                            ",\"keyword\":\"$keyWord\"}"
                )
            } else {
                it.list?.let {
                    msgListAdapter.addData(it)
                }
            }
            srl_result.setEnableLoadMore(it.hasNextPage)
        }
    }

    private fun showNetWorkErrorMsg(errorType:Int) {
        CustomToast(this,if (errorType ==0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    //页面状态 0无网络 1有数据 2加载中 3系统繁忙
    @SuppressLint("CheckResult")
    private fun updatePageNetWork(state: Int) {
        try {
            // States 0 and 3 both show the no-network view; only the toast text differs.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            v_not_network.visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0){
                showNetWorkErrorMsg(0)
            }
            if (state == 3){
                showNetWorkErrorMsg(1)
            }
            // The list is visible only in state 1, so loading and error states hide it completely.
            srl_result.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                Glide.with(this).asGif().load(R.drawable.loading).into(v_loading.findViewById(R.id.loading) as ImageView)
            }
            v_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_purchase_and_trading_search_result
    }

    override fun initData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            // The loading state is shown only before the first result, so a retry does not hide
            // rows already on screen.
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            requestData()
        } else {
            updatePageNetWork(0)
        }
    }

    override fun initListener() {
        iv_back.clickWithTrigger {
            finish()
        }
        tv_search.clickWithTrigger {
            //搜索框点击埋点
            when (from) {
                0, 1 -> {
                    BuryingPointUtil.save(3000323202)
                }
                2, 3 -> {
                    BuryingPointUtil.save(3000323203)
                }
            }
            // Search is reopened with the current from, site and keyword. This page then closes,
            // so result pages do not pile up.
            ARouter.getInstance().build("/module_more/activity/PurchaseAndTradingSearchActivity")
                .withInt("from", from)
                .withString("websiteName", websiteName)
                .withString("keyWord", keyWord)
                .navigation()
            finish()
        }
        srl_result.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request. A failure lowers it again in the
                // requestFail observer.
                currentPage++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from page 1, so the response replaces the rows instead of
                // appending to them.
                currentPage = 1
                requestData()
            }
        })
        centerResultAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFast600Click()) return@setOnItemClickListener
            businessService?.run {
                val purchaseAndTradingCenterItem = adapter.data[position] as PurchaseAndTradingCenterItem
                BuryingPointUtil.save(3000323201, "{\"typeName\":\"${purchaseAndTradingCenterItem.websiteName}\"}")
                // The click is reported before this check, and the center page opens only when the
                // company VIP window was not shown. From 0 opens it with from 2; any other value
                // opens it with 3. Nothing happens when businessService is null.
                if (!isShowCompanyVipWindow(this@PurchaseAndTradingSearchResultActivity)) {
                    //上报后再进行跳转
                    ARouter.getInstance().build("/module_more/activity/PurchasingCenterActivity")
                        .withInt("from", if (from == 0) 2 else 3)
                        .withString("websiteName", purchaseAndTradingCenterItem.websiteName)
                        .navigation()
                }
            }
        }
        msgListAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFast600Click()) return@setOnItemClickListener
            val item = adapter.data[position] as TenderDetailBean
            BuryingPointUtil.save(3000323206, "{\"contentId\":\"${item.contentid}\"}")
            // The interrupt flag is passed together with a navigation callback, so the detail
            // route can be intercepted before it opens.
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", item.contentid)
                .withString("areaId", item.areaId)
                .withString("provinceId", item.provinceId)
                .withBoolean("interrupt", true)
                .navigation(this@PurchaseAndTradingSearchResultActivity, ZbDetailNavigationCallbackImpl(this@PurchaseAndTradingSearchResultActivity, 0))
        }
        v_not_network.run {
            findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
                initData()
            }
        }
    }

    override fun initView() {
        tv_search.text = keyWord
        initRecyclerView()
    }

    override fun onExposureListener() {
        val startPosition: Int = (rv_result?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val endPosition: Int = (rv_result?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        for (i in startPosition until endPosition) {
            // The attached adapter decides which list is read, so the positions always index the
            // list on screen.
            if (rv_result.adapter is PurchasingAndTradingCenterAdapter) {
                val item = centerResultAdapter.data[i] as PurchaseAndTradingCenterItem
                when (from) {
                    0, 1 -> {
                        //网站曝光埋点
                        BuryingPointUtil.save(3000323300, "{\"typeName\":\"${item.websiteName}\"}")
                    }
                }
            } else if (rv_result.adapter is SearchListAdapter) {
                val item = msgListAdapter.data[i] as TenderDetailBean
                when (from) {
                    2, 3 -> {
                        //结果列表曝光埋点
                        BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, "{\"contentId\":\"${item.contentid}\"}")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The page id is set on every resume, so returning from a detail page restores this page's
        // id.
        when (from) {
            //采购交易中心
            0 -> PageId.setCurrentPageId("/governmentProcurementCenter")
            //工程交易中心
            1 -> PageId.setCurrentPageId("/engineeringTradingCenter")
            //政府采购搜索结果列表
            2 -> PageId.setCurrentPageId("/governmentProcurementSearchList")
            //工程交易搜索结果列表
            3 -> PageId.setCurrentPageId("/engineeringTradingSearchList")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.REFRESH_READ_ZB -> {
                // This clears the new marker on the first matching row that still shows it. The
                // return leaves the whole handler, so there is at most one redraw. Only the
                // message list (from 2 or 3) is searched.
                if (eventBusBean.messageLong > 0) {
                    when (from) {
                        2, 3 -> {
                            msgListAdapter.data.forEach{
                                if (eventBusBean.messageLong.toString() == it.contentid) {
                                    if (it.showNewIcon) {
                                        it.showNewIcon = false
                                        msgListAdapter.notifyDataSetChanged()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun startObserve() {
        viewModel?.run {
            //采购交易中心
            centerList?.observe(this@PurchaseAndTradingSearchResultActivity, Observer {
                setCenterData(it)
            })

            //搜索结果列表
            msgList?.observe(this@PurchaseAndTradingSearchResultActivity, Observer {
                setMsgListData(it)
            })

            //请求失败
            requestFail?.observe(this@PurchaseAndTradingSearchResultActivity, Observer {
                // This undoes the increment made in onLoadMore, so the next attempt asks for the
                // same page again. For example, if loading page 3 fails, currentPage returns to 2.
                // Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--
                }
                if (currentPage == 1) {
                    when (rv_result.adapter) {
                        is PurchasingAndTradingCenterAdapter -> {
                            //有数据无数据上报埋点
                            BuryingPointUtil.save(3000323301, "{\"state\":${false}" +
                                    ",\"keyword\":\"$keyWord\"}")
                        }
                        is SearchListAdapter -> {
                            BuryingPointUtil.save(3000323302, "{\"state\":${false}" +
                                    ",\"keyword\":\"$keyWord\"}")
                        }
                    }
                }
                srl_result.finishRefresh(false)
                srl_result.finishLoadMore(false)
                // If no response has arrived yet, the whole page switches to the error view. Once
                // a list is on screen, only a toast is shown and the rows stay visible. A value of
                // 0 means no network; anything else shows the busy message.
                if (!isHaveData){
                    updatePageNetWork(if (it == 0) 0 else 3)
                } else {
                    showNetWorkErrorMsg(if (it == 0) 0 else 3)
                }
            })
        }
    }
}
