package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.ClueAssignSubMemberModel
import com.eltarix.module_me.ui.adapter.ThreadAssignSubMemberHistoryAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.CustomLoadMore
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.fragment_thread_assign_sub_member_history.*
import org.greenrobot.eventbus.EventBus

/**
 * 线索模块指派商机中的 子会员浏览/主会员管理 线索列表
 */
class ClueAssignSubMemberFragment : BaseVMFragment<ClueAssignSubMemberModel, ViewDataBinding>(), BaseExposureRecyclerView.ExposureListener {

    /**
     * Missing arguments fall back to tab 0, not member view, an empty openid and type 0.
     */
    private val position: Int by lazy {
        arguments?.getInt("position") ?: 0
    }

    private val isMemberView: Boolean by lazy {
        arguments?.getBoolean("isMemberView") ?: false
    }

    private val memberOpenid: String by lazy {
        arguments?.getString("memberOpenid") ?: ""
    }

    /**
     * 0:子会员浏览
     * 1:主会员查看
     */
    private val type: Int by lazy {
        arguments?.getInt("type") ?: 0
    }

    private val REQUEST_CODE = 17

    private var adapter: ThreadAssignSubMemberHistoryAdapter? = null
    private var currPage = 1
    private var data: MutableList<FootItemData> = mutableListOf()
    private var isViewInitiated = false
    private var isDataInitiated = false
    private var visibleToUser = false

    private var footerView: View? = null
    private var emptyTv: TextView? = null
    private var emptyImage: ImageView? = null
    private var emptyLine: View? = null

    companion object {
        /**
         * 0:待处理
         */
        const val PENDING_CLUE = 0

        /**
         * 1:采购意向
         */
        const val PURCHASE_PURPOSE = 1

        /**
         * 2:前期标讯
         */
        const val PRE_BUSINESS_OPPORTUNITY = 2

        /**
         * 1:子会员浏览
         */
        const val CLUE_SUB_MEMBER_BROWSING = 1

        /**
         * 2:主会员管理
         */
        const val CLUE_MAIN_MEMBER_MANAGER = 2

        /**
         * 招标标讯
         */
        const val TENDER = 0

        @JvmStatic
        fun newInstance(
            position: Int,
            isMemberView: Boolean,
            memberOpenid: String,
            type: Int
        ): ClueAssignSubMemberFragment {
            val fragment = ClueAssignSubMemberFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putBoolean("isMemberView", isMemberView)
            bundle.putString("memberOpenid", memberOpenid)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_thread_assign_sub_member_history
    }

    override fun initView() {
        // The footer is inflated once and reattached each time hasNextPage reports false.
        footerView = layoutInflater.inflate(R.layout.my_footprint_list_footer_view, null, false)
        footerView?.findViewById<TextView>(R.id.footer_tv)?.text = "无更多信息"

        adapter = ThreadAssignSubMemberHistoryAdapter(data, type)
        // The next page starts loading when 3 rows remain below the visible area.
        adapter?.setPreLoadNumber(3)

        adapter?.setLoadMoreView(CustomLoadMore())
        foot_recycle?.setExposureListener(this)
        // The recycler watches this fragment's lifecycle and is unregistered in onDestroyView.
        lifecycle.addObserver(foot_recycle)
        foot_recycle?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        foot_recycle?.adapter = adapter

        val view = LayoutInflater.from(context).inflate(R.layout.empty_view_my_footprints, null)
        adapter?.setEmptyView(view)
        view.findViewById<BLTextView>(R.id.see_sub_msg_tv)?.visibility = View.GONE
        emptyTv = view.findViewById(R.id.empty_tv)
        // Type 0 shows the message for receiving assignments; any other type shows the one for
        // assigning to sub-members.
        emptyTv?.text = if (type == 0) "企业主会员尚未向你指派此类商机" else "您尚未给子会员指派此类商机"
        emptyImage = view.findViewById(R.id.empty_iv)
        emptyLine = view.findViewById(R.id.v_foot_prints_line)
        emptyLine?.visibility = View.VISIBLE

        // The empty text and image are shown only for a logged-in user whose accountType is above
        // 0. With no userInfo they stay hidden.
        if (UserInfoManager.getInstance().userInfo != null && UserInfoManager.getInstance().userInfo.accountType.toInt() > 0) {
            emptyTv?.visibility = View.VISIBLE
            emptyImage?.visibility = View.VISIBLE
        } else {
            emptyTv?.visibility = View.GONE
            emptyImage?.visibility = View.GONE
        }
        // Pull-to-refresh is off and only load-more pages forward. The listener increments
        // currPage before requesting, and failure paths roll it back.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setOnLoadMoreListener {
            currPage++
            requestData()
        }

        initListener()

        // The sticky header reuses the date row layout, so updateStickyHeader can set its
        // foot_date_tv.
        val dataDateSticky = LayoutInflater.from(context).inflate(R.layout.item_my_foot_print_date_view, sticky_header_container, false)
        sticky_header_container?.addView(dataDateSticky)

        // The flag must be set before prepareFetchData, or the first load would wait for the next
        // visibility change.
        isViewInitiated = true
        prepareFetchData()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from the screen started with REQUEST_CODE, only the purchase-purpose tab
        // reloads, and only while still on page 1.
        if (requestCode == REQUEST_CODE && position == PURCHASE_PURPOSE) {
            if (currPage == 1) {
                requestData()
            }
        }
    }

