package com.eltarix.moudle_search.ui.activity.company

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.MonitorInterceptorImp
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.getValue
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.common_base.weight.YfbInputFilter
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.FindCompanyViewModel
import com.eltarix.moudle_search.ui.adapter.SearchHistoryAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.Utils.isFast600Click
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.CustomEmptyView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_search_history.*
import java.util.concurrent.TimeUnit

/**
 * Search page with three states held in curPageState: 1 for history, 2 for suggestions, 3 for
 * results. In state 3 the back key and back icon return to suggestions instead of closing the
 * page.
 */
class SearchHistoryActivity : BaseVMActivity<FindCompanyViewModel, ViewDataBinding>() {

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    //当前页数
    private var currentPage = 1

    //搜索结果适配器
    private val resultAdapter: SearchListAdapter by lazy { SearchListAdapter(ArrayList()) }

    //搜索无结果页
    private val resultEmptyView: CustomEmptyView by lazy { CustomEmptyView(this, false) }



    //是否有历史搜索数据
    private var isHaveData: Boolean = false
    /**
     * Set on the first successful result response and never cleared. From then on, errors are
     * toasts instead of the error page.
     */
    private var isSearchResultHaveData: Boolean = false

    //搜索推荐无数据页
    private val commonEmptyView: CustomEmptyView by lazy { CustomEmptyView(this, false).apply { setText("暂无推荐") } }

    //搜索推荐适配器
    private lateinit var searchAdapter: SearchHistoryAdapter


    //关注的item
    private var position: Int = -1
    /**
     * Holds the item's subscribe state at tap time. startObserve sets the item to the negation of
     * this value.
     */
    private var ifSub: Boolean = false

    //是否联想
    private var isAssociate: Boolean = true
    private var curPageState: Int = 1 //1历史搜索 2搜索推荐 3搜索结果

    //是否可以删除
    private var historySearchCanDelete: Boolean = false
    /**
     * The tag whose delete request is in flight. It is removed only when that request succeeds.
     */
    internal var clickDeleteHistoryView: View? = null

    /**
     * A single lazy instance so removeItemDecoration in state 2 can remove it by identity.
     */
    private val itemDecoration: RecyclerBottomSpaceItemDecoration by lazy {
        RecyclerBottomSpaceItemDecoration(
            resources.getDimension(R.dimen.dp_0_5).toInt(),
            ContextCompat.getColor(this, R.color.color_E9E9E9), false, false
        )
    }

    //联想输入
    private val mPublishSubject by lazy { PublishSubject.create<String>() }

    private val mCompositeDisposable by lazy { CompositeDisposable() }


    override fun attachLayoutRes(): Int = R.layout.activity_search_history

    override fun initView() {
        search_recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        search_recycler_view.addItemDecoration(RecyclerViewItemDecoration(1, resources.getColor(R.color.color_E8E8E8)))
        searchAdapter = SearchHistoryAdapter()
        searchAdapter.setEmptyView(commonEmptyView)
        search_recycler_view.adapter = searchAdapter
        history_empty_view.findViewById<TextView>(R.id.tv_hint).text = "暂无搜索记录"
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/enterpriseSearchHistoryPage")
    }

