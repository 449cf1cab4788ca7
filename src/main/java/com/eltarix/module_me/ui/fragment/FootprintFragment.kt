package com.eltarix.module_me.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.FootItemData
import com.eltarix.common_base.base.base_kotlin.PointValue
import com.eltarix.common_base.base.base_kotlin.PreBusinessTabItem
import com.eltarix.common_base.base.mvvm.BaseVMFragment
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.module_me.mvvm.viewmodel.FooterprintModel
import com.eltarix.module_me.ui.adapter.MyFootprintAdapter
import com.eltarix.module_me.ui.adapter.PreBusinessTypeTabAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.Point
import com.eltarix.yfb.Utils.click
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.CustomLoadMore
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import com.eltarix.yfb.weight.exposure.FootExposure
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralsafen.module_me.R
import org.greenrobot.eventbus.EventBus

/**
 * @description 我的足迹列表
 */

class FootprintFragment : BaseVMFragment<FooterprintModel, ViewDataBinding>(), BaseExposureRecyclerView.ExposureListener {

    //招标信息
    companion object {
        /**
         * Tab positions. The value passed to newInstance picks the request, the delete id format,
         * the empty-view action and the exposure points.
         */
        const val TENDER = 0

        //    采购信息
        const val PURCHASE = 1

        //    采购意向
        const val PURCHASE_PURPOSE = 2

        //    前期商机
        const val PRE_COMMERCIAL = 3

        // 智能拓客
        const val AI_EXPAND_CUSTOMER = 4

        /**
         * Only position is stored in the arguments Bundle. The two callbacks are kept in fields,
         * so an instance not created through this method has both null and their calls are
         * skipped.
         */
        @JvmStatic
        fun newInstance(position: Int, callBack: (() -> Unit)?, showDel: ((Int) -> Unit)?): FootprintFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = FootprintFragment()
            fragment.arguments = args
            fragment.setCallBack(callBack, showDel)
            return fragment
        }

    }

    /**
     * Falls back to TENDER (0) when there are no arguments.
     */
    private val position: Int  by lazy {
        arguments?.getInt("position") ?: TENDER
    }

    /**
     * 1-based page of the last request.
     */
    private var currPage: Int = 1
    private var hasNextPage = true
    private var allSelectCurrentpage = false
    /**
     * Count of selected rows, capped at 100 by the click handlers.
     */
    private var selectedNum = 0
    private var adapter: MyFootprintAdapter? = null
    private var data: MutableList<FootItemData> = mutableListOf()
    private var delPopup: CommonConfirmPopView? = null
    private var footerView: View? = null
    private var clickDelOrCancel = false
    private var callBack: (() -> Unit)? = null
    private var showDel: ((Int) -> Unit)? = null
    private var preBusinessTabAdapter: PreBusinessTypeTabAdapter? = null

    /**
     * Identifies the purchase search opened from the empty view.
     */
    private val REQUEST_CODE = 17

    override fun attachLayoutRes(): Int = R.layout.fragment_footprint

    /**
     * Lazy loading: data is fetched once, only after initView has run and the page has been shown.
     */
    private var isDataInitiated = false
    private var isViewInitiated = false
    var visibleToUser = false

    /**
     * Comma-joined ids of the pending delete; cleared after a successful delete.
     */
    internal var delFootprintIds: String? = null

    override fun initView() {

        footerView = layoutInflater.inflate(R.layout.my_footprint_list_footer_view, null, false)
        // Shown as the list footer once the last page is reached.
        footerView?.findViewById<TextView>(R.id.footer_tv)?.text = "只显示近30天浏览的信息"
        adapter = MyFootprintAdapter(data).apply {
            // Load-more triggers 3 rows before the end.
            setPreLoadNumber(3)
            setLoadMoreView(CustomLoadMore())
        }

        requireView().findViewById<FootExposure>(R.id.foot_recycle)?.setExposureListener(this)
        // Removed again in onDestroyView.
        lifecycle.addObserver(requireView().findViewById<FootExposure>(R.id.foot_recycle))
        requireView().findViewById<FootExposure>(R.id.foot_recycle)?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<FootExposure>(R.id.foot_recycle)?.adapter = adapter

        val emptyView: View =
            LayoutInflater.from(context).inflate(R.layout.empty_view_my_footprints, null)
        adapter?.setEmptyView(emptyView)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let {
            // Pull-to-refresh is off; only load-more is used.
            it.setEnableRefresh(false)
            // The page is advanced before the request; requestData and requestFail step it back on
            // failure.
            it.setOnLoadMoreListener {
                currPage++
                requestData()
            }
        }

        initListener()

        // Inflated once into the sticky container; updateStickyHeader only changes its text and
        // offset.
        val dateView = LayoutInflater.from(context)
            .inflate(R.layout.item_my_foot_print_date_view, requireView().findViewById<FrameLayout>(R.id.sticky_header_container), false)
        requireView().findViewById<FrameLayout>(R.id.sticky_header_container).addView(dateView)

        initPreBusinessTab()
        initAIExpandCustomerTab()

        // Set last so that prepareFetchData only sees a ready view; a visibility hint that arrived
        // earlier is acted on here.
        isViewInitiated = true
        prepareFetchData()

    }

    /**
     * Only the purchase tab reacts, and only while page 1 is the last page loaded. The reload
     * replaces the list because currPage is still 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && position == PURCHASE) {
            if (currPage == 1) {
                requestData()
            }
        }
    }

    /**
     * Switches delete mode on or off. Leaving it clears every selection and counter, and both
     * paths redraw the list with or without select buttons.
     */
    fun onChangeStatus(clickDelOrCancel: Boolean) {
        this.clickDelOrCancel = clickDelOrCancel
        if (clickDelOrCancel) {
            BuryingPointUtil.save(Point.MY_FOOT_PRINTS_DEL_PRINTS_CLICK)
            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.VISIBLE
        } else {
            BuryingPointUtil.save(3000405201)
            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.GONE
            data.forEach {
                it.selected = false
            }
            selectedNum = 0
            allSelectCurrentpage = false
            requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentpage
            requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
        }
        data.forEach {
            it.showSelectBtn = clickDelOrCancel
        }
        adapter?.notifyDataSetChanged()
    }

    private fun initListener() {
        requireView().findViewById<FootExposure>(R.id.foot_recycle)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateStickyHeader()
            }
        })

        adapter?.apply {

            setOnItemClickListener { adapter, view, position ->

                val item = (adapter.getItem(position) as? FootItemData) ?: return@setOnItemClickListener
                // Only content rows react to clicks; other item types such as date headers are
                // ignored in both modes.
                if (item.item_type == FootItemData.DATA_TYPE ||
                    item.item_type == FootItemData.PURCHASR_DATE_TYPE ||
                    item.item_type == FootItemData.PURCHASE_PURPOSE ||
                    item.item_type == FootItemData.FORECAST_MESSAGE ||
                    item.item_type == FootItemData.CONTRACT_BUSINESS_OPPORTUNITY ||
                    item.item_type == FootItemData.PRE_BUSINESS_OPPORTUNITY ||
                    item.item_type == FootItemData.AI_EXPAND_CUSTOMER
                ) {
                    if (clickDelOrCancel) { //删除模式点击条目多选
                        item.apply {
                            // The 100-item cap only blocks new selections; deselecting is always
                            // allowed.
                            if (!selected && selectedNum == 100) {
                                context?.showToast("每次最多可选中100条信息")
                                return@setOnItemClickListener
                            }
                            BuryingPointUtil.save(3000405215)
                            selected = !selected
                            adapter.notifyItemChanged(position)
                            if (selected) {
                                if ((this@FootprintFragment).position == TENDER) {
                                    BuryingPointUtil.save(Point.MY_FOOT_PRINTS_ITEM_SELECT_CLICK)  //已中标信息-选中要删除的信息
                                }
                                selectedNum++
                                val list = this@FootprintFragment.data
                                // 遇到第一条未选中的可选条目即判定为未全选
                                for (index in list.indices) {
                                    // The tapped item was just selected, so at least one
                                    // selectable row exists. The flag ends true only when every
                                    // selectable row is selected.
                                    if (list[index].itemType == FootItemData.DATA_TYPE ||
                                        list[index].itemType == FootItemData.PURCHASR_DATE_TYPE ||
                                        list[index].itemType == FootItemData.PURCHASE_PURPOSE ||
                                        list[index].itemType == FootItemData.FORECAST_MESSAGE ||
                                        list[index].itemType == FootItemData.CONTRACT_BUSINESS_OPPORTUNITY ||
                                        list[index].itemType == FootItemData.PRE_BUSINESS_OPPORTUNITY ||
                                        list[index].itemType == FootItemData.AI_EXPAND_CUSTOMER
                                    ) {
                                        if (list[index].selected) {
                                            allSelectCurrentpage = true
                                        } else {
                                            allSelectCurrentpage = false
                                            break
                                        }
                                    }
                                }
                                requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentpage
                            } else {
                                // Any deselection means the page is no longer fully selected.
                                selectedNum--
                                if (allSelectCurrentpage) {
                                    allSelectCurrentpage = false
                                    requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentpage
                                }
                            }
                            requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
                        }
                    } else {
                        //普通模式点击跳转详情
                        if (this@FootprintFragment.position == TENDER) {
                            val json = GsonBuilder().create()
                            BuryingPointUtil.save(
                                3030044662,
                                json.toJson(PointValue("${item.contentid}"))
                            ) //已中标信息-点击item
                        }
                        if (this@FootprintFragment.position == PRE_COMMERCIAL) {

                            BuryingPointUtil.save(3000405208, hashMapOf<String, Any>().apply {
                                put("contentId", item.contentid)
                                put("type", "前期商机")
                            })

                            //打点
                            BuryingPointUtil.save(3000405220, "{\"contentId\":\"${item.contentid}\"}")

                            ARouter.getInstance().build("/module_app/activity/preBusinessOpportunityActivity")
                                .withString("contentid", item.contentid)
                                .withString("areaId", item.areaId.toString())
                                .withInt("typeValue",item.typeValue)
                                .withString("freeView", "1") .navigation()

                        } else if (this@FootprintFragment.position == AI_EXPAND_CUSTOMER) {
                            // Value 0 opens the customer detail by contentId; other values route
                            // by informationType using item.id.
                            if (typeValue == 0) {
                                BuryingPointUtil.save(
                                    3000405221,
                                    "{\"contentId\":\"${item.contentId}\"}"
                                )
                                ARouter.getInstance().build("/module_appactivity/ExpandCustomerDetailActivity")
                                    .withInt("companyType", item.companyTypeValue)
                                    .withString("companyName", item.companyName)
                                    .withString("contentId", item.contentId)
                                    .withString("purchaseId", item.purchaseId)
                                    .navigation(this@FootprintFragment.mContext)
                            } else {
                                BuryingPointUtil.save(
                                    3000405222,
                                    "{\"contentId\":\"${item.id}\"}"
                                )
                                // Only informationType 1 and 2 open a page; other values only
                                // record the point above.
                                when (item.informationType) {
                                    1 -> {

                                        BuryingPointUtil.save(3000405208, hashMapOf<String, Any>().apply {
                                            put("contentId", item.id)
                                            put("type", "采购预测")
                                        })

                                        ARouter.getInstance().build("/module_subscribe/activity/BidForecastActivity")
                                            .withString("documentId", item.id).withString("areaId", item.areaId.toString())
                                            .withString("informationType", "1")
                                            .withString("freeView", "1").navigation()
                                    }

                                    2 -> {

                                        BuryingPointUtil.save(3000405208, hashMapOf<String, Any>().apply {
                                            put("contentId", item.id)
                                            put("type", "合约商机")
                                        })

                                        ARouter.getInstance().build("/module_subscribe/activity/ContractOpportunityActivity")
                                            .withString("industryType3", item.industryType3).withString("documentId", item.id)
                                            .withString("areaId", item.areaId.toString())
                                            .withString("informationType", "2")
                                            .withString("freeView", "1").navigation()
                                    }
                                }
                            }
                        } else {
                            // Types 1, 2 and 4 open tender detail. A 审批项目 row also passes
                            // informationType "4"; the others pass pageType 2.
                            when (item.typeInt()) {
                                1, 2, 4 -> {
                                    if (item.infoType == "审批项目")
                                        ARouter.getInstance()
                                            .build("/module_app/activity/TenderDetailActivity")
                                            .withString("contentid", "${item.contentid}")
                                            .withString("areaId", item.areaId.toString())
                                            .withString("informationType", "4")
                                            .withString("freeView", "1")
                                            .navigation(this@FootprintFragment.mContext)
                                    else
                                        ARouter.getInstance()
                                            .build("/module_app/activity/TenderDetailActivity")
                                            .withString("contentid", "${item.contentid}")
                                            .withString("areaId", item.areaId.toString())
                                            .withString("freeView", "1")
                                            .withInt("pageType", 2)
                                            .navigation(this@FootprintFragment.mContext)
                                }
                                3 -> {
                                    ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                                        .withString("contentid", "${item.contentid}")
                                        .withString("areaId", "${item.areaId}")
                                        .withString("freeView", "1").navigation()
                                }
                                0 -> {
                                    // Purchase projects are opened by inforId and sourceFlag, and
                                    // the point is recorded after navigating.
                                    ARouter.getInstance().build("/module_search/activity/PurChahaseProjectDetailActivity")
                                        .withInt("orderId", item.inforId)
                                        .withInt("fromType", 100)
                                        .withString("sourceFlag", item.sourceFlag)
                                        .withBoolean("isseemore", true)
                                        .withString("freeView", "1")
                                        .navigation(activity)
                                    BuryingPointUtil.save(3000405204, "{\"id\":\"${item.inforId}\"}")

                                }
                                else -> {
                                    if (item.informationType == 1) {

                                        BuryingPointUtil.save(3000405208, hashMapOf<String, Any>().apply {
                                            put("contentId", item.id)
                                            put("type", "采购预测")
                                        })

                                        ARouter.getInstance()
                                            .build("/module_subscribe/activity/BidForecastActivity")
                                            .withString("documentId", item.id)
                                            .withString("areaId", item.areaId.toString())
                                            .withString("informationType", "1")
                                            .withString("freeView", "1").navigation()
                                    } else if (item.informationType == 2) {
                                        BuryingPointUtil.save(3000405208, hashMapOf<String, Any>().apply {
                                            put("contentId", item.id)
                                            put("type", "合约商机")
                                        })

                                        ARouter.getInstance()
                                            .build("/module_subscribe/activity/ContractOpportunityActivity")
                                            .withString("industryType3", item.industryType3)
                                            .withString("documentId", item.id)
                                            .withString("areaId", item.areaId.toString())
                                            .withString("informationType", "2")
                                            .withString("freeView", "1").navigation()
                                    } else {
                                        BuryingPointUtil.save(3000405205, "{\"contentId\":\"${item.id}\"}")
                                        ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                                            .withString("contentid", item.relationId).withString("purchaseId", item.id)
                                            .withString("areaId", item.areaId.toString())
                                            .withString("freeView", "1")
                                            .navigation(context, PurchasePurposeInterceptorImp(requireActivity(), "","",4))
                                    }

                                }

                            }
                        }
                    }
                }
            }

            // Action of the empty-view button, one per tab.
            val emptyView = this.emptyView
            emptyView?.findViewById<TextView>(R.id.see_sub_msg_tv)?.clickWithTrigger {
                when (position) {
                    PURCHASE -> {
                        BuryingPointUtil.save(3000405213)
                        // The route is resolved by hand so the activity can be started with
                        // startActivityForResult. Its result then reaches onActivityResult here,
                        // which reloads the purchase tab.
                        val postcard = ARouter.getInstance().build("/module_search/activity/PurchaseAndSupplierActivity")
                            .withBoolean("isseemore", true)
                        LogisticsCenter.completion(postcard)
                        val intent = Intent(context, postcard.destination).apply {
                            this.putExtras(postcard.extras)
                        }
                        startActivityForResult(intent, REQUEST_CODE)
                    }
                    // Posts event 35 and closes this screen; pre-business and purchase-purpose
                    // post their own extra event after it.
                    TENDER -> {
                        BuryingPointUtil.save(3000405212)
                        EventBus.getDefault().post(EventBusBean(EventBusTag.MINE_FOOT_PRINTS_TO_SUB))
                        activity?.finish()
                    }
                    PRE_COMMERCIAL -> {
                        BuryingPointUtil.save(3000405214)
                        EventBus.getDefault().post(EventBusBean(EventBusTag.MINE_FOOT_PRINTS_TO_SUB))
                        EventBus.getDefault().post(EventBusBean(EventBusTag.MINE_FOOT_PRE_COMMERCIAL_TO_SUB))
                        activity?.finish()
                    }
                    AI_EXPAND_CUSTOMER -> {
                        // 跳转智能拓客
                        val category = preBusinessTabAdapter?.data?.let { data ->
                            var selectedType = 0
                            data.forEachIndexed { index, preBusinessTabItem ->
                                if (preBusinessTabItem?.selected == true) {
                                    selectedType = index
                                }
                            }
                            selectedType
                        } ?: 0
                        // 跳转更多推荐
                        ARouter.getInstance().build("/module_subscribe/activity/AISuggestActivity")
                            .withInt("position", category)
                            .navigation()

                        activity?.finish()
                    }
                    PURCHASE_PURPOSE -> {
                        BuryingPointUtil.save(3000405206)
                        EventBus.getDefault().post(EventBusBean(EventBusTag.MINE_FOOT_PRINTS_TO_SUB))
                        EventBus.getDefault().post(EventBusBean(EventBusTag.MINE_FOOT_PURCHASE_PURPOSE_TO_SUB))
                        activity?.finish()
                    }
                    else -> {}
                }

            }
        }

        requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.apply {
            click {

                if (position == TENDER) {
                    BuryingPointUtil.save(3000405200)
                }

                // Turning select-all on is refused when 100 items are already selected.
                if (!allSelectCurrentpage && selectedNum == 100) {
                    this@FootprintFragment.context?.showToast("每次最多可选中100条信息")
                    return@click
                }
                allSelectCurrentpage = !allSelectCurrentpage
                for (index in data.indices) {
                    if (data[index].item_type == FootItemData.DATA_TYPE ||
                        data[index].item_type == FootItemData.PURCHASR_DATE_TYPE ||
                            data[index].item_type == FootItemData.PURCHASE_PURPOSE ||
                            data[index].item_type == FootItemData.FORECAST_MESSAGE ||
                            data[index].item_type == FootItemData.CONTRACT_BUSINESS_OPPORTUNITY ||
                            data[index].item_type == FootItemData.PRE_BUSINESS_OPPORTUNITY ||
                            data[index].item_type == FootItemData.AI_EXPAND_CUSTOMER
                    ) {
                        if (allSelectCurrentpage) {
                            // Selection stops at the cap partway through the page. With 98
                            // selected and 10 unselected rows, 2 more get selected, then the flag
                            // is reset to false and the toast is shown.
                            if (selectedNum == 100) {
                                allSelectCurrentpage = false
                                this@FootprintFragment.context?.showToast("每次最多可选中100条信息")
                                break
                            }
                            if (!data[index].selected) {
                                data[index].selected = true
                                selectedNum++
                            }
                        } else {
                            data[index].selected = false
                            selectedNum--
                        }
                    }
                }

                requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
                requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentpage
                adapter?.notifyDataSetChanged()
            }
        }

        requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.apply {
            clickWithTrigger {
                if (position == TENDER){
                    BuryingPointUtil.save(Point.MY_FOOT_PRINTS_DEL_SELECTED_CLICK)  //删除弹窗-删除按钮点击
                }
                // Builds the delete id list with a comma after every id, e.g. "12,15,". With
                // nothing selected the string stays empty.
                val builder = StringBuilder()
                data.forEachIndexed { index, _ ->
                    if (data[index].selected) {
                        val id = when (position) {
                            // Id format depends on the tab: footprintId here, "inforId-sourceFlag"
                            // for purchase, delId for the rest.
                            TENDER, AI_EXPAND_CUSTOMER, PRE_COMMERCIAL -> data[index].footprintId

                            PURCHASE -> {
                                "${data[index].inforId}-${data[index].sourceFlag}"
                            }
                            else -> {
                                data[index].delId
                            }
                        }

                        builder.append(id).append(",")
                    }
                }
                delFootprintIds = builder.toString()
                LogUtils.e("delFootprintIds:$delFootprintIds")
                if (delFootprintIds.isNullOrEmpty()) {
                    this@FootprintFragment.context?.showToast("请选择要删除的信息")
                } else {
                    delPopup = CommonConfirmPopView(requireContext())
                    delPopup?.setParams("确定要删除已选中信息？", "取消", "确定")
                    XPopup.Builder(this@FootprintFragment.context)
                        .dismissOnTouchOutside(true)
                        .hasStatusBarShadow(true)
                        .asCustom(delPopup)
                        .show()
                    BuryingPointUtil.save(3000405300)
                    // The delete request is sent only from the right-hand confirm button; the left
                    // button only records a point.
                    delPopup?.doClickResponse {
                        when (it.id) {
                            R.id.tv_right -> {
                                viewModel?.delFootPrints(position, delFootprintIds)
                                BuryingPointUtil.save(3000405203)
                            }
                            R.id.tv_left -> {
                                BuryingPointUtil.save(3000405202)
                            }
                        }
                    }
                }

            }
        }

        requireView().findViewById<View>(R.id.footprint_not_network).let { networkLayout ->
            networkLayout.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger{
                // Retry always restarts from page 1.
                BuryingPointUtil.saveRefreshPagePoint()
                currPage = 1
                requestData()
            }
        }

    }


    /**
     * Guards the single first load; later pages come only from load-more, retry and tab switches.
     */
    private fun prepareFetchData() {
        if (isViewInitiated && visibleToUser && !isDataInitiated) {
            isDataInitiated = true
            requestData()
        }
    }


    /**
     * Page 1 shows the loading page first. Pre-business and AI tabs load with the selected tab
     * value; the rest load by tab position only.
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(mContext?.applicationContext)) {
            if (currPage == 1) {
                updatePageNetWork(2)
            }
            if(position != PRE_COMMERCIAL && position != AI_EXPAND_CUSTOMER) {
                viewModel.getFootprintList(position, currPage)
            } else {
                viewModel.getBasicFootprintList(position, typeValue, currPage)
            }

        } else {
            // Offline on page 1 replaces the list with the no-network page and hides the delete
            // entry. On a later page the list stays, load-more is marked failed and currPage steps
            // back so the same page is requested again.
            if (currPage == 1) {
                showDel?.invoke(View.GONE)
                updatePageNetWork(0)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore(false)
                showNetWorkErrorMsg(0)
                updatePageNetWork(1)
                if (currPage > 1) {
                    currPage--
                }
            }

        }
    }

    private fun setCallBack(callBack: (() -> Unit)?, showDel: ((Int) -> Unit)?) {
        this.callBack = callBack
        this.showDel = showDel
    }

    // state 0 网络不可用 1 正常 2 loading 3网络正常系统繁忙
    private fun updatePageNetWork(state: Int) {

        // requireView throws once the view is gone, so a late state change ends in the catch
        // instead of crashing.
        try {
            // States 0 and 3 record a failed page-refresh point and show the error page. Only
            // state 1 shows the list, and only state 2 the loading image.
            if (state == 0 || state == 3) BuryingPointUtil.saveRefreshPagePoint(false)
            requireView().findViewById<View>(R.id.footprint_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            requireView().findViewById<LinearLayout>(R.id.ll_content).visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                requireView().findViewById<View>(R.id.footprint_loading).findViewById<ImageView>(R.id.loading)
                    .loadImage(R.drawable.loading, true)
            }
            requireView().findViewById<View>(R.id.footprint_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(mContext, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    override fun startObserve() {
        viewModel?.footItemDataList?.observe(this) {
            updatePageNetWork(1)

            // Page 1 replaces the list; later pages append.
            if (currPage == 1) {
                data.clear()
            }
            // Rows appended while in delete mode need their select button shown too.
            if (clickDelOrCancel) {

                it.forEach {
                    it.showSelectBtn = true
                }

            }
            // Newly added rows arrive unselected, so the page can no longer count as fully
            // selected.
            if (allSelectCurrentpage) {
                allSelectCurrentpage = false
                requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentpage
            }
            data.addAll(it)
            // Tells the host whether to show the delete entry; it is hidden when the list is
            // empty.
            showDel?.invoke(if (data.isEmpty()) View.GONE else View.VISIBLE)
            adapter?.notifyDataSetChanged()
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
        }

        viewModel?.hasNextPage?.observe(this) {
            hasNextPage = it
            // Load-more stays enabled only while another page is reported.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableLoadMore(it)
            // The 30-day footer appears only once there are no more pages.
            if (!it) {
                adapter?.setFooterView(footerView)
            } else {
                adapter?.removeAllFooterView()
            }
        }

        // On a successful delete, rows still marked selected are removed first. Date headers left
        // without items are then pruned: a date header directly followed by another date header,
        // and a date header that ends the list. Example: [D1, a, D2, b] with a and b deleted
        // becomes [D1, D2], and then both D1 (followed by D2) and D2 (last) are dropped.
        viewModel?.delSuccess?.observe(this) {
            val it = data.iterator()
            while (it.hasNext()) {
                if (it.next().selected) {
                    it.remove()
                }
            }
            val removeIndexs = arrayListOf<Int>()
            data.forEachIndexed { index, footItemData ->
                if (footItemData.itemType == FootItemData.DATE_TYPE) {
                    if (index - 1 >= 0 && data[index - 1].itemType == FootItemData.DATE_TYPE) {
                        removeIndexs.add(index - 1)
                    }
                    if (index + 1 == data.size)
                        removeIndexs.add(index)
                }
            }
            // Indices were collected in ascending order, so removing from the end keeps the
            // remaining indices valid.
            for (i in removeIndexs.size - 1 downTo 0) {
                data.removeAt(removeIndexs[i])
            }
            if (data.size == 0) {
                showDel?.invoke(View.GONE)
            }
            // Leaves delete mode, which also clears every remaining selected flag and the
            // select-all state.
            onChangeStatus(false)

            requireView().findViewById<ConstraintLayout>(R.id.submit_del_layout)?.visibility = View.GONE
            removeIndexs.clear()
            selectedNum = 0
            delFootprintIds = null
            adapter?.notifyDataSetChanged()
            // When fewer than 6 rows remain and another page was reported, the list is reloaded
            // from page 1 instead of appending.
            if (hasNextPage && data.size < 6) {
                currPage = 1
                requestData()
            }

            // Runs after every successful delete, once the list has been updated.
            callBack?.invoke()
        }


        viewModel.requestFail.observe(this) {
            if (currPage == 1) {
                showDel?.invoke(View.GONE)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore(false)
                showNetWorkErrorMsg(0)
            }
            // Page-1 failures show the full error page: code 0 means no network, anything else
            // shows the busy message. Later pages keep the list visible (state 1) and step
            // currPage back so the next load-more retries the same page.
            updatePageNetWork(if (currPage == 1) if (it == 0) 0 else 3 else 1)
            if (currPage > 1) {
                currPage--
            }
        }

        // Code 0 shows the network message and any other code shows the busy one; the selection is
        // kept.
        viewModel.deleteFail.observe(this) {
            showNetWorkErrorMsg(if (it == 0) 0 else 1)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(requireView().findViewById<FootExposure>(R.id.foot_recycle))
    }

    /**
     * Tab value of the selected pre-business or AI tab. It stays 0 for other tabs and is sent with
     * page requests for those two.
     */
    private var typeValue = 0

    private fun initPreBusinessTab() {
        if (position == PRE_COMMERCIAL) {
            requireView().findViewById<RecyclerView>(R.id.rv_pre_business_tab).visibility = View.VISIBLE

            val tabs = mutableListOf<PreBusinessTabItem>(
                PreBusinessTabItem("全部", 0, 0, true),
                PreBusinessTabItem("审批项目", 3, 0, false),
                PreBusinessTabItem("可研报告批复", 4, 0, false),
                PreBusinessTabItem("立项批复", 5, 0, false),
                PreBusinessTabItem("环评公示", 6, 0, false),
                PreBusinessTabItem("勘查招标", 7, 0, false),
                PreBusinessTabItem("设计招标", 8, 0, false),
                PreBusinessTabItem("监理招标", 9, 0, false)
            )

            preBusinessTabAdapter = PreBusinessTypeTabAdapter()
            requireView().findViewById<RecyclerView>(R.id.rv_pre_business_tab).layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_pre_business_tab).adapter = preBusinessTabAdapter
            preBusinessTabAdapter?.setNewData(tabs)

            // The lambda's position is the tab index and shadows the fragment's position, which is
            // reached through this@FootprintFragment.
            preBusinessTabAdapter?.setOnItemClickListener { _, _, position ->
                preBusinessTabAdapter?.data?.forEachIndexed { index, preBusinessTabItem ->
                    if (position == index) {
                        // 点击靠后的标签时滚动到标签栏末尾，否则回到开头
                        if (index >= 4) {
                            requireView().findViewById<RecyclerView>(R.id.rv_pre_business_tab)
                                .scrollToPosition((preBusinessTabAdapter?.data?.size ?: 1) - 1)
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rv_pre_business_tab).scrollToPosition(0)
                        }

                        BuryingPointUtil.save(
                            3000405217,
                            "{\"type\":\"" + tabs[index].type + "\"}"
                        )

                        // Clicking the already-selected tab only records the point and scrolls the
                        // tab bar; there is no reload.
                        if (!preBusinessTabItem.selected) {
                            preBusinessTabItem.selected = true
                            currPage = 1
                            typeValue = tabs[position].typeValue
                            // Calls the view model directly, so a tab switch runs no network check
                            // and shows no loading page.
                            viewModel.getBasicFootprintList(this@FootprintFragment.position, typeValue, currPage)

                            requireView().findViewById<FootExposure>(R.id.foot_recycle).scrollToPosition(0)
                            // The list is being replaced, so the selection count and select-all
                            // state are reset with it.
                            selectedNum = 0
                            allSelectCurrentpage = false
                            requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentpage
                            requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
                        }
                    } else {
                        preBusinessTabItem.selected = false
                    }
                    preBusinessTabAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initAIExpandCustomerTab() {
        if (position == AI_EXPAND_CUSTOMER) {
            requireView().findViewById<RecyclerView>(R.id.rv_pre_business_tab).visibility = View.VISIBLE

            val tabs = mutableListOf<PreBusinessTabItem>(
                PreBusinessTabItem("客户推荐", 0, 0, true),
                PreBusinessTabItem("商户推荐", 1, 0, false)
            )

            preBusinessTabAdapter = PreBusinessTypeTabAdapter()
            requireView().findViewById<RecyclerView>(R.id.rv_pre_business_tab).layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_pre_business_tab).adapter = preBusinessTabAdapter
            preBusinessTabAdapter?.setNewData(tabs)

            preBusinessTabAdapter?.setOnItemClickListener { _, _, position ->
                preBusinessTabAdapter?.data?.forEachIndexed { index, preBusinessTabItem ->
                    if (position == index) {
                        // The point is recorded only when the tab actually changes.
                        if (!preBusinessTabItem.selected) {

                            // 打点
                            BuryingPointUtil.save(
                                3000405219,
                                "{\"type\":\"" + tabs[index].type + "\"}"
                            )

                            preBusinessTabItem.selected = true
                            currPage = 1
                            typeValue = tabs[position].typeValue
                            // Tab value 0 loads with this fragment's position and tab value; any
                            // other tab loads through getFootprintList with position 3.
                            if (typeValue == 0) {
                                viewModel.getBasicFootprintList(this@FootprintFragment.position, typeValue, currPage)
                            } else {
                                viewModel.getFootprintList(PRE_COMMERCIAL, currPage)
                            }

                            requireView().findViewById<FootExposure>(R.id.foot_recycle).scrollToPosition(0)
                            selectedNum = 0
                            allSelectCurrentpage = false
                            requireView().findViewById<TextView>(R.id.all_select_currpage_tv)?.isSelected = allSelectCurrentpage
                            requireView().findViewById<BLTextView>(R.id.submit_del_tv)?.isEnabled = selectedNum > 0
                        }
                    } else {
                        preBusinessTabItem.selected = false
                    }
                    preBusinessTabAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Reports the content ids of visible rows as a single exposure point, only while the page is
     * visible.
     */
    override fun onExposureListener() {
        if (visibleToUser) {
            val exposurePositions = arrayListOf<String>()
            //获取第一个可见view的位置
            val firstItemPosition =
                ((requireView().findViewById<FootExposure>(R.id.foot_recycle)?.layoutManager) as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
            //获取最后一个可见view的位置
            val lastItemPosition =
                ((requireView().findViewById<FootExposure>(R.id.foot_recycle)?.layoutManager) as LinearLayoutManager)
                    .findLastVisibleItemPosition()
            // Local index; this.position below is still the fragment's tab.
            var position = firstItemPosition
            while (position < lastItemPosition) {


                // Purchase-purpose rows are keyed by id. Other tabs use contentid and skip a row
                // when it is not a number or is 0 (e.g. "abc" is skipped).
                if (this.position == FootprintFragment.PURCHASE_PURPOSE) {
                    val item = adapter?.getItem(position)
                    if(!item?.id.isNullOrBlank()) {
                        exposurePositions.add(
                            adapter?.getItem(position)?.id ?: ""
                        )

                        val item = adapter?.getItem(position)
                        if (item!= null && item.ifContactLabel ) {
                            BuryingPointUtil.save(
                                3000055067,
                                "足迹"
                            )
                        }
                    }
                } else {
                    val id = adapter?.getItem(position)?.contentid?.toLongOrNull() ?: 0L
                    if (id != 0L) {
                        exposurePositions.add(
                            adapter?.getItem(position)?.contentid ?: ""
                        )
                    }
                }
                position++
            }

            // One comma-joined point per call, e.g. "101,102"; nothing is recorded when no id
            // qualifies.
            val paramsContentIds = exposurePositions.joinToString(",")
            if (paramsContentIds.isNotEmpty())
                BuryingPointUtil.save(Point.MMESSAGE_EXPOSURE_POINT, "{\"contentId\":\"$paramsContentIds\"}")
        }
    }


    /**
     * May arrive before initView, in which case prepareFetchData waits until the view is ready.
     * Events 72 and 73 are posted on every show and hide.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.visibleToUser = isVisibleToUser
        LogUtils.e("ProjectTenderingFragment setUserVisibleHint:$isVisibleToUser")
        if (visibleToUser) {
            prepareFetchData()
            EventBus.getDefault().post(EventBusBean(EventBusTag.FOOT_EXPOSURE_FRAGMENT_VISIBLE))
            exposurePoint()
        } else {
            EventBus.getDefault().post(EventBusBean(EventBusTag.FOOT_EXPOSURE_FRAGMENT_INVISIBLE))
        }
    }

    /**
     * Pins the nearest date header at or above the first visible row, and the next header pushes
     * it up as it approaches. Example: a container height of 40 with the next header's top at 25
     * gives translationY -15.
     */
    private fun updateStickyHeader() {
        val recyclerView = requireView().findViewById<FootExposure>(R.id.foot_recycle)

        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val firstPos = layoutManager.findFirstVisibleItemPosition()

        var stickyItemPos = -1
        // An empty list gives firstPos -1, so the loop does not run and the sticky header is
        // hidden.
        for (i in firstPos downTo 0) {
            if (adapter?.isDateType(i) == true) {
                stickyItemPos = i
                break
            }
        }

        if (stickyItemPos >= 0) {
            requireView().findViewById<FrameLayout>(R.id.sticky_header_container).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.sticky_header_container).findViewById<TextView>(R.id.foot_date_tv).text =
                adapter?.getDateText(stickyItemPos)

            // The search starts at firstPos itself, so a header that is the first visible row is
            // found. Its top is then not above 0, so no offset is applied.
            val nextPos = findNextDatePos(firstPos)
            if(nextPos >=0) {
                val firstView = layoutManager.findViewByPosition(nextPos)
                if (firstView != null && firstView.top > 0 && firstView.top <= requireView().findViewById<FrameLayout>(R.id.sticky_header_container).height) {
                    requireView().findViewById<FrameLayout>(R.id.sticky_header_container)
                        .translationY = (firstView.top - requireView().findViewById<FrameLayout>(R.id.sticky_header_container).height).toFloat()
                } else {
                    requireView().findViewById<FrameLayout>(R.id.sticky_header_container).translationY = 0f
                }
            } else {
                requireView().findViewById<FrameLayout>(R.id.sticky_header_container).translationY = 0f
            }
        } else {
            requireView().findViewById<FrameLayout>(R.id.sticky_header_container).visibility = View.GONE
        }
    }

    /**
     * Returns -1 when no date header lies at or after fromPos, or when there is no adapter.
     */
    private fun findNextDatePos(fromPos: Int): Int {
        var pos = fromPos
        adapter?.let { adapter ->
            while (pos < adapter.itemCount) {
                if (adapter.isDateType(pos)) {
                    return pos
                }
                pos++
            }
        }
        return -1
    }

    /**
     * Records the empty-state exposure for the tab, only while page 1 is empty; the AI tab has
     * none.
     */
    private fun exposurePoint(){
        if (currPage == 1 && data.isEmpty() && visibleToUser) {
            when(position) {
                TENDER -> {
                    BuryingPointUtil.save(3000405303)
                }
                PURCHASE -> {
                    BuryingPointUtil.save(3000405304)
                }
                PURCHASE_PURPOSE -> {
                    BuryingPointUtil.save(3000405301)
                }
                PRE_COMMERCIAL -> {
                    BuryingPointUtil.save(3000405305)
                }
            }
        }
    }

}
