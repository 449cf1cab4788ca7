package com.eltarix.module_me.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.loadImage
import com.eltarix.module_me.mvvm.viewmodel.SubMemberFooterPrintModel
import com.eltarix.module_me.ui.adapter.SubMemberFootprintAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.CustomLoadMore
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.ralsafen.module_me.R
import kotlinx.android.synthetic.main.fragment_sub_member_footprint.*
import org.greenrobot.eventbus.EventBus

/**
 * 子账号足迹列表
 * position: 0-标讯 1-采购 2-采购意向 3-商机 4-商机预告
 */
class SubMemberFootprintFragment : BaseVMFragment<SubMemberFooterPrintModel, ViewDataBinding>(),
    BaseExposureRecyclerView.ExposureListener {

    companion object {
        /*标讯*/
        const val TENDER = 0

        /*采购*/
        const val PURCHASE = 1

        /*采购意向*/
        const val PURCHASE_PURPOSE = 2

        /*商机*/
        const val PRE_COMMERCIAL = 3

        /*商机预告*/
        const val PRE_BUSINESS_OPPORTUNITY = 4

        @JvmStatic
        fun newInstance(position: Int, childMemberId: String, month: String) = SubMemberFootprintFragment().apply {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("childMemberId", childMemberId)
            bundle.putString("month", month)
            arguments = bundle
        }
    }

    private var isDataInitiated = false
    private var isViewInitiated = false

    //列表适配器
    private var adapter: SubMemberFootprintAdapter? = null
    private var currPage = 1

    //数据
    private var data = mutableListOf<FootItemData>()
    private var month: String? = null

    //是否可见
    var visibleToUser = false

    //列表底部footer view
    private var footerView: View? = null
    private val REQUEST_CODE = 17

    private val position: Int by lazy {
        // A missing position falls back to TENDER.
        arguments?.getInt("position") ?: TENDER
    }

    private val childMemberId: String by lazy {
        arguments?.getString("childMemberId") ?: ""
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_sub_member_footprint

    override fun initView() {
        footerView = layoutInflater.inflate(R.layout.my_footprint_list_footer_view, null, false)
        val mFootFooterTV: TextView? = footerView?.findViewById(R.id.footer_tv)
        mFootFooterTV?.text = "到底啦"

        adapter = SubMemberFootprintAdapter(data)
        // Starts the next-page request when three items remain before the end.
        adapter?.setPreLoadNumber(3)
        //设置加载更多样式
        adapter?.setLoadMoreView(CustomLoadMore())
        //监听列表曝光
        foot_recycle?.setExposureListener(this)
        // The recycler view follows the fragment lifecycle. The observer is removed again in
        // onDestroyView.
        lifecycle.addObserver(foot_recycle)
        //列表组件适配
        foot_recycle?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        foot_recycle?.adapter = adapter
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_my_footprints, null)
        adapter?.setEmptyView(emptyView)
        val see_sub_msg_tv = emptyView.findViewById<BLTextView>(R.id.see_sub_msg_tv)
        // This empty view is shared with other footprint screens. The sub-account list hides its
        // extra link.
        see_sub_msg_tv?.visibility = View.GONE
        // Only paging is offered. Reloading goes through the retry button or a month change.
        refreshLayout?.setEnableRefresh(false)
        initIntent()
        refreshLayout?.setOnLoadMoreListener {
            // The page is advanced before the request. On failure, requestData and the requestFail
            // observer step it back, so a retry asks for the same page.
            ++currPage
            requestData()
        }
        initListener()


        //设置sticky header
        val stickyHeaderView = LayoutInflater.from(context).inflate(
            R.layout.item_my_foot_print_date_view,
            sticky_header_container,
            false
        )
        sticky_header_container.addView(stickyHeaderView)

        isViewInitiated = true
        // Covers the case where the tab was already visible before the view existed.
        prepareFetchData()
    }


    private fun initIntent() {
        month = arguments?.getString("month") ?: ""
    }

    private fun initListener() {
        // 监听滑动并更新sticky header
        foot_recycle?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateStickyHeader()
            }
        })
        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as? FootItemData
            // Only list item types open a detail page. Date headers and other types do nothing on
            // click.
            when (data?.item_type) {
                FootItemData.DATA_TYPE,
                FootItemData.PURCHASR_DATE_TYPE,
                FootItemData.PURCHASE_PURPOSE,
                FootItemData.FORECAST_MESSAGE,
                FootItemData.CONTRACT_BUSINESS_OPPORTUNITY,
                FootItemData.PRE_BUSINESS_OPPORTUNITY -> {
                    //埋点
                    BuryingPointUtil.save(3000429221, getExposurePointMap(data))
                    //跳转详情
                    if (this@SubMemberFootprintFragment.position == PRE_BUSINESS_OPPORTUNITY) {
                        //商机预告详情
                        ARouter.getInstance()
                            .build("/module_app/activity/preBusinessOpportunityActivity")
                            .withString("contentid", data.contentid)
                            .withString("documentId", data.contentid)
                            .withString("areaId", data.areaId.toString())
                            .withBoolean("bind", true)
                            .withInt("planToBuildType", 0)
                            .withInt("typeValue", data.typeValue)
                            .withString("informationType", "4")
                            .withString("source", "userManagement")
                            .withBoolean("interrupt", true)
                            .navigation(mContext, PreCommercialInterceptorImp(
                                    mContext as Activity, "", "", 1))

                    } else {
                        // Branches on typeInt: 0 purchase, 1/2/4 tender-style, 3 商机. Anything else
                        // is routed by informationType.
                        when (data.typeInt()) {
                            0 -> {
                                //采购详情
                                ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                                    .withInt("orderId", data.inforId)
                                    .withInt("fromType", 100)
                                    .withString("sourceFlag", data.sourceFlag)
                                    .withBoolean("isseemore", true)
                                    .navigation(activity)
                            }
                            1, 2, 4 -> {
                                // Approval projects open the tender detail with informationType
                                // "4" and the commercial interceptor instead of the tender
                                // callback.
                                if (data.infoType == "审批项目") {
                                    //审批项目详情
                                    ARouter.getInstance()
                                        .build("/module_app/activity/TenderDetailActivity")
                                        .withString("contentid", data.contentid.toString())
                                        .withString("documentId", data.contentid.toString())
                                        .withString("areaId", data.areaId.toString())
                                        .withString("informationType", "4")
                                        .withString("source", "userManagement")
                                        .withBoolean("interrupt", true)
                                        .navigation(mContext, PreCommercialInterceptorImp(mContext as Activity, "", "", 1))
                                } else {
                                    //标讯详情
                                    ARouter.getInstance()
                                        .build("/module_app/activity/TenderDetailActivity")
                                        .withString("contentid", data.contentid.toString())
                                        .withString("areaId", data.areaId.toString())
                                        .withString("source", "userManagement")
                                        .withBoolean("interrupt", true)
                                        .navigation(mContext, ZbDetailNavigationCallbackImpl(mContext, 0))
                                }
                            }
                            3 -> {
                                //商机详情
                                ARouter.getInstance()
                                    .build("/module_appactivity/ProposedMessageDetailActivity")
                                    .withString("contentid", data.contentid.toString())
                                    .withString("areaId", data.areaId.toString())
                                    .withString("source", "userManagement")
                                    .withBoolean("interrupt", true)
                                    .navigation(activity, ZbDetailNavigationCallbackImpl(mContext, 1))
                            }
                            else -> {
                                when (data.informationType) {
                                    1 -> {
                                        //预算预测详情
                                        ARouter.getInstance()
                                            .build("/module_subscribe/activity/BidForecastActivity")
                                            .withString("documentId", data.id)
                                            .withString("areaId", data.areaId.toString())
                                            .withString("informationType", "1")
                                            .withString("source", "userManagement")
                                            .withBoolean("interrupt", true)
                                            .navigation(mContext, PreCommercialInterceptorImp(mContext as Activity, "", "", 1))

                                    }
                                    2 -> {
                                        //合同商机
                                        ARouter.getInstance()
                                            .build("/module_subscribe/activity/ContractOpportunityActivity")
                                            .withString("industryType3", data.industryType3)
                                            .withString("documentId", data.id)
                                            .withString("areaId", data.areaId.toString())
                                            .withString("informationType", "2")
                                            .withString("source", "userManagement")
                                            .withBoolean("interrupt", true)
                                            .navigation(mContext, PreCommercialInterceptorImp(mContext as Activity, "", "", 1))
                                    }
                                    else -> {
                                        //标讯详情
                                        ARouter.getInstance()
                                            .build("/module_app/activity/TenderDetailActivity")
                                            .withString("contentid", data.relationId)
                                            .withString("purchaseId", data.id)
                                            .withString("areaId", data.areaId.toString())
                                            .withString("source", "userManagement")
                                            .withBoolean("interrupt", true)
                                            .navigation(context, PurchasePurposeInterceptorImp(requireActivity(), "", "", 6))
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
        footprint_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            //埋点 刷新页面
            BuryingPointUtil.saveRefreshPagePoint()
            // Retry always restarts from page 1.
            currPage = 1
            requestData()
        }
    }


    /**
     * Lazy-load gate: data is fetched once, only after initView has run and the tab is visible. It
     * is called from both initView and setUserVisibleHint, so either order of those two calls ends
     * in one request.
     */
    private fun prepareFetchData() {
        if (isViewInitiated && visibleToUser && !isDataInitiated) {
            // Set before requesting so that repeated visibility callbacks do not start duplicate
            // first-page loads.
            isDataInitiated = true
            requestData()
        }
    }

    private fun requestData() {
        if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
            if (currPage == 1) { //只加载第一页的时候显示加载中页面
                updatePageNetWork(2)
            }
            if (position == PRE_BUSINESS_OPPORTUNITY) {
                // This tab's request uses dots instead of dashes in the month. Every "-" becomes
                // ".", e.g. "a-b" becomes "a.b". A null month is sent as "".
                val time = month?.replace("-", ".") ?: ""
                //商机预告
                viewModel.getBasicFootprintList(position, currPage, childMemberId, time)
            } else {
                viewModel.getFootprintList(position, currPage, childMemberId, month ?: "")
            }

        } else {
            // Offline on page 1 shows the full-screen network error. On later pages the list stays
            // visible and only the load-more footer fails.
            if (currPage == 1) {
                updatePageNetWork(0)
            } else {
                refreshLayout.finishLoadMore(false)
                showNetWorkErrorMsg(0)
                updatePageNetWork(1)
                //网络请求失败的时候，把page-1
                if (currPage > 1) {
                    currPage -= 1
                }
            }
        }
    }


    private fun showNetWorkErrorMsg(type: Int) {
        CustomToast(mContext, if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * 更新网络状态
     * @param int 0 网络错误  1展示列表  2显示加载 3服务器异常
     */
    private fun updatePageNetWork(int: Int) {
        // Any exception while switching views is printed and swallowed, so a state change never
        // crashes the screen.
        try {
            if (int == 0 || int == 3) {
                //埋点 网络异常
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            // States 0 and 3 share the error view and differ only in the toast text.
            footprint_not_network.visibility = if (int == 0 || int == 3) View.VISIBLE else View.GONE
            if (int == 0) {
                showNetWorkErrorMsg(0)
            }
            if (int == 3) {
                showNetWorkErrorMsg(1)
            }
            ll_content.visibility = if (int == 1) View.VISIBLE else View.GONE
            if (int == 2) {
                val loadingView: ImageView = footprint_loading.findViewById(R.id.loading)
                loadingView.loadImage(R.drawable.loading, true)
            }
            footprint_loading.visibility = if (int == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新sticky header内容
     */
    private fun updateStickyHeader() {
        // Walks back from the first visible row to the nearest date row, so the header shows the
        // date group the top row belongs to. With no date row above it, the header is hidden.
        val layoutManager = foot_recycle?.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // 查找最近的日期header
        var datePosition = -1
        if (firstVisibleItemPosition >= 0) {
            for (i in firstVisibleItemPosition downTo 0) {
                if (adapter?.isDateType(i) == true) {
                    datePosition = i
                    break
                }
            }
        }

        if (datePosition >= 0) {
            sticky_header_container.visibility = View.VISIBLE
            val dateTextView = sticky_header_container.findViewById<TextView>(R.id.foot_date_tv)
            // 直接使用adapter中的getDateText方法获取格式化后的日期
            dateTextView.text = adapter?.getDateText(datePosition)

            // 检查下一个日期item是否需要顶替当前日期
            val nextDatePosition = findNextDatePos(firstVisibleItemPosition)
            if (nextDatePosition >= 0) {
                val nextDateView = layoutManager.findViewByPosition(nextDatePosition)
                if (nextDateView != null) {
                    val nextDateViewTop = nextDateView.top
                    // Pushes the header up while the next date row slides into it. Example: header
                    // height 40, next date row top 25 gives translationY -15. Otherwise it snaps
                    // back to 0.
                    if (nextDateViewTop > 0 && nextDateViewTop <= sticky_header_container.height) {
                        sticky_header_container.translationY = (nextDateViewTop - sticky_header_container.height).toFloat()
                    } else {
                        sticky_header_container.translationY = 0f
                    }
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
     * 查找下一个日期的位置
     * @param fromPosition 从哪个位置开始查找
     * @return 下一个日期item的位置，如果没找到返回-1
     */
    private fun findNextDatePos(fromPosition: Int): Int {
        // Returns the first date row at or after fromPosition, or -1 when there is none or no
        // adapter.
        for (i in fromPosition until (adapter?.itemCount ?: 0)) {
            if (adapter?.isDateType(i) == true) {
                return i
            }
        }
        return -1
    }

    override fun startObserve() {
        viewModel.footItemDataList.observe(this) {
            updatePageNetWork(1)
            // Page 1 replaces the list and records whether the result was empty. Later pages are
            // appended to the same list the adapter holds.
            if (currPage == 1) {
                if (it.isEmpty()) {
                    BuryingPointUtil.save(3000429307, getPointMap(false))
                } else {
                    BuryingPointUtil.save(3000429307, getPointMap(true))
                }
                data.clear()
            }
            data.addAll(it)
            adapter?.notifyDataSetChanged() //刷新UI
            refreshLayout.finishLoadMore()
        }

        //可加载下一页的标志回调监听
        viewModel.hasNextPage.observe(this) {
            // Load-more is enabled exactly while another page exists. Without one, the "到底啦"
            // footer is attached instead.
            refreshLayout.setEnableLoadMore(it)
            //判断是否有下一页
            if (!it) {
                //没有更多数据，添加底部提示
                adapter?.setFooterView(footerView)
            } else
                adapter?.removeAllFooterView()
        }

        //请求失败的回调监听
        viewModel.requestFail.observe(this) {
            // A failed later page keeps the loaded list (state 1) and only fails the footer. A
            // failed page 1 shows the error view: code 0 means a network error (state 0), any
            // other code a server error (state 3).
            if (currPage != 1) {
                refreshLayout.finishLoadMore(false)
                showNetWorkErrorMsg(0)
            }
            updatePageNetWork(
                if (currPage == 1) {
                    //判断错误类型
                    if (it == 0) 0 else 3
                } else 1
            )
            //网络请求失败的时候，把page-1
            if (currPage > 1) {
                currPage -= 1
            }
        }
    }


    /**
     * 获取当前数据的埋点参数
     */
    private fun getExposurePointMap(item: FootItemData?): HashMap<String, Any> {
        // Fills msgType and the id used by the click and exposure points. Types 1/2/3/4 use
        // contentid, type 0 uses inforId, and the rest use id.
        var msgType = ""
        var ids = ""
        when (item?.typeInt()) {
            1, 4 -> {
                ids = item.contentid.toString()
                msgType = "1"
            }
            2 -> {
                ids = item.contentid.toString()
                msgType = "2"
            }
            3 -> {
                ids = item.contentid.toString()
                msgType = "3"
            }
            0 -> {
                ids = item.inforId.toString()
                msgType = "ZC"
            }
            else -> {
                when {
                    item?.informationType == 1 -> {
                        //预算预测
                        ids = item.id
                        msgType = "5"
                    }
                    item?.informationType == 2 -> {
                        //合同商机
                        ids = item.id
                        msgType = "6"
                    }
                    else -> {
                        // A null item yields msgType "CG" with an empty contentId.
                        ids = item?.id ?: ""
                        msgType = "CG"
                    }
                }
            }
        }
        return hashMapOf(
            "msgType" to msgType,
            "contentId" to ids
        )
    }

    /**
     * 获取当前页面视图暴露和结果的埋点参数
     * @param bool 是否是有结果
     */
    private fun getPointMap(bool: Boolean): HashMap<String, Any> {
        // The tab codes are not the positions: PRE_COMMERCIAL reports "4" and
        // PRE_BUSINESS_OPPORTUNITY reports "3". An unknown position reports "0".
        return hashMapOf(
            "tab" to when (position) {
                //标讯
                TENDER -> {
                    "0"
                }
                //采购
                PURCHASE -> {
                    "1"
                }
                //意向
                PURCHASE_PURPOSE -> {
                    "2"
                }
                //商机
                PRE_COMMERCIAL -> {
                    "4"
                }
                //商机预告
                PRE_BUSINESS_OPPORTUNITY -> {
                    "3"
                }
                else -> "0"
            },
            "time" to (month ?: ""),
            "state" to bool
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the purchase tab reloads on return, and only while on page 1, so loaded later pages
        // are not replaced.
        if (requestCode == REQUEST_CODE && position == PURCHASE && currPage == 1) {
            requestData()
        }
    }

    /**
     * 切换时间
     * @param currentDate  已选择的时间
     */
    fun onChangeMonth(currentDate: String?) {
        // Month changes can arrive before the fragment is attached. They are ignored then.
        if (!isAdded) {
            return
        }
        // Same month means nothing to do. A new month always restarts at page 1.
        if (currentDate != month) {
            month = currentDate
            currPage = 1
            if (visibleToUser) {
                requestData()
            } else {
                // A hidden tab does not request now. Clearing the flag makes the next
                // setUserVisibleHint(true) load the new month through prepareFetchData.
                isDataInitiated = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(foot_recycle)
    }

    /**
     * 曝光监听
     * 如果item中是 DATE_TYPE 类型，代表数据为日期header，则不上传
     */
    override fun onExposureListener() {
        //只有当前选中的tab需要上报埋点
        if (visibleToUser) {
            val layoutManager = foot_recycle?.layoutManager as LinearLayoutManager
            var firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = (foot_recycle?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            val contentIds = java.lang.StringBuilder()
            // Visible non-date rows are each reported singly and are also collected into one
            // comma-separated batch.
            while (firstVisibleItem < lastVisibleItem) {
                if (adapter?.getItem(firstVisibleItem)?.itemType != FootItemData.DATE_TYPE) {
                    //曝光条数埋点
                    BuryingPointUtil.save(3000429308, getExposurePointMap(adapter?.getItem(firstVisibleItem)))
                    //一次批量上传埋点
                    val contentId = adapter?.getItem(firstVisibleItem)?.contentid
                    // Prefers contentid and falls back to id. Rows with neither are left out of
                    // the batch. Example: "a,b," for two rows.
                    if (contentId.isNullOrEmpty()) {
                        val id = adapter?.getItem(firstVisibleItem)?.id
                        if (!id.isNullOrEmpty()) {
                            contentIds.append("$id,")
                        }
                    } else {
                        contentIds.append("$contentId,")
                    }
                }
                firstVisibleItem++
            }
            LogUtils.e("contentIds:" + GsonBuilder().create().toJson(PointValue(contentIds.toString())))
            // The batch point is skipped when no visible row had an id.
            if (contentIds.toString().isNotEmpty()) {
                BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, GsonBuilder().create().toJson(PointValue(contentIds.toString())))
            }
        }
    }


    /**
     * 列表页面可见/不可见回调
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        // Visibility changes may trigger the first load.
        prepareFetchData()
        LogUtils.e("ProjectTenderingFragment setUserVisibleHint:$isVisibleToUser")
        //发送EventBus通知外部可见/不可见
        if (visibleToUser) {
            EventBus.getDefault().post(EventBusBean(EventBusTag.FOOT_EXPOSURE_FRAGMENT_VISIBLE))
        } else {
            EventBus.getDefault().post(EventBusBean(EventBusTag.FOOT_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }
}
