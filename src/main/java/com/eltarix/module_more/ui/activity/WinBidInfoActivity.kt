package com.eltarix.module_more.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.callback.SearchSelectCustomDate
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.getValue
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.AreaSelectorPopwindow
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.TimeCyclePopup
import com.eltarix.common_base.weight.TimeCyclePopup.TimeBean
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.WinBidInfoViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.CustomEmptyView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Objects

import kotlinx.android.synthetic.main.activity_win_bid_info.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.textChangedListener

@Route(path = "/module_moreactivity/WinBidInfoActivity")
class WinBidInfoActivity : BaseVMActivity<WinBidInfoViewModel, ViewDataBinding>(), ViewClickCallback {


    /**
     * Inflated once and reused as the footer each time a last page arrives.
     */
    private val footerView by lazy {
        layoutInflater.inflate(R.layout.list_footer_view, null, false)
    }

    @Autowired(name = "isAttention")
    @JvmField
    var isAttention: Boolean = false

    /**
     * type = 1 是招标
     * type = 2 是中标
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 1

    @Autowired(name = "companyName")
    @JvmField
    var companyName: String? = null

    private var listAdapter: SearchListAdapter? = null
    private var key: String? = null
    var dateType = 0

    var currentPage = 1

    @Autowired(name = "areaId")
    @JvmField
    var areaId: String = "2703"

    @Autowired(name = "areaName")
    @JvmField
    var areaName: String = "全国"

    private var emptyView: CustomEmptyView? = null
    override fun onClick(view: View?) {
        var id = view?.id
        if (id == R.id.third_title_container) {
            // The two filter slots swap roles by mode: with fromWinBidPage the third slot opens
            // the area picker and the fourth the time picker, otherwise the reverse. initView
            // labels and the PopCallback type codes follow the same swap.
            if (fromWinBidPage) {
                showSelectorPopwindow()
            } else {
                showTimeCyclePopup()
            }
        }
        if (id == R.id.fourth_title_container) {
            if (fromWinBidPage) {
                showTimeCyclePopup()
            } else {
                showSelectorPopwindow()
            }
        }
        search_et?.clearFocus()
        recycler_view.requestFocus()
    }

    private var timeCyclePopup: TimeCyclePopup? = null

    @Autowired(name = "scene")
    @JvmField
    var scene: String? = null


    /**
     * 区域弹窗
     */
    private var areaSelectorPopwindow: AreaSelectorPopwindow? = null

    /**
     *进入中标业绩列表
     */
    @Autowired(name = "fromWinBidPage")
    @JvmField
    var fromWinBidPage: Boolean = false

    private fun showTimeCyclePopup() {
        if (timeCyclePopup == null) {
            val timeList = ArrayList<TimeBean>().apply {
                add(TimeBean(0, "全部", false))
                // The time ids sent as dateType differ between the two modes; only "全部" is 0 in
                // both. Keep these in step with the values getList expects for each mode.
                val summaryId = if (fromWinBidPage) 5 else 6
                add(TimeBean(summaryId, "近7日", false))
                add(TimeBean(if (fromWinBidPage) 1 else 2, "近一个月", false))
                add(TimeBean(if (fromWinBidPage) 2 else 4, "近三个月", false))
                add(TimeBean(if (fromWinBidPage) 3 else 5, "近半年", false))
            }
            timeCyclePopup = TimeCyclePopup(this, timeList,
                0, true, TimeCyclePopup.NORMAIL, { dateId, name ->
                    //选择结果回调
                    refreshList(dateType = dateId.toInt(), name = name)
                }, object : SearchSelectCustomDate {
                    override fun selectCustomDate(startDate: String, endDate: String, id: String, name: String) {
                        // A custom range always uses dateType 7 and carries explicit start and end
                        // dates.
                        refreshList(startDate, endDate, 7, name)
                    }
                }, null)
            // The popup callback is attached only once, when the popup is first built, so a mode
            // change after that would not update the type code.
            XPopup.Builder(this).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(true)
                .atView(titleLayout).setPopupCallback(PopCallback(if (fromWinBidPage) 3 else 1)).asCustom(timeCyclePopup)

        }
        timeCyclePopup?.apply {
            if (isShow) {
                dismiss()
            } else {
                //选择日期的入口的回显
                setSelectedData(dateType.toString(), startDate, endDate)
                show()
            }
        }
    }

