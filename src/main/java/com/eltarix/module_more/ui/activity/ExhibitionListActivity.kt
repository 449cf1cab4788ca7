package com.eltarix.module_more.ui.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.base.base_kotlin.ExhibitionParams
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.util.DateUtil
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.SubAreaSelectorPopwindow
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.ExhibitionListViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.ExhibitionScreenPop
import com.eltarix.yfb.weight.ExhibitionTimePop
import com.eltarix.yfb.weight.exposure.ActivityExposure
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.HashMap

@Route(path = "/module_more/activity/ExhibitionListActivity")
class ExhibitionListActivity : BaseVMActivity<ExhibitionListViewModel, ViewDataBinding>() {
    @JvmField
    @Autowired //搜索关键词
    var keyword: String? = null

    private var searchId: String? = null
    /**
     * These flags decide whether the area and industry tabs are drawn in blue when their popups
     * close.
     */
    private var isClickAreaPopConfirm: Boolean = false
    private var isClickScreenPopConfirm: Boolean = false

    private val footerView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.layou_less_footer, null, false)
    }
    /**
     * The adapter starts empty and is filled by the list observer.
     */
    private val adapter: SearchListAdapter by lazy { SearchListAdapter(ArrayList()) }
    private var areaPop: SubAreaSelectorPopwindow? = null
    //时间筛选
    private var timePop: ExhibitionTimePop? = null
    //行业筛选
    private var screenPop: ExhibitionScreenPop? = null

    /**
     * All filters and the page number live in this one object, which is passed to every list
     * request.
     */
    private var params: ExhibitionParams = ExhibitionListViewModel.exhibitionParams

    private val emptyView: CustomEmptyView by lazy {
        CustomEmptyView(this, false).apply {
            this.setText("暂无相关行业展会")
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_exhibition_list


    override fun initView() {
        findViewById<View>(R.id.title_view).findViewById<TextView>(R.id.tv_tittle).text = "行业展会"
        // keyword is copied in from the route's "keyword" extra.
        params.keyword = keyword
        if (!TextUtils.isEmpty(params.keyword)) {
            findViewById<TextView>(R.id.tv_keyword).text = params.keyword
            // A non-empty keyword makes this page a search-results screen, so it shows the back
            // arrow and hides the plain title bar.
            findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
            findViewById<View>(R.id.title_view).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
            findViewById<View>(R.id.title_view).visibility = View.VISIBLE
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_exhibition).apply {
            layoutManager = LinearLayoutManager(this@ExhibitionListActivity)
            adapter = this@ExhibitionListActivity.adapter
            addItemDecoration(
                RecyclerBottomSpaceItemDecoration(
                    resources.getDimension(
                        R.dimen.dp_0_5
                    ).toInt(), ContextCompat.getColor(this@ExhibitionListActivity, R.color.color_E9E9E9)
                )
            )
            // The adapter shows this view when it has no items.
            this@ExhibitionListActivity.adapter.setEmptyView(emptyView)
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).clickWithTrigger {
            onBackPressed()
        }
        //搜索
        findViewById<BLLinearLayout>(R.id.ll_search).clickWithTrigger {
            // With no keyword, this opens the search screen. With a keyword, this page is already
            // a result of that search, so finishing it returns to whatever launched it.
            if (TextUtils.isEmpty(params.keyword)) {
                BuryingPointUtil.save(3000214211)
                ARouter.getInstance()
                    .build("/module_more/activity/ExhibitionListSearchActivity")
                    .withString("keyword", params.keyword)
                    .navigation()
            } else {
                finish()
            }
        }
        //地区筛选
        findViewById<CommonTitleLayout>(R.id.common_title_layout).findViewById<RelativeLayout>(R.id.second_title_container)
            .clickWithTrigger {
                BuryingPointUtil.save(3000214212)
                showAreaPop()
            }
        //展会时间筛选
        findViewById<CommonTitleLayout>(R.id.common_title_layout).findViewById<RelativeLayout>(R.id.third_title_container)
            .clickWithTrigger {
                BuryingPointUtil.save(3000214213)
                showExhibitionTimePop()
            }
        //行业筛选
        findViewById<CommonTitleLayout>(R.id.common_title_layout).findViewById<RelativeLayout>(R.id.fourth_title_container)
            .clickWithTrigger {
                BuryingPointUtil.save(3000214215)
                showExhibitionScreenPop()
            }
        findViewById<SmartRefreshLayout>(R.id.srl_exhibition).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request. The requestFail observer
                // subtracts one again, so a failed load-more retries the same page.
                params.currentPage += 1
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                params.currentPage = 1
                requestData()
            }
        })
        adapter.setOnItemClickListener { adapter, view, position ->
            if (isFastClick()) return@setOnItemClickListener
            val data = adapter.data[position] as TenderDetailBean

            // searchId comes from the latest list response. The detail click is reported only when
            // the server supplied one.
            if (!TextUtils.isEmpty(searchId)) {
                viewModel?.saveSearchDetail(
                    data.id,
                    searchId,
                    data.cityCode.toString()
                )

            }
            BuryingPointUtil.save(3000214220, "{\"id\":\"${data.id}\"}")
            ARouter.getInstance()
                .build("/module_more/activity/ExhibitionDetailActivity")
                .withString("id", data.id)
                .navigation()

        }

        findViewById<ActivityExposure>(R.id.rv_exhibition).apply {
            setExposureListener(object : BaseExposureRecyclerView.ExposureListener {
                override fun onExposureListener() {
                    saveExposurePoint()
                }

            })
        }
    }

    private fun saveExposurePoint() {
        // 获取当前可视区域的第一个item和最后一个item
        val findFirstVisibleItemPosition =
            (findViewById<RecyclerView>(R.id.rv_exhibition)?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val findLastVisibleItemPosition =
            (findViewById<RecyclerView>(R.id.rv_exhibition)?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        for (i in findFirstVisibleItemPosition until findLastVisibleItemPosition) {
            BuryingPointUtil.save(3000214301, "{\"id\":\"${adapter.getItem(i)?.id}\"}")
        }
    }

    override fun initData() {
        // Industry codes are requested up front. The industry popup reads their current value only
        // once, when it is first created.
        viewModel?.loadIndustryExhibitionCode()
        requestData()
    }

    private fun requestData() {
        viewModel?.getIndustryExhibitionList(params)
    }

    override fun startObserve() {
        viewModel?.exhibitionList?.observe(this) {
            searchId = it.searchId
            // Both finish calls run because the response may answer either a refresh or a
            // load-more.
            findViewById<SmartRefreshLayout>(R.id.srl_exhibition).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.srl_exhibition).finishLoadMore()
            // Load-more stays enabled only while the server reports another page.
            findViewById<SmartRefreshLayout>(R.id.srl_exhibition).setEnableLoadMore(it.hasNextPage)
            // The footer is cleared on every response so it can only come back through the page-1
            // check below.
            adapter.removeAllFooterView()
            // Page 1 (initial load, refresh or any filter change) replaces the list; every later
            // page is appended.
            when (params.currentPage) {
                1 -> {
                    if (!TextUtils.isEmpty(params.keyword)) {
                        // Result analytics fire only for keyword searches and only on page 1. A
                        // null list is reported as no data.
                        saveExhibitionResultPoint(it.list?.isNotEmpty())
                    }
                    adapter.setNewData(it.list)
                    // A first page shorter than 10 items gets the end-of-list footer, e.g. 7
                    // results show the footer. Appended pages never add it.
                    if ((it.list) != null && (it.list?.size!! < 10)) {
                        adapter.addFooterView(footerView)
                    }
                    // The empty-view text changes only when the first page is empty. With a
                    // keyword, the keyword is wrapped in colour markup.
                    if ((it.list)?.isEmpty() == true) {
                        if (TextUtils.isEmpty(params.keyword)) {
                            emptyView.setText("暂无相关行业展会")
                        } else {
                            emptyView.setText("很抱歉，暂时没有<font color='#F4513B'>\"${params.keyword}\"</font>相关展会")
                        }
                    }
                }
                else -> {
                    it.list?.let { it1 -> adapter.addData(it1) }
                }
            }
        }
        viewModel?.exhibitionCount?.observe(this) {
            // This receives the count requested by the industry popup's preview callback while a
            // selection is still tentative.
            screenPop?.setMsgCount(it)
        }
        viewModel?.requestFail?.observe(this) {
            params.currentPage -= 1
            findViewById<SmartRefreshLayout>(R.id.srl_exhibition).finishRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.srl_exhibition).finishLoadMore(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The page id and visit event depend on whether this is the search-results variant.
        if (TextUtils.isEmpty(keyword)) {
            PageId.setCurrentPageId("/TradeShow")
            BuryingPointUtil.save(3000214100)
        } else {
            PageId.setCurrentPageId("/TradeShowSearch")
        }
    }

    /**
     * 展会列表结果埋点
     * @param isHaveData 是否有搜索结果
     */
    private fun saveExhibitionResultPoint(isHaveData: Boolean?) {
        // This local map shadows the filter field, so the filter values below are read through
        // this.params.
        val params = HashMap<String, Any>()
        params["state"] = isHaveData ?: false
        params["areaId"] = this.params.areaId ?: ""
        params["timeStart"] = if (!TextUtils.isEmpty(this.params.timeStart)) {
            // An empty timeStart is sent as "". A date that DateUtil cannot convert is also sent
            // as "".
            DateUtil.convertDate(this.params.timeStart) ?: ""
        } else {
            ""
        }
        params["industryLevelCode"] = this.params.industryLevelCode ?: ""
        params["keyword"] = this.params.keyword ?: ""
        BuryingPointUtil.save(3000214302, params)
    }


    /**
     * 地区筛选弹窗
     */
    private fun showAreaPop() {
        // Each popup is built once and reused. Tapping its tab again while it is open closes it.
        areaPop?.let {
            if (it.isShow) {
                it.dismiss()
            } else {
                // The popup's selection is re-synced with the current filter before it is shown
                // again.
                it.setSelectedData(params.areaId, null)
                it.show()
            }
        } ?: run {
            areaPop =
                SubAreaSelectorPopwindow(
                    this@ExhibitionListActivity,
                    ""
                ) { areaIds, areaNames ->
                    isClickAreaPopConfirm = areaIds != "2703"
                    params.areaNames = areaNames
                    params.areaId = areaIds
                    // Any filter change restarts paging from page 1.
                    params.currentPage = 1
                    requestData()
                }
            areaPop?.setAreaIds("2703")
            areaPop?.setSubScribeArea("2703")
            XPopup.Builder(this@ExhibitionListActivity).popupAnimation(PopupAnimation.NoAnimation)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .setPopupCallback(PopCallback(0))
                .atView(findViewById<CommonTitleLayout>(R.id.common_title_layout))
                .asCustom(areaPop)
                .show()
            // The initial selection is applied after the first show.
            areaPop?.setSelectedData(params.areaId, null)
        }
    }

    /**
     * 时间筛选弹窗
     */
    private fun showExhibitionTimePop() {
        timePop?.let {
            if (it.isShow) {
                it.dismiss()
            } else {
                it.show()
            }
        } ?: run {
            timePop = ExhibitionTimePop(this@ExhibitionListActivity) {
                // "不限" clears the start time, which means no time filter.
                if ("不限" == it) {
                    params.timeStart = null
                } else {
                    params.timeStart = it
                }
                params.currentPage = 1
                requestData()
            }
            XPopup.Builder(this@ExhibitionListActivity)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(1))
                .atView(findViewById<CommonTitleLayout>(R.id.common_title_layout))
                .asCustom(timePop)
                .show()
        }
    }

    /**
     * 行业筛选弹窗
     */
    private fun showExhibitionScreenPop() {
        screenPop?.let {
            if (it.isShow) {
                it.dismiss()
            } else {
                screenPop?.setSelectedCode(params.industryLevelCode)
                it.show()
            }
        } ?: run {
            screenPop = ExhibitionScreenPop(this@ExhibitionListActivity,
                viewModel?.industryExhibitionCode?.value as MutableList<com.eltarix.common_base.base.base_kotlin.ExhibitionScreenFirst>?,
                {
                    viewModel?.getIndustryExhibitionCount(params, it)
                },
                { firstName, selectedCode ->
                    params.industryFirstSelectedName = firstName
                    params.currentPage = 1
                    // An empty code means no industry filter, so the tab keeps its normal style on
                    // dismiss.
                    isClickScreenPopConfirm = !TextUtils.isEmpty(selectedCode)
                    params.industryLevelCode = selectedCode
                    requestData()
                })
            XPopup.Builder(this@ExhibitionListActivity)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(2))
                .atView(findViewById<CommonTitleLayout>(R.id.common_title_layout))
                .asCustom(screenPop)
                .show()
        }
    }

    /**
     * type selects which title tab to restyle: 0 is area, 1 is time, 2 is industry, matching the
     * values passed when each popup is built.
     */
    inner class PopCallback(private val type: Int) : CommonPopCallBack() {
        override fun onDismiss(popupView: BasePopupView) {
            when (type) {
                0 -> {
                    // With no area names, the tab shows "全国".
                    val pair = getTitleShowName(
                        TextUtils.isEmpty(params.areaNames),
                        params.areaNames,
                        "全国"
                    )
                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        // On dismiss, the arrow and text colour show whether a non-default area
                        // was confirmed.
                        setShowSecondRightDrawable(if (isClickAreaPopConfirm) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                    }

                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setSecondContent(
                            pair.first, ContextCompat.getColor(
                                this@ExhibitionListActivity,
                                if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C
                            )
                        )
                    }

                }
                1 -> {
                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setThirdContent(
                            if (!TextUtils.isEmpty(params.timeStart)) {
                                params.timeStart
                            } else {
                                "开展时间"
                            },
                            ContextCompat.getColor(
                                this@ExhibitionListActivity,
                                if (!TextUtils.isEmpty(params.timeStart)) {
                                    R.color.blue
                                } else {
                                    R.color.color_4C4C4C
                                }
                            )
                        )
                    }
                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setShowThirdRightDrawable(
                            if (!TextUtils.isEmpty(
                                    params.timeStart
                                )
                            ) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon
                        )
                    }

                }
                2 -> {
                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setShowFourthRightDrawable(
                            if (isClickScreenPopConfirm)
                                R.drawable.drop_down_blue_icon
                            else R.drawable.drop_down_icon, 0
                        )
                    }

                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setFourthContent(
                            if (TextUtils.isEmpty(params.industryFirstSelectedName)) {
                                "行业筛选"
                            } else {
                                params.industryFirstSelectedName
                            }, ContextCompat.getColor(
                                this@ExhibitionListActivity,
                                if (isClickScreenPopConfirm) {
                                    R.color.blue
                                } else {
                                    R.color.color_4C4C4C
                                }
                            ), 6
                        )
                    }


                }
            }
        }

        override fun onShow(popupView: BasePopupView) {
            // While a popup is open, its tab gets the up arrow and the highlight colour. Only the
            // colour is passed for the text.
            val color2 = ContextCompat.getColor(this@ExhibitionListActivity, R.color.blue)
            when (type) {
                0 -> {
                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setShowSecondRightDrawable(R.drawable.drop_up_blue_icon)
                    }

                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setSecondContent(null, color2)
                    }

                }
                1 -> {
                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                    }

                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setThirdContent(null, color2)
                    }

                }
                2 -> {
                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0)
                    }

                    findViewById<CommonTitleLayout>(R.id.common_title_layout)?.apply {
                        setFourthContent(null, color2)
                    }

                }
            }
        }

    }

    /**
     * Trailing commas are trimmed. A result longer than 4 characters keeps its first 3 plus "...".
     * For example, "北京,上海," becomes "北京,上海" (5 characters) and then "北京,...". A 4-character name
     * is kept whole. The second value is always 6.
     */
    private fun getTitleShowName(              //配置标题筛选项
        isEmpty: Boolean,
        content: String?,
        defaultName: String
    ): Pair<String, Int> {
        return if (isEmpty) Pair(defaultName, 6) else {
            content?.let {
                val find =
                    content.trimEnd(',')
                Pair(
                    if (find.length > 4) {
                        find.substring(0, 3) + "..."
                    } else {
                        find.trimEnd(',')
                    }, 6
                )
            } ?: Pair(defaultName, 6)
        }
    }
}