    override fun initData() {
        BuryingPointUtil.save(3000206100L)
        //请求历史搜索
        requestData()
        // Typing is debounced by 200 ms, and text that no longer matches the box is dropped.
        // switchMap disposes a pending suggestion request as soon as newer text arrives, so only
        // the latest query's list reaches showSearchResult.
        mPublishSubject
            .debounce(200L, TimeUnit.MILLISECONDS)
            .filter { t -> t.isNotEmpty() && t == search_et?.getValue() }
            .switchMap {
                getSearchObservable(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<List<String>>() {
                override fun onNext(t: List<String>) {
                    showSearchResult(t)
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
        //搜索框属性设置


        search_et?.filters = arrayOf(YfbInputFilter())
        mCompositeDisposable.add(mCompositeDisposable)

    }

    override fun initListener() {
        iv_back.clickWithTrigger {
            if (curPageState == 3) {
                updateRecommendUI()
            } else {
                finish()
            }
        }

        //搜索提交
        search_submit_tv?.clickWithTrigger {
            // The button label acts as the mode. The text watcher sets it to cancel when the box
            // is empty and to search otherwise.
            if ("取消" == it.text.toString()) {
                BuryingPointUtil.save(3000206214L)
                finish()
            } else {
                searchCompany()
            }
        }

        //搜索框内容变化事件 判断取消、搜索
        search_et.setAfterTextChanged { s ->
            if (s?.isNotEmpty() == true) {
                // Keeps the cursor at the end of the text.
                search_et.setSelection(s.length)
                search_submit_tv.text = "搜索"
            } else {
                search_submit_tv.text = "取消"
            }
            //变更联想接口处理
            if (isAssociate) {
                // Whitespace-only text loads history instead of suggestions. Non-blank text is
                // emitted untrimmed, so it still equals search_et's value in the filter.
                val trim = s.toString().trim()
                if (trim.isNotEmpty()) {
                    mPublishSubject.onNext(s.toString())
                } else {
                    getSearchHistory()
                }
            }

        }
        //删除 icon 点击事件
        iv_history_delete.clickWithTrigger {
            setHistoryItemCanDelete(true)
            clearEditTextFocus()
        }
        //删除所有
        tv_all_delete.clickWithTrigger {
            // An empty keyword with all = 1 clears every history entry.
            delSearchHistory("", 1)
            BuryingPointUtil.save(3010142195L)
        }
        //完成 点击事件
        tv_delete_complete.clickWithTrigger {
            BuryingPointUtil.save(3000319218L)
            setHistoryItemCanDelete(false)
        }
        //搜索框焦点事件
        search_et.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && curPageState == 3) {
                updateRecommendUI()
            }
        }
        //搜索 textView 点击事件
        tv_search.clickWithTrigger {
            updateRecommendUI()
            KeyboardUtils.showSoftInput(this, search_et)
        }

        //点击事件处理
        doClickResponse { }

        //搜索页建议的 条目点击事件
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            KeyboardUtils.hideSoftInput(getActivityContext())
            (searchAdapter.getItem(position) as Pair<*, *>?)?.run {
                RegexUtil.fillterH5((second as String?))?.let {
                    if ((first as Boolean))
                        BuryingPointUtil.save(3000206213L, "{\"keyword\":\"$it\"}")
                    // Turned off so that setText does not fire a suggestion request. It is turned
                    // back on only when a result page arrives.
                    isAssociate = false
                    search_et.setText(it)
                    currentPage = 1
                    getSearchResultList(it, currentPage)
                }
            }
        }
        search_et.setClearClick { }

        //搜索结果点击事件
        resultAdapter.setOnItemClickListener { adapter, view_, position ->
            if (isFast600Click()) return@setOnItemClickListener
            val item = adapter.getItem(position)
            val bean = if (item is TenderDetailBean) item else null
            BuryingPointUtil.save(3010265378L, "{\"contentId\":\"${bean?.contentId}\",\"companyName\":\"${bean?.zhaoBiaoUnit}\"}")
            bean?.let {
                ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                    .withString("companyName", RegexUtil.fillterH5(bean.zhaoBiaoUnit))
                    .withString("scene", "1")
                    .withBoolean("isSearch", true)
                    .withBoolean("isAttention", bean.ifSub)
                    .withBoolean("interrupt", true)
                    .withInt("alertType", 2)
                    .withString("isContractor", "132")
                    .withString("typeName", "EnterpriseSearchNew")
                    .navigation(this, MonitorInterceptorImp(this, "企业监控搜索", "351", "374", 2));
            }
            BuryingPointUtil.monitorSavePoint(100015, "1")
        }

        //关注联系人 点击事件
        resultAdapter.setOnItemChildClickListener { _, view, position ->
            when {
                view.id == R.id.top_phone_tv ||
                        view.id == R.id.phone_btn_tv -> {
                    //会员拦截
                    val oldZhaoBiaoUnit = resultAdapter.getItem(position)?.oldZhaoBiaoUnit
                    businessService?.showUpgradeMember(this, appService, memberContractor = "351", noMemberContractor = "374", alertType = 2) {
                        viewModel?.getContactList(oldZhaoBiaoUnit, "")
                    }
                }
                view.id == R.id.item_subscribe_tv -> {
                    val name = resultAdapter.getItem(position)?.oldZhaoBiaoUnit
                    // Returns without action when the item or its ifSub is missing.
                    val subscribe = resultAdapter.getItem(position)?.ifSub ?: return@setOnItemChildClickListener
                    // Records which row and prior state startObserve should flip once the
                    // subscribe call reports back.
                    this.position = position
                    this.ifSub = subscribe
                    // Unsubscribing needs confirmation in the popup. Subscribing is sent straight
                    // away.
                    if (subscribe) {
                        showCancelAttentionPop(name, subscribe)
                    } else {
                        viewModel?.operateSubscribe(name, subscribe)
                    }
                }
                view.id == R.id.top_address_tv || view.id == R.id.address_btn_tv -> {
                    resultAdapter.getItem(position)?.let { item ->
                        //会员拦截
                        businessService?.showUpgradeMember(
                            this, appService, memberContractor = "351", noMemberContractor = "374", alertType = 2,
                        ) {
                            ARouter.getInstance().build("/module_more/activity/MapNavigationActivity")
                                .withString("address", item.address)
                                .withString("lngLat", "${item.lat},${item.lng}")
                                .navigation()
                        }
                    }
                }
            }
        }
        //上拉加载更多
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no value in the box, the page number is not advanced.
                search_et.getValue()?.let {
                    currentPage++
                    getSearchResultList(it, currentPage)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
            }
        })

