package com.eltarix.module_me.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseFragment
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.MyPurchase
import com.eltarix.common_base.base.base_kotlin.RefreshMyPurchaseEvent
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.MultCommonConfirmPop
import com.eltarix.module_me.bean.MultMyPurchase
import com.eltarix.module_me.bean.SectionMultiPurchaseItem
import com.eltarix.module_me.ui.adapter.MyPurchaseAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.ralsafen.module_me.R

import io.reactivex.Observable

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPurchaseFragment : BaseFragment() {

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_my_purchase
    }


    /**
     * The two header rows are built once in initView and reused on every page. This lets
     * adapter.data.contains() find a header that an earlier page already added, so each section
     * shows its header only once.
     */
    private var ingheadItem: SectionMultiPurchaseItem? = null
    private var historyheadItem: SectionMultiPurchaseItem? = null
    /**
     * This is the page the next request asks for. It moves forward only after a page arrives with
     * hasNextPage set. For example, after page 1 loads and reports more, it becomes 2, and the
     * next load-more request asks for page 2.
     */
    var currentPage = 1
    /**
     * Built lazily because mContext is only usable once the fragment is attached.
     */
    private val emptyView by lazy {
        val empty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view3, null)
        val empty_tv: TextView = empty.findViewById(R.id.empty_tv)
        empty_tv.text = "您还没有发布采购需求"
        empty
    }
    var adapter = MyPurchaseAdapter(R.layout.moudle_search_purchase_layout_header_item, null)

    private val footerView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.layou_less_footer, null)
    }

    override fun initView() {
        // Item type 0 marks a section header. Both payloads are null, so the click listeners' let
        // blocks skip header rows.
        ingheadItem = SectionMultiPurchaseItem(0, MultMyPurchase(null, null))
        ingheadItem!!.isHeader = true
        ingheadItem!!.header = "正在进行"
        historyheadItem = SectionMultiPurchaseItem(0, MultMyPurchase(null, null))
        historyheadItem!!.isHeader = true
        historyheadItem!!.header = "历史采购"
        StatisticsUtil.statistics(223011)
        // Guarded so that running initView again does not register this fragment twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        adapter.setEmptyView(emptyView)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = this@MyPurchaseFragment.adapter
        }
        //开启预加载
        adapter.setPreLoadNumber(3)
        // Load-more reuses the normal request path, which fetches currentPage as it stands at that
        // moment.
        adapter.setOnLoadMoreListener({
            initData()
        }, requireView().findViewById(R.id.recyclerView))
        initListener()
    }

    private fun initData() {
        requestData()
    }

    private fun initListener() {
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val mp = baseQuickAdapter.data[position] as SectionMultiPurchaseItem
            // Type 1 rows carry purchaseHistory and type 2 rows carry purchaseAsk. Headers (type
            // 0) take the else branch but have a null purchaseAsk, so nothing happens for them.
            if (mp.itemType == SectionMultiPurchaseItem.HISTORY) {
                mp.t.purchaseHistory?.let {
                    if (view.id == R.id.ll_delete_left) {
                        //删除采购需求按钮--埋点
                        BuryingPointUtil.save(3030040648L)
                        showPop(mp, "delete", "确定删除采购需求？", R.color.color_191919, "取消", "确定")
                    }
                    if (view.id == R.id.ll_release) {
                        BuryingPointUtil.save(3030040649L)
                        showPop(mp, "release", "仅更改采购项目截止日期，无需审核，直接发布采购需求。\n" +
                                "\n" +
                                "如您有新的采购需求，请点击发布采购。", R.color.blue, "发布采购", "更改采购期限")
                    }

                    if (view.id == R.id.tv_called_num) {
                        BuryingPointUtil.save(3030040650L)
                        ARouter.getInstance().build("/module_search/activity/MyConnectPushSupplierActivity").withInt("purchaseAskId", it.id).navigation()
                    }
                    if (view.id == R.id.ll_root) {
                        ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                                .withInt("orderId", it.id)
                                .withString("sourceFlag", it.sourceFlag)
                                .withBoolean("showPhone", true)
                                .navigation()
                    }
                }
            } else {
                mp.t.purchaseAsk?.let {
                    if (view.id == R.id.tv_called_num) {
                        BuryingPointUtil.save(3030040650L)
                        ARouter.getInstance().build("/module_search/activity/MyConnectPushSupplierActivity").withInt("purchaseAskId", it.id).navigation()
                    }
                    if (view.id == R.id.ll_purchase_modify) {
                        BuryingPointUtil.save(3030040708L)
                        ARouter.getInstance().build("/module_search/activity/ModfiyPurchaseDateActivity")
                                .withString("purchaseAskId", it.id.toString())
                                .navigation()
                    }

                    if (view.id == R.id.ll_root) {
                        ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                                .withInt("orderId", it.id)
                                .withString("sourceFlag", it.sourceFlag)
                                .withBoolean("showPhone", true)
                                .navigation()
                    }

                    if (view.id == R.id.ll_purcha_finish) {
                        //完成采购--埋点
                        BuryingPointUtil.save(3030040709L)
                        showPop(mp, "finish", "确定已完成该项目的采购任务？", R.color.color_191919, "取消", "确定")
                    }
                }
            }
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val mp = baseQuickAdapter.data[position] as SectionMultiPurchaseItem
            if (mp.itemType == SectionMultiPurchaseItem.HISTORY) {
                mp.t.purchaseHistory?.let {
                    // A whole-row tap opens the detail page only for a history row with
                    // verifyStatus -1 or an ongoing row with verifyStatus 0, and passes fromType
                    // 1. Other rows open detail through the ll_root child click.
                    if (it.verifyStatus == -1) {
                        ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                                .withInt("orderId", it.id)
                                .withString("sourceFlag", it.sourceFlag)
                                .withBoolean("showPhone", true)
                                .withInt("fromType", 1)
                                .navigation()
                    }
                }
            } else {
                mp.t.purchaseAsk?.let {
                    if (it.verifyStatus == 0) {
                        ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                                .withInt("orderId", it.id)
                                .withString("sourceFlag", it.sourceFlag)
                                .withBoolean("showPhone", true)
                                .withInt("fromType", 1)
                                .navigation()
                    }
                }
            }
        }
        val network = requireView().findViewById<View>(R.id.my_purchase_not_network)
        network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            // A manual retry always restarts from the first page.
            currentPage = 1
            requestData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and reloads the list from the first page.
        currentPage = 1
        initData()
    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
            // The full-page loading, no-network and error states are used only when nothing is on
            // screen yet. Once rows are shown, a failed page leaves the list visible.
            if (currentPage == 1 && adapter.data.isNullOrEmpty()) {
                updatePageNetWork(2)
            }
            RetrofitNocacheApi.getInstance()
                    .service
                    .getAllMsg(currentPage)
                    .timeout(15000L, TimeUnit.MILLISECONDS)
                    .doResponse(mContext, { throwable, _ ->
                        if (currentPage > 1) {
                            // On a failed load-more the adapter leaves its loading state, and the
                            // counter stays on the page still to be fetched.
                            adapter.loadMoreFail()
                        }
                        var page = 1
                        if (currentPage == 1 && adapter.data.isNullOrEmpty()) {
                            // A timeout is shown as the no-network state (0), and any other error
                            // as the request-error state (3).
                            page = if (throwable is TimeoutException) {
                                0
                            } else {
                                3
                            }
                        }
                        updatePageNetWork(page)
                    }, {
                    }, { result: HttpResult<MyPurchase> ->
                        updatePageNetWork(1)
                        showData(result.data)
                    })
        } else {
            // With no connection and rows already shown, the page state is left unchanged.
            var page: Int? = null
            if (currentPage == 1 && adapter.data.isNullOrEmpty()) {
                page = 0
            }
            page?.let {
                updatePageNetWork(it)
            }
            if (currentPage > 1) {
                adapter.loadMoreFail()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showData(myPurchase: MyPurchase) {
        val list = ArrayList<SectionMultiPurchaseItem>()
        // Clearing first makes the contains() checks below see an empty list, so both headers are
        // added again on a fresh first page.
        if (currentPage == 1) {
            adapter.setNewData(null)
        }

        if (!myPurchase.purchaseAskDtoList.isNullOrEmpty()) {//正在进行采购数据
            if (!adapter.data.contains(ingheadItem)) {
                ingheadItem?.let {
                    list.add(it)
                }
            }
            myPurchase.purchaseAskDtoList.forEach {
                // Ongoing rows are type 2 with only purchaseAsk set. History rows below are type 1
                // with only purchaseHistory set.
                val item = SectionMultiPurchaseItem(SectionMultiPurchaseItem.ING, MultMyPurchase(null, it))
                list.add(item)
            }
        } else {
            if (adapter.data.contains(ingheadItem)) {
                ingheadItem?.let {
                    list.remove(it)
                }
            }
        }
        if (!myPurchase.historyPurchaseList.isNullOrEmpty()) {//已完成采购数据
            if (!adapter.data.contains(historyheadItem)) {
                historyheadItem?.let {
                    list.add(it)
                }
            }
            myPurchase.historyPurchaseList.forEach {
                val item = SectionMultiPurchaseItem(SectionMultiPurchaseItem.HISTORY, MultMyPurchase(it, null))
                list.add(item)
            }
        } else {
            if (adapter.data.contains(historyheadItem)) {
                historyheadItem?.let {
                    list.remove(it)
                }
            }
        }
        // With both lists empty there is nothing more to page through, whatever hasNextPage says.
        if (myPurchase.historyPurchaseList.isNullOrEmpty()) {//历史采购和正在进行都为空时结束加载更多
            if (myPurchase.purchaseAskDtoList.isNullOrEmpty()) {
                adapter.loadMoreEnd(true)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
        adapter.removeAllFooterView()
        if (list.isNotEmpty()) {
            if (currentPage == 1) {
                adapter.setNewData(list)
                // A first page with fewer than 10 rows, headers included, gets the short-list
                // footer. It was removed just above, so it is never added twice.
                if (list.size < 10) {
                    adapter.addFooterView(footerView)
                }
            } else {
                adapter.addData(list)
            }
        }
        if (myPurchase.hasNextPage) {
            adapter.loadMoreComplete()
            currentPage += 1
        } else {
            adapter.loadMoreEnd(true)
        }
    }

    /**
     * 修改页面ui状态
     * 0 无网络
     * 1 网络正常
     * 2 页面加载中
     * 3 请求出错
     */
    private fun updatePageNetWork(state: Int) {
        // Every view lookup here goes through requireView(). Any exception is only printed, so a
        // call after the view is gone does not crash.
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            val network = requireView().findViewById<View>(R.id.my_purchase_not_network)
            network?.apply {
                // The no-network panel covers both state 0 and state 3. Only state 3 gets the
                // "system busy" toast.
                visibility = if (state == 0 || state == 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = if (state == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (state == 2) {
                val loading = requireView().findViewById<View>(R.id.my_purchase_loading).findViewById<View>(R.id.loading) as ImageView
                loading.apply {
                    loadImage(R.drawable.loading, true)
                }
            }
            requireView().findViewById<View>(R.id.my_purchase_loading).visibility = if (state == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showNetWorkErrorMsg(errorType: Int) {
        val hint = if (errorType == 0) {
            "网络不可用，请检查网络设置"
        } else "系统繁忙，请稍后重试~"
        val customToast = CustomToast(mContext, hint)
        customToast.show()
    }

    //删除采购需求
    fun deletePurchase(item: SectionMultiPurchaseItem?) {
        if (!NetWorkUtil.hasNet(mContext?.applicationContext)) {
            showNetWorkErrorMsg(0)
            return
        }
        item?.t?.purchaseHistory?.run {
            RetrofitApi.getInstance()
                    .service
                    .delSupplierMsg(this.id)
                    .timeout(15000L, TimeUnit.MILLISECONDS)
                    .doResponse(mContext, { throwable, _ ->
                        throwable.printStackTrace()
                        // A timeout gets the no-network message (0), and any other error the
                        // "system busy" message (1).
                        showNetWorkErrorMsg(if (throwable !is TimeoutException) {
                            1
                        } else {
                            0
                        })
                    }, {
                    }, { result: HttpResult<Any> ->
                        if (result.status == 200) {
                            // The row is removed locally without refetching.
                            adapter.data.remove(item)
                            adapter.notifyDataSetChanged()
                            // Fewer than 2 rows means at most a lone header is left, so the list
                            // is reloaded from page 1.
                            if (adapter.data.size < 2) {//如果剩余数据小于两个，即历史采购和没其他条目时，刷新页面
                                currentPage = 1
                                initData()
                            }
                        }
                    }, true)
        }

    }

    //完成采购
    fun completeAsk(id: Int) {
        if (!NetWorkUtil.hasNet(mContext?.applicationContext)) {
            showNetWorkErrorMsg(0)
            return
        }
        val observable: Observable<HttpResult<Any>> = RetrofitNocacheApi.getInstance().service.completeAsk(id).timeout(15000L, TimeUnit.MILLISECONDS)
        observable.doResponse(mContext, { throwable, _ ->
            throwable.printStackTrace()
            showNetWorkErrorMsg(if (throwable !is TimeoutException) {
                1
            } else {
                0
            })
        }, {
        }, { result: HttpResult<Any> ->
            if (result.status == 200) {
                // A completed ask moves from the ongoing section to history, so the list reloads
                // from page 1 rather than patching rows.
                currentPage = 1
                initData()
            } else {
                Toast.makeText(requireActivity(), "网络连接不可用,请检查网络设置", Toast.LENGTH_SHORT).show()
            }
        }, true)
    }

    private fun showPop(item: SectionMultiPurchaseItem?, type: String, titleS: String, cancle_color: Int, cancl: String, confir: String) {
        mContext?.run {
            // Only "release" uses the multi-line popup. The other types use the plain confirm
            // popup with blue as its second colour.
            val view = if (type == "release") {
                MultCommonConfirmPop(this, cancle_color, titleS)
            } else {
                CommonConfirmPopView(this, cancle_color, R.color.blue)
            }
            view.setParams(titleS, cancl, confir)
            XPopup.Builder(this)
                    .isDestroyOnDismiss(true).asCustom(view).show()
            // tv_right is the right-hand button, which shows confir. For "release" it is "更改采购期限"
            // and the left button is "发布采购"; for "finish" and "delete" it is "确定".
            view.doClickResponse { v ->
                when (type) {
                    "release" -> {//发布采购
                        // Both release actions check the network before navigating, because the
                        // target pages need it.
                        if (v.id == R.id.tv_right) {//更改采购期限
                            if (!NetWorkUtil.hasNet(applicationContext)) {
                                showNetWorkErrorMsg(0)
                                return@doClickResponse
                            }
                            BuryingPointUtil.save(3130040711L)
                            ARouter.getInstance().build("/module_search/activity/ModfiyPurchaseDateActivity")
                                    .withString("purchaseHistoryId", item?.t?.purchaseHistory?.id?.toString())
                                    .navigation()
                        } else {//发布采购
                            if (!NetWorkUtil.hasNet(applicationContext)) {
                                showNetWorkErrorMsg(0)
                                return@doClickResponse
                            }
                            BuryingPointUtil.save(3130040710L)
                            ARouter.getInstance().build("/module_search/activity/releasePurchaseActivity").navigation()
                        }
                    }
                    "finish" -> {//完成采购
                        if (v.id == R.id.tv_right) {
                            item?.t?.purchaseAsk?.let { it1 -> completeAsk(it1.id) }
                            BuryingPointUtil.save(3130040712L)
                        } else {
                            BuryingPointUtil.save(3130040713L)
                        }
                    }
                    "delete" -> {//删除采购
                        if (v.id == R.id.tv_right) {
                            BuryingPointUtil.save(3130040714L)
                            deletePurchase(item)
                        } else {
                            BuryingPointUtil.save(3130040715L)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMyPur(event: RefreshMyPurchaseEvent?) {
        // A null event or a false flag is ignored. Otherwise the list reloads from page 1.
        if (event?.refresh == true) {
            currentPage = 1
            initData()
        }
    }
}
