package com.eltarix.yfb.ui.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.DateUtil
import com.eltarix.common_base.util.FileIOUtil
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.ProjectSelectorPopwindow
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.AreaBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.mvvm.viewmodel.ExpandCustomerHistoryListViewModel
import com.eltarix.yfb.weight.ExpandCustomerHistoryDatePop
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_expand_customer_history_list.*

/**
 * 拓展客户-历史招标信息/中标信息
 *
 */

@Route(path = "/module_appactivity/ExpandCustomerHistoryListActivity")
class ExpandCustomerHistoryListActivity :
    BaseVMActivity<ExpandCustomerHistoryListViewModel, ViewDataBinding>() {
    //1:招标信息  2：中标信息
    @Autowired
    @JvmField
    var companyType: Int? = ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE

    @Autowired
    @JvmField
    var companyName: String? = null

    @Autowired
    @JvmField
    var searchWords: String = ""

    @Autowired
    @JvmField
    var relationMe: String = ""

    @Autowired
    @JvmField
    var subAreaId: String = ""

    private var areaPop: ProjectSelectorPopwindow? = null
    private var datePop: ExpandCustomerHistoryDatePop? = null
    private var isClickAreaPopConfirm = false
    private var isClickDatePopConfirm = false
    private var isHaveData: Boolean = false

    //接口所需参数
    private var areaId = "2703"
    private var areaName = "全国"
    private var dateName = "全部"
    private var startDate = ""
    private var endDate = ""
    private var currentPage = 1

    private val mAdapter: SearchListAdapter by lazy { SearchListAdapter(ArrayList()) }
    private val mEmptyView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_empty_view3, null, false)
    }
    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }


    // Maps a comma-separated id list to names from the bundled area.json, e.g. ids "a,b" →
    // "NameA,NameB". Ids with no match are skipped. The result is "" when the asset can't be
    // parsed, when id is empty, or when nothing matches.
    private fun getProvincesNameByIds(id: String): String {
        lateinit var list: List<AreaBean>
        try {
            val jsonForAssets =
                FileIOUtil.getJsonForAssets(this@ExpandCustomerHistoryListActivity, "area.json")
            list = GsonBuilder().create().fromJson(
                jsonForAssets,
                object : TypeToken<List<AreaBean>>() {}.type
            ) as List<AreaBean>
        } catch (e: Exception) {
            return ""
        }
        if (TextUtils.isEmpty(id)) {
            return ""
        }
        val areArr = id.split(",".toRegex())
        val sb = StringBuilder()
        for (areaStr in areArr) {
            for (provinceBean in list) {
                if (provinceBean.id == areaStr) {
                    sb.append(provinceBean.name)
                    sb.append(",")
                    break
                }
            }
        }
        // Every matched name is followed by a comma, so the last one is cut off here; with no
        // match there is no comma and "" is returned.
        var temp = sb.toString()
        if (temp.contains(",")) {
            temp = sb.substring(0, sb.lastIndexOf(","))
        }
        return temp
    }

    //初始化通用标题栏
    private fun initCommonTitle() {
        //传入了地区且没有搜索词时，默认选中传入的地区
        if (!TextUtils.isEmpty(subAreaId) && relationMe != "0" && TextUtils.isEmpty(searchWords)) {
            areaId = subAreaId
            areaName = getProvincesNameByIds(areaId)
            // "2703" is the same value as the default areaId, so choosing it does not highlight
            // the area tab.
            isClickAreaPopConfirm = subAreaId != "2703"
        }

        // Starts as "全部" to match the default dateName.
        titleLayout?.setThirdContent("全部", ContextCompat.getColor(this, R.color.color_4C4C4C))
        titleLayout?.setShowThirdRightDrawable(R.drawable.drop_down_icon)

        val areaNamePair = getTitleShowName(TextUtils.isEmpty(areaName), areaName, "全国")
        titleLayout?.setShowFourthRightDrawable(
            if (isClickAreaPopConfirm) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon,
            0
        )
        titleLayout?.setFourthContent(
            areaNamePair.first,
            ContextCompat.getColor(
                this,
                if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C
            ), areaNamePair.second
        )
    }


    // Default range covers the current year and the three before it. For year Y, startDate is
    // "(Y-3)0101" and endDate is "Y1231". An ascending range like this always has four items, so
    // the emptiness check always passes.
    private fun initDefaultDate() {
        val currentYear = DateUtil.getCurrentYear()
        val yearList = (currentYear - 3..currentYear).toMutableList()
        if (yearList.isNotEmpty()) {
            startDate = yearList.first().toString() + "0101"
            endDate = yearList.last().toString() + "1231"
        }
    }

    private fun initPop() {
        // A confirmed date choice restarts from page 1 so the new range replaces the list instead
        // of appending to it.
        datePop = ExpandCustomerHistoryDatePop(this@ExpandCustomerHistoryListActivity) { dateName, startDate, endDate ->
            BuryingPointUtil.save(
                3000322258,
                "{\"year\":\"$dateName\",\"msgType\":\"${if (companyType == ExpandCustomerDetailActivity.BID_DETAIL_TYPE) 0 else 1}\"}"
            )
            this.dateName = dateName
            this.startDate = startDate
            this.endDate = endDate
            // The date tab is highlighted only for a choice other than "全部".
            this.isClickDatePopConfirm = "全部" != dateName
            this.currentPage = 1
            requestData()
        }
        XPopup.Builder(this)
            .atView(v_line)
            .setPopupCallback(PopCallback(1))
            .asCustom(datePop)

        // Same as the date pop: a confirmed area resets to page 1 and reloads; only a value other
        // than "2703" highlights the tab.
        areaPop = ProjectSelectorPopwindow(this@ExpandCustomerHistoryListActivity, { strIds, strNames ->
            this.areaId = strIds
            this.areaName = strNames
            this.isClickAreaPopConfirm = "2703" != strIds
            this.currentPage = 1
            requestData()
        }, null).also {
            it.setEntryType(2)
        }
        XPopup.Builder(this)
            .atView(v_line)
            .setPopupCallback(PopCallback(2))
            .asCustom(areaPop)
    }

    private fun initRecyclerView() {
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = mAdapter
        mAdapter.setEmptyView(mEmptyView)
        rv_content.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(), resources.getColor(
                    R.color.color_E9E9E9
                ), false, false
            )
        )
    }

    // The full-screen loading state shows only until the first successful response; later requests
    // keep the current list visible.
    private fun requestData() {
        if (!isHaveData) {
            updatePageNetWork(2)
        }
        viewModel?.getHistoryList(
            companyName,
            companyType,
            areaId,
            searchWords,
            relationMe,
            startDate,
            endDate,
            currentPage
        )
    }

    /**
     * 保存曝光埋点数据
     */
    private fun saveExposurePoint() {
        val layoutManager = rv_content.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            for (index in first..last) {
                val item = mAdapter.getItem(index)
                item?.let {
                    // Purchase items are identified by id, others by contentid; the item click
                    // point uses the same rule.
                    val contentId = if (it.isPurchase) it.id else it.contentid
                    val billingMode =
                        if (companyType != null && companyType == ExpandCustomerDetailActivity.BID_DETAIL_TYPE) "中标" else "招标公告"
                    BuryingPointUtil.save(
                        3000322318, "{\"msgType\":\"$billingMode\",\"contentId\":\"$contentId\"}"
                    )
                }
            }

        }
    }

    // Trailing commas are dropped before measuring. A name longer than 6 characters becomes its
    // first 5 plus "...", e.g. an 8-character name shows as 5 characters + "...". A null name
    // falls back to defaultName. The second value is always 6.
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        return if (isEmpty) {
            Pair(defaultName, 6)
        } else {
            names?.let {
                if (it.trimEnd(',').length > 6) {
                    Pair(it.substring(0, 5) + "...", 6)
                } else {
                    Pair(it.trimEnd(','), 6)
                }
            } ?: Pair(defaultName, 6)
        }
    }


    // The default dates must be set before the first request, or it goes out with empty
    // startDate/endDate.
    override fun initData() {
        initDefaultDate()
        requestData()
    }

    override fun initListener() {
        titleLayout?.setonChildClickListener {
            when (it.id) {
                R.id.third_title_container -> {
                    datePop?.apply {
                        if (isShow) {
                            dismiss()
                        } else {
                            BuryingPointUtil.save(
                                3000322257,
                                "{\"msgType\":\"${if (companyType == ExpandCustomerDetailActivity.BID_DETAIL_TYPE) 0 else 1}\"}"
                            )
                            show()
                        }
                    }
                }
                R.id.fourth_title_container -> {
                    areaPop?.apply {
                        if (isShow) {
                            dismiss()
                        } else {
                            BuryingPointUtil.save(
                                3000322259,
                                "{\"msgType\":\"${if (companyType == ExpandCustomerDetailActivity.BID_DETAIL_TYPE) 0 else 1}\"}"
                            )
                            // Syncs the pop with the current areaId before it opens, so it shows
                            // the applied filter rather than an unconfirmed earlier pick.
                            setSelectedData(areaId, false)
                            show()
                        }
                    }
                }
            }

        }
        //监听曝光事件
        rv_content.setExposureListener(object : BaseExposureRecyclerView.ExposureListener {
            override fun onExposureListener() {
                // Posted so the visible positions are read after the list has been laid out.
                rv_content.post {
                    saveExposurePoint()
                }
            }
        })

        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val tenderDetailBean = adapter.getItem(position) as TenderDetailBean
            BuryingPointUtil.save(
                3000322260,
                "{\"contentId\":\"${if (tenderDetailBean.isPurchase) tenderDetailBean.id else tenderDetailBean.contentid}\",\"msgType\":\"${tenderDetailBean.type}\"}"
            )
            // Purchase items open the detail page with relationId as contentid and pass their own
            // id as purchaseId. Other items pass their contentid, provinceId and searchKey
            // instead.
            if (tenderDetailBean.isPurchase) {
                // -- 采购详情
                ARouter.getInstance()
                    .build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", tenderDetailBean.relationId)
                    .withString("purchaseId", tenderDetailBean.id)
                    .withString("areaId", tenderDetailBean.areaId)
                    .withBoolean("bind", true)
                    .withBoolean("interrupt", true)
                    .navigation(
                        this,
                        PurchasePurposeInterceptorImp(
                            this,
                            "",
                            "",
                            0
                        )
                    )
            } else {
                // -- 招标、中标详情
                ARouter.getInstance()
                    .build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", tenderDetailBean.contentid)
                    .withString("areaId", tenderDetailBean.areaId)
                    .withString("provinceId", tenderDetailBean.provinceId)
                    .withBoolean("interrupt", true)
                    .withString("searchKey", tenderDetailBean.searchKey)
                    .navigation(
                        this,
                        ZbDetailNavigationCallbackImpl(
                            this,
                            0
                        )
                    )
            }
        }

        srl_content.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request; a failure steps it back in the
                // error observer.
                currentPage += 1
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
            }
        })

        v_network_error.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun initView() {
        v_title.findViewById<TextView>(R.id.tv_tittle).text =
            when (companyType) {
                ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> "历史招标"
                ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> "历史中标"
                else -> "历史招标"
            }
        initRecyclerView()
        initCommonTitle()
        initPop()
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/PotentialCustomerHistory")
        BuryingPointUtil.save(
            3000322103, "{\"msgType\":\"${if (companyType != ExpandCustomerDetailActivity.BID_DETAIL_TYPE) 1 else 0}\"}"
        )
    }

    override fun startObserve() {
        viewModel?.historyListInfo?.observe(this) {
            it?.let {
                // Any non-null response switches to the content state and marks that data has
                // loaded, even if its list is empty.
                updatePageNetWork(1)
                isHaveData = true
                srl_content.finishRefresh()
                srl_content.finishLoadMore()
                // The footer is removed on every response and re-added only for a first page with
                // fewer than 10 items, so it never stacks or stays after a fuller page.
                mAdapter.removeAllFooterView()
                if (currentPage == 1) {
                    mAdapter.setNewData(it.list)
                    val list = it.list
                    if (list != null && list.size < 10) {
                        mAdapter.addFooterView(footerView)
                    }
                    // The first page's exposure is recorded after a 2000 ms delay instead of at
                    // once.
                    rv_content.postDelayed({ saveExposurePoint() }, 2000)
                } else {
                    it.list?.let { list ->
                        mAdapter.addData(list)
                    }
                }
                BuryingPointUtil.save(
                    3000322320,
                    HashMap<String, Any>().apply {
                        // state is true only when this response carries at least one item.
                        put("state", !it.list.isNullOrEmpty())
                        put("areaId", areaId)
                        put("startTime", startDate)
                        put("endTime", endDate)
                        put("companyType", companyType ?: ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE)
                        put("keyword", searchWords)
                    }
                )
                // Load-more stays enabled only while the server reports a next page.
                srl_content.setEnableLoadMore(it.hasNextPage)

                // The summary header shows only when the total count is positive.
                tv_header_desc.visibility = if (it.count > 0) View.VISIBLE else View.GONE
                if (it.count > 0) {
                    tv_header_desc.text = HtmlUtil.loadHtml(
                        when (companyType) {
                            // The year label is left out when dateName is "全部". Types 1, 3 and any
                            // other value say tender records; only type 2 says winning-bid
                            // records.
                            ExpandCustomerDetailActivity.TENDER_DETAIL_TYPE -> "该单位<font color='#1C448B'>${if ("全部" != dateName) dateName else ""}</font>与您相关业务共发布<font color='#1C448B'>${it.count}条</font>招标记录"
                            ExpandCustomerDetailActivity.BID_DETAIL_TYPE -> "该单位<font color='#1C448B'>${if ("全部" != dateName) dateName else ""}</font>与您相关业务共发布<font color='#1C448B'>${it.count}条</font>中标记录"
                            ExpandCustomerDetailActivity.PROXY_DETAIL_TYPE -> "该单位<font color='#1C448B'>${if ("全部" != dateName) dateName else ""}</font>与您相关业务共发布<font color='#1C448B'>${it.count}条</font>招标记录"
                            else
                            -> "该单位<font color='#1C448B'>${if ("全部" != dateName) dateName else ""}</font>与您相关业务共发布<font color='#1C448B'>${it.count}条</font>招标记录"
                        }
                    )
                }
            }
        }
        // Failures after data has loaded only toast. Before that, the whole page switches to the
        // error view.
        viewModel?.requestFail?.observe(this) {
            if (isHaveData) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (currentPage > 1) currentPage -= 1
                srl_content.finishRefresh(false)
                srl_content.finishLoadMore(false)
                showNetWorkErrorMsg(it)
            } else {
                tv_header_desc.visibility = View.GONE
                // 0 means the network is unavailable and shows state 0; any other code shows the
                // system-busy state 3.
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_expand_customer_history_list

    /**
     * popUp弹出和消失的回调事件
     */
    inner class PopCallback constructor(private val type: Int) :
        CommonPopCallBack() {
        /**
         * On close, the arrow and colour return to blue only when a non-default value was
         * confirmed; otherwise they revert to grey.
         */
        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                1 -> {
                    titleLayout?.setShowThirdRightDrawable(
                        if (isClickDatePopConfirm) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon
                    )
                    titleLayout?.setThirdContent(
                        dateName,
                        ContextCompat.getColor(
                            this@ExpandCustomerHistoryListActivity,
                            if (isClickDatePopConfirm) R.color.blue else R.color.color_4C4C4C
                        ),
                        6
                    )
                }

                2 -> {
                    val areaNamePair = getTitleShowName(
                        TextUtils.isEmpty(areaName),
                        areaName,
                        "全国"
                    )
                    titleLayout?.setShowFourthRightDrawable(
                        if (isClickAreaPopConfirm) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon,
                        0
                    )
                    titleLayout?.setFourthContent(
                        areaNamePair.first,
                        ContextCompat.getColor(
                            this@ExpandCustomerHistoryListActivity,
                            if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C
                        ), areaNamePair.second
                    )
                }
            }
        }

        /**
         * While a pop is open, its tab is always shown blue with the up arrow, whatever is
         * selected.
         */
        override fun onShow(popupView: BasePopupView?) {
            titleLayout?.apply {
                when (type) {
                    1 -> {
                        setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                        setThirdContent(dateName, ContextCompat.getColor(this@ExpandCustomerHistoryListActivity, R.color.blue), 6)
                    }

                    2 -> {
                        setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0)
                        val areaNamePair = getTitleShowName(
                            TextUtils.isEmpty(areaName),
                            areaName,
                            "全国"
                        )
                        setFourthContent(
                            areaNamePair.first,
                            ContextCompat.getColor(
                                this@ExpandCustomerHistoryListActivity,
                                R.color.blue
                            ), areaNamePair.second
                        )

                    }
                }
            }
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            this@ExpandCustomerHistoryListActivity, when (errorType) {
                0 -> "网络不可用，请检查网络设置"
                else -> "系统繁忙，请稍后重试~"
            }
        ).show()
    }

    // Page states: 0 = no network, 1 = content, 2 = loading, 3 = system busy. Only 0 and 3 show
    // the error view, toast and record the refresh point; each call hides the views not belonging
    // to the given state.
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            v_network_error.visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) showNetWorkErrorMsg(0)
            if (state == 3) showNetWorkErrorMsg(1)

            ll_content.visibility = if (state == 1) View.VISIBLE else View.GONE

            if (state == 2) {
                val loadingPic: ImageView = ll_loading.findViewById(R.id.loading)
                loadingPic.loadImage(
                    R.drawable.loading,
                    true
                )
            }
            ll_loading.visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