    private var startDate: String? = null
    private var endDate: String? = null
    private fun requestData(
        startDate: String? = "",
        endDate: String? = "",
        isLoading: Boolean = true
    ) {
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            // When companyName is null, no request is sent at all.
            companyName?.apply {
                viewModel?.getList(
                    this, type, dateType, areaId, currentPage, key, startDate, endDate,
                    fromWinBidPage, isLoading
                )
            }
        } else {
            // This mirrors requestFail. With rows already on screen, only the spinners stop and a
            // toast shows; otherwise the full-page error view replaces the list.
            if (isHaveData) {
                //如果以前有数据，只弹出提示框
                if (currentPage > 1) {
                    currentPage--
                }
                refreshLayout?.finishRefresh(false)
                refreshLayout?.finishLoadMore(false)
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }

        }

    }

    private fun goToDetail(it: TenderDetailBean) {
        ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
            .withString("contentid", it.contentid)
            .withString("areaId", it.areaId)
            .withString("provinceId", it.provinceId)
            .withBoolean("result", true)
            .withBoolean("bind", true)
            .withBoolean("interrupt", true)
            .withInt("itemType", it.itemType)
            .withString("directSearchKeyword", it.directSearchKeyword)
            .withString("searchKey", it.searchKey)
            .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(busBean: EventBusBean) {
        when (busBean.eventTag) {
            EventBusTag.REFRESH_READ_ZB -> {
                // The cast throws if messageLong is not a Number. Items are matched by comparing
                // its string form with contentid.
                val messageLong = busBean.messageLong as Number
                if (messageLong.toLong() > 0) {
                    listAdapter?.run {
                        val iterator = data.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (busBean.messageLong.toString() == item.contentid && item.showNewIcon) {
                                item.showNewIcon = false
                                // This runs for every matching item; the new icon is cleared only
                                // where it was shown.
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }


    private fun showSelectorPopwindow() {
        if (areaSelectorPopwindow == null) {
            areaSelectorPopwindow =
                AreaSelectorPopwindow(this, "monitor", { selectedAreaId, selectedAreaName ->
                    //监测的地区id是字符串
                    currentPage = 1
                    refreshLayout.setNoMoreData(false)
                    // The name is stored even when selectedAreaId is null, but then no request is
                    // made. The !! throws if the picker returns a null name.
                    areaName = selectedAreaName!!
                    selectedAreaId?.let {
                        areaId = selectedAreaId
                        requestData(startDate, endDate)
                    }
                })
            XPopup.Builder(this).popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.NoAnimation).hasStatusBarShadow(true)
                .atView(titleLayout)
                .setPopupCallback(PopCallback(if (fromWinBidPage) 4 else 2)).asCustom(areaSelectorPopwindow)
            // The initial selection is pushed into the picker only when it is first built. After
            // that, setSelectedData restores areaId on each open.
            areaSelectorPopwindow?.clearSelect()
            areaSelectorPopwindow?.setProjectTypeIds(areaId)
        }
        areaSelectorPopwindow?.apply {
            if (areaSelectorPopwindow?.isShow == true) {
                areaSelectorPopwindow?.dismiss()
            } else {
                setSelectedData(areaId, null)
            }
            areaSelectorPopwindow?.show()
        }

    }

    inner class PopCallback(private var type: Int) : CommonPopCallBack() {
        override fun onDismiss(popupView: BasePopupView?) {
            when (type) {
                1 -> {
                    //时间周期
                    titleLayout?.setShowThirdRightDrawable(R.drawable.drop_down_icon)
                    titleLayout?.setThirdContent(
                        null,
                        this@WinBidInfoActivity.resources.getColor(R.color.color_666666)
                    )
                }
                2 -> {
                    //地区
                    if (!TextUtils.isEmpty(areaName) && areaName.contains(",")) {
                        areaName = areaName.substring(0, areaName.indexOf(","))
                    }
                    titleLayout?.setShowFourthRightDrawable(R.drawable.drop_down_icon, 0)
                    titleLayout?.setFourthContent(
                        areaName,
                        this@WinBidInfoActivity.resources.getColor(R.color.color_666666)
                    )
                }
                3 -> {
                    //时间周期
                    titleLayout?.setShowFourthRightDrawable(R.drawable.drop_down_icon, 0)
                    titleLayout?.setFourthContent(
                        null,
                        this@WinBidInfoActivity.resources.getColor(R.color.color_666666)
                    )
                }
                4 -> {
                    //地区
                    if (!TextUtils.isEmpty(areaName)) {
                        if (areaName.contains(",")) {
                            areaName = areaName.substring(0, areaName.indexOf(","))
                        }
                    } else {
                        // Only the area-first layout falls back to "全国" when the name is empty.
                        areaName = "全国"
                    }
                    titleLayout?.setShowThirdRightDrawable(R.drawable.drop_down_icon)
                    titleLayout?.setThirdContent(
                        areaName,
                        this@WinBidInfoActivity.resources.getColor(R.color.color_666666)
                    )
                }
            }
        }

        override fun onShow(popupView: BasePopupView?) {
            when (type) {
                1 -> {
                    //时间周期
                    titleLayout?.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                    titleLayout?.setThirdContent(
                        null,
                        this@WinBidInfoActivity.resources.getColor(R.color.color_337DFF)
                    )
                }
                // In both layouts the fourth slot is highlighted for these two types, area (2) and
                // time (3).
                2, 3 -> {
                    titleLayout?.setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0)
                    titleLayout?.setFourthContent(
                        null,
                        this@WinBidInfoActivity.resources.getColor(R.color.color_337DFF)
                    )
                }
                4 -> {
                    //地区
                    titleLayout?.setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                    titleLayout?.setThirdContent(
                        null,
                        this@WinBidInfoActivity.resources.getColor(R.color.color_337DFF)
                    )
                }
            }
        }

    }

    /**
     * 筛选条件进行搜索
     */
    fun refreshList(
        startDate: String = "",
        endDate: String = "",
        dateType: Int,
        name: String
    ) {
        // Any filter change restarts from page 1, rereads the search box and re-enables load-more,
        // which a previous last page may have turned off.
        this.dateType = dateType
        this.startDate = startDate
        this.endDate = endDate
        currentPage = 1
        key = search_et.getValue()
        refreshLayout.setNoMoreData(false)
        if (fromWinBidPage) {
            titleLayout?.setFourthContent(
                name,
                this.resources.getColor(R.color.text_666666)
            )
        } else {
            titleLayout?.setThirdContent(
                name,
                this.resources.getColor(R.color.text_666666)
            )
        }
        requestData(startDate, endDate)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_win_bid_info
    }

    override fun initData() {
        // The first load passes isLoading = false; the page-level loading view from
        // updatePageNetWork(2) is used instead.
        requestData(isLoading = false)
    }

    override fun initListener() {
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. If the request fails, the no-network
                // branch and requestFail lower it again so the next load-more asks for the same
                // page.
                currentPage++
                requestData(startDate, endDate)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                //重新查询列表
                currentPage = 1
                key = search_et.getValue()
                requestData(startDate, endDate)
            }
        })
        titleLayout.setonChildClickListener(this)
        search_et.setOnFocusChangeListener { view, isFocus ->
            if (isFocus) {
                submit_tv.visibility = View.VISIBLE
            } else {
                submit_tv.visibility = View.GONE
            }
        }
        search_et?.textChangedListener {
            afterTextChanged {
                // Submit is enabled only while the box holds non-blank text.
                submit_tv.isEnabled = !(it.isNullOrBlank())
            }
        }
        // Searching hides the keyboard and moves focus to the list, which hides the submit button
        // through the focus listener.
        submit_tv?.clickWithTrigger {
            KeyboardUtils.hideSoftInput(this@WinBidInfoActivity)
            search_et?.clearFocus()
            recycler_view.requestFocus()
            key = search_et.getValue()
            //1、重置分页
            currentPage = 1
            //2、重新查询列表
            requestData(startDate, endDate)
        }
        //列表点击进入详情
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = adapter?.getItem(position)

            if (item is TenderDetailBean) {
                val it = item
                // 调用公共路由
                goToDetail(it)
            }
        }
        //网络加载失败，点击重新刷新
        win_bid_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            // A retry always restarts from page 1.
            currentPage = 1
            requestData(isLoading = false)
        }
    }

    override fun initView() {
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //设置标题

        tv_tittle.text =
            if (fromWinBidPage) { "中标业绩" } else {
                if (this.type == 1) "招标信息" else "中标信息"
            }

        // In the win-bid mode the summary is empty, so the hint reads without a tender or award
        // word.
        val type4Summary = if (!fromWinBidPage) {
            when (type) {
                1 -> "招标"
                else -> "中标"
            }
        } else {
            ""
        }
        search_et.hint = "请输入该单位$type4Summary" + "信息的关键词"

        listAdapter = SearchListAdapter(null)

        listAdapter?.openLoadAnimation(SlideInBottomAnimation())

        emptyView = CustomEmptyView(this)
        // This text holds only until the first page-1 response, which sets it again based on the
        // active filters.
        emptyView?.setText(
            if (fromWinBidPage) {
                "</font>根据您的搜索(或筛选)条件，<br/>" +
                        "该单位暂无中标信息，请重新筛选</font>"
            } else {
                "<font color=\"#888888\">暂无$type4Summary" + "信息，请重新筛选</font>"
            }
        )
        listAdapter?.setEmptyView(emptyView)
        recycler_view?.adapter = listAdapter
        recycler_view?.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                DensityUtil.dip2px(
                    this,
                    7f
                ),
                resources.getColor(R.color.f6f6f6), false
            )
        )
        titleLayout.setThirdContent(
            if (fromWinBidPage) { "全国" } else {
                "全部"
            },
            this.resources.getColor(R.color.color_666666)
        )
        titleLayout.setFourthContent(
            if (fromWinBidPage) "全部" else areaName,
            this.resources.getColor(R.color.color_666666)
        )
    }

    override fun onDestroy() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (fromWinBidPage) {
            PageId.setCurrentPageId("/enterpriseInfoPage/winbidPerformance")
            BuryingPointUtil.save(3000300005L)
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        val msg = when (errorType) {
            0 -> {
                "网络不可用，请检查网络设置"
            }
            else -> {
                "系统繁忙，请稍后重试~"
            }
        }
        CustomToast(this, msg).show()
    }

    override fun startObserve() {
        viewModel?.companyTenderList?.observe(this, Observer {

            // This is set on any response, even an empty list, so later failures only toast
            // instead of showing the error page.
            isHaveData = true
            updatePageNetWork(1)
            if (it != null) {
                // Page 1 replaces the data and scrolls to the top. Later pages append and end the
                // load-more spinner instead of the refresh one.
                if (currentPage == 1) {
                    if (refreshLayout != null) {
                        refreshLayout?.setNoMoreData(false)
                    }
                    listAdapter?.setNewData(it.zbList)
                    refreshLayout?.finishRefresh()
                    recycler_view?.smoothScrollToPosition(0)

                    // dateType 0 with the default areaId value "2703" counts as "no filter", so
                    // the empty view text drops the "please refilter" hint.
                    if (dateType == 0 && Objects.equals(areaId, "2703")) {
                        //没有筛选条件时的空页面提示
                        emptyView?.setText(
                            if (!fromWinBidPage) {
                                "<font color='#888888'>该单位近一年暂无" + if (type != 1) {
                                    "中标"
                                } else {
                                    "招标"
                                } +"信息</font>"
                            } else {
                                "<font color='#888888'>根据您的搜索(或筛选)条件，<br>" +
                                        "该单位暂无中标信息，请重新筛选</font>"
                            }
                        )
                    } else {
                        //有筛选条件时的空页面提示
                        emptyView?.setText(
                            if (!fromWinBidPage) {
                                "<font color=\"#888888\">暂无" + if (type != 1) {
                                    "中标"
                                } else {
                                    "招标"
                                } + "信息，请重新筛选</font>"
                            } else {
                                "<font color='#888888'>根据您的搜索(或筛选)条件，<br>" +
                                        "该单位暂无中标信息，请重新筛选</font>"
                            }
                        )
                    }
                } else {
                    listAdapter?.addData(it.zbList)
                    refreshLayout?.finishLoadMore()
                }
                if (refreshLayout != null) {
                    refreshLayout?.setEnableLoadMore(it.hasNextPage)
                }
                // When there is no next page, load-more is disabled and the end-of-list footer
                // shows. Otherwise the footer is removed so it can't sit above rows that load
                // later.
                if (!it.hasNextPage) {
                    listAdapter?.setFooterView(footerView)
                } else {
                    listAdapter?.removeAllFooterView()
                }
            }
        })
        viewModel?.requestFail?.observe(this, Observer {
            if (isHaveData) {
                //如果以前有数据，只弹出提示框
                if (currentPage > 1) {
                    currentPage--
                }
                refreshLayout?.finishRefresh(false)
                refreshLayout?.finishLoadMore(false)
                showNetWorkErrorMsg(it)
            } else {
                // A requestFail value of 0 is treated as no network; any other value shows the
                // "system busy" page (state 3).
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        })
    }

    private var isHaveData = false
    /**
     * State 0 means no network and 3 means server error; both show the retry view and toast. State
     * 1 shows the content, and 2 shows the loading image. Exceptions from the views are caught and
     * printed only.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                //进行弱网或无网统计加一
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            win_bid_not_network.visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            cl_content.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                win_bid_loading.findViewById<ImageView>(R.id.loading)
                    .loadImage(R.drawable.loading, true)
            }
            win_bid_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
