package com.eltarix.moudle_search.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.BusinessSearchEntity
import com.eltarix.common_base.callback.registerTextWatcher
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.value
import com.eltarix.common_base.weight.RecyclerViewItemDecoration
import com.eltarix.common_base.weight.YfbInputFilter
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.ui.adapter.SearchHistoryAdapter
import com.eltarix.moudle_search.ui.adapter.SearchHistoryRecordAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RegexUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.doResponse
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * @Description: 新增订阅
 *
 */
@Route(path = "/module_search/activity/BusinessSubscribeSettingActivity")
class  BusinessSubscribeSettingActivity : BaseActivity() {

    @Autowired
    @JvmField
    var companyName: String? = null
    /**
     * Marks that history has loaded at least once. It decides between a toast and a full-page
     * error.
     */
    private var isHaveData = false

    private val commonEmptyView by lazy {
        CustomEmptyView(
            this,
            false
        )
    }
    lateinit var searchAdapter: SearchHistoryAdapter
    lateinit var searchRecordAdapter: SearchHistoryRecordAdapter


    override fun attachLayoutRes(): Int = R.layout.activity_business_subscribe_setting

    override fun initData() {
        requestData()
        // Typing is debounced by 200 ms, and switchMap drops the result of an older query once a
        // newer one arrives, so only the latest text produces a list.
        mPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter {
                    if (it.isEmpty()) {
                        false
                    } else {
                        // Empty strings are dropped here. A debounced value that no longer matches
                        // the field's current value is also dropped, so no request is made for
                        // text the user has already changed.
                        return@filter it == findViewById<EditText>(R.id.search_et)?.value
                    }
                }
                .switchMap(this::getSearchObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<List<BusinessSearchEntity>>() {
                    override fun onNext(data: List<BusinessSearchEntity>) {
                        showSearchResult(data)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {

                    }
                })

        findViewById<EditText>(R.id.search_et)?.filters = arrayOf(YfbInputFilter())
        mCompositeDisposable.add(mCompositeDisposable)
    }

    override fun initListener() {

        findViewById<TextView>(R.id.submit_tv)?.let {
            it.clickWithTrigger {
                KeyboardUtils.hideSoftInput(getActivityContext())
                // Moving focus to the result list makes the focus listener hide the submit button.
                findViewById<EditText>(R.id.search_et)?.clearFocus()
                findViewById<RecyclerView>(R.id.search_recycler_view).requestFocus()
                // An empty box turns this button into "取消", which closes the page.
                if (findViewById<EditText>(R.id.search_et)?.value.isNullOrEmpty()) {
                    BuryingPointUtil.save(3000121221)
                    finish()
                } else {
                    val key = findViewById<EditText>(R.id.search_et).value
                    key?.let {
                        BuryingPointUtil.save(
                            3000121206, JSONObject().put("keyword", it).toString()
                        )
                        ARouter.getInstance().build("/module_search/activity/SearchBusinessListActivity")
                                .withString("companyName", it).navigation()
                    }
                }
            }
        }

        doClickResponse {
        }

        searchAdapter.setOnItemClickListener { _, _, position ->
            KeyboardUtils.hideSoftInput(getActivityContext())
            // The displayed text goes through RegexUtil.fillterH5 before it is used as the
            // keyword, both for tracking and for navigation.
            searchAdapter.getItem(position)?.second?.let {
                BuryingPointUtil.save(
                    3000121207,
                    JSONObject().put("keyword", RegexUtil.fillterH5(it)).toString()
                )
                ARouter.getInstance().build("/module_search/activity/SearchBusinessListActivity")
                    .withString("companyName", RegexUtil.fillterH5(it)).navigation()
            }

        }

        searchRecordAdapter.doClickChildResponse { _, s ->
            delSearchHistory(s)
            BuryingPointUtil.save(3000121224)
        }

        findViewById<TextView>(R.id.clear_history_search_tv)?.let {
            it.clickWithTrigger {
                // The request is only sent when there are records to delete, but the tap is
                // tracked either way.
                if (searchRecordAdapter.data.isNotEmpty()) {
                    delSearchHistory("")
                }
                BuryingPointUtil.save(3000121223, "{\"type\":\"全部删除\"}")
            }
        }

        // Leaves delete mode: the per-item delete icons are hidden and the trash icon comes back.
        findViewById<TextView>(R.id.finish_tv)?.let {
            it.clickWithTrigger {
                findViewById<TextView>(R.id.clear_history_search_tv)?.visibility = View.GONE
                findViewById<TextView>(R.id.finish_tv)?.visibility = View.GONE
                findViewById<ImageView>(R.id.del_iv)?.visibility = View.VISIBLE
                findViewById<View>(R.id.line).visibility = View.GONE
                searchRecordAdapter.setDeleteIconVisible(false)
                BuryingPointUtil.save(3000121223, "{\"type\":\"完成\"}")
            }
        }

        // Enters delete mode: shows "清空"/"完成" controls and per-item delete icons in place of the
        // trash icon.
        findViewById<ImageView>(R.id.del_iv)?.let {
            it.clickWithTrigger {
                findViewById<TextView>(R.id.clear_history_search_tv)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.finish_tv)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.del_iv)?.visibility = View.GONE
                findViewById<View>(R.id.line).visibility = View.VISIBLE
                searchRecordAdapter.setDeleteIconVisible(true)
                BuryingPointUtil.save(3000121223, "{\"type\":\"清空\"}")
            }
        }

