package com.eltarix.module_more.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLButton
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.eltarix.common_base.adapter.TittleNumNavigatorAdapter
import com.eltarix.common_base.base.base_kotlin.BudgetData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.EnterpriseInfoBean
import com.eltarix.common_base.base.base_kotlin.EnterpriseMonitorDetail
import com.eltarix.common_base.base.base_kotlin.EpLabelVO
import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.common_base.base.base_kotlin.QualificationEntity
import com.eltarix.common_base.base.base_kotlin.RelationEnterpriseList
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.base_kotlin.WinBidAchieveAnalysis
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CompanyMonitorRecommendPopupHelper
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.EnterpriseDetailMsgViewModel
import com.eltarix.module_more.ui.adapter.EnterpriseMonitorDetailAdapter
import com.eltarix.module_more.weight.BottomBusinessBrandListPop
import com.eltarix.module_more.weight.BusinessQualificationPopup
import com.eltarix.module_more.weight.BusinessScopePopup
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.NumTitleBean
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.BusinessInfoTypePopup
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.CustomEmptyView
import com.eltarix.yfb.weight.SizeLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.random.Random

/**
 * 企业分析页面
 */
@Route(path = "/module_moreactivity/EnterpriseMonitorDetailActivity")
class EnterpriseMonitorDetailActivity : BaseVMActivity<EnterpriseDetailMsgViewModel, ViewDataBinding>(), TittleNumNavigatorAdapter.TitleClick {

    @Autowired
    @JvmField
    var isSearch: Boolean = false

    @Autowired
    @JvmField
    var companyName: String? = null

    @Autowired
    @JvmField
    var typeName: String? = null

    @Autowired
    @JvmField
    var scene: String? = null

    @Autowired
    @JvmField
    var isAttention: Boolean = false

    /**
     * 路由需要
     */
    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    private val adapter: EnterpriseMonitorDetailAdapter by lazy { EnterpriseMonitorDetailAdapter() }

    private var labeList: List<Label>? = null

    /**
     * Index of the tab currently selected in the indicator; shared by the scroll listener and tab
     * clicks.
     */
    var lastPosition: Int = 0
    private var mTitleList: ArrayList<NumTitleBean> = ArrayList()
    private lateinit var commonNavigator: CommonNavigator //title头部
    private lateinit var memberNavigatorAdapter: TittleNumNavigatorAdapter //title头部
    private var bottomBusinessBrandListPop: BottomBusinessBrandListPop? = null
    private var attentionWindow: CommonConfirmPopView? = null
    private var businessInfoTypePopup: BusinessInfoTypePopup? = null
    private var companyInfoAttention: CompanyInfoAttention? = null
    private var mBusinessQualificationPopup: BusinessQualificationPopup? = null
    private var attention: CompanyInfoAttention? = null
    private val empty: CustomEmptyView by lazy { CustomEmptyView(this, false) }

    private var businessScope: String? = null
    private var creditCode: String? = null

    private var qualificationId: String? = null
    /**
     * Each entry pairs a qualification view with the type code sent to getQualificationList and
     * the popup title. The lookup is lazy, so the views are found on first use in setListener.
     */
    private val qualificationTextViews: Array<Triple<TextView, Int, String>> by lazy {
        arrayOf(
            Triple(findViewById<TextView>(R.id.qualification_1_tv), 4, "承包资质"),
            Triple(findViewById<TextView>(R.id.qualification_2_tv), 2, "勘查资质"),
            Triple(findViewById<TextView>(R.id.qualification_3_tv), 1, "设计资质"),
            Triple(findViewById<TextView>(R.id.qualification_4_tv), 3, "监理资质")
        )
    }
    private val headImages = intArrayOf(
        R.mipmap.business_head_icon_1,
        R.mipmap.business_head_icon_2,
        R.mipmap.business_head_icon_3,
        R.mipmap.business_head_icon_4
    )

    private var data: CompanyInfoTianyan? = null
    private var shareUrl :String? = null
    private var lat: String? = null
    private var lng: String? = null
    private var reLocation: String? = null
    companion object {
        const val REQUEST_CODE = 9089
        const val RECOMMEND_REQUEST_CODE = 9090
        const val RESULT_CODE = 9091
    }

