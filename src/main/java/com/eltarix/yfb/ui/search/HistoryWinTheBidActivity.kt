package com.eltarix.yfb.ui.search

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.ScreenData
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.weight.AreaSelectorPopwindow
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.ScreenPopupView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.mvvm.viewmodel.DetailHistoryMsgViewModel
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_history_win_the_bid.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_appactivity/HistoryWinTheBidActivity")
class HistoryWinTheBidActivity : BaseVMActivity<DetailHistoryMsgViewModel, ViewDataBinding>(),
    BaseExposureRecyclerView.ExposureListener {

    @JvmField
    @Autowired
    var companyName: String? = null

    /**
     * Only 0 is tested anywhere in this screen, so null or any non-zero value is handled as bid
     * history.
     */
    @JvmField
    @Autowired
    var type: Int? = 0

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/BusinessService")
    @JvmField
    var businessService: BusinessService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var subService: BusinessSubService? = null

    /**
     * The initial areaId and areaName are set as a pair; the area popup is seeded with this id.
     */
    private var areaId: String? = "2703"
    private var areaName: String? = "全国"
    private var selectScreenName: String? = "信息类型"
    private var screenMsgType: String? = "0"
    private var noticeSegmentType: String? = null

    private var currentPage = 1

    override fun initData() {

        // currentPage starts at 1, so the first load replaces the adapter's empty list.
        requestData()
    }

    override fun initListener() {
        rv_result.setExposureListener(this)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TenderDetailBean?
            if (!NetWorkUtil.hasNet(BaseApplication.getAppContext())) {
                // The toast does not block navigation; the click still proceeds when there is no
                // network.
                showToast(getString(R.string.network_link_error))
            }
            item?.run {
                val editBodyBuffer = StringBuilder()
                editBodyBuffer.append("{\"contentId\":\"")
                // Rows with itemType 10 are logged by id; all others are logged by contentid.
                editBodyBuffer.append(if (itemType == TenderDetailBean.PURCHASE_PURPOSE) id else contentid)
                editBodyBuffer.append("\"}")
                BuryingPointUtil.save(
                    3000125209L,
                    editBodyBuffer.toString()
                )
                // The history type picks the detail route and its interceptor. Type 3 opens
                // relationId, and type 4 sends contentid as both contentid and documentId. Any
                // other type does nothing.
                when (historyType) {
                    1, 2 -> {
                        ARouter.getInstance()
                            .build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", contentid)
                            .withString("areaId", areaId)
                            .withString("provinceId", provinceId)
                            .withString("isContractor", "")
                            .withBoolean("interrupt", true)
                            .withInt("itemType", itemType)
                            .withString("directSearchKeyword", directSearchKeyword)
                            .withString("searchKey", searchKey)
                            .navigation(this@HistoryWinTheBidActivity, ZbDetailNavigationCallbackImpl(this@HistoryWinTheBidActivity, 0))
                    }
                    3 -> {//采购意向
                        ARouter.getInstance()
                            .build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", relationId)
                            .withString("purchaseId", id)
                            .withString("areaId", areaId)
                            .withBoolean("bind", true)
                            .withBoolean("interrupt", true)
                            .navigation(this@HistoryWinTheBidActivity,PurchasePurposeInterceptorImp(this@HistoryWinTheBidActivity,"","",0))
                    }
                    4 -> {//施工意向
                        ARouter.getInstance()
                            .build("/module_app/activity/TenderDetailActivity")
                            .withString("contentid", contentid)
                            .withString("documentId", contentid)
                            .withString("areaId", areaId)
                            .withBoolean("bind", true)
                            .withBoolean("interrupt", true)
                            .withBoolean("isSubscribe", true)
                            .withString("searchWord", searchKey)
                            .withInt("planToBuildType", 0)
                            .withString("informationType", "4")
                            .navigation(this@HistoryWinTheBidActivity,PreCommercialInterceptorImp(this@HistoryWinTheBidActivity,"","",3))
                    }
                }
            }
        }
        srl_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, so the observer sees a page other than
                // 1 and appends the results.
                currentPage++
                requestData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                requestData()
            }
        })
        titleLayout.findViewById<RelativeLayout>(R.id.third_title_container).clickWithTrigger { areaSelectPop?.run {
            if (isShow) {
                dismiss()
            } else {
                BuryingPointUtil.save(3000125203L)
                // The popup is given the currently applied areaId each time it opens.
                setSelectedData(areaId, null)
                show()
            }
        }
        }
        titleLayout.findViewById<RelativeLayout>(R.id.fourth_title_container).clickWithTrigger {
            screenPopup?.run {
                if (isShow) {
                    dismiss()
                } else {
                    BuryingPointUtil.save(3000125205L)
                    // The popup is given the currently applied module and type values each time it
                    // opens.
                    screenPopup?.setSelectedValueForHistory(screenMsgType, noticeSegmentType)
                    show()
                }
            }
        }
        ll_search.clickWithTrigger {
            BuryingPointUtil.save(3000125200L)
            // A null type is forwarded as 0.
            ARouter.getInstance().build("/module_appactivity/HistoryTenderAndBidSearchActivity")
                .withString(
                    "companyName",
                    companyName
                ).withInt(
                    "type",
                    type ?: 0
                ).navigation()
        }
    }

    override fun initView() {

        // Title, empty text, page id and popup entry path all branch on type == 0.
        v_title.findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text =
            if (type == 0)"历史招标" else " 历史中标"
        v_title.findViewById<View>(R.id.v_title_line).visibility = View.VISIBLE
        ll_result.visibility = View.VISIBLE
        val emptyView = CustomEmptyView(this, false)
        emptyView.setText(if (type == 0)"暂无招标信息" else "暂无中标信息")
        adapter.setEmptyView(emptyView)
        rv_result.adapter = adapter
        rv_result.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                resources.getDimension(R.dimen.dp_0_5).toInt(),
                resources.getColor(R.color.color_E9E9E9),
                false
            )
        )
        // Popups are built after the list is set up; they write into titleLayout slots set here.
        initPop()
    }

    private val adapter: SearchListAdapter by lazy {
        SearchListAdapter(mutableListOf())
    }

    private val footerView: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layou_less_footer, null, false)
    }

    /**
     * 返回标题显示的文字及参数
     */
    fun getTitleShowName(isEmpty: Boolean, names: String?, defaultName: String): Pair<String, Int> {
        // Width is always 9. The text is the default when names is empty or null, otherwise it has
        // trailing commas trimmed and is cut to 8 characters plus "...". For example, "北京,上海,"
        // becomes "北京,上海", and a 10-character name keeps its first 8 characters followed by "...".
        val tempW = 9
        return if (isEmpty) Pair(defaultName, tempW) else names?.run {
            val tempNames = trimEnd(',')
            if (tempNames.length > 8) {
                "${tempNames.substring(0, 8)}..."
            } else {
                trimEnd(',')
            }
        }?.run { Pair(this, tempW) } ?: Pair(defaultName, tempW)
    }

    private var areaSelectPop: AreaSelectorPopwindow? = null
    private var screenPopup: ScreenPopupView? = null

    private var isClickAreaPopConfirm = false
    private var isClickScreenPopConfirm = false

    private fun initPop() {
        titleLayout?.setThirdContent(
            "全国",
            ContextCompat.getColor(this, R.color.color_4C4C4C)
        )
        titleLayout?.setShowThirdRightDrawable(R.drawable.drop_down_icon)
        titleLayout?.setFourthContent(
            "信息类型",
            ContextCompat.getColor(this, R.color.color_4C4C4C)
        )
        titleLayout?.setShowFourthRightDrawable(R.drawable.drop_down_icon, 0)
        areaSelectPop =
            AreaSelectorPopwindow(
                this@HistoryWinTheBidActivity, ""
            )
            { selectArea, name ->
                BuryingPointUtil.save(
                    3000125204L,
                    "{\"area\":\"${selectArea}\"}"
                )
                // Any confirmed area, the default one included, leaves the area title highlighted
                // on dismiss.
                isClickAreaPopConfirm = true
                areaId = selectArea
                areaName = name
                // A new area restarts paging so the observer replaces the list instead of
                // appending to it.
                currentPage = 1
                requestData()
            }

        areaSelectPop?.run {

            // Seeds the popup with the initial areaId and with the pay areas from subset "1"; a
            // null subService passes null.
            setAreaIds(areaId)

            areaSelectPop?.addPayAreas(subService?.getSubSetinfo("1")?.payArea)
        }

        // Anchors the area popup below titleLayout. PopCallback(0) routes its show and dismiss
        // events to the third title slot.
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .atView(titleLayout)
            .popupAnimation(PopupAnimation.NoAnimation)
            .setPopupCallback(PopCallback(0))
            .asCustom(areaSelectPop)
        // The option set follows type: tender data for 0, bid data for anything else.
        screenPopup =
            ScreenPopupView(
                this,
                if (type == 0) ScreenData.getHistoryTenderData() else ScreenData.getHistoryBidData(),
                appService,
                subService,
                { requestParam ->
                    BuryingPointUtil.save(
                        3000125206L,
                        "{\"type_id\":\"${requestParam.historyUseTypeValue}\"}"
                    )
                },
                {
                    currentPage = 1
                    screenMsgType = it.historyUseBelongToModule
                    noticeSegmentType = it.historyUseTypeValue
                    selectScreenName = it.historyUseTypeName
                    // The title is highlighted only when the chosen type's name differs from the
                    // default label "信息类型".
                    isClickScreenPopConfirm = ("信息类型" != selectScreenName)
                    requestData()
                    BuryingPointUtil.save(
                        3000125208L,
                        "{\"type_id1\":\"${screenMsgType}\",\"type_id1\":\"${noticeSegmentType}\"}"
                    )
                },
                {
                    BuryingPointUtil.save(
                        3000125207L
                    )
                })

        // Entry path is 12 for tender history and 13 otherwise.
        screenPopup?.setEntryPath(if (type == 0) 12 else 13)
        screenPopup?.setShowBecomeVip(false)

        // Same anchoring for the type popup, with keyboard auto-focus off. PopCallback(1) routes
        // its events to the fourth title slot.
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .autoFocusEditText(false)
            .atView(titleLayout)
            .popupAnimation(PopupAnimation.NoAnimation)
            .setPopupCallback(
                PopCallback(
                    1
                )
            )
            .asCustom(screenPopup)

    }

    private fun requestData() {
        // Query kind is 1 for tender history (type 0) and 2 otherwise. The filters come from the
        // current area and type selections.
        viewModel?.queryHistoryList(
            if (type == 0) 1 else 2,
            companyName,
            null,
            areaId,
            screenMsgType,
            noticeSegmentType,
            currentPage
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        BuryingPointUtil.save(3000125202L)
    }

    /**
     * The constructor's type shadows the activity's type inside this class: 0 drives the third
     * title slot (area), 1 the fourth (information type), and any other value changes nothing.
     */
    inner class PopCallback(val type: Int) :
        CommonPopCallBack() {

        override fun onShow(popupView: BasePopupView?) {
            titleLayout?.run {
                when (type) {
                    0 -> {
                        // While a popup is open, its title slot is always blue, whether or not
                        // anything was confirmed.
                        setShowThirdRightDrawable(R.drawable.drop_up_blue_icon)
                        val pair = getTitleShowName(
                            TextUtils.isEmpty(areaName),
                            areaName,
                            getString(R.string.subscribe_area)
                        )
                        setThirdContent(
                            pair.first,
                            ContextCompat.getColor(
                                this@HistoryWinTheBidActivity,
                                R.color.blue
                            ),
                            pair.second
                        )
                    }
                    1 -> {
                        setShowFourthRightDrawable(R.drawable.drop_up_blue_icon, 0)
                        val pair = getTitleShowName(
                            TextUtils.isEmpty(selectScreenName),
                            selectScreenName,
                            "信息类型"
                        )
                        setFourthContent(
                            pair.first,
                            ContextCompat.getColor(
                                this@HistoryWinTheBidActivity,
                                R.color.blue
                            ), pair.second
                        )
                    }
                    else -> {}
                }
            }
        }

        override fun onDismiss(popupView: BasePopupView?) {
            titleLayout?.run {
                when (type) {
                    0 -> {
                        val pair = getTitleShowName(
                            TextUtils.isEmpty(areaName),
                            areaName,
                            getString(R.string.subscribe_area)
                        )
                        // Arrow and text turn blue on dismiss only after a confirm in this popup;
                        // otherwise they go back to grey.
                        setShowThirdRightDrawable(
                            if (!isClickAreaPopConfirm) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon
                        )
                        setThirdContent(
                            pair.first,
                            ContextCompat.getColor(
                                this@HistoryWinTheBidActivity,
                                if (!isClickAreaPopConfirm) R.color.color_4C4C4C else R.color.blue
                            ), pair.second
                        )
                    }
                    1 -> {
                        setShowFourthRightDrawable(
                            if (!isClickScreenPopConfirm) R.drawable.drop_down_icon else R.drawable.drop_down_blue_icon,
                            0
                        )

                        val pair = getTitleShowName(
                            TextUtils.isEmpty(selectScreenName),
                            selectScreenName,
                            "信息类型"
                        )
                        setFourthContent(
                            pair.first,
                            ContextCompat.getColor(
                                this@HistoryWinTheBidActivity,
                                if (!isClickScreenPopConfirm) R.color.color_4C4C4C else R.color.blue
                            ), pair.second
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onExposureListener() {
        // Exposure covers only rows currently on screen. Rows whose contentid is "0" are left out,
        // and the rest are joined with a trailing comma, e.g. "12,34,".
        val rvFirstVisibleItemPosition = (rv_result?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val rvLastVisibleItemPosition = (rv_result?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val stringBuilder = StringBuilder()
        for (i in rvFirstVisibleItemPosition..rvLastVisibleItemPosition) {
            val data = adapter.getItem(i)
            val isTongDun = data?.contentid == "0" && data != null
            if (!isTongDun) {
                val id = adapter.getItem(i)
                stringBuilder.append("${id?.contentid},")
            }
        }
        // Nothing is recorded when every visible row was skipped.
        if (stringBuilder.toString().isNotEmpty()) {
            val map = HashMap<String, Any>()
            map["contentId"] = stringBuilder.toString()
            BuryingPointUtil.save(
                3000003580L,
                map
            )

        }
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId(
            if (type == 0) {
                "/historyInformation/zbSubscriptionPage"
            } else {
                "/historyInformation/zobSubscriptionPage"
            }
        )
        BuryingPointUtil.save(3000125100L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(eventBusBean: EventBusBean) {
        // Tag 12 matches the event's number against contentid; tag 64 matches it against id.
        // Non-positive numbers are ignored for both tags.
        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_ZB && eventBusBean.messageLong > 0) {
            for (bean in adapter.data) {
                if (eventBusBean.messageLong.toString() == bean.contentid) {
                    if (bean.showNewIcon) {
                        bean.showNewIcon = false
                        adapter.notifyDataSetChanged()
                        // Stops at the first matching row that still shows the new icon; matching
                        // rows without the icon are passed over.
                        break
                    }
                }
            }
            return
        }

        if (eventBusBean.eventTag == EventBusTag.REFRESH_READ_PURCHASE_PURPOSE && eventBusBean.messageLong > 0) {
            adapter.data.forEach {
                if (eventBusBean.messageLong.toString() == it.id) {
                    if (it.showNewIcon) {
                        it.showNewIcon = false
                        adapter.notifyDataSetChanged()
                        // return@forEach only ends the current element's lambda, so the remaining
                        // rows are still compared.
                        return@forEach
                    }
                }
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_history_win_the_bid
    }

    override fun startObserve() {
        viewModel?.historyTenderOrBid?.observe(this) {
            it?.run {
                adapter.removeAllFooterView()
                adapter.loadMoreComplete()
                // The refresh counts as successful only when the returned page is non-empty.
                srl_layout?.finishRefresh(!this.isEmpty())
                srl_layout?.finishLoadMore()
                // Page 1 replaces the list and scrolls to the top; any later page is appended.
                // This is why every filter change resets currentPage to 1 before requesting.
                if (currentPage == 1) {
                    rv_result.scrollToPosition(0)
                    adapter.setNewData(this)
                    // A first page with fewer than 10 rows is treated as the end: the footer is
                    // shown and load-more is turned off. A full first page turns load-more back
                    // on.
                    if (this.size < 10) {
                        adapter.addFooterView(footerView)
                        srl_layout.setEnableLoadMore(false)
                    } else {
                        srl_layout.setEnableLoadMore(true)
                    }
                } else {
                    adapter.addData(this)
                }
            }
        }
    }
}
