package com.eltarix.module_more.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.eltarix.common_base.base.base_kotlin.BidBookPriceAndPrice
import com.eltarix.common_base.base.base_kotlin.BidDetailEntity
import com.eltarix.common_base.base.base_kotlin.EnterpriseFreeRecommendBid
import com.eltarix.common_base.base.base_kotlin.TenderServiceItem
import com.eltarix.common_base.base.base_kotlin.TenderServiceType
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.BidBottomDialog
import com.eltarix.common_base.weight.EnterpriseFreeGetBidPop
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.TenderServiceViewModel
import com.eltarix.module_more.ui.adapter.TenderAdapter
import com.eltarix.module_more.weight.BidBookPricePop
import com.eltarix.module_more.weight.TenderServiceTypePop
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.RecyclerNewHeaderView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.sytenia.business.dialog.AliWxPayDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_tender_service.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.setTextColorResource

@Route(path = "/module_more/activity/TenderServiceActivity")
class TenderServiceActivity :
    BaseVMActivity<TenderServiceViewModel, ViewDataBinding>(), BaseExposureRecyclerView.ExposureListener {

    private val tenderAdapter by lazy { TenderAdapter() }
    private var tenderServiceTypePop: TenderServiceTypePop? = null
    private var selectedType: TenderServiceType? = null
    private var selectedPrice: BidBookPriceAndPrice? = null
    private var pricePop: BidBookPricePop? = null
    /**
     * This is the only value sortType is given in this class.
     */
    private var sortType = "TIME_DESC"
    private var currentPage = 1
    private var isHaveData = false
    private var lookDetailPosition = -1
    private val typeList = arrayListOf<TenderServiceType>()
    private var recyclerHeaderView: RecyclerNewHeaderView? = null
    private var position = 0

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null
    private var selectedPage: BidBookPriceAndPrice? = null
    private var pagePop: BidBookPricePop? = null

    @JvmField
    @Autowired
    var topId: String? = null

    /**
     * An unset filter is sent as an empty type id and as 0 for page count and price. topId is sent
     * as an empty string when absent.
     */
    private fun getTenderServiceList(isShowLoading: Boolean) {
        viewModel?.getTenderServiceList(
            selectedType?.typeId?.toString() ?: "",
            selectedPage?.type ?: 0,
            selectedPrice?.type ?: 0,
            sortType,
            currentPage,
            isShowLoading,
            topId.orEmpty()
        )
    }

    /**
     * The popup is built once and reused, so its selection survives between openings.
     * PopCallback(1) ties it to the third title slot.
     */
    private fun initPricePop() {
        if (pricePop == null) {
            pricePop = BidBookPricePop(this, 0) {
                selectedPrice = it
                setTenderList(viewModel?.tenderServiceType?.value, true)
            }
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(1))
                .asCustom(pricePop).show()
        } else {
            pricePop?.show()
        }
    }

    /**
     * The header view shifts every adapter position by headerLayoutCount. Code that maps data
     * indices to adapter positions has to add that offset.
     */
    private fun initRecyclerView() {
        rv_tender.layoutManager = LinearLayoutManager(this)
        rv_tender.adapter = tenderAdapter
        recyclerHeaderView = RecyclerNewHeaderView(this)
        tenderAdapter.addHeaderView(recyclerHeaderView)
    }

    /**
     * This reuses the BidBookPricePop class for the page-count filter. PopCallback(2) ties it to
     * the fourth title slot.
     */
    private fun initSelectedPages() {
        if (pagePop == null) {
            pagePop = BidBookPricePop(this, 1) {
                selectedPage = it
                setTenderList(viewModel?.tenderServiceType?.value, true)
            }
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(2))
                .asCustom(pagePop).show()
        } else {
            pagePop?.show()
        }
    }

    /**
     * PopCallback(0) ties this popup to the second title slot.
     */
    private fun initTenderServiceTypePop() {
        if (tenderServiceTypePop == null) {
            tenderServiceTypePop = TenderServiceTypePop(this, typeList) {
                selectedType = it
                setTenderList(viewModel?.tenderServiceType?.value, true)
            }
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(0))
                .asCustom(tenderServiceTypePop).show()
        } else {
            tenderServiceTypePop?.show()
        }
    }

    /**
     * Without a network no request is made and the error view is shown. Otherwise the loading view
     * is shown while the type list and banner are fetched, and the type list then triggers the
     * first page of the list.
     */
    private fun requestData() {
        if (!NetWorkUtil.hasNet(applicationContext)) {
            showError(0)
            updatePageNetWork(0)
        } else {
            updatePageNetWork(2)
            viewModel?.getTenderServiceType_2()
            viewModel?.getBidBookBanner()
        }
    }

    /**
     * A null list is ignored. typeList is cleared and refilled in place, never reassigned, because
     * the same instance is handed to TenderServiceTypePop, which would otherwise keep a stale
     * list.
     */
    private fun setClassesList(list: List<TenderServiceType>?) {
        list?.let {
            typeList.clear()
            typeList.addAll(it)
            setTenderList(list, false)
        }
    }

    private fun setTenderList(list: List<TenderServiceType>?, isShowLoading: Boolean) {
        rv_tender?.stopScroll()
        // Any filter change restarts paging at page 1. If the type list has not loaded yet, no
        // list request is sent, because the popup callbacks pass in the ViewModel's current type
        // list.
        currentPage = 1
        if (list.isNullOrEmpty()) {
            return
        }
        getTenderServiceList(isShowLoading)
    }

    private fun showEnterpriseFreeGetBidPop(enterpriseFreeRecommendBid: EnterpriseFreeRecommendBid?) {
        // With no list there is no popup, and the code falls through to the network toast below.
        val pop = enterpriseFreeRecommendBid?.list?.let {
            EnterpriseFreeGetBidPop(
                this,
                enterpriseFreeRecommendBid.name.toString(),
                enterpriseFreeRecommendBid.id,
                it,
                { id, name, type ->
                    lookDetailPosition = tenderAdapter.data.indexOfFirst { it.id != null && it.id == id }
                    if (type == 1) {
                        viewModel?.getBiaoShuRecommendList(id.toString(), name)
                    } else {
                        viewModel?.getTenderServiceDetail(id.toString())
                    }

                },
                {
                    val id = enterpriseFreeRecommendBid.id ?: ""
                    appService?.shareClick(
                        this, id, 9, enterpriseFreeRecommendBid.name ?: ""
                    )
                }
            )
        }

        (if (pop == null) null
        else XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true).asCustom(pop)
            .show()) ?: CustomToast(this, "网络异常，请检查网络设置").show()
    }

    private fun showError(errorType: Int) {
        CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    private fun showTenderDetail(data: BidDetailEntity?) {
        // Without preview URLs there is nothing to show, so the dialog is skipped. A null data
        // also ends here.
        if (data?.previewUrls.isNullOrEmpty()) {
            return
        }
        val pop = BidBottomDialog(this, data, {
            // The bounds check is needed because the list may have been refreshed or shortened
            // while the dialog was open. The row is marked as paid and redrawn at its
            // header-shifted position.
            if (lookDetailPosition >= 0 && lookDetailPosition < tenderAdapter.data.size) {
                tenderAdapter.data[lookDetailPosition].payStatus = 1
                tenderAdapter.notifyItemChanged(lookDetailPosition + tenderAdapter.headerLayoutCount)
            }
        },
            false,
            { bean ->
                AliWxPayDialog.Builder(this).createBidPay(bean)
            }, {},
            {
                appService?.shareClick(
                    this, it.biaoshuId ?: "", 9, it.contentName ?: ""
                )
            })
        XPopup.Builder(getActivityContext()).isDestroyOnDismiss(true).enableDrag(false)
            .asCustom(pop).show()
    }

    private fun updateCollectState(position: Int, isCollect: Boolean) {
        rv_tender?.stopScroll()
        CustomToast(this, if (isCollect) "收藏成功" else "已取消收藏").show()

        // This flips the stored flag instead of copying isCollect, so it assumes the row still
        // shows the state it had when the click was sent. notifyItemChanged adds headerLayoutCount
        // because adapter positions count the header and data indices do not.
        tenderAdapter.data[position].ifSc = !tenderAdapter.data[position].ifSc!!
        if (tenderAdapter.headerLayoutCount > 0) {
            tenderAdapter.notifyItemChanged(position + tenderAdapter.headerLayoutCount)
        } else {
            tenderAdapter.notifyItemChanged(position)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_tender_service
    }

    override fun initData() {
        requestData()
    }

    override fun initListener() {
        doClickResponse {
            //模板埋点
            BuryingPointUtil.save(3000319208L)
        }
        titleLayout.setonChildClickListener {
            when (it.id) {
                R.id.second_title_container -> {
                    initTenderServiceTypePop()
                }
                R.id.third_title_container -> {
                    initPricePop()
                }
                R.id.fourth_title_container -> {
                    initSelectedPages()
                    //模板埋点 点击页数
                    BuryingPointUtil.save(3000319238L)
                }
            }
        }
        // Pull-to-refresh reloads page 1 with the loading indicator. Load-more asks for the next
        // page without it.
        srl_content.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                getTenderServiceList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage++
                getTenderServiceList(false)
            }
        })
        tenderAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (isFastClick()) {
                return@setOnItemChildClickListener
            }
            // The clicked row is remembered here so the detail dialog's pay callback and the
            // collect result can find it later.
            lookDetailPosition = i
            val item = adapter.data[i] as TenderServiceItem
            when (view.id) {
                R.id.ll_bottom_describe, R.id.tv_content -> {
                    // Rows with corporateWelfare == 1 open the recommendation popup, and all other
                    // rows open the detail dialog.
                    if (item.corporateWelfare == 1) viewModel?.getBiaoShuRecommendList(item.id.toString(), item.contentName)
                    else viewModel?.getTenderServiceDetail(item.id.toString())
                    //模板埋点
                    BuryingPointUtil.save(3000319205L, "{\"text\":\"${item.contentName}\",\"productId\":\"${item.id}\"}")
                    if (!topId.isNullOrBlank() && topId == item.id.toString()) BuryingPointUtil.save(3000319274L, "{\"productId\":$topId}")
                }
                R.id.tv_download -> {
                    if (item.corporateWelfare == 1) viewModel?.getBiaoShuRecommendList(item.id.toString(), item.contentName)
                    else viewModel?.getTenderServiceDetail(item.id.toString())
                    //模板埋点
                    BuryingPointUtil.save(3000319206L, "{\"text\":\"${item.contentName}\",\"productId\":\"${item.id}\"}")
                }
                R.id.iv_collection -> {
                    //模板埋点
                    BuryingPointUtil.save(3000319260L, "{\"state\":\"${!item.ifSc!!}\"}")
                    viewModel?.tenderServiceCollect(
                        lookDetailPosition,
                        !item.ifSc!!,
                        item.id.toString(),
                        TenderServiceViewModel.TYPE_TENDER
                    )
                }
            }
        }
        tv_search.clickWithTrigger {
            //模板埋点
            BuryingPointUtil.save(3000319209L)
            startActivity(Intent(this, TenderServiceSearchActivity::class.java))
        }
        cl_network_load_error.findViewById<View>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun initView() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initView from failing. It is matched by the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        title_view?.findViewById<TextView>(R.id.tv_tittle)?.text = "标书模版"
        title_view?.findViewById<View>(R.id.v_line)?.visibility = View.GONE
        PageId.setCurrentPageId("/BidServices")
        tv_title_right.apply {
            text = "收藏夹"
            visibility = View.VISIBLE
            setTextColorResource(R.color.color_337DFF)
            textSize = 15f
            clickWithTrigger {
                //模板埋点
                BuryingPointUtil.save(3000319203L)
                ARouter.getInstance()
                    .build("/module_more/activity/TenderServiceCollectedActivity").navigation()
            }
        }

        // pageFrom is reported as a share entry only when topId was passed in through ARouter.
        BuryingPointUtil.save(3000319201L, "{\"pageFrom\":\"${if (topId != null) "分享" else "其他"}\"}")
        initRecyclerView()
        //初始化露出
        rv_tender?.setExposureListener(this)
    }

    /**
     * Tag 98 carries the numeric id of an item whose collection was cancelled elsewhere. Only the
     * first row with that id is cleared, and the loop then returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cancelCollect(bean: EventBusBean) {
        val na = bean.messageString
        val id = na.toInt()
        if (bean.eventTag == EventBusTag.BID_REPORT_CANCEL_COLLECT) { //返回取消收藏的数据
            tenderAdapter.data.forEachIndexed { index, tenderServiceItem ->
                if (tenderServiceItem.id == id) {
                    tenderAdapter.data[index].ifSc = false
                    if (tenderAdapter.headerLayoutCount > 0) {
                        tenderAdapter.notifyItemChanged(index + tenderAdapter.headerLayoutCount)
                    } else {
                        tenderAdapter.notifyItemChanged(index)
                    }
                    return
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //折叠屏上刷新轮播图
        if (DensityUtil.isOPPOFold()) {
            recyclerHeaderView?.updateImages()
        }
    }


    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()

    }

    /**
     * Reports exposure for the rows currently on screen. With firstItemPos 2 and lastItemPos 5 the
     * loop calls getItem(2), getItem(3) and getItem(4): each layout position is shifted back by
     * one to allow for the single header added in initRecyclerView. When nothing is laid out,
     * lastItemPos is -1 and the loop does not run.
     */
    override fun onExposureListener() {
        val firstItemPos = (rv_tender.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastItemPos = (rv_tender.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        var pos = firstItemPos
        while (pos < lastItemPos) {
            pos++
            val items = tenderAdapter.getItem(pos - 1)
            // getItem can return null for positions outside the data, so those rows are skipped.
            items?.also {
                if (it.id != null) {
                    BuryingPointUtil.save(3000319308L, "{\"productId\":${it.id}}")
                    if (!topId.isNullOrBlank()) {
                        if (it.id?.toString() == topId)
                            BuryingPointUtil.save(3000319313L, "{\"productId\":${it.id}}")
                    }
                }
            }
        }
    }

    override fun startObserve() {
        viewModel?.headerBanner?.observe(this) {
            recyclerHeaderView?.setImages(it)
        }
        viewModel?.tenderServiceType?.observe(this) {
            setClassesList(it)
        }
        viewModel?.tenderServiceList?.observe(this) {
            srl_content.finishRefresh()
            srl_content.finishLoadMore()
            updatePageNetWork(1)
            isHaveData = true
            // Page 1 replaces the list and scrolls to the top, while later pages are appended.
            // Refresh, filter changes and load-more all depend on currentPage being set before the
            // request.
            if (currentPage == 1) {
                tenderAdapter.setTopId(topId)
                tenderAdapter.setNewData(it?.list)
                rv_tender.scrollToPosition(0)
                //模板埋点
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        delay(500)
                        onExposureListener()
                    } catch (e: Exception) {
                    }
                }
                // Reports the active filters with each new first page. state is true when that
                // page has at least one item.
                BuryingPointUtil.save(
                    3000319315L, hashMapOf<String, Any>().apply {
                        put("secondTypeId", selectedType?.typeId?.toString() ?: "0")
                        put("priceFilter", selectedPrice?.type ?: 0)
                        put("contentPageCount", selectedPage?.type ?: 0)
                        put("state", (it?.list?.size ?: 0) > 0)
                    }
                )
            } else {
                it?.list?.let { it1 -> tenderAdapter.addData(it1) }
            }
            // Load-more stays enabled only while the server reports another page.
            srl_content.setEnableLoadMore(it?.hasNextPage == true)
        }
        viewModel?.tenderServiceDetail?.observe(this) {
            showTenderDetail(it)
        }
        viewModel?.requestListFail?.observe(this) {
            // A failed load-more steps currentPage back so the next attempt asks for the same page
            // again. A failed page 1 stays at 1.
            if (currentPage > 1) {
                currentPage--
            }
            srl_content.finishRefresh(false)
            srl_content.finishLoadMore(false)
        }
        viewModel?.requestFail?.observe(this) {
            // Once a list has been shown, a later failure only shows a toast. Before that, it
            // replaces the page with the error view (0 = no network, anything else = request
            // error).
            if (isHaveData) {
                showError(it)
            } else {
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        }
        viewModel?.tenderServiceCollectState?.observe(this) {
            if (it.second.second) {
                updateCollectState(it.first, it.second.first)
            } else {
                CustomToast(this, if (it.second.first) "收藏失败" else "取消收藏失败").show()
            }
        }
        viewModel?.biaoshuRecommendList?.observe(this) {
            showEnterpriseFreeGetBidPop(it)
        }
    }

    // state: 0 无网络, 1 成功, 2 加载中, 3 请求出错
    private fun updatePageNetWork(state: Int) {
        try {
            // States 0 and 3 show the error view and a toast. Only state 1 shows the content, and
            // only state 2 shows the loading animation.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            cl_network_load_error.visibility =
                if (state == 0 || state == 3) VISIBLE else GONE
            if (state == 0) {
                showError(0)
            }
            if (state == 3) {
                showError(1)
            }
            ll_content.visibility = if (state == 1) VISIBLE else GONE
            if (state == 2) {
                loadImage(detail_loading.findViewById<View>(R.id.loading) as ImageView, R.drawable.loading, true)
            }
            detail_loading.visibility = if (state == 2) VISIBLE else GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //筛选弹窗显示与关闭时更新标题栏
    inner class PopCallback(val type: Int) : CommonPopCallBack() {
        override fun onShow(popupView: BasePopupView?) {
            when (type) {
                0 -> {
                    titleLayout.setSecondContent(
                        if (TextUtils.isEmpty(selectedType?.typeName)) {
                            "精选"
                        } else {
                            selectedType?.typeName
                        },
                        ContextCompat.getColor(this@TenderServiceActivity, R.color.blue)
                    )
                    titleLayout.setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                }
                1 -> {
                    titleLayout.setThirdContent(
                        if (TextUtils.isEmpty(
                                selectedPrice?.text
                            )
                        ) "价格" else selectedPrice?.text,
                        ContextCompat.getColor(this@TenderServiceActivity, R.color.blue)
                    )
                    titleLayout.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                }
                2 -> {
                    titleLayout.setFourthContent(
                        if (TextUtils.isEmpty(
                                selectedPage?.text
                            )
                        ) "页数" else selectedPage?.text,
                        ContextCompat.getColor(this@TenderServiceActivity, R.color.blue)
                    )
                    titleLayout.setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0)
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                0 -> {
                    titleLayout.setSecondContent(
                        if (TextUtils.isEmpty(
                                selectedType?.typeName
                            )
                        ) "精选" else selectedType?.typeName,
                        ContextCompat.getColor(
                            this@TenderServiceActivity,
                            if (selectedType == null || selectedType!!.typeId == 0) R.color.color_4C4C4C else R.color.blue
                        )
                    )
                    titleLayout.setShowSecondRightDrawable(
                        if (selectedType == null || selectedType!!.typeId == 0) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon
                    )

                }
                1 -> {
                    titleLayout.setThirdContent(
                        if (TextUtils.isEmpty(
                                selectedPrice?.text
                            )
                        ) "价格" else selectedPrice?.text,
                        ContextCompat.getColor(
                            this@TenderServiceActivity,
                            if (selectedPrice == null || selectedPrice!!.type == 0) R.color.color_4C4C4C else R.color.blue
                        )
                    )
                    titleLayout.setShowThirdRightDrawable(
                        if (selectedPrice == null || selectedPrice!!.type == 0) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon
                    )
                }
                2 -> {
                    titleLayout.setFourthContent(
                        if (TextUtils.isEmpty(
                                selectedPage?.text
                            )
                        ) "页数" else selectedPage?.text,
                        ContextCompat.getColor(
                            this@TenderServiceActivity,
                            if (selectedPage == null || selectedPage!!.type == 0) R.color.color_4C4C4C else R.color.blue
                        )
                    )
                    titleLayout.setShowFourthRightDrawable(
                        if (selectedPage == null || selectedPage!!.type == 0) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon,
                        0
                    )
                }
            }
        }
    }
}