    var listener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val manager: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager
            if (manager != null) {
                val findFirstVisibleItemPosition: Int = manager.findFirstVisibleItemPosition()
                // Only list positions that have a matching tab (0 to mTitleList.size - 1) move the
                // indicator. lastPosition keeps each position change from re-selecting the tab
                // more than once.
                if (findFirstVisibleItemPosition <= mTitleList.size - 1) {
                    if (lastPosition != findFirstVisibleItemPosition){
                        lastPosition = findFirstVisibleItemPosition
                        findViewById<MagicIndicator>(R.id.magic_indicator)?.navigator?.onPageSelected(findFirstVisibleItemPosition)
                        findViewById<MagicIndicator>(R.id.magic_indicator)?.navigator?.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    private var hasShownCompanyRecommend = false

    override fun attachLayoutRes(): Int {
        return R.layout.activity_enterprise_monitor_detail
    }

    override fun initData() {
        findViewById<View>(R.id.title_view)?.findViewById<TextView>(R.id.tv_tittle)?.text = "企业详情"
        // scene!! cannot throw here because a blank or null scene is skipped above. The event code
        // differs for pages opened from search.
        if (!scene.isNullOrBlank()) {
            BuryingPointUtil.monitorSavePoint(
                if (isSearch) 100016 else 100017,
                scene!!
            )
        }
        requestData()
        val map = HashMap<String, Any>()
        map["typeName"] = typeName ?: ""
        map["companyName"] = companyName ?: ""
        BuryingPointUtil.save(3000053707L, map)
    }

    /**
     * 请求页面数据
     */
    private fun requestData() {
        // All four requests run in parallel, and only when companyName is non-null.
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(1)
            showModuleLoading()
            companyName?.let {
                viewModel?.getCompanyMonitorDetailByCompanyType(it)
                viewModel?.getBusinessInfo(it)
                viewModel?.getSubInfo(it)
                viewModel?.getLabelNameAndDefinitions(companyName)
            }
        } else {
            updatePageNetWork(0)
        }
    }

    /**
     * 各模块显示加载状态
     */
    private fun showModuleLoading() {
        // Placeholder modules are added only on the first load, so each module can show its own
        // loading state before data arrives. Their order fixes the indices used elsewhere:
        // adapter.data[0] is the dynamic list, [1] the relation list and [2] the achievement
        // analysis.
        if (adapter.data.isEmpty()) {
            adapter.setNewData(
                mutableListOf(
                    EnterpriseMonitorDetail(EnterpriseMonitorDetail.DYNAMIC_TYPE, "最新动态", null),
                    EnterpriseMonitorDetail(EnterpriseMonitorDetail.RELATION_ENTERIPSE_TYPE, "合作单位", null),
                    EnterpriseMonitorDetail(EnterpriseMonitorDetail.ACHIEVE_ANALYSIS, "业绩分析", null)
                )
            )
        }
        adapter.showAllModuleLoading()
        adapter.notifyDataSetChanged()
    }

    override fun initListener() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.addOnScrollListener(listener)
        findViewById<TextView>(R.id.tv_go_detail)?.clickWithTrigger {
            ARouter.getInstance().build("/module_moreactivity/BusinessInfoActivity")
                .withParcelable("data", data)
                .withString("companyName", companyName)
                .withBoolean("isAttention", isAttention)
                .navigation()
        }
        // This button acts only while subscribed; showBottomFooter hides it otherwise.
        findViewById<BLTextView>(R.id.subscribed_btn)?.clickWithTrigger{
            if (isAttention){
                showCancelAttentionPop()
                BuryingPointUtil.save(
                    3000106218L,
                    "{\"typeName\":\"$typeName\",\"flag\":\"false\"}"
                )
            }
        }
        // This button acts only while not subscribed, and only when a company name is present.
        findViewById<BLLinearLayout>(R.id.subscribe_btn)?.clickWithTrigger {
            if (!isAttention) {
                companyName?.let { viewModel?.saveSubscribe(it) }
                BuryingPointUtil.save(
                    3000106218L,
                    "{\"typeName\":\"$typeName\",\"flag\":\"true\"}"
                )
            }
        }
        adapter.setOnItemChildClickListener { _, view, _ ->
            UserInfoManager.getInstance().isMember
            when (view?.id) {
                R.id.com_tender_tv -> {
                    //历史招标
                    startCompanyTenderActivity(1)
                }
                R.id.win_bid_grade_tv -> {
                    //历史中标
                    startCompanyTenderActivity(2)
                }
                R.id.tender_relation_tv -> {
                    //招标关系
                    startRelationActivity(1)
                }
                R.id.win_bid_relation_tv -> {
                    //中标关系
                    startRelationActivity(2)
                }
                R.id.tv_more -> {
                    //中标信息
                    startToWinBidInfoActivity()
                    scene?.let {
                        BuryingPointUtil.monitorSavePoint(
                            if (isSearch) 100036 else 100037,
                            it,
                            companyName
                        )
                    }
                }
                R.id.bottom_info_tv -> {
                    //潜在客户
                    startToPotentialCustomerActivity()
                    scene?.let {
                        BuryingPointUtil.monitorSavePoint(
                            if (isSearch) 100034 else 100035,
                            it,
                            companyName
                        )
                    }
                }
            }
        }

        adapter.relationEnterpriseClick({ percentage, _ ->
            if (!isFastClick()) {
                //点击查看中标对比详情
                ARouter.getInstance().build("/module_appactivity/WinBiddingDetailActivity")
                    .withString(
                        "companyName",
                        if (adapter.relationType == 2) percentage?.companyName else companyName
                    ).withString(
                        "winBidcompanyName",
                        if (adapter.relationType == 2) companyName else percentage?.companyName
                    )
                    .withString("winBidCount", percentage?.zhongBiaoCount)
                    .withString("winBidMoney", percentage?.amount)
                    .withString("type", adapter.relationType.toString())
                    .navigation()
                if (adapter.relationType == 1) {
                    BuryingPointUtil.save(
                        3000051253L,
                        "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
                    )
                } else {
                    BuryingPointUtil.save(
                        3000051263L,
                        "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
                    )
                }

            }
        }, {
            viewModel?.getRelationEnterpriseList(companyName, it)
            BuryingPointUtil.save(
                if (it == 1) 3000106227L else 3000106226L,
                """{"typeName":"$typeName", "companyName":"$companyName"}"""
            )
        }, { list, type ->
            //企业详情中标信息
            if (type == 2) {
                BuryingPointUtil.save(
                    3000051264L,
                    "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
                )
            } else {
                BuryingPointUtil.save(
                    3000051254L,
                    "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
                )
            }
            startWinBidCountActivity(list, type)
        }, {
            BuryingPointUtil.save(
                3000106242L,
                "{\"companyName\":\"$companyName\"}"
            )
            companyName?.let { viewModel?.reloadRelationCompany(it) }
        })

        adapter.dynamicClick({ tender, type ->
            if (!isFastClick()) {
                var typeBp = "企业详情招标"
                typeBp = when (type) {
                    2 -> "企业详情中标"
                    3 -> "企业详情拟建"
                    4 -> "企业详情采购意向"
                    else -> typeBp
                }
                BuryingPointUtil.save(
                    3000051019L,
                    "{\"typeName\":\"$typeName\",\"type\":\"$typeBp\",\"项目类型\":\"${tender?.xmlx}\",\"项目阶段\":\"${tender?.xmjd}\",\"建筑项目性质\":\"${tender?.nature}\"}"
                )
                // Type 4 opens the tender detail page with relationId as contentid and id as
                // purchaseId.
                if (type == 1 || type == 2) { //跳转 招标结果 中标结果详情  只有招标和中标需要统计
                    ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                        .withString("contentid", tender?.contentId.toString())
                        .withString("areaId", tender?.areaId).withString("provinceId", tender?.provinceId)
                        .withBoolean("interrupt",true)
                        .withBoolean("result",true)
                        .withBoolean("bind",true)
                        .navigation(this@EnterpriseMonitorDetailActivity,
                            ZbDetailNavigationCallbackImpl(this,0))
                    scene?.let {
                        BuryingPointUtil.monitorSavePoint(
                            if (isSearch) 100032 else 100033,
                            it, companyName
                        )
                    }
                } else if (type == 3) {
                    ARouter.getInstance().build("/module_appactivity/ProposedMessageDetailActivity")
                        .withString("contentid", tender?.contentId.toString())
                        .withBoolean("interrupt",true)
                        .withBoolean("bind",true)
                        .withString("areaId", tender?.areaId)
                        .withString("provinceId", tender?.provinceId)
                        .withBoolean("isSearch",false)
                        .withString("isContractor","319").navigation(this@EnterpriseMonitorDetailActivity,
                            ZbDetailNavigationCallbackImpl(this,1))
                } else if (type == 4) {
                    ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                        .withString("contentid", tender?.relationId)
                        .withString("purchaseId", tender?.id)
                        .withString("areaId", tender?.areaId)
                        .withBoolean("bind",true)
                        .withBoolean("interrupt",true)
                        .navigation(this@EnterpriseMonitorDetailActivity, PurchasePurposeInterceptorImp(this, "", "", 0))
                }
            }
        }, { dynamicType ->
            var type = "招标"
            when (dynamicType) {
                2 -> type = "中标"
                3 -> type = "拟在建项目"
                4 -> type = "采购意向"
            }
            BuryingPointUtil.save(
                3000106235L,
                "{\"companyName\":\"${companyName}\", \"type\":\"${type}\",\"typeName\":\"${typeName}\"}"
            )
            viewModel?.dynamicListResult(companyName, dynamicType)
        }, {
            startToLatestDynamicActivity(it)
            BuryingPointUtil.save(
                3000051246L,
                "{\"typeName\":\"$typeName\"}"
            )
        })

        adapter.achieveAnalysisClick({
            //企业详情企业业绩分析跳转
            ARouter.getInstance().build("/module_more/activity/WinBidAchieveActivity")
                .withString("companyName", companyName)
                .navigation()
            BuryingPointUtil.save(
                3010249007L,
                "{\"typeName\":\"$typeName\"}"
            )
        }, {
            BuryingPointUtil.save(
                3000106216L,
                "{\"typeName\":\"$typeName\"}"
            )
            viewModel?.getChinaMapView(companyName, it)
        }, {
            //企业竞争业务
            startCompetitiveBusinessActivity()
            BuryingPointUtil.save(3000106237L)
        }, {
            BuryingPointUtil.save(
                3000106217L,
                "{\"typeName\":\"$typeName\"}"
            )
        }, {
            //中标项目次数
            startWinBidCountActivity(it, 1)
            BuryingPointUtil.save(3000106236L)

        }, {
            BuryingPointUtil.save(
                if (it == 1) 3000106228L else 3000106229L,
                "{\"typeName\":\"$typeName\"}"
            )
            //埋点
            if (it == 1) BuryingPointUtil.save(
                3000051247L,
                "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
            ) else if (it == 2) BuryingPointUtil.save(
                3000051261L,
                "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
            )
        })

        /** 返回 */
        doClickResponse {
            BuryingPointUtil.save(3000106241L)
            setBackIntent()
        }
        /** 没网重新加载 */
        findViewById<View>(R.id.monitor_detail_not_network)?.findViewById<BLTextView>(R.id.btn_refresh)?.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
        var lastScrollY: Int = 0

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposure is counted once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 列表停止滚动后统计曝光
                    onExposureListener()
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalScrollY = recyclerView.computeVerticalScrollOffset()
                val visibleHeight = recyclerView.height
                val totalScrollRange = recyclerView.computeVerticalScrollRange()
                // 可见区域底部到列表底部的剩余距离
                lastScrollY = totalScrollRange - totalScrollY - visibleHeight
            }
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(busBean: EventBusBean) {
        when {
            busBean.eventTag == EventBusTag.REFRESH_READ_ZB -> {
                if(busBean.messageLong > 0L){
                    // Clears the "new" badge on the first dynamic item whose contentid matches the
                    // event id and still shows the badge. Any other event, or no match, returns
                    // without redraw.
                    val list = adapter.data.find { it.item_type == EnterpriseMonitorDetail.DYNAMIC_TYPE }?.data as? List<TenderDetailBean> ?: return
                    val tempBean: TenderDetailBean = list.find {
                        busBean.messageLong.toString() == it.contentid && it.showNewIcon
                    } ?: return
                    tempBean.showNewIcon = false
                    adapter.notifyDataSetChanged()
                }
            }
            busBean.eventTag == EventBusTag.REFRESH_READ_PURCHASE_PURPOSE -> {
                if(busBean.messageLong > 0L){
                    // Same as tag 12, but matched against the item id instead of contentid.
                    val list = adapter.data.find { it.item_type == EnterpriseMonitorDetail.DYNAMIC_TYPE }?.data as? List<TenderDetailBean> ?: return
                    val tempBean: TenderDetailBean = list.find {
                        busBean.messageLong.toString() == it.id && it.showNewIcon
                    } ?: return
                    tempBean.showNewIcon = false
                    adapter.notifyDataSetChanged()
                }
            }
            busBean.eventTag == EventBusTag.PAY_STATE -> {
                adapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    /**
     * 页面曝光
     */
    fun onExposureListener() {
        //竖向曝光
        val findFirstVisibleItemPosition =
            (findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val findLastVisibleItemPosition =
            (findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        var curPosition = findFirstVisibleItemPosition

        // List positions 0, 1 and 2 are the dynamic, relation and achievement modules. The loop
        // stops after the last visible position.
        while (curPosition <= findLastVisibleItemPosition){
            // 最新动态自选浏览曝光时长/次数
            if (curPosition == 0) {
                val data: List<TenderDetailBean>? =
                    adapter.data[0].data as? List<TenderDetailBean>
                val type: String = when (adapter.dynamicType()) {
                    2 -> "中标"
                    3 -> "拟建"
                    else -> "招标"
                }
                BuryingPointUtil.save(
                    3000106309L,
                    "{\"state\":\"${!data.isNullOrEmpty()}\", \"type\":\"$type\", \"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
                )

                if (!data.isNullOrEmpty()) {
                    val rv =
                        findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager?.findViewByPosition(
                            0
                        )?.findViewById<RecyclerView>(R.id.list) ?: return
                    val cRv = rv.layoutManager as LinearLayoutManager
                    val start = cRv.findFirstCompletelyVisibleItemPosition()
                    val end = cRv.findLastCompletelyVisibleItemPosition()
                    // -1 means no child row is fully visible, which also ends the pass.
                    if(start == -1){
                        return
                    }
                    for (i in start..end) {
                        val itemView = rv.getChildAt(i)
                        if (itemView != null && isViewExposedInScreen(itemView, 0.5F)) {
                            // The reported index is the adapter position of the child view. Items
                            // of itemType 17 are reported by contentId and all others by id.
                            val index = rv.getChildAdapterPosition(itemView)
                            if (index != -1) {
                                val contentId: String? =
                                    if (data.getOrNull(index)?.itemType == TenderDetailBean.BUSINESS_SUBSCRIBE_DYNAMIC) data.getOrNull(index)?.contentId else data.getOrNull(index)?.id
                                BuryingPointUtil.save(
                                    3000106310L,
                                    "{\"index\":\"${index}\", \"companyName\":\"$companyName\", \"contentId\":\"${contentId}\"}"
                                )
                            }
                        }
                    }
                }
            }
            // 相关关系列表曝光时长/次数
            if (curPosition == 1) {
                val data: ArrayList<RelationEnterpriseList>? =
                    adapter.data[1]?.data as ArrayList<RelationEnterpriseList>?
                if (adapter.relationType == 1) {
                    // Relation type 1 reports whether the first entry has a percentage list; any
                    // other type reports the second entry.
                    BuryingPointUtil.save(
                        3000051252L,
                        "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\", \"state\":\"${!data?.get(0)?.percentageList.isNullOrEmpty()}\"}"
                    )
                } else {
                    BuryingPointUtil.save(
                        3000051262L,
                        "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\", \"state\":\"${!data?.get(1)?.percentageList.isNullOrEmpty()}\"}"
                    )
                }
            }
            // 中标业绩市场占有率曝光时长/次数
            if (curPosition == 2) {
                val data = adapter.data[2].data as? MutableList<*>
                // Index 1 is read as BudgetData and index 3 as WinBidAchieveAnalysis. Each is
                // reported only when it is flagged to show and matches the selected achieveType.
                if (data != null && data.isNotEmpty() && data.size > 2) {
                    val budget: BudgetData? = data[1] as? BudgetData
                    if (budget != null && budget.ifShow && adapter.achieveType == 1) {
                        BuryingPointUtil.save(
                            3000051247L,
                            "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
                        )
                    }
                    if (data.size > 3) {
                        val winAchieve: WinBidAchieveAnalysis? = data[3] as? WinBidAchieveAnalysis
                        if (winAchieve != null && winAchieve.ifShow && adapter.achieveType == 2) {
                            BuryingPointUtil.save(
                                3000051261L,
                                "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
                            )
                        }
                    }
                }
            }
            if (curPosition == findLastVisibleItemPosition) {
                return
            }
            curPosition ++
        }

    }

    /**
     * 判断是否在屏幕中 百分比
     */
    private fun isViewExposedInScreen(view: View, percentage: Float = 0.5F): Boolean {
        if (!view.isShown) return false
        //判断是否有一半出现在屏幕内的曝光判断
        val rect = Rect()
        val isVisibleInScreen = view.getGlobalVisibleRect(rect)
        if (!isVisibleInScreen) {
            return false
        }
        val areaVisible = rect.width() * rect.height()
        val areaTotal = view.width * view.height
        // A view that has not been measured has zero area, which would divide by zero below.
        // Example: for a 100×40 view with 100×25 on screen, 2500 / 4000 = 0.625, which passes the
        // 0.5 threshold.
        if (areaTotal <= 0) {
            return false
        }
        val visiblePercentage = areaVisible * 1f / areaTotal
        return visiblePercentage >= percentage
    }

    /**
     * 启动企业招标/中标界面
     *
     * @param type
     */
    private fun startCompanyTenderActivity(type: Int) {
        companyName?.let {
            ARouter.getInstance().build("/module_moreactivity/CompanyTenderActivity")
                .withString("companyName", companyName)
                .withInt("type", type)
                .withString("title", if (type == 1) "历史招标" else "历史中标")
                .withString("scene", scene)
                .withInt("tenderNum", if (type == 1) attention?.zhaobiaoRelationCount ?: 0 else attention?.zhongbiaoRelationCount ?: 0)
                .navigation()
        }
    }

    /**
     * 启动竞争业务界面
     */
    private fun startCompetitiveBusinessActivity() {
        ARouter.getInstance().build("/module_moreactivity/CompetitiveBusinessActivity")
            .withString("companyName", companyName)
            .navigation()
    }

    /**
     * 启动最新动态产品列表
     *
     * @param type
     */
    private fun startToLatestDynamicActivity(type: Int) {
        this.companyName?.let {
            ARouter.getInstance().build("/module_moreactivity/LatestDynamicActivity")
                .withString("companyName", companyName)
                .withInt("filterType", type)
                .withBoolean("isSearch", isSearch)
                .withString("scene", scene)
                .navigation()
        }
    }

    /**
     * 跳转潜在客户页面
     */
    private fun startToPotentialCustomerActivity() {
        companyName?.let {
            ARouter.getInstance().build("/module_moreactivity/PotentialCustomersDetailActivity")
                .withString("companyName", it)
                .withString("scene", scene)
                .withBoolean("isAttention",isAttention)
                .navigation(this, REQUEST_CODE)
        }
    }

    /**
     * 跳转中标信息页面
     */
    private fun startToWinBidInfoActivity() {
        companyName?.let {
            ARouter.getInstance().build("/module_moreactivity/WinBidInfoActivity")
                .withString("companyName", it)
                .withString("areaId", "2703")
                .withString("areaName", "全国")
                .withBoolean("fromWinBidPage", true)
                .withString("scene", scene)
                .navigation()
        }
    }

    /**
     * 跳转中标项目次数 业绩大小界面
     *
     * @param type 1 中标项目数明细 2 按照投标金额总计明细
     */
    private fun startWinBidCountActivity(list: ArrayList<TenderPercentage>?, type: Int) {
        companyName?.let {
            val postcard =
                ARouter.getInstance().build("/module_app/activity/WinBiddingCountActivity")
                    .withString("companyName", companyName)
                    .withString("type", type.toString())
                    .withParcelableArrayList("listData", list)
            // The postcard is resolved by hand so the destination can be started with
            // startActivityForResult. The returned subscription state then comes back through
            // onActivityResult under REQUEST_CODE.
            LogisticsCenter.completion(postcard)
            val intent = Intent(this, postcard.destination)
            intent.putExtras(postcard.extras)
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * 启动相关关系界面
     *
     * @param type
     */
    private fun startRelationActivity(type: Int) {
        if (null != companyName) {
            val postcard = ARouter.getInstance().build("/module_moreactivity/RelationActivity")
                .withString("companyName", companyName)
                .withInt("type", type)
                .withString("title", if (type == 1) "招标关系" else "中标关系")
                .withString("scene", scene)
                .withParcelable("data", data)
                .withBoolean("isAttention",isAttention)

            // Same manual resolution as in startWinBidCountActivity, so the result arrives under
            // REQUEST_CODE.
            postcard.let {
                LogisticsCenter.completion(it)
                val intent = Intent(this@EnterpriseMonitorDetailActivity, it.destination)
                intent.putExtras(it.extras)
                this@EnterpriseMonitorDetailActivity.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    override fun startObserve() {
        viewModel?.companyMonitorDetail?.observe(this) {
            if (null != it) {
                data = it
            }
        }
        viewModel?.contactListLiveData?.observe(this) {
            showContactDialog(it)
        }
        viewModel?.subscribeLiveData?.observe(this) {
            it?.let {
                // first == true means second is the new subscription state; otherwise second is
                // inverted. Event 86 is always posted, but the company name and state are attached
                // only when second is true.
                if (it.first) {
                    isAttention = it.second
                } else {
                    isAttention = !it.second
                }
                val bus = EventBus.getDefault()
                val eventBusBean = EventBusBean(EventBusTag.REFRESH_BUSINESS_LIST)
                if (it.second) {
                    eventBusBean.messageString = companyName
                    eventBusBean.messageBool = isAttention
                }
                bus.post(eventBusBean)
                showBottomFooter(isAttention)
                it.third?.let { msg ->
                    CustomToast(this, msg).show()
                }
            }
        }
        viewModel?.subscribeRecommendLiveData?.observe(this) { data ->
            val keyword = companyName.orEmpty()
            // The recommendation popup appears at most once per activity instance, and only when
            // canShow accepts the data and the company name is non-blank. Whenever it does not
            // appear, the plain success toast is shown instead.
            val shownRecommend = if (hasShownCompanyRecommend) {
                false
            } else {
                // The also block runs only when canShow is true, because && short-circuits.
                // canShow inside it is the isNotBlank result.
                CompanyMonitorRecommendPopupHelper.canShow(data) && keyword.isNotBlank().also { canShow ->
                    if (canShow) {
                        hasShownCompanyRecommend = true
                        CompanyMonitorRecommendPopupHelper.show(this, keyword, data)
                    }
                }
            }
            if (!shownRecommend) {
                CustomToast(this, "订阅成功，可在「订阅 - 企业」内查看").show()
            }
        }
        viewModel?.updateScopeLiveData?.observe(this) {
            companyInfoAttention?.companyGroup = it.second
            companyInfoAttention?.subscribeScope = it.first
            val bus = EventBus.getDefault()
            val eventBusBean = EventBusBean(EventBusTag.REFRESH_BUSINESS_LIST)
            bus.post(eventBusBean)
        }
        // The enterprise detail request starts only after subscription info arrives, and only when
        // it is non-null. companyInfoAttention is overwritten even with null.
        viewModel?.subscribeInfoLiveData?.observe(this) {
            if (null != it) {
                isAttention = it.isAttention
                showBottomFooter(isAttention)
                companyName?.let { name ->
                    viewModel?.getEnterPriseDetail(name)
                }
            }
           companyInfoAttention = it
        }
        viewModel?.labelListLiveData?.observe(this) {
            findViewById<TextView>(R.id.more_tv)?.visibility =
                    if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            labeList = it
        }
        viewModel?.enterpriseMonitorDetail?.observe(this) {
            if (null != it) {
                updatePageNetWork(1)
                findViewById<ConstraintLayout>(R.id.footer_layout).visibility = View.VISIBLE
                it.forEach { detail ->
                    detail?.item_name?.let { itemName ->
                        when (itemName) {
                            "最新动态" -> {
                                if (!scene.isNullOrBlank()) {
                                    BuryingPointUtil.monitorSavePoint(
                                        if (isSearch) 100026 else 100027,
                                        scene!!, companyName
                                    )
                                }
                            }
                            "潜在客户" -> {
                                if (!scene.isNullOrBlank()) {
                                    BuryingPointUtil.monitorSavePoint(
                                        if (isSearch) 100028 else 100029, scene!!, companyName
                                    )
                                }
                            }
                            "中标业绩" -> {
                                if (!scene.isNullOrBlank()) {
                                    BuryingPointUtil.monitorSavePoint(
                                        if (isSearch) 100030 else 100031, scene!!, companyName
                                    )
                                }
                            }
                        }
                    }
                }
                // This replaces the whole list, placeholders included. The subscription state is
                // then taken from the BUSSINESS_TYPE entry, if it has one.
                adapter.setNewData(it)
                attention = (it.find { detail ->
                    detail?.item_type == EnterpriseMonitorDetail.BUSSINESS_TYPE
                }?.data) as? CompanyInfoAttention
                attention?.let { info ->
                    isAttention = info.isAttention
                }
            }
            empty.timerFinish()
        }
        // A module result replaces the entry with the same item_type in place. If no such entry
        // exists, the result is dropped.
        viewModel?.enterpriseModuleLiveData?.observe(this) { detail ->
            val index = adapter.data.indexOfFirst { it.item_type == detail.item_type }
            if (index >= 0) {
                adapter.data[index] = detail
                adapter.setModuleLoading(detail.item_type, false)
                adapter.notifyItemChanged(index)
            }
        }
        viewModel?.dynamicListLiveData?.observe(this) {
            // Index 0 is the dynamic module, as set up in showModuleLoading.
            adapter.data[0] = it
            val list = it.data as? List<*>
            //企业最新动态统计 用户访问/曝光次数
            val customerType: String = when (adapter.dynamicType()) {
                2 -> "中标"
                3 -> "拟在建"
                4 -> "采购意向"
                else -> "招标"
            }

            BuryingPointUtil.save(
                3000106309L,
                "{\"state\":\"${!list.isNullOrEmpty()}\", \"type\":\"$customerType\", \"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
            )

            GlobalScope.launch {

            }
            adapter.notifyDataSetChanged()
        }
        viewModel?.relationEnterPriseListLiveData?.observe(this) {
            // Index 1 is the relation module.
            adapter.data[1] = it
            adapter.notifyDataSetChanged()
        }
        viewModel?.requestFail?.observe(this) {
            // A failure code of 0 maps to the no-network state and any other code to system busy.
            updatePageNetWork(if (it == 0) 0 else 3)
        }
        viewModel?.saveOrCancelAttentionFail?.observe(this) {
            showNetWorkErrorMsg(it)
        }
        viewModel?.enterpriseInfoLiveData?.observe(this) { data ->
            fillCompanyInfo(data)
        }
        viewModel?.qualificationLiveData?.observe(this) { response ->
            if (response != null && !response.aptCaseNameGroup.isNullOrEmpty()) {
                showBusinessQualificationPopup(response.title, response.aptCaseNameGroup)
            }
        }
        viewModel?.chinaMapDataLiveData?.observe(this) { data ->
            val list = adapter.data[2]
            (list.data as? MutableList<Any?>)?.let {
                if (it.size > 5)
                    it[5] = data
            }
            adapter.data[2] = list
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 填充企业基本信息
     */
    private fun fillCompanyInfo(it: EnterpriseInfoBean?) {
        if (it != null) {
            shareUrl = it.shareUrl
            companyName?.let { name ->
                //记录查看到的企业
                val eventBusBean = EventBusBean(EventBusTag.REFRESH_READ_ENTERPRISE)
                eventBusBean.messageString = companyName
                EventBus.getDefault().post(eventBusBean)
                viewModel?.saveReadCompany(name)
            }
            it.companyInfoTianyan?.apply {
                val builder = StringBuilder() //企业状态 法人 注册资本 公司人数
                if (!TextUtils.isEmpty(regStatus)) {
                    builder.append("<font color='#0CC741'>")
                        .append(regStatus)
                        .append("</font>")
                    builder.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
                }
                if (!TextUtils.isEmpty(legalPersonName)) {
                    builder.append(legalPersonName)
                    builder.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
                }
                if (!TextUtils.isEmpty(regCapital)) {
                    builder.append(regCapital)
                    builder.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
                }
                if (!TextUtils.isEmpty(staffNumRange)) {
                    builder.append(staffNumRange)
                    builder.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
                }
                if (!TextUtils.isEmpty(industry)) {
                    builder.append(industry)
                    builder.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
                }
                if (builder.isNotEmpty()) {
                    builder.reverse()
                    // Each field above is followed by a 57-character separator: "<font
                    // color='#E9E9E9'>" is 22, "<size>" 6, "&nbsp; | &nbsp;" 15, "</size>" 7 and
                    // "</font>" 7. Reversing, deleting the first 57 characters and reversing back
                    // removes only the trailing separator, so "A sep B sep" becomes "A sep B". A
                    // non-empty builder always holds at least one field plus its separator, so the
                    // delete never runs short. If the separator text changes, this count must
                    // change with it.
                    builder.delete(0, 57)
                    builder.reverse()
                }
                if (builder.isEmpty()) {
                    findViewById<TextView>(R.id.enterprise_status_tv).text = "暂未公开"
                } else {
                    findViewById<TextView>(R.id.enterprise_status_tv).text = Html.fromHtml(
                        builder.toString(), null,
                        SizeLabel(10)
                    )
                }

                // 有lng和lat才显示定位图标
                if (!lat.isNullOrBlank() && !lng.isNullOrBlank() && !regLocation.isNullOrBlank()) {
                    findViewById<ImageView>(R.id.location_iv).visibility = View.VISIBLE
                    this@EnterpriseMonitorDetailActivity.lat = lat
                    this@EnterpriseMonitorDetailActivity.lng = lng
                    this@EnterpriseMonitorDetailActivity.reLocation = regLocation
                }

            }
            it.epLabelVO?.apply {
                this@EnterpriseMonitorDetailActivity.creditCode = creditCode
                val labelImageView = findViewById<ImageView>(R.id.label_1_iv)
                val labelTextView2 = findViewById<BLTextView>(R.id.label_2_tv)
                val labelTextView3 = findViewById<BLTextView>(R.id.label_3_tv)
                val labelTextView4 = findViewById<BLTextView>(R.id.label_4_tv)
                showLabelList(this, labelImageView, labelTextView2, labelTextView3, labelTextView4)

                if (!labelList.isNullOrEmpty()) {
                    //曝光品牌标签
                    labelExposure(this)
                }
            }
            findViewById<TextView>(R.id.enterprise_name_tv)?.text =
                Html.fromHtml(it.companyInfoTianyan?.name ?: "")
            findViewById<TextView>(R.id.head_tv)?.apply {
                // nextInt(1, headImages.size) excludes the upper bound. With four images the index
                // is 1, 2 or 3, so business_head_icon_1 is never picked.
                this.setBackgroundResource(headImages[Random.nextInt(1, headImages.size)])
            }

            // 根据companyNameShort字段显示内容
            val companyNameShort = it.companyInfoTianyan?.companyNameShort.orEmpty()
            val builder = StringBuilder()
            if (companyNameShort.isNotEmpty() && companyNameShort.length > 2) {
                // 第二个字符后插入换行符
                builder.append(companyNameShort).insert(2, '\n')
                findViewById<TextView>(R.id.head_tv)?.text = builder
            } else {
                findViewById<TextView>(R.id.head_tv)?.text = it.companyInfoTianyan?.companyNameShort.orEmpty()
            }

            //公司标签 "标签"内容
            it.epLabelVO?.labelList?.let { labelList ->
                val labelEmpty = labelList.isEmpty()
                findViewById<LinearLayout>(R.id.label_content)?.visibility =
                    if (labelEmpty) View.GONE else View.VISIBLE
                if (!labelEmpty){
                    val labelBuilder = StringBuilder()
                    // Names are joined with commas and no trailing comma, so ["A", "B"] gives
                    // "A,B". Entries without labelName are skipped.
                    labelList.forEachIndexed { index, item ->
                        val label = item as HashMap<*, *>?
                        val labelName = label?.get("labelName") as String?
                        labelName?.let { displayName ->
                            if (labelList.size - 1 == index){
                                labelBuilder.append(displayName)
                            }else{ //最后一个后面没逗号
                                labelBuilder.append(displayName + ",")
                            }
                        }
                    }
                    BuryingPointUtil.save(
                        3000106307L,
                        "{\"creditCode\":\"$creditCode\",\"labelName\":\"$labelBuilder\"}"
                    )
                }
            }
            //经营范围
            businessScope = it.companyInfoTianyan?.businessScope
            if (TextUtils.isEmpty(businessScope)) {
                findViewById<TextView>(R.id.fold_tv)?.visibility = View.GONE
                findViewById<TextView>(R.id.business_scope_tv)?.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_business_scope)?.visibility = View.GONE
                findViewById<View>(R.id.anchor_view)?.visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.business_scope_tv)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_business_scope)?.visibility = View.VISIBLE
                findViewById<View>(R.id.anchor_view)?.visibility = View.VISIBLE
                // The fold button starts hidden and is shown only by the posted check below.
                findViewById<TextView>(R.id.fold_tv)?.visibility = View.GONE
                findViewById<TextView>(R.id.business_scope_tv)?.text = businessScope
                // 异步检查布局是否完成
                findViewById<TextView>(R.id.business_scope_tv).post {
                    // 获取实际使用的Layout
                    val layout = findViewById<TextView>(R.id.business_scope_tv).layout
                    // 遍历所有行检查省略状态
                    val hasEllipsis = layout != null && (0 until layout.lineCount).any { lineIndex ->
                        layout.getEllipsisCount(lineIndex) > 0
                    }
                    // 更新UI
                   findViewById<TextView>(R.id.fold_tv)?.visibility = if (hasEllipsis) View.VISIBLE else View.GONE
                }
            }
            //注册地址
            if (TextUtils.isEmpty(it.companyInfoTianyan?.regLocation)) {
                // An empty registered address hides the location icon as well, even when
                // coordinates are present.
                findViewById<TextView>(R.id.enterprise_address_tv)?.visibility = View.GONE
                findViewById<ImageView>(R.id.location_iv)?.visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.enterprise_address_tv)?.text =
                    it.companyInfoTianyan?.regLocation ?: ""
                setAddressBackground(findViewById<TextView>(R.id.enterprise_address_tv))
            }
        }

        it?.companyQualification?.apply {
            this@EnterpriseMonitorDetailActivity.qualificationId = id
            if (contractingCount > 0) {
                findViewById<TextView>(R.id.contract_tv).text = contractingCount.toString()
                findViewById<TextView>(R.id.contract_tv).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.contract_tv).visibility = View.GONE
            }
            // A qualification tab is enabled only when its count is above zero, so empty
            // categories cannot open the popup.
            findViewById<TextView>(R.id.qualification_1_tv).isEnabled = contractingCount > 0

            if (surveyCount > 0) {
                findViewById<TextView>(R.id.survey_resource_tv).text = surveyCount.toString()
                findViewById<TextView>(R.id.survey_resource_tv).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.survey_resource_tv).visibility = View.GONE
            }
            findViewById<TextView>(R.id.qualification_2_tv).isEnabled = surveyCount > 0

            if (designCount > 0) {
                findViewById<TextView>(R.id.design_tv).text = designCount.toString()
                findViewById<TextView>(R.id.design_tv).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.design_tv).visibility = View.GONE
            }
            findViewById<TextView>(R.id.qualification_3_tv).isEnabled = designCount > 0

            if (supervisionCount > 0) {
                findViewById<TextView>(R.id.supervision_tv).text = supervisionCount.toString()
                findViewById<TextView>(R.id.supervision_tv).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.supervision_tv).visibility = View.GONE
            }
            findViewById<TextView>(R.id.qualification_4_tv).isEnabled = supervisionCount > 0

            // The whole qualification block and its divider are hidden only when all four counts
            // sum to zero or less.
            val isEmpty = contractingCount + supervisionCount + designCount + surveyCount <= 0
            findViewById<ConstraintLayout>(R.id.enterprise_type_layout)?.visibility = if (isEmpty) View.GONE else View.VISIBLE
            if (!isEmpty) {
                BuryingPointUtil.save(3000106305L)
            }
            findViewById<View>(R.id.header_line)?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    private fun setAddressBackground(tvAddress: View) {
        val drawable: Drawable = ContextCompat.getDrawable(
            tvAddress.context,
            R.mipmap.bg_enterprise_address
        ) ?: return
        tvAddress.background = object : Drawable() {
            override fun draw(canvas: Canvas) {
                // The bounds are copied on every draw, so the wrapped image always stretches to
                // the address view's current size.
                drawable.bounds = bounds
                drawable.draw(canvas)
            }

            override fun setAlpha(alpha: Int) {
                drawable.alpha = alpha
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                drawable.colorFilter = colorFilter
            }

            // Reported as translucent so content behind the view is still drawn.
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        }
    }

    /**
     * 刷新页面网络状态
     */
    private fun updatePageNetWork(state: Int) {
        // State codes: 0 is no network, 1 shows content, 2 shows loading and 3 means the system is
        // busy. Both 0 and 3 show the retry view and record a failed refresh.
        try {
            if (state == 0 || state == 3) {
                //埋点
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.monitor_detail_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                //网络不可用
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                //系统繁忙
                showNetWorkErrorMsg(1)
            }
            // Content is visible only in state 1; every other state hides it.
            findViewById<ConsecutiveScrollerLayout>(R.id.ll_content).visibility =
                if (state == 1) View.VISIBLE else View.GONE

            //loading加载动画
            if (state == 2) {
                findViewById<View>(R.id.monitor_detail_loading).findViewById<View>(R.id.loading).run {
                    (this as ImageView).loadImage(R.drawable.loading, true)
                }
            }
            findViewById<View>(R.id.monitor_detail_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 网络失败弹窗
     */
    private fun showNetWorkErrorMsg(code: Int) {
        if (code == 0) {
            CustomToast(this, "网络不可用，请检查网络设置").show()
        } else {
            CustomToast(this, "系统繁忙，请稍后重试~").show()
        }
    }

    /**
     * 设置返回数据
     */
    private fun setBackIntent() {
        // The caller gets back the company name and the current subscription state. The method
        // runs before the page finishes, both from the back button and the title back action.
        val intent = Intent()
        intent.putExtra("companyName", companyName)
        intent.putExtra("isAttention", isAttention)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * 显示取消订阅弹窗
     */
    private fun showCancelAttentionPop() {
        // The confirm popup is built once and reused. Its click handler is set again on each show,
        // so the latest companyName is used.
        if (null == attentionWindow) {
            attentionWindow =
                    CommonConfirmPopView(this, right_color = R.color.blue)
                        .setParams("确定不再订阅该企业？", "取消", "确定")
            XPopup.Builder(this).asCustom(attentionWindow).show()
        } else {
            attentionWindow?.show()
        }
        attentionWindow?.doClickResponse {
            when (it.id) {
                R.id.tv_right -> {
                    viewModel?.delSubscribe(companyName)
                    BuryingPointUtil.save(3191024002L, "{\"companyName\":\"$companyName\"}")
                }
                R.id.tv_left -> {
                    BuryingPointUtil.save(3191024001L, "{\"companyName\":\"$companyName\"}")
                }
                else -> {}
            }
        }
    }

    /**
     * 显示底部弹窗
     */
    private fun showBottomFooter(attention: Boolean) {
        if (attention) {
            findViewById<TextView>(R.id.bottom_more_tv)?.visibility = View.VISIBLE
            findViewById<BLTextView>(R.id.subscribed_btn)?.visibility = View.VISIBLE
            findViewById<BLLinearLayout>(R.id.subscribe_btn)?.visibility = View.GONE
            // While subscribed, the hidden subscribe button is pinned to the parent's right edge
            // with a 14 dp margin.
            val cst = ConstraintSet()
            //克隆当前布局的约束
            cst.clone(findViewById<ConstraintLayout>(R.id.footer_layout))
            //添加目标约束，右侧对齐父布局
            cst.connect(findViewById<BLLinearLayout>(R.id.subscribe_btn).id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, DensityUtil.dp2px(14f))
            //将新的约束应用于布局
            cst.applyTo(findViewById<ConstraintLayout>(R.id.footer_layout))
        } else {
            findViewById<TextView>(R.id.bottom_more_tv)?.visibility = View.GONE
            findViewById<BLTextView>(R.id.subscribed_btn)?.visibility = View.GONE
            findViewById<BLLinearLayout>(R.id.subscribe_btn)?.visibility = View.VISIBLE
            // While not subscribed, the contact and subscribe buttons are chained to each other,
            // and the contact button takes its width from weight 4.
            val layoutParams =
                findViewById<BLButton>(R.id.contact_btn)?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalWeight = 4f
            layoutParams.width = 0
            layoutParams.leftToRight = findViewById<BLLinearLayout>(R.id.subscribe_btn).id
            findViewById<BLButton>(R.id.contact_btn).layoutParams = layoutParams

            val subscribeBtn =
                findViewById<BLLinearLayout>(R.id.subscribe_btn)?.layoutParams as ConstraintLayout.LayoutParams
            subscribeBtn.rightToLeft = findViewById<BLButton>(R.id.contact_btn).id
            findViewById<BLLinearLayout>(R.id.subscribe_btn).layoutParams = subscribeBtn
        }
    }

    private fun setListener() {
        findViewById<TextView>(R.id.more_tv)?.clickWithTrigger {
            labeList?.let { list ->
                showMoreLabelListPopup(list)
            }
        }
        findViewById<TextView>(R.id.fold_tv)?.clickWithTrigger {
            if (!TextUtils.isEmpty(businessScope)) {
                showMoreScopePopup(businessScope)
            }
            BuryingPointUtil.save(
                3000106211L,
                "{\"state\":\"true\"}"
            )
        }
        findViewById<TextView>(R.id.bottom_more_tv)?.clickWithTrigger {
            showBusinessInfoTypePopup()
            BuryingPointUtil.save(
                3000106219L,
                "{\"typeName\":\"$typeName\"}"
            )
        }
        findViewById<BLButton>(R.id.contact_btn)?.clickWithTrigger {
            viewModel?.getContactList(companyName, "")
            BuryingPointUtil.save(
                3000051249L,
                "{\"typeName\":\"$typeName\"}"
            )
        }
        qualificationTextViews.forEach { (textView, type, s) ->
            textView?.clickWithTrigger {
                BuryingPointUtil.save(3000106230L)
                viewModel?.getQualificationList(qualificationId, type.toString(), s)
            }
        }
        // 点击跳转地图
        findViewById<ImageView>(R.id.location_iv)?.clickWithTrigger {
            if(!lat.isNullOrBlank() && !lng.isNullOrBlank() && !reLocation.isNullOrBlank()){
                BuryingPointUtil.save(3000106212L, "{\"typeName\":\"$typeName\"}")
                ARouter.getInstance().build("/module_more/activity/MapNavigationActivity")
                    .withString("address", reLocation)
                    .withString("lngLat", "$lat,$lng")
                    .navigation()
            }
        }
        findViewById<TextView>(R.id.enterprise_address_tv)?.clickWithTrigger {
            findViewById<ImageView>(R.id.location_iv)?.performClick()
        }
        findViewById<ConsecutiveScrollerLayout>(R.id.ll_content).setOnVerticalScrollChangeListener { _, scrollY, _, _ ->
            if (scrollY > findViewById<View>(R.id.title_view).height) {
                findViewById<View>(R.id.title_view)?.findViewById<TextView>(R.id.tv_tittle)?.text = companyName
            } else {
                findViewById<View>(R.id.title_view)?.findViewById<TextView>(R.id.tv_tittle)?.text = "企业详情"
            }
        }
        findViewById<View>(R.id.title_view)?.findViewById<TextView?>(R.id.tv_share)?.clickWithTrigger {
            // Sharing needs a non-blank company name, which serves as both title and content.
            if(!companyName.isNullOrBlank()){
                BuryingPointUtil.save(3000003059L, "{\"type\":\"企业\",\"contentid\":\"${companyName}\"}")
                appService?.shareClick(this, companyName.orEmpty(), 7, companyName.orEmpty(), shareUrl)
            }
        }

    }

    /**
     * 显示订阅弹窗
     */
    private fun showBusinessInfoTypePopup() {
        // The popup is created once, then refreshed with the current companyInfoAttention before
        // each later show.
        if (null == businessInfoTypePopup) {
            businessInfoTypePopup =
                    BusinessInfoTypePopup(this, companyInfoAttention, BusinessInfoTypePopup.ENTERPRISE_DETAIL) { companyGroup, subscribeScope, _ ->
                        viewModel?.updateScopeGroup(companyName, companyInfoAttention?.id?.toString(), subscribeScope, companyGroup)
                    }
            XPopup.Builder(this@EnterpriseMonitorDetailActivity)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(businessInfoTypePopup)
                .show()
        } else {
            businessInfoTypePopup?.updateData(companyInfoAttention)
            businessInfoTypePopup?.show()
        }
        BuryingPointUtil.save(3000106304L)
    }

    /**
     * 展示更多标签弹窗
     */
    private fun showMoreLabelListPopup(list: List<Label>) {
        // The popup is built once with the first list and credit code. Later calls reopen the same
        // instance, so a different list passed in is not applied.
        if (null == bottomBusinessBrandListPop) {
            bottomBusinessBrandListPop = BottomBusinessBrandListPop(list, creditCode, this)
            XPopup.Builder(this)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(bottomBusinessBrandListPop)
                    .show()
        } else {
            bottomBusinessBrandListPop?.show()
        }
    }

    /**
     * 展示更多经营范围弹窗
     */
    private fun showMoreScopePopup(content: String?) {
        XPopup.Builder(this)
            .atView(findViewById<View>(R.id.anchor_view))
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.NoAnimation)
            .hasStatusBarShadow(true)
            .asCustom(BusinessScopePopup(this, content))
            .show()
    }

    /**
     * 展示资质弹窗
     */
    private fun showBusinessQualificationPopup(
            title: String?,
            list: List<QualificationEntity>?,
    ) {
        // A new popup is built for every response, and it cannot be dismissed by touching outside
        // or by pressing back.
        mBusinessQualificationPopup =
                BusinessQualificationPopup(
                        this,
                        title,
                        list
                )

        XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(mBusinessQualificationPopup)
                .show()
    }

    /**
     * 展示对应标签
     */
    private fun showLabelByLength(length: Int, textViews: Array<TextView>) {
        val activity: EnterpriseMonitorDetailActivity = this
        // Posting waits until the label views are laid out; layout, and with it the ellipsis
        // count, is null before then. length is 1 or 2 here, so textViews[length - 1] is always in
        // range.
        textViews[length - 1].post {
            // full is the index of the first truncated label that is not the last one. The label
            // after it becomes a plain "..." and every later label is hidden. If only the last
            // label is truncated, that label itself becomes "...". Example with two labels: if the
            // first is cut, it stays as is and the second turns into "...".
            var full = -1
            // 找到被截断的行
            for (i in 0 until textViews.size) {
                if (i < length) {
                    if (full == -1) {
                        if (activity.doesTextViewHaveEllipsis(textViews[i])) {
                            if (i < length - 1 ){
                                full = i
                            }else{
                                textViews[i].background = null
                                textViews[i].setBackgroundColor(Color.WHITE)
                                textViews[i].setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)
                                textViews[i].text = "..."
                            }
                        }
                    } else {
                        if (full + 1 == i) {
                            textViews[i].visibility = View.VISIBLE
                            textViews[i].setBackgroundColor(Color.WHITE)
                            textViews[i].background = null
                            textViews[i].setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)
                            textViews[i].text = "..."
                        }else {
                            textViews[i].visibility = View.GONE
                        }
                    }
                } else {
                    textViews[i].visibility = View.GONE
                }
            }

        }
    }

    private fun labelExposure(data: EpLabelVO?) {
        val builder = StringBuilder()
        data?.apply {
            // The same comma join as above, but a missing labelName is written as "null".
            this.labelList?.forEachIndexed { index, any ->
                if (this.labelList!!.size-1 == index){
                    builder.append((any as HashMap<String?, String>)["labelName"].toString())
                }else{
                    builder.append((any as HashMap<String?, String>)["labelName"]+",")
                }
            }
            //埋点
            BuryingPointUtil.save(3000121309L, "{\"creditCode\":\"${this.creditCode}\",\"labelName\":\"${builder}\"}")
        }

    }

    private fun showLabelList(
            data: EpLabelVO,
            labelImageView: ImageView,
            labelTextView2: TextView,
            labelTextView3: TextView,
            labelTextView4: TextView,
    ) {
        if (data.labelList.isNullOrEmpty()) {
            labelImageView.visibility = View.GONE
            labelTextView2.visibility = View.GONE
            labelTextView3.visibility = View.GONE
            labelTextView4.visibility = View.GONE
        } else {

            labelImageView.clickWithTrigger {
            }
            var canvasLabelSize = 2
            findViewById<LinearLayout>(R.id.label_content).visibility = View.VISIBLE
            labelImageView.visibility = View.VISIBLE

            val textViews = arrayOf(labelTextView2, labelTextView3)
            // At most two labels are drawn, or fewer if the list is shorter.
            if (data.labelList!!.size < 2) {
                canvasLabelSize = data.labelList!!.size
            }
            for (i in 0 until canvasLabelSize) {
                textViews[i].visibility = View.VISIBLE
                textViews[i].clickWithTrigger {
                }
                //增加一个标签类型图片角标
                textViews[i].text = data.labelList!![i]!!["labelName"]
                val labelType: String? = data.labelList!![i]!!["labelCategory"]
                val imgDrawableId = getResourceIdByTypeName(labelType)
                textViews[i].run {
                    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(this@EnterpriseMonitorDetailActivity, imgDrawableId),
                        null,
                        null,
                        null
                    )
                }
            }
            showLabelByLength(canvasLabelSize, textViews)
        }

    }

    /**
     * 查看对应标签判断是否有..
     */
    private fun doesTextViewHaveEllipsis(textView: TextView): Boolean {
        // Only the first line is checked, which is enough when the label is a single ellipsized
        // line.
        val layout = textView.layout
        if (layout != null && layout.lineCount > 0) {
            val start = layout.getLineStart(0)
            val end = layout.getLineEnd(0)
            // The substring is built and discarded; the result depends only on getEllipsisCount.
            textView.text.subSequence(start, end).toString()
            val ellipsize = layout.getEllipsisCount(0)
            if (ellipsize > 0) {
                return true
            }
        }
        return false
    }

    /**
     * 展示联系方式弹窗
     */
    @SuppressLint("MissingPermission")
    private fun showContactDialog(contactInfo: ContactInfo) {
        val contactsDialog: ContactsNewDialog = ContactsNewDialog(this, contactInfo, 4)
        // isDestroyOnDismiss lets each contact response open a fresh dialog.
        XPopup.Builder(this).isDestroyOnDismiss(true)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(contactsDialog).show()
    }

    private fun getResourceIdByTypeName(typeName: String?): Int {
        return when (typeName) {
            "企业实力" -> R.mipmap.small_business_medal_icon
            "信用评价" -> R.mipmap.small_business_level_icon
            "社会价值" -> R.mipmap.small_business_medal_3_icon
            "联合评价" -> R.mipmap.small_business_medal_4_icon
            else -> R.mipmap.small_business_medal_icon
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Pages started with REQUEST_CODE return the latest subscription state. A changed state
        // updates the field and redraws the footer.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                val isAttention = data.getBooleanExtra("isAttention", false)
                if (isAttention != this.isAttention) {
                    this.isAttention = isAttention
                    showBottomFooter(isAttention)
                }
            }
        }
        // Returning from the recommendation flow reloads the dynamic list with type 1.
        if (requestCode == RECOMMEND_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel?.dynamicListResult(companyName, 1)
        }
    }

    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not see
        // it.
        setBackIntent()
        super.onBackPressed()
    }

    override fun initView() {
        // The guard keeps a second call from registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<RecyclerView>(R.id.recycler_view)?.run {
            adapter = this@EnterpriseMonitorDetailActivity.adapter
        }
        initMagicIndicator() //初始化顶部tab

        adapter.setEmptyView(empty)
        empty.setText("暂无数据！")
        findViewById<View>(R.id.title_view)?.findViewById<TextView?>(R.id.tv_share)?.let {
            it.visibility = View.VISIBLE
        }
        findViewById<View>(R.id.title_view)?.findViewById<TextView>(R.id.tv_share)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.share_white, 0)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Lollipop on, the layout extends under a transparent status bar. On KitKat,
        // translucent system bars are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            val decorView = window.decorView
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // The page id carries the company name, and that includes the text "null" when the name is
        // absent.
        PageId.setCurrentPageId("/enterpriseInfoPage/$companyName")
        BuryingPointUtil.save(3000300002L)
    }


    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()

    }

    override fun onClick(view: View?, postion: Int) {
        // When nothing is stuck yet, the outer layout first scrolls past the header and the
        // indicator so the list sits directly below the tab bar. The extra 50 px then makes the
        // inner list take over the scrolling.
        if(findViewById<ConsecutiveScrollerLayout>(R.id.ll_content).currentStickyView == null){
            val scrollY = findViewById<View>(R.id.header_new_view).height +  findViewById<MagicIndicator>(R.id.magic_indicator).height
            findViewById<ConsecutiveScrollerLayout>(R.id.ll_content).scrollTo(0, scrollY)
        }
        findViewById<ConsecutiveScrollerLayout>(R.id.ll_content).scrollBy(0, 50)
        // The sync listener is removed while the tab click scrolls the list, so the programmatic
        // scroll cannot move the indicator back to an earlier tab. It is re-added 100 ms later on
        // the main thread, once the jump has settled.
        findViewById<RecyclerView>(R.id.recycler_view)?.removeOnScrollListener(listener)
        moveToPosition(postion)
        findViewById<MagicIndicator>(R.id.magic_indicator)?.onPageSelected(postion)
        findViewById<MagicIndicator>(R.id.magic_indicator)?.navigator?.notifyDataSetChanged()
        lastPosition = postion
        GlobalScope.launch(Dispatchers.Main, block = {
            delay(100)
            findViewById<RecyclerView>(R.id.recycler_view)?.addOnScrollListener(listener)
        })

        //统计点击
        val typeBp: Long = when (postion) {
            1 -> 3000106214L
            2 -> 3000106215L
            else -> 3000106213L
        }
        BuryingPointUtil.save(
            typeBp,
            "{\"typeName\":\"$typeName\", \"companyName\":\"$companyName\"}"
        )
    }

    /**
     * 初始化顶部tab
     */
    private fun initMagicIndicator() {
        mTitleList.clear()
        mTitleList.add(NumTitleBean("最新动态", 0))
        mTitleList.add(NumTitleBean("关联企业", 0))
        mTitleList.add(NumTitleBean("业绩分析", 0))

        memberNavigatorAdapter = TittleNumNavigatorAdapter(mTitleList, false)
        commonNavigator = CommonNavigator(this)
        // Adjust mode makes the three tabs share the full width.
        commonNavigator.isAdjustMode = true //设置模式为自适应

        commonNavigator.adapter = memberNavigatorAdapter
        memberNavigatorAdapter.setTitleClick(this)
        findViewById<MagicIndicator>(R.id.magic_indicator)?.navigator = commonNavigator
        findViewById<MagicIndicator>(R.id.magic_indicator)?.visibility = View.VISIBLE

    }

    /**
     * 移动RecyclerViewitem到指定位置
     */
    private fun moveToPosition(n: Int) {
        val mLayoutManager: LinearLayoutManager? =
                findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager as? LinearLayoutManager
        mLayoutManager?.scrollToPositionWithOffset(n, 0)
        if (mLayoutManager != null) {
            // Once a tab has been tapped, stackFromEnd stays true for the rest of the page's life.
            mLayoutManager.stackFromEnd = true
        }
    }

}