    /**
     * The purchase-purpose tab, and any position other than PENDING_CLUE and
     * PRE_BUSINESS_OPPORTUNITY, reports item.id; the other two tabs report contentid. A null item
     * or field becomes an empty string.
     */
    private fun getExposurePointMap(item: FootItemData?): HashMap<String, Any> {
        val contentid: String?
        val messageType: String?
        when (position) {
            PENDING_CLUE -> {
                contentid = item?.contentid.orEmpty()
                messageType = "招投标"
            }
            PRE_BUSINESS_OPPORTUNITY -> {
                contentid = item?.contentid.orEmpty()
                messageType = "前期标讯"
            }
            else -> {
                contentid = item?.id.orEmpty()
                messageType = "采购意向"
            }
        }
        val map = hashMapOf<String, Any>()
        map["msgType"] = messageType
        map["contentId"] = contentid
        return map
    }

    /**
     * Does nothing before the first lazy load has happened. Otherwise it reloads from page 1.
     */
    fun refreshData() {
        if (isAdded) {
            if (isDataInitiated) {
                currPage = 1
                requestData()
            }
        }
    }

    /**
     * Exposure is only recorded while the tab is visible. Date rows and rows with neither
     * contentid nor id are skipped.
     */
    override fun onExposureListener() {
        if (visibleToUser) {
            val startPosition: Int = (foot_recycle.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val endPosition: Int = (foot_recycle.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            for (i in startPosition..endPosition) {
                val itemData = adapter?.getItem(i)
                if (itemData != null) {
                    if (itemData.itemType == FootItemData.DATE_TYPE
                        || (itemData?.contentid.isNullOrEmpty() && itemData?.id.isNullOrBlank())
                    ) {
                        continue
                    }
                    BuryingPointUtil.save(
                        3000003580L, getExposurePointMap(itemData)
                    )
                }
            }
        }
    }

    private fun initListener() {
        foot_recycle?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateStickyHeader()
            }
        })

