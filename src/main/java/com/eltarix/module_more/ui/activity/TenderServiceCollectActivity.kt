package com.eltarix.module_more.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.EnterpriseFreeGetBidPop
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.TenderServiceViewModel
import com.eltarix.module_more.ui.adapter.TenderAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.sytenia.business.dialog.AliWxPayDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/***
 * FileName : TenderServiceCollectActivity
 * Description : 标书收藏列表
 */
@Route(path = "/module_more/activity/TenderServiceCollectedActivity")
class TenderServiceCollectActivity :
    BaseVMActivity<TenderServiceViewModel, ViewDataBinding>() {

    /**
     * Injected by ARouter under this name. While it is null, the share calls do nothing.
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null


    private var isHaveData = false

    //没有数据图
    private val emptyView: View by lazy {
        val layoutEmptyView3 = View.inflate(this, R.layout.layout_empty_view3, null)
        layoutEmptyView3.findViewById<TextView>(R.id.empty_tv).text = "您暂无收藏的标书"

        layoutEmptyView3
    }

    private val tenderAdapter: TenderAdapter by lazy {
        TenderAdapter().apply {
            setEmptyView(this@TenderServiceCollectActivity.emptyView)
        }
    }

    //上次打开详情页面的位置
    private var lookDetailPosition = -1

    //当前加载页
    private var currentPage = 1
    override fun attachLayoutRes(): Int {
        return R.layout.activity_tender_service_collect
    }

    override fun initData() {
        // Shows the loading animation and hides the list until the first response arrives.
        updatePageNetWork(2)
        requestData()
    }

    //页面初始化加载数据
    private fun requestData() {
        viewModel?.getTenderServiceCollectList(currentPage)
    }

    override fun initListener() {

        tenderAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (isFastClick()) return@setOnItemChildClickListener  //过滤重复点击

            // Every child click records its row, even for detail and download. The collect result
            // and the sample callback in showTenderDetail both read this value later.
            lookDetailPosition = position
            val data = adapter.data[position] as TenderServiceItem

            when (view.id) {
                R.id.tv_content,
                R.id.ll_bottom_describe -> {  //查看详情

                    // Items with corporateWelfare 1 open the recommendation popup instead of the
                    // detail dialog.
                    if (data.corporateWelfare != 1) { //正常商品
                        viewModel?.getTenderServiceDetail("${data.id}")
                    } else {  //公司福利
                        viewModel?.getBiaoShuRecommendList("${data.id}", data.contentName)
                    }

                    //标书名称
                    BuryingPointUtil.save(
                        3000319205L, "{" +
                                "\"text\":\"${data.contentName}\"," +
                                "\"productId\":\"${data.id}\"" +
                                "}"
                    )
                }
                R.id.tv_download -> {  //下载地址
                    if (data.corporateWelfare != 1) { //正常商品
                        viewModel?.getTenderServiceDetail("${data.id}")
                    } else {  //公司福利
                        viewModel?.getBiaoShuRecommendList("${data.id}", data.contentName)
                    }

                    //查看下载标书
                    BuryingPointUtil.save(
                        3000319206L, "{" +
                                "\"text\":\"${data.contentName}\"," +
                                "\"productId\":\"${data.id}\"" +
                                "}"
                    )
                }
                R.id.iv_collection -> {  //收藏

                    // The new state is the inverse of the row's current flag. It is sent with the
                    // position so the reply can be matched to this row.
                    val isChecked = !data.ifSc!! //是否收藏

                    //收藏取消收藏的打点
                    BuryingPointUtil.save(
                        3000319262L, "{" +
                                "\"state\":\"${isChecked}\"" +
                                "}"
                    )

                    viewModel?.tenderServiceCollect(
                        lookDetailPosition,
                        isChecked,
                        "${data.id}",
                        TenderServiceViewModel.TYPE_TENDER_COLLECT
                    )
                }
            }
        }


        //加载更多
        findViewById<SmartRefreshLayout>(R.id.srl_collect).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request, so the response handler sees
                // currentPage above 1 and appends.
                currentPage++
                requestData()
            }
        })

        //刷新按钮
        findViewById<View>(R.id.cl_network_load_error).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            updatePageNetWork(2)
            requestData()
        }
    }


    override fun initView() {
        findViewById<View>(R.id.title_view).findViewById<TextView>(R.id.tv_tittle).text = "标书收藏"

        BuryingPointUtil.save(3000319106L)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_tender_collect).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_tender_collect).adapter = tenderAdapter
    }


    override fun startObserve() {

        //标书列表
        viewModel?.tenderServiceCollectList?.observe(this, Observer {
            updatePageNetWork(1)

            // After the first successful response, later failures no longer hide the list.
            isHaveData = true

            findViewById<SmartRefreshLayout>(R.id.srl_collect).apply {
                // Both are finished because one response handler serves both refresh and
                // load-more.
                finishRefresh()
                finishLoadMore()
            }

            // Page 1 replaces the rows, as on refresh or after the last row was removed; any later
            // page appends.
            it?.list?.let { list ->
                if (currentPage == 1) {
                    tenderAdapter.setNewData(list)
                } else {
                    tenderAdapter.addData(list)
                }
            }

            findViewById<SmartRefreshLayout>(R.id.srl_collect).setEnableLoadMore(it?.hasNextPage == true)

        })

        //标书详情
        viewModel?.tenderServiceDetail?.observe(this, Observer {
            showTenderDetail(it)
        })


        //收藏或取消成功
        viewModel?.tenderServiceCollectState?.observe(
            this, Observer {
                // The pair holds the row position first, then the requested collect state and
                // whether the request succeeded. The requested state picks the failure message.
                val collectSuccess: Boolean = it.second.second
                if (collectSuccess) {
                    updateCollectState(it.first, it.second.first)
                } else {
                    CustomToast(
                        this@TenderServiceCollectActivity,
                        if (it.second.first) "收藏失败" else "取消收藏失败"
                    ).show()
                }
            }
        )

        //失败
        viewModel?.requestFail?.observe(
            this, Observer {
                // A failed load-more steps the page back so the next pull asks for the same page.
                if (findViewById<SmartRefreshLayout>(R.id.srl_collect).isLoading && currentPage > 1) {
                    currentPage--
                }
                // Passing false ends the header or footer animation in its failed state.
                findViewById<SmartRefreshLayout>(R.id.srl_collect).finishRefresh(false)
                findViewById<SmartRefreshLayout>(R.id.srl_collect).finishLoadMore(false)

                if (isHaveData) {
                    showError(it)
                } else {
                    // With nothing shown yet, a failure swaps the whole page for the error layout:
                    // code 0 gives the network-unavailable toast and any other code the
                    // system-busy toast. Once a list has loaded, only a toast is shown and the
                    // current rows stay.
                    updatePageNetWork(if (it == 0) 0 else 3)
                }
            }
        )


        //公司福利标书推荐
        viewModel?.biaoshuRecommendList?.observe(this, Observer {
            it?.let { showEnterpriseFreeGetBidPop(it) }
        })

    }


    /**
     * 公司福利标书推荐弹框
     */
    private fun showEnterpriseFreeGetBidPop (enterpriseFreeRecommendBid: EnterpriseFreeRecommendBid) {
        // A null list is treated as a failed request and only a toast appears.
        enterpriseFreeRecommendBid.list?.let {


            XPopup.Builder(this)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    EnterpriseFreeGetBidPop(
                        this,
                        "${enterpriseFreeRecommendBid.name}",
                        enterpriseFreeRecommendBid.id,
                        it,
                        { id, name, corporateWelfare ->  //产品点击，id：标书产品id
                            lookDetailPosition = tenderAdapter.data.indexOfFirst { it.id != null && it.id == id }
                            if (corporateWelfare == 1) {
                                viewModel?.getBiaoShuRecommendList(
                                    "$id",
                                    name
                                )
                            } else {
                                viewModel?.getTenderServiceDetail("$id")
                            }
                        },
                    ) { //点击分享
                        // A null id or name is sent as an empty string; share type 9 matches the
                        // call in showTenderDetail.
                        appService?.shareClick(this, enterpriseFreeRecommendBid.id ?: "", 9, enterpriseFreeRecommendBid.name ?: "")
                    }
                )
                .show()

        } ?: CustomToast(this@TenderServiceCollectActivity, "网络异常，请检查网络设置").show()
    }


    /**
     * 网络异常弹框
     */
    private fun showError(errorType: Int) {
        CustomToast(
            this@TenderServiceCollectActivity,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    /**
     * 点击标书显示标书弹框
     *
     * @param detailBidder 标书详情model
     */
    private fun showTenderDetail(detailBidder: BidDetailEntity?) {

        // With no preview URLs, no dialog is shown and nothing tells the user.
        if (detailBidder?.previewUrls.isNullOrEmpty()){
            return
        }

        XPopup.Builder(this@TenderServiceCollectActivity)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(
                BidBottomDialog(
                    this@TenderServiceCollectActivity,
                    detailBidder,
                    {   //看样本的接口调用
                        // The position comes from the last row click. It is range-checked because
                        // the list may have been reloaded before this callback runs. On success
                        // the row is marked paid and only that row is redrawn.
                        if (lookDetailPosition >= 0 && lookDetailPosition < tenderAdapter.data.size) {
                            (tenderAdapter.data[lookDetailPosition] as TenderServiceItem).payStatus =
                                1
                            tenderAdapter.notifyItemChanged(lookDetailPosition)
                        }
                    },
                    false,
                    payCallBack = {
                        AliWxPayDialog.Builder(this@TenderServiceCollectActivity)
                            .createBidPay(it)
                    },
                    share = { detail ->   //点击分享
                        appService?.shareClick(this@TenderServiceCollectActivity, detail.biaoshuId ?: "", 9, detail.contentName ?: "")
                    })
            )
            .show()
    }


    /**
     * 更新收藏的状态
     *
     * @param isCollect true:收藏了， false:取消收藏
     * @param position  position
     */
    private fun updateCollectState(position: Int, isCollect: Boolean) {

        CustomToast(this@TenderServiceCollectActivity, if (isCollect) "收藏成功" else "已取消收藏").show()

        if (position >= 0 && position < tenderAdapter.data.size) {
            // This screen lists only collected items, so a successful change removes the row. The
            // position was captured at click time, so it is bounds-checked in case a refresh
            // shrank the list meanwhile.
            tenderAdapter.remove(position)
        }

        // Emptying the list by uncollecting reloads from page 1, so any later pages can still fill
        // the screen and the empty view only shows when nothing is collected at all.
        if (tenderAdapter.data.size == 0) {  //第一页没有数据了，就重新加载第一页
            currentPage = 1
            requestData()
        }
    }



    private fun updatePageNetWork(
        state: Int // 0:刷新失败, 1:成功,显示列表 2:加载中 3:加载失败显示加载失败
    ) {
        // The view lookups are wrapped so that a missing view is only logged and never stops the
        // page.
        try {
            // States 0 and 3 both record a failed refresh and show the error layout. They differ
            // only in the toast text.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)//刷新失败打点
            }
            findViewById<View>(R.id.cl_network_load_error).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE

            if (state == 0) {
                showError(0)
            }

            if (state == 3) {
                showError(1)
            }

            findViewById<SmartRefreshLayout>(R.id.srl_collect).visibility =
                if (state == 1) View.VISIBLE else View.GONE

            //加载动画
            if (state == 2) {
                loadImage(findViewById<View>(R.id.detail_loading).findViewById<ImageView>(R.id.loading), R.drawable.loading, true)
            }

            findViewById<View>(R.id.detail_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