        search_et.setOnClickListener {
            BuryingPointUtil.save(3000206212L)
        }
        //刷新
        search_history_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            // If the box has text, retry the search. Otherwise reload the history.
            var commitSearch: Boolean = true
            BuryingPointUtil.saveRefreshPagePoint()
            search_et?.getValue()?.let {
                if (NetWorkUtil.hasNet(applicationContext)) {
                    currentPage = 1
                    getSearchResultList(it, currentPage)
                } else {
                    updatePageNetWork(0)
                }
                commitSearch = false
            }
            if (commitSearch)
                requestData()
        }

        //键盘搜索
        search_et.setOnEditorActionListener { v, actionId, _ ->
            return@setOnEditorActionListener if (actionId == IME_ACTION_SEARCH) {
                searchCompany()
                true
            } else false
        }
    }

    // 按企业名称搜索
    private fun getSearchResultList(companyName: String, currentPage: Int) {
        // Loading is shown only for page 1, and only while the recycler still holds the suggestion
        // adapter. Load-more pages rely on the refresh footer.
        if (currentPage == 1) {
            BuryingPointUtil.monitorSavePoint(100012, "1")
            if (search_recycler_view.adapter is SearchHistoryAdapter) updatePageNetWork(2)
        }
        val observable = RetrofitNocacheApi.getInstance().service.getSearchCompanyByCompanyName(companyName, currentPage)
            .timeout(15000L, TimeUnit.MILLISECONDS)
        // In the error lambda, it.first true means a service error (state 3 or "busy" toast).
        // Otherwise it is a network error (state 0).
        observable.doResponse(this, { _, _ -> }, {}, {
            if (it != null) {
                isAssociate = true
                isSearchResultHaveData = true
                updatePageNetWork(1)
                // The view switches to results only on the first page. Later pages append to the
                // adapter already attached.
                if (currentPage == 1 && search_recycler_view.adapter is SearchHistoryAdapter) changeAdapterByStatus(3)

                // itemType 15 is set on every item before it reaches the adapter.
                it.data.zhaobiaoCompanyNameList.forEach {
                    it.apply {
                        itemType = TenderDetailBean.BUSINESS_SUBSCRIBE
                    }
                }
                //企业名使用高亮文本
                it.data.zhaobiaoCompanyNameList.map {
                    it.zhaoBiaoUnit = it.zhaoBiaoUnitHighlight
                    it.isFindCompany = true
                }
                // Page 1 replaces the list and enables load-more only when hasNextPage is true.
                // Later pages append and close the footer.
                if (currentPage == 1) {
                    resultAdapter.setNewData(it.data?.zhaobiaoCompanyNameList)
                    refreshLayout?.setEnableLoadMore(it.data?.hasNextPage ?: false)
                    refreshLayout.setNoMoreData(!it.data.hasNextPage)
                    val ifCompanyDataNull = it.data?.zhaobiaoCompanyNameList.isNullOrEmpty()
                    search_type_tv.isVisible = !ifCompanyDataNull //不为空展示
                    if (ifCompanyDataNull) {//隐藏为空数据
                        resultAdapter.removeAllHeaderView()
                        BuryingPointUtil.monitorSavePoint(100013, "1")
                    } else {
                        BuryingPointUtil.monitorSavePoint(100014, "1")
                    }
                    BuryingPointUtil.save(3000206302L, "{\"state\":\"${!ifCompanyDataNull}\"}")
                } else {
                    it.data?.zhaobiaoCompanyNameList?.let { it1 -> resultAdapter.addData(it1) }
                    refreshLayout?.finishLoadMore()
                }
                // Runs for any page. The last page, including a single-page result, locks the
                // footer in its no-more-data state.
                if (!it.data.hasNextPage) refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }) {
            // 搜索返回结果错误处理
            refreshLayout.finishLoadMore(false)
            if (currentPage > 1) this@SearchHistoryActivity.currentPage = currentPage - 1
            // After any successful result page, a failure shows only a toast and keeps the current
            // list. Before that, it shows the full-page error.
            if (isSearchResultHaveData) {
                showNetWorkErrorMsg(if (it.first) 1 else 0)
            } else {
                updatePageNetWork(if (it.first) 3 else 0)
            }
        }
    }

    // 获取联想结果处理
    private fun getSearchObservable(query: String) = Observable.create { emitter: ObservableEmitter<List<String>> ->
        try {
            // Results are delivered on the main thread, so reading search_et inside the callback
            // happens on the UI thread.
            RetrofitNocacheApi.getInstance().service.associateEnterprise(query).compose(
                RxSchedulers.ob_io_main()
            ).subscribe({
                if (it.status == 200 && query == search_et.getValue()) {
                    if (it.data != null) {
                        emitter.onNext(it.data!!)
                    } else {
                        emitter.onNext(listOf())
                    }
                } else {
                    emitter.onNext(listOf())
                }
                emitter.onComplete()
            }, {
                if (!emitter.isDisposed) {
                    emitter.onNext(listOf())
                    emitter.onComplete()
                }
            })
        } catch (e: InterruptedException) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }.subscribeOn(Schedulers.io())


    //显示联想数据
    private fun showSearchResult(t: List<String>?) {
        // If the box was emptied while the request ran, history is shown instead.
        if (search_et?.getValue()?.isEmpty() == true) {
            getSearchHistory()
        } else {
            changeAdapterByStatus(2)
            // Each suggestion is tagged with true so the item click handler can tell it apart.
            t?.map { Pair(true, it) }?.let { searchAdapter.setNewData(it) }
        }
    }

    // 获取历史搜索
    private fun getSearchHistory() {
        val observable = (RetrofitNocacheApi.getInstance().service.getSearchHistoryList(1))
            .timeout(15000L, TimeUnit.MILLISECONDS)
        observable.doResponse(
            this, { _, _ -> }, {}, {
                // After the first success, later history failures show a toast instead of the
                // error page.
                isHaveData = true
                updatePageNetWork(1)
                addHistoryData(it.data)
                changeAdapterByStatus(1)
            }
        ) {
            if (isHaveData)
                showNetWorkErrorMsg(if (it.first) 1 else 0)
            else
                updatePageNetWork(if (it.first) 3 else 0)
        }
    }


    /**
     * 删除历史搜索
     * @param all 1删除所有标签
     */
    private fun delSearchHistory(keyword: String, all: Int) {
        val observable = (RetrofitApi.getInstance().service.delSearchHistory(1, keyword, all)).timeout(15000L, TimeUnit.MILLISECONDS)
        observable.doResponse(
            this, { _, _ -> }, {}, {
                // all == 1 clears every tag view. Otherwise only the tag stored in
                // clickDeleteHistoryView is removed.
                if (all == 1) {
                    fl_history.removeAllViews()
                } else {
                    fl_history.removeView(clickDeleteHistoryView)
                }
                // Reapplies delete mode. If the last tag was removed, this shows the empty view.
                setHistoryItemCanDelete(historySearchCanDelete)
            }
        ) { showNetWorkErrorMsg(if (it.first) 1 else 0) }
    }

    //搜索公司
    private fun searchCompany() {
        // Moves focus off the box. A later focus gain then fires the focus listener, which returns
        // to suggestions from state 3.
        KeyboardUtils.hideSoftInput(getActivityContext())
        search_et?.clearFocus()
        search_recycler_view.requestFocus()
        search_et.getValue()?.let {
            currentPage = 1
            // Clears the old results before page 1 arrives.
            resultAdapter.setNewData(null)
            resultAdapter.removeAllHeaderView()
            getSearchResultList(it, currentPage)
        }
        BuryingPointUtil.save(3010265000L, search_et.getValue())
    }

    //切换到搜索推荐页
    private fun updateRecommendUI() {
        // Re-emits the current text so suggestions are fetched again. Empty text is dropped by the
        // subject's filter, leaving the list cleared.
        changeAdapterByStatus(2)
        search_et.requestFocus()
        search_et.setSelection(search_et.text.length)
        mPublishSubject.onNext(search_et.text.toString())
    }

    //搜索记录添加处理
    private fun addHistoryData(list: List<String>?) {
        if (list != null) {
            // Tags are rebuilt from scratch each time. A null list only hides the delete icon.
            iv_history_delete.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            fl_history?.removeAllViews()
            list.forEach {
                val view = View.inflate(this, R.layout.item_tender_service_history_search, null)
                view.findViewById<LinearLayout>(R.id.root).findViewById<TextView>(R.id.tv_keyword).text = it
                view.clickWithTrigger {
                    // In delete mode a tap removes this tag. Otherwise the tag's text runs a
                    // search.
                    if (historySearchCanDelete) {
                        clickDeleteHistoryView = view
                        delSearchHistory(it.findViewById<TextView>(R.id.tv_keyword).text.toString(), 0)
                        BuryingPointUtil.save(3010142196L)
                    } else {
                        BuryingPointUtil.save(3010264000L, "{\"keyword\":\"${it.findViewById<TextView>(R.id.tv_keyword).text}\"}")
                        isAssociate = false
                        search_et.setText(it.findViewById<TextView>(R.id.tv_keyword).text.toString())
                        currentPage = 1
                        getSearchResultList(it.findViewById<TextView>(R.id.tv_keyword).text.toString(), currentPage)
                    }
                }
                fl_history.addView(view)
            }
        } else {
            iv_history_delete.visibility = View.GONE
        }
        // The empty view is shown for both a null and an empty list.
        history_empty_view.visibility = if (list != null && list.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun clearEditTextFocus() {
        KeyboardUtils.hideSoftInput(this)
        search_et.clearFocus()
        search_et.setDrawableVisible(false)
    }

    /**
     * 请求历史搜索数据
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {

            // The loading page is shown only before any history has loaded. Later reloads keep the
            // existing content visible.
            if (!isHaveData) updatePageNetWork(2)
            getSearchHistory()
        } else {
            if (isHaveData)
                showNetWorkErrorMsg(0)
            else
                updatePageNetWork(0)
        }
    }

    /**
     * 界面公共弹窗 - 取消关注
     * @param name 公司名称
     * @param ifSub 是否关注状态 true：关注 false：取消关注
     */
    private var attentionWindow: CommonConfirmPopView? = null
    /**
     * The popup is created once and reused. The click handler is set again on each call, so it
     * uses the latest name and ifSub.
     */
    private fun showCancelAttentionPop(name: String?, ifSub: Boolean) {
        if (attentionWindow == null) {
            attentionWindow =
                CommonConfirmPopView(this, right_color = R.color.blue).setParams("确定不再订阅该企业？", "取消", "确定")
            XPopup.Builder(this)
                .asCustom(attentionWindow)
                .show()
        } else
            attentionWindow?.show()
        attentionWindow?.doClickResponse {
            if (it.id == R.id.tv_right) {
                viewModel?.operateSubscribe(name, ifSub)
            } else if (it.id == R.id.tv_left) {
            }
        }
    }

    /**
     * 展示联系人弹框Dialog
     */
    @SuppressLint("MissingPermission")
    private fun showContactDialog(contactInfo: ContactInfo) {
        val contactsDialog = ContactsNewDialog(this, contactInfo, 4)
        val dialog = XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(contactsDialog)
        dialog.show()
    }

    /**
     * 页面状态切换
     */
    private fun updatePageNetWork(state: Int) {
        // States: 0 no network, 1 content, 2 loading, 3 service error. 0 and 3 share the error
        // page and differ only in the toast text.
        try {
            //网络错误、服务错误
            if (state == 0 || state == 3) BuryingPointUtil.saveRefreshPagePoint(false)
            search_history_not_network.isVisible = state == 0 || state == 3
            if (state == 0) showNetWorkErrorMsg(0)
            if (state == 3) showNetWorkErrorMsg(1)
            ll_content.isVisible = state == 1
            if (state == 2) {
                loadImage(search_history_loading.findViewById<ImageView>(R.id.loading), R.drawable.loading, true)
            }
            search_history_loading.isVisible = state == 2
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 网络错误时参数提示
     * @param errorType 0 网络不可用，请检查网络设置 1系统繁忙，请稍后重试~
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        // 0 means network unavailable. Any other value shows the system-busy message.
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    //根据页面状态切换视图及适配器
    private fun changeAdapterByStatus(status: Int) {
        // Each call resets the shared views first, then applies the state-specific settings below.
        resultAdapter.removeAllHeaderView()
        //顶部搜索栏切换
        tv_search.visibility = if (status == 3) View.VISIBLE else View.GONE
        search_et.visibility = if (status == 3) View.GONE else View.VISIBLE
        v_line_top.visibility = if (status == 3) View.VISIBLE else View.INVISIBLE
        search_submit_tv.visibility = if (status == 3) View.GONE else View.VISIBLE
        // The result list container is hidden only in history state.
        refreshLayout.visibility = if (status == 1) View.GONE else View.VISIBLE
        //历史搜索标题数据状态默认处理
        search_type_tv?.setCompoundDrawables(null, null, null, null)
        //数据清空&标题设置
        fl_history.visibility = View.GONE
        history_empty_view.visibility = View.GONE
        curPageState = status
        when (status) {
            1 -> { // 正常历史搜索
                PageId.setCurrentPageId("/enterpriseSearchHistoryPage")
                search_type_tv?.text = "历史搜索"
                iv_history_delete.visibility = if (fl_history.childCount == 0) View.GONE else View.VISIBLE
                ll_history_delete.visibility = View.GONE
                fl_history.visibility = if (fl_history.childCount == 0) View.GONE else View.VISIBLE
                history_empty_view.visibility = if (fl_history.childCount == 0) View.VISIBLE else View.GONE
            }
            2 -> { // 输入搜索词展示推荐
                search_recycler_view?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                //切换回推荐适配器
                if (search_recycler_view?.adapter is SearchListAdapter) {
                    search_recycler_view?.adapter = searchAdapter
                    searchAdapter.setNewData(null)
                    search_recycler_view?.removeItemDecoration(itemDecoration)
                }
                searchAdapter.setNewData(null)
                iv_history_delete.visibility = View.GONE
                ll_history_delete.visibility = View.GONE
                search_type_tv?.text = "搜索推荐"
                search_recycler_view?.setPadding(0, 0, 0, 0)
                refreshLayout?.setEnableLoadMore(false)
            }
            3 -> { // 搜索结果
                PageId.setCurrentPageId("/searchPage/enterpriseIcon")
                iv_history_delete.visibility = View.GONE
                ll_history_delete.visibility = View.GONE
                tv_search.text = search_et.text.toString()
                // The decoration is added on every switch to results.
                search_recycler_view?.addItemDecoration(itemDecoration)
                //若无数据，新增数据为空情况
                resultAdapter.setEmptyView(resultEmptyView)
                resultAdapter.setNewData(null)
                // The query is inserted into HTML font markup for the empty page.
                resultEmptyView.setText("很抱歉，没有找到<font color='#F4513B'>“${search_et.text}”</font>的相关信息，搜索别的词再试试吧")
                //重置适配器
                search_recycler_view?.adapter = resultAdapter
                resultAdapter.removeAllHeaderView()
                resultAdapter.removeAllFooterView()
                resultAdapter.notifyDataSetChanged()
                search_recycler_view?.setPadding(0, 0, 0, 0)
                //标题处理
                search_type_tv?.text = "为您找到以下企业"
                val drawable = resources.getDrawable(R.drawable.right_blue_icon)
                // setCompoundDrawables draws nothing unless the bounds are set first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                search_type_tv.setCompoundDrawables(drawable, null, null, null)
            }
            else -> {
            }
        }
    }


    /**
     * A null argument keeps historySearchCanDelete unchanged and shows normal-mode visibility.
     * With no tags, only the empty view is shown.
     */
    private fun setHistoryItemCanDelete(isCanDelete: Boolean?) {
        if (fl_history.childCount == 0) {
            history_empty_view.visibility = View.VISIBLE
            return
        }
        if (isCanDelete != null) historySearchCanDelete = isCanDelete
        iv_history_delete.visibility = if (isCanDelete == true) View.GONE else View.VISIBLE
        ll_history_delete.visibility = if (isCanDelete == true) View.VISIBLE else View.GONE
        // The range includes childCount. getChildAt returns null at that index, so ?. skips it.
        for (i in 0..fl_history.childCount) {
            fl_history.getChildAt(i)?.apply {
                if (isCanDelete == true) {
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                    // In delete mode the right padding shrinks from dp_10 to dp_6 to make room for
                    // the delete icon.
                    setPadding(resources.getDimension(R.dimen.dp_10).toInt(), 0, resources.getDimension(R.dimen.dp_6).toInt(), 0)
                } else {
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                    setPadding(resources.getDimension(R.dimen.dp_10).toInt(), 0, resources.getDimension(R.dimen.dp_10).toInt(), 0)
                }
            }
        }
        history_empty_view.visibility = View.GONE
    }


    override fun startObserve() {
        viewModel?.contactListLiveData?.observe(this@SearchHistoryActivity) { contacts ->
            contacts?.let {
                showContactDialog(it)
            }
        }
        viewModel?.subscribeLiveData?.observe(this@SearchHistoryActivity) {
            if (it == null) return@observe
            it.third?.let {
                CustomToast(this@SearchHistoryActivity, it).show()
            }
            // -1 means no toggle is pending. It is reset after one update, so a repeated emission
            // does not flip the row back.
            if (position != -1) {
                resultAdapter.getItem(position)?.apply {
                    ifSub = !this@SearchHistoryActivity.ifSub
                }
                resultAdapter.notifyDataSetChanged()
                position = -1
            }
        }
    }

    /**
     * In results state, back returns to suggestions instead of leaving the page.
     */
    override fun onBackPressed() {
        if (curPageState == 3)
            updateRecommendUI()
        else
            super.onBackPressed()
    }
}