        //按 typeInt 跳转：1、2、4 标讯详情，3 ProposedMessageDetail，5 BidForecast，6 ContractOpportunity
        adapter?.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.getItem(position) as? FootItemData
            if (itemData != null) {
                if (itemData.item_type == FootItemData.DATA_TYPE
                    || itemData.item_type == FootItemData.PURCHASR_DATE_TYPE
                    || itemData.item_type == FootItemData.PURCHASE_PURPOSE
                    || itemData.item_type == FootItemData.FORECAST_MESSAGE
                    || itemData.item_type == FootItemData.CONTRACT_BUSINESS_OPPORTUNITY
                    || itemData.item_type == FootItemData.PRE_BUSINESS_OPPORTUNITY
                ) {
                    // Types 0, 1 and 2 each have their own click point. Any other type records
                    // point 0.
                    val pointParam = when (type) {
                        0 -> 3000429233L
                        CLUE_SUB_MEMBER_BROWSING -> 3000429230L
                        CLUE_MAIN_MEMBER_MANAGER -> 3000429228L
                        else -> {
                            0L
                        }
                    }
                    BuryingPointUtil.save(
                        pointParam, getExposurePointMap(itemData)
                    )

                    // The this@ qualifier is required because the lambda's own position parameter
                    // (the clicked row) shadows the fragment's tab position.
                    when (this@ClueAssignSubMemberFragment.position) {
                        // Purchase intents pass relationId as contentid and their own id as
                        // purchaseId.
                        PURCHASE_PURPOSE -> {
                            ARouter.getInstance()
                                .build("/module_app/activity/TenderDetailActivity")
                                .withString("contentid", itemData.relationId)
                                .withString("purchaseId", itemData.id)
                                .withString("areaId", itemData.areaId.toString())
                                .withBoolean("interrupt", true)
                                .navigation(
                                    this@ClueAssignSubMemberFragment.context,
                                    PurchasePurposeInterceptorImp(
                                        requireActivity(),
                                        "",
                                        "",
                                        6
                                    )
                                )
                        }
                        PRE_BUSINESS_OPPORTUNITY -> {
                            ARouter.getInstance()
                                .build("/module_app/activity/preBusinessOpportunityActivity")
                                .withString("contentid", itemData.contentid)
                                .withString("documentId", itemData.contentid)
                                .withString("areaId", itemData.areaId.toString())
                                .withBoolean("bind", true)
                                .withInt("planToBuildType", 0)
                                .withInt("typeValue", itemData.contactType)
                                .withString("informationType", "4")
                                .withBoolean("interrupt", true)
                                .navigation(
                                    mContext,
                                    PreCommercialInterceptorImp(mContext!!, "", "", 1)
                                )
                        }
                        else -> {
                            // PENDING_CLUE and any other position route by typeInt. Values other
                            // than 1 to 6 open nothing, though the click point is still recorded.
                            when (itemData.typeInt()) {
                                1, 2, 4 -> {
                                    // Approval projects add documentId and informationType "4" and
                                    // use the pre-commercial interceptor instead of the tender
                                    // callback.
                                    if (itemData.infoType == "审批项目") {
                                        ARouter.getInstance()
                                            .build("/module_app/activity/TenderDetailActivity")
                                            .withString("contentid", itemData.contentid.toString())
                                            .withString(
                                                "documentId",
                                                itemData.contentid.toString()
                                            )
                                            .withString("areaId", itemData.areaId.toString())
                                            .withString("informationType", "4")
                                            .withBoolean("interrupt", true)
                                            .navigation(
                                                mContext,
                                                PreCommercialInterceptorImp(
                                                    mContext!!,
                                                    "",
                                                    "",
                                                    1
                                                )
                                            )
                                    } else {
                                        ARouter.getInstance()
                                            .build("/module_app/activity/TenderDetailActivity")
                                            .withString("contentid", itemData.contentid.toString())
                                            .withString("areaId", itemData.areaId.toString())
                                            .withBoolean(
                                                "interrupt",
                                                true
                                            )
                                            .navigation(
                                                mContext,
                                                ZbDetailNavigationCallbackImpl(mContext, 0)
                                            )
                                    }
                                }
                                3 -> {
                                    ARouter.getInstance()
                                        .build("/module_appactivity/ProposedMessageDetailActivity")
                                        .withString("contentid", itemData.contentid.toString())
                                        .withString("areaId", itemData.areaId.toString())
                                        .withBoolean("interrupt", true)
                                        .navigation(
                                            activity,
                                            ZbDetailNavigationCallbackImpl(mContext, 1)
                                        )
                                }
                                5 -> {
                                    ARouter.getInstance()
                                        .build("/module_subscribe/activity/BidForecastActivity")
                                        .withString("documentId", itemData.contentid?.toString())
                                        .withString("areaId", itemData.areaId.toString())
                                        .withString("informationType", "1")
                                        .withBoolean("interrupt", true)
                                        .navigation(
                                            mContext,
                                            PreCommercialInterceptorImp(mContext!!, "", "", 1)
                                        )
                                }
                                6 -> {
                                    ARouter.getInstance()
                                        .build("/module_subscribe/activity/ContractOpportunityActivity")
                                        .withString("industryType3", itemData.industryType3List)
                                        .withString("documentId", itemData.contentid?.toString())
                                        .withString("areaId", itemData.areaId.toString())
                                        .withString("informationType", "2")
                                        .withBoolean("interrupt", true)
                                        .navigation(
                                            mContext,
                                            PreCommercialInterceptorImp(mContext!!, "", "", 1)
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Tapping the member name opens that member's assignment history. A null memberMemberId is
        // written into the JSON payload as the text null.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvd_assign_member_name -> {
                    val item = adapter.getItem(position) as? FootItemData
                    BuryingPointUtil.save(
                        3000429227L,
                        "{\"member_id\":\"${item?.memberMemberId}\"}"
                    )
                    ARouter.getInstance().build("/module_me/activity/ThreadAssignSubMemberHistory")
                        .withString("memberOpenid", item?.memberOpenid)
                        .withString("memberId", item?.memberMemberId)
                        .navigation()
                }
            }
        }

        // Retry always restarts from page 1.
        requireView().findViewById<View>(R.id.footprint_not_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            currPage = 1
            requestData()
        }
    }

    /**
     * The first request runs only when both the view is built and the tab is visible. These can
     * arrive in either order, so both initView and setUserVisibleHint call this. isDataInitiated
     * makes it run at most once.
     */
    private fun prepareFetchData() {
        if (isViewInitiated && visibleToUser && !isDataInitiated) {
            isDataInitiated = true
            requestData()
        }
    }

    /**
     * Page 1 shows the loading state (2) or the no-network state (0). For a later page with no
     * network, load-more is finished as failed, the list stays visible (state 1) and currPage is
     * rolled back, because the load-more listener already incremented it. Example: the listener
     * moves currPage from 2 to 3, there is no network, currPage goes back to 2, and the next pull
     * asks for page 3 again.
     */
    private fun requestData() {
        //网络
        if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
            if (currPage == 1) {
                updatePageNetWork(2)
            }
            viewModel.getClueAssignList(position, currPage, isMemberView, memberOpenid)
        } else {
            if (currPage == 1) {
                updatePageNetWork(0)
            } else {
                refreshLayout.finishLoadMore(false)
                showNetWorkErrorMsg(0)
                updatePageNetWork(1)
                if (currPage > 1) {
                    currPage--
                }
            }
        }
    }


    /**
     * The stored visibility gates both the lazy first load and exposure reporting. Event 72 is
     * posted on show and 73 on hide.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        prepareFetchData()
        LogUtils.e("ProjectTenderingFragment setUserVisibleHint:" + isVisibleToUser)
        if (visibleToUser) {
            //发通知
            EventBus.getDefault().post(EventBusBean(EventBusTag.FOOT_EXPOSURE_FRAGMENT_VISIBLE))
        } else {
            //发通知
            EventBus.getDefault().post(EventBusBean(EventBusTag.FOOT_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(
            mContext,
            if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        ).show()
    }

    /**
     * States: 0 no network, 1 content, 2 loading, 3 system busy. Exactly one of
     * footprint_not_network, ll_content and footprint_loading is visible afterwards. States 0 and
     * 3 also record the refresh point and show a toast. requireView throws once the view is gone,
     * for example when a response arrives after onDestroyView, hence the catch.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            requireView().findViewById<View>(R.id.footprint_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE

            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().findViewById<LinearLayout>(R.id.ll_content).visibility = if (state == 1) View.VISIBLE else View.GONE

            if (state == 2) {
                requireView().findViewById<View>(R.id.footprint_loading).findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.footprint_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks back from the first visible row to the nearest date row and shows its text in the
     * sticky header. With no date row at or above it, the header is hidden.
     */
    private fun updateStickyHeader() {
        val findFirstVisibleItemPosition = (foot_recycle?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        var headerPosition = -1

        if (findFirstVisibleItemPosition >= 0) {
            var i = findFirstVisibleItemPosition
            while (i >= 0) {
                if (adapter?.isDateType(i) == true) {
                    headerPosition = i
                    break
                }
                i--
            }
        }

        if (headerPosition >= 0) {
            sticky_header_container.visibility = View.VISIBLE
            val headerView = sticky_header_container.findViewById<TextView>(R.id.foot_date_tv)
            headerView.text = adapter?.getDateText(headerPosition)

            val nextHeaderPos = findNextDatePos(findFirstVisibleItemPosition)
            if (nextHeaderPos >= 0) {
                val nextHeaderView = foot_recycle?.layoutManager?.findViewByPosition(nextHeaderPos)
                // An incoming date row pushes the header up. Example: header height 40 and next
                // header top 25 gives translationY -15. Rows at or below the top edge leave the
                // header in place.
                if (nextHeaderView != null && nextHeaderView.top > 0 && nextHeaderView.top <= sticky_header_container.height) {
                    sticky_header_container.translationY = (nextHeaderView.top - sticky_header_container.height).toFloat()
                } else {
                    sticky_header_container.translationY = 0f
                }
            } else {
                sticky_header_container.translationY = 0f
            }
        } else {
            sticky_header_container.visibility = View.GONE
        }
    }

    /**
     * The search includes fromPos itself. It returns -1 when the adapter is null or no date row
     * follows.
     */
    private fun findNextDatePos(fromPos: Int): Int {
        adapter?.let {
            for (i in fromPos until it.itemCount) {
                if (it.isDateType(i)) {
                    return i
                }
            }
        }
        return -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(foot_recycle)
    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty first page records a point
     * chosen by type; any tab other than PENDING_CLUE is labelled 采购意向.
     */
    override fun startObserve() {
        viewModel.footItemDataList.observe(this) {
            updatePageNetWork(1)
            if (currPage == 1) {
                if (it.isEmpty()) {
                    val pointParam = when (type) {
                        0 -> 3000429306L
                        CLUE_SUB_MEMBER_BROWSING -> 3000429305L
                        else -> {
                            0L
                        }
                    }
                    BuryingPointUtil.save(
                        pointParam,
                        "{\"tab\":\"${if (position == PENDING_CLUE) "招投标" else "采购意向"}\"}"
                    )
                }
                // The clear only happens on page 1, so a later page never drops rows already
                // shown.
                data.clear()
            }
            data.addAll(it)
            adapter?.notifyDataSetChanged()
            refreshLayout.finishLoadMore()
        }

        // When there is no next page, load-more is disabled and the reused "无更多信息" footer is
        // attached. Otherwise the footer is removed.
        viewModel.hasNextPage.observe(this) {
            refreshLayout.setEnableLoadMore(it)
            if (!it) {
                adapter?.setFooterView(footerView)
            } else {
                adapter?.removeAllFooterView()
            }
        }

        // A page 1 failure replaces the content with the no-network state when the code is 0, and
        // with the busy state (3) otherwise. A later page keeps the list, ends load-more as failed
        // and shows the network toast.
        viewModel.requestFail.observe(this) {
            if (currPage == 1) {
                updatePageNetWork(if (it == 0) 0 else 3)
            } else {
                refreshLayout.finishLoadMore(false)
                showNetWorkErrorMsg(0)
                updatePageNetWork(1)
            }
            // This undoes the increment made by the load-more listener, so a retry asks for the
            // same page. currPage never drops below 1.
            if (currPage > 1) {
                currPage--
            }
        }
    }
}
