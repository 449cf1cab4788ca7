package com.eltarix.yfb.ui.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.base_kotlin.ScreenRequestParam
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.weight.AreaSelectorPopwindow
import com.eltarix.common_base.weight.CommonTitleLayout
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.mvvm.viewmodel.DetailHistoryMsgViewModel
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.CustomLoadMore
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.HashMap
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.activity_history_tender_and_bid_search.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onFocusChange

/**
 * desc   :   历史动态搜索界面
 */
@Route(path = "/module_appactivity/HistoryTenderAndBidSearchActivity")
class HistoryTenderAndBidSearchActivity : BaseVMActivity<DetailHistoryMsgViewModel, ViewDataBinding>(), BaseExposureRecyclerView.ExposureListener {
    // 需要传递的信息
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    @Autowired
    @JvmField
    var companyName: String? = null

    @Autowired
    @JvmField
    var type: Int? = 0

    private var currentShowPageType = 0 // 当前的页面

    private var historySearchCanDelete = false // 历史搜素记录是否可被删除

    private var clickDeleteHistoryView: View? = null

    /**
     * These defaults match the labels initPop first puts in the title bar.
     */
    private var areaId: String? = "2703"
    private var areaName: String? = "全国"
    private var selectScreenName: String? = "信息类型"
    private var screenMsgType: String? = "0"
    private var noticeSegmentType: String? = null

    private var isClickAreaPopConfirm: Boolean = false // 区域筛选 pop 用户是否点击过确定
    private var isClickScreenPopConfirm: Boolean = false // 信息类型 pop 用户是否点击过确定
    private var isSaveResultPoint: Boolean = false // 是否保存过搜索结果的埋点数据