        findViewById<ImageView>(R.id.del_search_iv)?.let {
            it.clickWithTrigger {
                findViewById<EditText>(R.id.search_et)?.setText(null)
                //清除搜索框文字
                BuryingPointUtil.save(3000121220)
            }
        }

        findViewById<EditText>(R.id.search_et).addTextChangedListener(textWatcher)
        // The watcher only reacts to later edits, so text already in the box, such as a prefilled
        // companyName, needs the clear icon shown here.
        findViewById<EditText>(R.id.search_et)?.text?.let {
            if (it.isNotBlank()) {
                findViewById<ImageView>(R.id.del_search_iv).visibility = View.VISIBLE
            }
        }
        findViewById<EditText>(R.id.search_et).clickWithTrigger {
            BuryingPointUtil.save(3000121205)
        }

        // The submit button is only visible while the search box has focus.
        findViewById<EditText>(R.id.search_et).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    findViewById<TextView>(R.id.submit_tv).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.submit_tv).visibility = View.GONE
                }
            }

        findViewById<View>(R.id.search_history_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            // 搜索框有内容时只检查网络是否恢复，否则重新请求数据
            if (findViewById<EditText>(R.id.search_et) == null || findViewById<EditText>(R.id.search_et).value.isNullOrEmpty()) {
                requestData()
            } else {
                if (NetWorkUtil.hasNet(applicationContext).not()) {
                    updatePageNetWork(0)
                }
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "企业订阅"
        PageId.setCurrentPageId("/EnterpriseAdd")
        // Prefills the box from the route parameter. setText goes through the text watcher, which
        // starts a search for non-blank names.
        companyName?.let { findViewById<EditText>(R.id.search_et).setText(it) }
        findViewById<RecyclerView>(R.id.search_recycler_view).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.search_recycler_view).addItemDecoration(
            RecyclerViewItemDecoration(
                1,
                resources.getColor(R.color.color_E8E8E8)
            )
        )
        searchAdapter = SearchHistoryAdapter()
        searchAdapter.setEmptyView(commonEmptyView)
        commonEmptyView.setEmptyImageView(R.mipmap.new_empty_bg)
        commonEmptyView.setBackGroundColor(R.color.white)
        commonEmptyView.setTextColor(R.color.color_A6A6A6)

        findViewById<RecyclerView>(R.id.search_recycler_view).adapter = searchAdapter

        findViewById<RecyclerView>(R.id.search_record_recycler_view).addItemDecoration(
            RecyclerViewItemDecoration(
                DensityUtil.dp2px(12f),
                resources.getColor(R.color.white)
            )
        )
        searchRecordAdapter = SearchHistoryRecordAdapter()

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)

        findViewById<RecyclerView>(R.id.search_record_recycler_view).layoutManager =
            flexboxLayoutManager
        findViewById<RecyclerView>(R.id.search_record_recycler_view).adapter = searchRecordAdapter

        searchRecordAdapter.setOnItemClickListener { _, _, position ->
            KeyboardUtils.hideSoftInput(getActivityContext())
            BuryingPointUtil.save(3000121222)

            searchRecordAdapter.getItem(position)?.second?.let { key ->
                ARouter.getInstance().build("/module_search/activity/SearchBusinessListActivity")
                    .withString("companyName", RegexUtil.fillterH5(key)).navigation()
            }
        }

        BuryingPointUtil.save(3000121304)
        KeyboardUtils.showSoftInput(this, findViewById(R.id.search_et))
    }

    /**
     * The button label depends on the untrimmed length: any character gives "搜索", empty gives
     * "取消". The search itself needs non-blank text, so whitespace-only input shows "搜索" but
     * reloads history.
     */
    private var textWatcher: TextWatcher? = registerTextWatcher {
        afterTextChanged { editable ->
            editable?.let {
                if (it.isNotEmpty()) {
                    findViewById<TextView>(R.id.submit_tv)?.text = "搜索"
                } else {
                    findViewById<TextView>(R.id.submit_tv)?.text = "取消"
                }
                if (it.toString().trim().isNotEmpty()) {
                    mPublishSubject.onNext(it.toString())
                    findViewById<ImageView>(R.id.del_search_iv)?.visibility = View.VISIBLE
                } else {
                    getSearchHistory()
                    findViewById<ImageView>(R.id.del_search_iv)?.visibility = View.GONE
                }
            }
        }
    }

    private fun delSearchHistory(keyword: String) {
        // The 15000 ms timeout (15 s) fails the request through the error handler below.
        RetrofitApi.getInstance().service.delBusinessSearchHistory(keyword)
                .timeout(15000, TimeUnit.MILLISECONDS).doResponse(
                this,
                { _, _ -> },
                { },
                {
                    // An empty keyword is the "全部删除" case from the clear button. That case, or an
                    // already empty record list, resets both lists and hides the edit controls and
                    // header.
                    if (TextUtils.isEmpty(keyword) || searchRecordAdapter.data.isNullOrEmpty()) {
                        searchAdapter.setNewData(null)
                        findViewById<RecyclerView>(R.id.search_recycler_view)?.visibility =
                                View.VISIBLE
                        findViewById<RecyclerView>(R.id.search_record_recycler_view)?.visibility =
                                View.GONE
                        searchRecordAdapter.setNewData(null)
                        findViewById<TextView>(R.id.clear_history_search_tv)?.visibility =
                                View.GONE
                        findViewById<TextView>(R.id.finish_tv)?.visibility = View.GONE
                        findViewById<ImageView>(R.id.del_iv)?.visibility = View.GONE
                        findViewById<View>(R.id.line).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
                    }
                }
        ) { showNetWorkErrorMsg(if (it.first) 1 else 0) }
    }


    internal fun getSearchHistory() {
        // The service declares a nullable element type; doResponse needs a non-null bean type.
        @Suppress("UNCHECKED_CAST")
        (RetrofitNocacheApi.getInstance().service.searchHistory(20) as Observable<HttpArrayResult<String?>>)
                .timeout(15000, TimeUnit.MILLISECONDS).doResponse(this, { _, _ -> }, { },
                {
                    // Set after the first successful load. From then on, failures only toast and
                    // no longer replace the page with the error view.
                    isHaveData = true
                    updatePageNetWork(1)
                    // Records are wrapped as Pair(false, name), while search results use
                    // Pair(true, name).
                    searchRecordAdapter.setNewData(
                        it?.data?.filterNotNull()?.map { item1 -> Pair(false, item1) }
                    )
                    findViewById<RecyclerView>(R.id.search_recycler_view)?.visibility =
                        if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                    findViewById<RecyclerView>(R.id.search_record_recycler_view)?.visibility =
                        if (it.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.clear_history_search_tv)?.visibility = View.GONE
                    findViewById<TextView>(R.id.finish_tv)?.visibility = View.GONE

                    findViewById<ImageView>(R.id.del_iv)?.visibility =
                        if (it.data.isNullOrEmpty()) View.GONE else View.VISIBLE

                    findViewById<View>(R.id.line).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_header).visibility =
                        if (it.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            ) {
                if (isHaveData) {
                    showNetWorkErrorMsg(if (it.first) 1 else 0)
                } else {
                    // Before any data was shown, a failure takes over the page: 3 for a
                    // server-side error, 0 for no network.
                    updatePageNetWork(if (it.first) 3 else 0)
                }
            }
    }

    internal val mPublishSubject: PublishSubject<String> by lazy {
        PublishSubject.create<String>()
    }
    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Wraps the company-name request as a cold observable subscribed on the io scheduler. Any
     * non-200 status yields an empty list instead of an error.
     */
    private fun getSearchObservable(query: String): Observable<List<BusinessSearchEntity>> {
        return Observable.create<List<BusinessSearchEntity>>(object :
            ObservableOnSubscribe<List<BusinessSearchEntity>> {
            override fun subscribe(emitter: ObservableEmitter<List<BusinessSearchEntity>>) {
                try {
                    RetrofitNocacheApi.getInstance().service.getCompanyNameList(
                        query
                    )
                            .compose(RxSchedulers.ob_io_main())
                            .subscribe({ data ->
                                if (data.status == 200) {
                                    // The response can arrive after the field has changed. A
                                    // result for an outdated query becomes an empty list rather
                                    // than showing names for text no longer in the box.
                                    if (query == findViewById<EditText>(R.id.search_et).value) {
                                        data?.data?.let {
                                            emitter.onNext(it)
                                        } ?: emitter.onNext(emptyList())
                                    } else {
                                        emitter.onNext(emptyList())
                                    }
                                } else {
                                    emitter.onNext(emptyList())
                                }
                                // Exactly one list is emitted per query before completing, so each
                                // inner observable of switchMap finishes after its single answer.
                                emitter.onComplete()
                            }, { emitter.onComplete() })
                } catch (ex: InterruptedException) {
                    // The error is only forwarded while the emitter is live, because switchMap may
                    // already have disposed it for a newer query.
                    if (!emitter.isDisposed) {
                        emitter.onError(ex)
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            // The loading page is only shown for the first load, so a refresh never hides content
            // that is already on screen.
            if (isHaveData.not()) {
                updatePageNetWork(2)
            }
            getSearchHistory()
        } else {
            // With data already shown, losing the network only toasts and keeps the page.
            if (isHaveData) {
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            this,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    /** 显示搜索结果  */
    private fun showSearchResult(data: List<BusinessSearchEntity>?) {
        // If the box was cleared before results arrived, history is shown instead of results.
        if (findViewById<EditText>(R.id.search_et)?.value?.isEmpty() == true) {
            getSearchHistory()
        } else {
            val adapterData = data?.map {
                val companyNameData =
                    if (TextUtils.isEmpty(it.companyNameColor)) "" else it.companyNameColor!!
                Pair(true, companyNameData)
            }?.toMutableList()
            searchAdapter.setNewData(adapterData)
            findViewById<RecyclerView>(R.id.search_recycler_view)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.search_record_recycler_view)?.visibility = View.GONE

            // The header is only hidden when there are results. An empty result leaves it as it
            // was.
            if (!adapterData.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
            }
        }
    }

    /**
     * States are 0 = no-network page plus toast, 1 = content, 2 = loading animation, 3 = error
     * page plus "系统繁忙" toast. Any exception from the view lookups is printed and the rest of the
     * update is skipped.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.search_history_not_network).visibility =
                    if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<LinearLayout>(R.id.ll_content).visibility =
                    if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                val loadImg =
                    findViewById<View>(R.id.search_history_loading).findViewById<ImageView>(R.id.loading)
                loadImg.loadImage(
                    R.drawable.loading,
                    true
                )
            }
            findViewById<View>(R.id.search_history_loading).visibility =
                    if (state == 2) View.VISIBLE else View.GONE
        } catch (e : Exception) {
            e.printStackTrace()
        }


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra sets companyName to null and leaves the current text unchanged.
        companyName = intent?.getStringExtra("companyName")
        companyName?.let { findViewById<EditText>(R.id.search_et).setText(it) }
    }
}