    private val recommendAdapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tender_service_recommend_search) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                helper.getView<TextView>(com.sytenia.business.R.id.tv_content).text = HtmlUtil.loadHtml(item)
            }
        }
    }

    private val resultAdapter by lazy {
        SearchListAdapter(arrayListOf())
    }

    private val emptyView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_search_tender_recommend_empty, null, false)
    }

    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }

    private var currentPage = 1

    private var screenPopup: ScreenPopupView? = null
    private var areaSelectPop: AreaSelectorPopwindow? = null

    override fun attachLayoutRes(): Int = R.layout.activity_history_tender_and_bid_search

    override fun initView() {
        initPop()
        initRecyclerView()
    }

    override fun initListener() {
        rv_result.setExposureListener(this)
        resultAdapter.setOnItemClickListener { _, _, position ->
            val item = resultAdapter.getItem(position)
            if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
                showToast(getString(R.string.network_link_error))
            }
            item?.let {
                // 埋点
                BuryingPointUtil.save(3000125217L, "{\"contentId\":\"${if (it.itemType == TenderDetailBean.PURCHASE_PURPOSE) it.id else it.contentid}\"}")
                // 跳转详情
                when (it.itemType) {
                    TenderDetailBean.TENDER_TEXT, TenderDetailBean.TENDER_TEXT_WIN -> {
                        ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                                .withString("contentid", it.contentid)
                                .withString("areaId", it.areaId)
                                .withString("provinceId", it.provinceId)
                                .withString("isContractor", "")
                                .withBoolean("interrupt", true)
                                .withInt("itemType", it.itemType)
                                .withString("directSearchKeyword", it.directSearchKeyword)
                                .withString("searchKey", it.searchKey)
                                .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))

                    }
                    // Items of itemType 10 open the same detail page using relationId as
                    // contentid, with their own id passed as purchaseId.
                    TenderDetailBean.PURCHASE_PURPOSE -> {
                        ARouter.getInstance()
                                .build("/module_app/activity/TenderDetailActivity")
                                .withString("contentid", it.relationId)
                                .withString("purchaseId", it.id)
                                .withString("areaId", it.areaId)
                                .withBoolean("bind", true)
                                .withBoolean("interrupt", true)
                                .navigation(this@HistoryTenderAndBidSearchActivity,
                                        PurchasePurposeInterceptorImp(this@HistoryTenderAndBidSearchActivity, "", "", 0))
                    }
                }
            }
        }

        srl_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number goes up before the request, and queryHistoryList reads it as the
                // page to fetch.
                currentPage++
                requestResultData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestResultData()
            }
        })
        iv_back.clickWithTrigger {
            onBackPressed()
        }
        val titleLayout = findViewById<CommonTitleLayout>(R.id.titleLayout)
        titleLayout.findViewById<View>(R.id.third_title_container).clickWithTrigger {
            areaSelectPop?.run {
                if (isShow()) {
                    dismiss()
                } else {
                    // The popup is set to the current area every time it opens, so an unconfirmed
                    // change is not kept.
                    setSelectedData(areaId, null)
                    show()
                }
            }
        }

        // 更多筛选 信息类型
        titleLayout.findViewById<View>(R.id.fourth_title_container).clickWithTrigger {
            screenPopup?.run {
                if (isShow) {
                    dismiss()
                } else {
                    // The popup is set to the current type values each time it opens.
                    screenPopup?.setSelectedValueForHistory(screenMsgType, noticeSegmentType)
                    show()
                }
            }
        }

        // 输入框变化监听
        company_member_content_et.setAfterTextChanged {
            // Empty input shows history and turns the button into cancel. Any text shows
            // suggestions and requests associated keywords.
            if (TextUtils.isEmpty(it)) {
                search_submit_tv.text = "取消"
                showDiffPage(0)
            } else {
                showDiffPage(1)
                // This keeps the cursor at the end after each change.
                company_member_content_et.setSelection(company_member_content_et.text.length)
                search_submit_tv.text = "搜索"
                val viewModel = this@HistoryTenderAndBidSearchActivity.viewModel
                viewModel?.getSearchRecommend(it?.toString()?.trim())
            }
            company_member_content_et.setDrawableVisible(!TextUtils.isEmpty(company_member_content_et.text.toString()))
        }

        // 输入框焦点监听
        company_member_content_et.onFocusChange { _, hasFocus ->
            if (hasFocus) {
                setHistoryItemCanDelete(false)
                showDiffPage(if (!TextUtils.isEmpty(company_member_content_et.text.toString())) 1 else 0)
                company_member_content_et.setDrawableVisible(!TextUtils.isEmpty(company_member_content_et.text.toString()))
            }
        }
        company_member_content_et.setClearClick {
            BuryingPointUtil.save(3000125201L) // 清空旧标讯搜索框
        }

        iv_history_delete.clickWithTrigger {
            BuryingPointUtil.save(3000125212L, "{\"text\":\"删除\"}") // 历史搜索-删除按钮
            setHistoryItemCanDelete(true)
            // Focus is cleared here because regaining focus in the field turns delete mode off
            // again through the focus listener.
            clearEditTextFocus()
        }

        tv_all_delete.clickWithTrigger {
            BuryingPointUtil.save(3000125212L, "{\"text\":\"删除全部\"}") // 历史搜索-删除全部
            deleteHistorySearch(null)
        }

        tv_delete_complete.clickWithTrigger {
            BuryingPointUtil.save(3000125212L, "{\"text\":\"完成\"}") // 历史搜索-完成
            setHistoryItemCanDelete(false)
        }

        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as String
            BuryingPointUtil.save(3000125210L, "{\"keyword\":\"" + HtmlUtil.loadHtml(item) + "\"}") // 历史搜索-推荐搜索
            // The field gets the rendered text of the suggestion, not its raw HTML.
            company_member_content_et.setText(HtmlUtil.loadHtml(item).toString())
            getSearchResult()
        }

        search_submit_tv.clickWithTrigger {
            // The action is chosen by the button's current label, which only the text listener
            // sets. Changing a label in one place means changing it in both.
            when (it.text) {
                "取消" -> {
                    BuryingPointUtil.save(3000125214L) // 历史搜索-取消按钮
                    finish()
                }
                "搜索" -> {
                    BuryingPointUtil.save(3000125213L) // 历史搜索-搜索按钮
                    getSearchResult()
                }
            }
        }

        company_member_content_tv.clickWithTrigger {
            setHistoryItemCanDelete(false)
            showDiffPage(if (!TextUtils.isEmpty(company_member_content_et.text.toString())) 1 else 0)
            company_member_content_et.setDrawableVisible(!TextUtils.isEmpty(company_member_content_et.text.toString()))
        }
    }

    override fun initData() {
        getHistorySearch()
    }

    override fun startObserve() {
        viewModel?.historySearch?.observe(this) {
            addHistoryData(it)
        }

        // 删除历史搜索记录
        viewModel?.deleteHistorySearch?.observe(this) {
            it?.run {
                // When first is true, only the remembered item view is removed. The delete
                // controls are hidden once second reports an empty list. Otherwise all items are
                // cleared.
                if (it.first) {
                    //          删除历史动态
                    clickDeleteHistoryView?.run {
                        fl_history.removeView(clickDeleteHistoryView)
                    }
                    it.second?.run {
                        if (isEmpty()) {
                            iv_history_delete.visibility = View.GONE
                            ll_history_delete.visibility = View.GONE
                        }
                    }
                } else {
                    //          全部删除
                    fl_history.removeAllViews()
                    iv_history_delete.visibility = View.GONE
                    ll_history_delete.visibility = View.GONE
                }
            }
        }

        viewModel?.associateKeyword?.observe(this) {
            recommendAdapter.setNewData(it)
        }

        viewModel?.historyTenderOrBid?.observe(this) {
            // The footer is removed on every response, so it comes back only when a first page is
            // short.
            resultAdapter.removeAllFooterView()
            resultAdapter.loadMoreComplete()
            // The refresh is reported as successful only when the page returned items.
            srl_layout?.finishRefresh(!it.isNullOrEmpty())
            srl_layout?.finishLoadMore()
            // The search-state event is saved once per stay on the results page. showDiffPage
            // clears the flag whenever another page is shown.
            if (!isSaveResultPoint) {
                // 历史动态-搜索状态埋点
                BuryingPointUtil.save(3000125102L, "{\"state\":\"${!it.isNullOrEmpty()}\",\"keyword\":\"${company_member_content_et.text.toString().trim()}\"}")
                isSaveResultPoint = true
            }

            // The filter event fires only after an area or info-type popup was confirmed, and only
            // for page 1, so load-more pages don't repeat it.
            if (isClickAreaPopConfirm || isClickScreenPopConfirm) {
                if (currentPage == 1) {
                    val map = HashMap<String, Any>()
                    map["state"] = !it.isNullOrEmpty()
                    map["keyword"] = company_member_content_et.text.toString().trim()
                    map["area"] = areaId ?: ""
                    map["type_id1"] = screenMsgType ?: ""
                    map["type_id2"] = noticeSegmentType ?: ""
                    BuryingPointUtil.save(3000125300L, map) // 历史搜索-区域/信息类型筛选
                }
            }
            if (it != null) {
                if (currentPage == 1) {
                    // Page 1 replaces the list and later pages are appended.
                    resultAdapter.setNewData(it)
                    // A first page with fewer than 10 items means there is nothing more. The end
                    // footer is shown and load-more is turned off. Later pages only append and
                    // never change the load-more switch.
                    if (it.size < 10) {
                        resultAdapter.addFooterView(footerView)
                        srl_layout?.setEnableLoadMore(false)
                    } else {
                        srl_layout?.setEnableLoadMore(true)
                    }
                } else {
                    resultAdapter.addData(it)
                }
            }

        }
    }

    private fun initRecyclerView() {
        rv_recommend_search.layoutManager = LinearLayoutManager(this)
        rv_recommend_search.adapter = recommendAdapter
        recommendAdapter.setEmptyView(emptyView)
        srl_layout.setEnableRefresh(false)
        resultAdapter.setLoadMoreView(CustomLoadMore())
        // This local empty view hides the lazy emptyView property, which belongs to the suggestion
        // list only.
        var emptyView = CustomEmptyView(this, false)
        emptyView.setText(
                when (type) {
                    0 -> "暂无招标信息"
                    else -> "暂无中标信息"
                }
        )
        resultAdapter.setEmptyView(emptyView)
        rv_result.adapter = resultAdapter
        rv_result.addItemDecoration(
                RecyclerBottomSpaceItemDecoration(
                        resources.getDimension(R.dimen.dp_0_5).toInt(),
                        resources.getColor(R.color.color_E9E9E9),
                        false
                )
        )
    }

    private fun initPop() {
        val titleLayout = findViewById<CommonTitleLayout>(R.id.titleLayout)
        titleLayout?.setThirdContent("全国", ContextCompat.getColor(this, R.color.color_4C4C4C))
        titleLayout?.setShowThirdRightDrawable(R.drawable.drop_down_icon)

        titleLayout?.setFourthContent("信息类型", ContextCompat.getColor(this, R.color.color_4C4C4C))
        titleLayout?.setShowFourthRightDrawable(R.drawable.drop_down_icon, 0)

        // Confirming an area restarts at page 1 and searches again with the current keyword.
        areaSelectPop = AreaSelectorPopwindow(this, "") { areaIds, areaNames ->
            isClickAreaPopConfirm = true
            areaId = areaIds
            areaName = areaNames
            currentPage = 1
            requestResultData()
        }
        areaSelectPop?.setAreaIds(areaId)
        // The area popup is also given the pay areas from the type "1" subscription setting, when
        // one exists.
        areaSelectPop?.addPayAreas(subService?.getSubSetinfo("1")?.payArea)
        XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(0))
                .asCustom(areaSelectPop)

        screenPopup = ScreenPopupView(this,
                if (type == 0) {
                    // 招标
                    ScreenData.getHistoryTenderData()
                } else {
                    // 中标
                    ScreenData.getHistoryBidData()
                },
                appService,
                subService,
                { param:ScreenRequestParam -> },
                { param ->
                    currentPage = 1
                    screenMsgType = param.historyUseBelongToModule
                    noticeSegmentType = param.historyUseTypeValue
                    selectScreenName = param.historyUseTypeName
                    isClickScreenPopConfirm = true
                    requestResultData()
                }

        ).apply {
            // The entry path is 12 for type 0 and 13 otherwise.
            setEntryPath(if (type == 0) {
                // 招标
                12
            } else {
                // 中标
                13
            })
        }
        XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .autoFocusEditText(false)
                .atView(titleLayout)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(PopCallback(1))
                .asCustom(screenPopup)
    }

    private fun requestResultData() {
        // Activity type 0 is sent as 1 and any other value, null included, as 2. getHistorySearch
        // and deleteHistorySearch use the same mapping.
        viewModel?.queryHistoryList(
                if (type == 0) {
                    // 招标
                    1
                } else {
                    // 中标
                    2
                },
                companyName,
                company_member_content_et.text.toString().trim(),
                areaId,
                screenMsgType,
                noticeSegmentType,
                currentPage)
    }

    private fun getSearchResult() {
        // The results page is shown and focus cleared before the query, and paging restarts at 1
        // from the top.
        showDiffPage(2)
        clearEditTextFocus()
        currentPage = 1
        rv_result?.scrollToPosition(0)
        requestResultData()
    }

    private fun getHistorySearch() {
        viewModel?.getHistorySearch(
                if (type == 0) {
                    // 招标
                    1
                } else {
                    // 中标
                    2
                }
        )
    }

    private fun deleteHistorySearch(title: String?) {
        if (title == null) {
            // A null title deletes all history (last argument 1). A title deletes only that
            // keyword (last argument 0).
            viewModel?.deleteHistorySearch(
                    if (type == 0) {
                        // 招标
                        1
                    } else {
                        // 中标
                        2
                    }, null, 1)
        } else {
            viewModel?.deleteHistorySearch(
                    if (type == 0) {
                        // 招标
                        1
                    } else {
                        // 中标
                        2
                    }, title, 0)
        }
    }

    private fun clearEditTextFocus() {
        // 取消搜索框焦点
        KeyboardUtils.hideSoftInput(this)
        company_member_content_et.clearFocus()
        company_member_content_et.setDrawableVisible(false)
    }

    private fun addHistoryData(list: List<String>?) {
        if (list != null) {
            // The delete icon shows only when there is history to delete.
            iv_history_delete.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            // The list is rebuilt from scratch on every history result, so old item views never
            // build up.
            fl_history?.removeAllViews()
            for (title in list) {
                // 加载每个历史搜索记录item
                var view = View.inflate(this, R.layout.item_tender_service_history_search,
                        null)
                view.findViewById<LinearLayout>(com.sytenia.business.R.id.root).findViewById<TextView>(R.id.tv_keyword).text = title
                view.clickWithTrigger {
                    // In delete mode a tap deletes this keyword; otherwise the tap runs a search
                    // with it.
                    if (historySearchCanDelete) {
                        // The tapped view is kept so the delete observer can remove exactly this
                        // one after the request answers.
                        clickDeleteHistoryView = view
                        deleteHistorySearch(it.findViewById<TextView>(R.id.tv_keyword).text.toString())
                        BuryingPointUtil.save(3000125228L) // 筛选-动态搜索-历史动态记录删除
                    } else {
                        company_member_content_et.setText(it.findViewById<TextView>(R.id.tv_keyword).text.toString())
                        BuryingPointUtil.save(3000125211L, "{\"keyword\":\"${it.findViewById<TextView>(R.id.tv_keyword).text}\"}") // 历史搜索-历史搜索
                        getSearchResult()
                    }
                }
                fl_history?.addView(view)
            }
        } else {
            iv_history_delete.visibility = View.GONE
        }
    }

    private fun setHistoryItemCanDelete(isCanDelete: Boolean?) {
        // With no history items, delete mode is cleared and cannot be entered, and the controls
        // are left as they are.
        if (fl_history.childCount == 0) historySearchCanDelete = false
        if (fl_history.childCount != 0) {
            // A null argument leaves the delete-mode flag unchanged, but still shows the normal
            // (non-delete) controls.
            isCanDelete?.let {
                historySearchCanDelete = isCanDelete
            }
            iv_history_delete.visibility = if (isCanDelete == true) View.GONE else View.VISIBLE
            ll_history_delete.visibility = if (isCanDelete == true) View.VISIBLE else View.GONE
            (0..fl_history.childCount).forEach {
                fl_history?.getChildAt(it)?.run {
                    if (isCanDelete == true) {
                        this.findViewById<ImageView>(R.id.iv_delete)?.visibility = View.VISIBLE
                        // The right padding shrinks from 10 to 6 while the delete icon is visible.
                        this.setPadding(
                                resources.getDimension(R.dimen.dp_10).toInt(),
                                0,
                                resources.getDimension(R.dimen.dp_6).toInt(),
                                0)
                    } else {
                        this.findViewById<ImageView>(R.id.iv_delete)?.visibility = View.GONE
                        this.setPadding(
                                resources.getDimension(R.dimen.dp_10).toInt(),
                                0,
                                resources.getDimension(R.dimen.dp_10).toInt(),
                                0)
                    }
                }
            }
        }
    }

    /**
     * The page types are 0 for history, 1 for keyword suggestions and 2 for results. Only the
     * matching section is visible.
     */
    private fun showDiffPage(pageType: Int) {
        if (pageType != 2) {
            isSaveResultPoint = false
        }
        currentShowPageType = pageType
        company_member_content_tv.text = company_member_content_et.text.toString()
        // On the results page the edit box is replaced by a plain text copy of the keyword.
        // Tapping that copy goes back to editing.
        company_member_content_tv.visibility = if (pageType == 2) View.VISIBLE else View.GONE
        company_member_content_et.visibility = if (pageType == 2) View.GONE else View.VISIBLE
        cl_history_search.visibility = if (pageType == 0) View.VISIBLE else View.GONE
        ll_recommend_search.visibility = if (pageType == 1) View.VISIBLE else View.GONE
        ll_result.visibility = if (pageType == 2) View.VISIBLE else View.GONE
        search_submit_tv?.visibility = if (pageType == 2) View.GONE else View.VISIBLE
        if (pageType == 2) {
            clearEditTextFocus()
        }
    }

    override fun onBackPressed() {
        // Back on the results page returns to the suggestion page and reloads history instead of
        // leaving.
        if (currentShowPageType == 2) {
            BuryingPointUtil.save(3000125216L) // 历史搜索-返回键
            getHistorySearch()
            showDiffPage(1)
        } else {
            BuryingPointUtil.save(3000125215L) // 历史搜索-返回按钮
            super.onBackPressed()
        }
    }

    /**
     * Here type means which popup this is: 0 is the area popup and 1 is the info-type popup. It
     * hides the activity's own type field inside this class.
     */
    inner class PopCallback(val type: Int) : CommonPopCallBack() {
        override fun onShow(popupView: BasePopupView?) {
            findViewById<CommonTitleLayout>(R.id.titleLayout)?.run {
                when (type) {
                    0 -> {
                        setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                        val firstTitle = getTitleShowName(areaName.isNullOrEmpty(), areaName, getString(R.string.subscribe_area))
                        setThirdContent(firstTitle.first, ContextCompat.getColor(this@HistoryTenderAndBidSearchActivity, R.color.blue), firstTitle.second)
                    }
                    1 -> {
                        setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0)
                        val secondTitle = getTitleShowName(selectScreenName.isNullOrEmpty(), selectScreenName, "信息类型")
                        setFourthContent(secondTitle.first, ContextCompat.getColor(this@HistoryTenderAndBidSearchActivity, R.color.blue), secondTitle.second)
                    }
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            findViewById<CommonTitleLayout>(R.id.titleLayout)?.run {
                when (type) {
                    0 -> {
                        val thirdTitle = getTitleShowName(areaName.isNullOrEmpty(), areaName, getString(R.string.subscribe_area))
                        // The arrow and text stay blue after closing only once the user has
                        // confirmed in this popup at least once.
                        setShowThirdRightDrawable(if (isClickAreaPopConfirm) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon)
                        setThirdContent(thirdTitle.first, ContextCompat.getColor(this@HistoryTenderAndBidSearchActivity, if (isClickAreaPopConfirm) R.color.blue else R.color.color_4C4C4C), thirdTitle.second)
                    }
                    1 -> {
                        setShowFourthRightDrawable(if (isClickScreenPopConfirm) R.drawable.drop_down_blue_icon else R.drawable.drop_down_icon, 0)
                        val secondTitle = getTitleShowName(selectScreenName.isNullOrEmpty(), selectScreenName, "信息类型")
                        setFourthContent(secondTitle.first, ContextCompat.getColor(this@HistoryTenderAndBidSearchActivity, if (isClickScreenPopConfirm) R.color.blue else R.color.color_4C4C4C), secondTitle.second)
                    }
                }
            }
        }
    }

    /**
     * Builds the title-bar label for a filter. The default name is used when the value is empty or
     * null, and the Int in the pair is always 6.
     */
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        // Labels longer than this show titleMaxLength - 1 chars plus "...".
        val titleMaxLength = 4
        val title: Pair<String, Int>? = if (isEmpty) {
            Pair(defaultName, 6)
        } else {
            names?.trimEnd(',')?.let {
                // The check runs on the trimmed text. For example, "北京,上海," trims to "北京,上海" (5
                // chars), which is over 4, so it shows as its first 3 chars plus "...": "北京,...".
                if (names.trimEnd(',').length > 4) {
                    Pair("${names.trimEnd(',').substring(0, titleMaxLength - 1)}...", 6)
                } else {
                    Pair(names.trimEnd(','), 6)
                }
            }
        }
        return title ?: Pair(defaultName, 6)
    }

    override fun onExposureListener() {
        val lm = rv_result.layoutManager as LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        val contentIds: StringBuilder = StringBuilder()
        // This walks the visible rows and skips those whose contentid is "0". The ids are joined
        // with a trailing comma, for example "12,34,".
        for (i in first..last) {
            if (resultAdapter.getItem(i)?.contentid != "0") {
                contentIds.append("${resultAdapter.getItem(i)?.contentid},")
            }
        }
        // Nothing is saved when no visible row has a usable id.
        if (contentIds.isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["contentId"] = contentIds.toString()
            BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, map) // 列表内容曝光事件
        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId(if (type == 0)
            "/historyInformation/searchHistoryInformation"
        else
            "/historyInformation/searchHistoryInformationzob")

        BuryingPointUtil.save(3000125101L) // 历史动态搜索
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.REFRESH_READ_ZB -> {
                // The tag-12 event carries the viewed content id as a Long. Non-positive ids are
                // ignored.
                if (eventBusBean.messageLong > 0) {
                    // 该标讯已经查看,需要隐藏掉new标识
                    for (data in resultAdapter.data) {
                        // The id is compared as a string with contentid. Only the first matching
                        // item with the new icon is cleared, then the whole list redraws.
                        if (eventBusBean.messageLong.toString() == data.contentid && data.showNewIcon) {
                            data.showNewIcon = false
                            resultAdapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        }
    }

}
