package com.eltarix.yfb.ui.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLButton
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLRadioButton
import com.noober.background.view.BLRadioGroup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BusinessStatistics
import com.eltarix.common_base.base.base_kotlin.BusinessTypeIsExist
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorDetailByCompany
import com.eltarix.common_base.base.base_kotlin.ContactInfo
import com.eltarix.common_base.base.base_kotlin.CooperateCompanyInfo
import com.eltarix.common_base.base.base_kotlin.DynamicListInfo
import com.eltarix.common_base.base.base_kotlin.Label
import com.eltarix.common_base.base.base_kotlin.PurchaseForecast
import com.eltarix.common_base.base.base_kotlin.QualificationEntity
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.PreCommercialInterceptorImp
import com.eltarix.common_base.interceptor.PurchasePurposeInterceptorImp
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.CompanyMonitorRecommendPopupHelper
import com.eltarix.common_base.weight.ScrollAwareNestedScrollView
import com.eltarix.module_more.weight.BottomBusinessBrandListPop
import com.eltarix.module_more.weight.BusinessQualificationPopup
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.click
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.mvvm.viewmodel.ExpandCustomerDetailViewModel
import com.eltarix.yfb.ui.adapter.CooperationAdapter
import com.eltarix.yfb.weight.BusinessInfoTypePopup
import com.eltarix.yfb.weight.ContactsNewDialog
import com.eltarix.yfb.weight.DetailBottomBusinessItem
import com.eltarix.yfb.weight.ExpandCustomerDetailBusinessItem
import com.eltarix.yfb.weight.ManageScopePop
import com.eltarix.yfb.weight.SizeLabel
import com.eltarix.yfb.weight.SwitchDynamicPop
import com.eltarix.yfb.weight.TenderBusinessItem

import org.greenrobot.eventbus.EventBus

import kotlin.random.Random

/**
 * 拓客中企业详情页
 */
@Route(path = "/module_appactivity/ExpandCustomerDetailActivity")
class ExpandCustomerDetailActivity : BaseVMActivity<ExpandCustomerDetailViewModel, ViewDataBinding>() {
    // 当前展示的企业类型（1、招标业务，2、中标业务，3、代理业务）
    @Autowired(name = "companyType")
    @JvmField
    var companyType: Int? = TENDER_DETAIL_TYPE

    // 企业名称
    @Autowired(name = "companyName")
    @JvmField
    var companyName: String? = null

    @Autowired(name = "currentKeyWords")
    @JvmField
    var currentKeyWords: String = ""

    // 区域id
    @Autowired(name = "subAreaId")
    @JvmField
    var subAreaId: String? = ""

    // 标讯id
    @Autowired(name = "contentId")
    @JvmField
    var contentId: String? = null

    // 采购意向id
    @Autowired(name = "purchaseId")
    @JvmField
    var purchaseId: String? = null

    // 资质ID
    internal var qualificationId: String? = null

    // 是否已关注
    @Autowired(name = "isAttention")
    @JvmField
    var isAttention: Boolean = false

    private var isHaveData = false

    /**
     * RELATION_ME and sort values are strings because they are passed straight into the requests.
     */
    companion object {
        const val ALL_BUSINESS = "0" // 全部业务
        const val RELATION_ME_BUSINESS = "1" // 与我相关业务
        const val SORT_FLAG_TIME = "1" // 按时间排序
        const val SORT_FLAG_INTIMACY = "2" // 按亲密度排序
        const val PROXY_DETAIL_TYPE = 3  // 代理业务
        const val BID_DETAIL_TYPE = 2  // 中标业务
        const val TENDER_DETAIL_TYPE = 1  // 招标业务
        const val REQUEST_CODE_SEARCH = 10001
    }

    // 点击切换业务；默认选中“与我相关业务”
    private var currentRelationMe = RELATION_ME_BUSINESS

    private var currentDynamicType = 0 // 切换动态时，记录的动态类型

    // 排序标志，默认按时间排序
    private var currentSortFlag = SORT_FLAG_TIME

    // 采购意向分页
    private var currentPageForPurchaseForecast = 1

    // 企业标签及底部浮动导航的视图
    private val businessLabelView: List<View> by lazy {
        // The first four entries are company labels and the last three are the bottom business
        // shortcuts. All seven are hidden together in initPageView.
        mutableListOf<View>(
            findViewById<BLTextView>(R.id.label_1_tv),
            findViewById<BLTextView>(R.id.label_2_tv),
            findViewById<BLTextView>(R.id.label_3_tv),
            findViewById<ImageView>(R.id.label_4_iv),
            findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_tender),
            findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_bid),
            findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_proxy)
        )
    }

    private var bottomBusinessBrandListPop: BottomBusinessBrandListPop? = null
    private var attentionWindow: CommonConfirmPopView? = null // 取消关注弹出框

    private var businessInfoTypePopup: BusinessInfoTypePopup? = null

    private var companyInfoAttention: CompanyInfoAttention? = null // 订阅信息


    private val headImages by lazy {
        intArrayOf(
            R.mipmap.business_head_icon_1,
            R.mipmap.business_head_icon_2,
            R.mipmap.business_head_icon_3,
            R.mipmap.business_head_icon_4
        )
    }

    /**
     * Each entry holds the view, the number passed to getQualificationList, and the title passed
     * with it.
     */
    private val qualificationTextViews: Array<Triple<TextView?, Int, String>> by lazy {
        arrayOf(
            Triple(findViewById(R.id.qualification_1_tv), 4, "承包资质"),
            Triple(findViewById(R.id.qualification_2_tv), 2, "勘查资质"),
            Triple(findViewById(R.id.qualification_3_tv), 1, "设计资质"),
            Triple(findViewById(R.id.qualification_4_tv), 3, "监理资质")
        )
    }

    private var switchDynamicPop: SwitchDynamicPop? = null // 切换动态的视图popup

    //动态列表
    private val dynamicAdapter: SearchListAdapter by lazy {
        SearchListAdapter(arrayListOf()).apply {
            this.isKeyWordsShow = false
        }
    }

    //第一个合作单位列表
    private val cooperationCountOneAdapter: CooperationAdapter by lazy {
        CooperationAdapter(null)
    }

    //第二个合作单位列表
    private val cooperationCountTwoAdapter: CooperationAdapter by lazy {
        CooperationAdapter(null)
    }

    //采购意向
    private val purchaseForecastAdapter: SearchListAdapter by lazy {
        SearchListAdapter(arrayListOf()).apply {
            this.setIsHasImg(false)
            this.setIsBidShow(false)
            this.isKeyWordsShow = false
        }
    }
    override fun attachLayoutRes(): Int {
        return R.layout.activity_expand_customer_detail
    }

    /**
     * 根据与我相关切换，获取招投标业务和合作单位
     */
    private fun getBusinessCorrelation(isShowLoading: Boolean) {
        viewModel?.getBusinessStatistics(companyName, companyType, currentRelationMe, currentKeyWords, isShowLoading)
        getCooperationUnit(false, isShowLoading)
        getPurchaseForecast(isShowLoading)
    }

    /**
     * 获取合作单位列表
     * @param isSort 是否改变时间还是亲密度排序
     */
    private fun getCooperationUnit(isSort: Boolean, isShowLoading: Boolean) {
        // Decides which partner types to request. Each page requests the two business types that
        // differ from its own; for example, companyType 1 requests 2 and 3. A sort change only
        // reloads type 2, because only the first module on the tender page offers time or intimacy
        // sorting. With a null or unknown companyType all three types are requested, since the
        // filter below then removes nothing.
        val list: List<Int> = if (isSort && companyType == TENDER_DETAIL_TYPE) {
            // 点击按时间或者亲密度排序(仅在第一个合作单位，且当前是招标业务有用)
            mutableListOf(BID_DETAIL_TYPE)
        } else {
            when (companyType) {
                TENDER_DETAIL_TYPE -> mutableListOf(BID_DETAIL_TYPE, PROXY_DETAIL_TYPE)
                BID_DETAIL_TYPE -> mutableListOf(TENDER_DETAIL_TYPE, PROXY_DETAIL_TYPE)
                PROXY_DETAIL_TYPE -> mutableListOf(TENDER_DETAIL_TYPE, BID_DETAIL_TYPE)
                else -> mutableListOf(TENDER_DETAIL_TYPE, BID_DETAIL_TYPE, PROXY_DETAIL_TYPE)
            }
        }
        list.filter {
            it != companyType
        }.forEach {
            viewModel?.getCooperateCompany(
                companyName,
                companyType,
                it, 1, currentKeyWords,
                currentRelationMe,
                if (companyType != TENDER_DETAIL_TYPE || it != BID_DETAIL_TYPE) null else currentSortFlag,
                isShowLoading = isShowLoading
            )
        }
    }

    /**
     * 获取采购意向
     */
    private fun getPurchaseForecast(isShowLoading: Boolean) {
        // Purchase forecasts are only requested for the tender page.
        if (companyType == TENDER_DETAIL_TYPE) {
            viewModel?.getPurchaseForecast(companyName, currentKeyWords, currentRelationMe, currentPageForPurchaseForecast, isShowLoading)
        }
    }

    private fun getRecyclerViewVisiblePosition(recyclerView: RecyclerView): Pair<Int, Int> {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibilities = mutableListOf<Int>()

        // RecyclerView 相对于屏幕的位置
        val recyclerViewLocation = IntArray(2)
        recyclerView.getLocationOnScreen(recyclerViewLocation)
        recyclerViewLocation[1]

        // 遍历 RecyclerView 当前的子 View
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)

            val itemLocation = IntArray(2)
            child.getLocationOnScreen(itemLocation) // 获取每个 Item 的位置

            val x = itemLocation[0]
            val y = itemLocation[1]
            val itemWidth = child.width
            val itemHeight = child.height

            // 判断 Item 是否在屏幕范围内
            val isInScreen = (x >= 0 && y >= 0 && x + itemWidth >= 0 && y + itemHeight >= 0 && y <= ScreenUtils.getScreenHeight(this))
            if (isInScreen)
                visibilities.add(layoutManager.getPosition(child))
        }
        // When no child qualifies, this falls back to the layout manager's visible range.
        return if (visibilities.isNotEmpty()) {
            Pair(visibilities.first(), visibilities.last())
        } else {
            Pair(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
        }
    }

    private fun gotoExpandCustomerHistoryList(companyType: Int) {
        ARouter.getInstance()
            .build("/module_appactivity/ExpandCustomerHistoryListActivity")
            .withInt("companyType", companyType)
            .withString("companyName", companyName)
            .withString("searchWords", currentKeyWords)
            .withString("relationMe", currentRelationMe)
            .withString("subAreaId", subAreaId)
            .navigation()
    }
    /**
     * 查看更多合作单位
     */
    private fun gotoMoreCooperationUnit(type: Int, isCompetitor: Boolean) {
        ARouter.getInstance()
            .build("/module_appactivity/MoreCooperationCompanyActivity") // 更多合作单位
            .withInt("companyType", companyType ?: TENDER_DETAIL_TYPE)
            .withString("companyName", companyName)
            .withBoolean("isCompetitor", isCompetitor)
            .withInt("type", type)
            .withString("mateKeywords", viewModel?.mateKeywords?.value?.mateKeyWords?.joinToString("、"))
            .withString("searchWords", currentKeyWords)
            .withString("relationMe", currentRelationMe)
            .navigation()
    }

    /**
     * 查看合作单位累计数据
     */
    private fun gotoMoreCooperationUnitDetail(type: Int, cooperateCompany: String?) {
        ARouter.getInstance()
            .build("/module_appactivity/CooperationCompanyDetailActivity") // 合作详情
            .withInt("companyType", companyType ?: TENDER_DETAIL_TYPE)
            .withString("companyName", companyName)
            .withInt("type", type)
            .withString("searchWords", currentKeyWords)
            .withString("relationMe", currentRelationMe)
            .withString("cooperateCompany", cooperateCompany)
            .navigation()
    }


    private fun initBottomViewListener() {

        findViewById<TextView>(R.id.bottom_more_tv).clickWithTrigger {
            showBusinessInfoTypePopup()
        }

        findViewById<BLTextView>(R.id.subscribed_btn).clickWithTrigger {
            if (isAttention) {
                showCancelAttentionPop()
            }
        }
        // 订阅
        findViewById<BLLinearLayout>(R.id.subscribe_btn).clickWithTrigger {
            BuryingPointUtil.save(3000322242L, "{\"companyType\":\"${companyType}\"}")
            if (!isAttention) {
                companyName?.let { viewModel?.saveSubscribe(it) }
            }
        }
        // 联系
        findViewById<BLButton>(R.id.contact_btn).clickWithTrigger {
            BuryingPointUtil.save(3000322243L, "{\"companyType\":\"${companyType}\"}")
            viewModel?.getContactList(companyName, "")
        }
    }

    /**
     * 企业业务相关监听
     */
    private fun initBusinessListener() {
        // 与我相关切换
        findViewById<BLRadioButton>(R.id.rb_mine_business).clickWithTrigger {
            BuryingPointUtil.save(3000322221L, "{\"companyType\":\"${companyType}\",\"tab\":\"与您相关业务\"}")
            currentRelationMe = RELATION_ME_BUSINESS
            // Clearing the list makes the next purchase-forecast response count as a first load,
            // not a page to append.
            purchaseForecastAdapter.setNewData(null)
            getBusinessCorrelation(true)
        }
        // 全部切换
        findViewById<BLRadioButton>(R.id.rb_all_business).clickWithTrigger {
            BuryingPointUtil.save(3000322221L, "{\"companyType\":\"${companyType}\",\"tab\":\"全部业务\"}")
            currentRelationMe = ALL_BUSINESS
            purchaseForecastAdapter.setNewData(null)
            getBusinessCorrelation(true)
        }

        // 累计招标次数 / 累计中标次数
        findViewById<TenderBusinessItem>(R.id.tbi_grand_total_count).clickWithTrigger {
            // Navigation is blocked while the statistic shows "未公示", the text set when the count
            // is zero.
            if ("未公示" != it.getDesc()) {
                companyType?.let { type ->
                    BuryingPointUtil.save(3000322222L, "{\"companyType\":\"${companyType}\"}")
                    gotoExpandCustomerHistoryList(type)
                }
            }
        }
        // 累计招标总价 / 累计中标总价
        findViewById<TenderBusinessItem>(R.id.tbi_grand_total_price).clickWithTrigger {
            if ("未公示" != it.getDesc()) {
                companyType?.let { type ->
                    BuryingPointUtil.save(3000322223L, "{\"companyType\":\"${companyType}\"}")
                    gotoExpandCustomerHistoryList(type)
                }
            }
        }
        // 合作供应商
        findViewById<TenderBusinessItem>(R.id.tbi_cooperation_three).clickWithTrigger {
            if ("未公示" != it.getDesc()) {
                // Partner type for the third statistic: suppliers (2) on the tender page,
                // tendering units (1) on the bid and proxy pages. This matches the titles set in
                // setBusinessStatisticsUIForTitle.
                val type = when (companyType) {
                    TENDER_DETAIL_TYPE -> BID_DETAIL_TYPE
                    BID_DETAIL_TYPE, PROXY_DETAIL_TYPE -> TENDER_DETAIL_TYPE
                    else -> BID_DETAIL_TYPE
                }
                when (companyType) {
                    TENDER_DETAIL_TYPE -> BuryingPointUtil.save(3000322225L, "{\"companyType\":\"${companyType}\"}")
                    BID_DETAIL_TYPE, PROXY_DETAIL_TYPE -> BuryingPointUtil.save(3000322224L, "{\"companyType\":\"${companyType}\"}")
                }
                gotoMoreCooperationUnit(type, false)
            }
        }
        // 合作代理机构
        findViewById<TenderBusinessItem>(R.id.tbi_cooperation_four).clickWithTrigger {
            if ("未公示" != it.getDesc()) {
                // Partner type for the fourth statistic: agencies (3) on the tender and bid pages,
                // suppliers (2) on the proxy page. This matches the counts passed to
                // showDiffBusinessStatisticsUI.
                val type = when (companyType) {
                    TENDER_DETAIL_TYPE, BID_DETAIL_TYPE -> PROXY_DETAIL_TYPE
                    PROXY_DETAIL_TYPE -> BID_DETAIL_TYPE
                    else -> TENDER_DETAIL_TYPE
                }
                when (companyType) {
                    TENDER_DETAIL_TYPE, BID_DETAIL_TYPE -> BuryingPointUtil.save(3000322226L, "{\"companyType\":\"${companyType}\"}")
                    PROXY_DETAIL_TYPE -> BuryingPointUtil.save(3000322225L, "{\"companyType\":\"${companyType}\"}")
                }
                gotoMoreCooperationUnit(type, false)
            }
        }
        // 第一个合作单位模块
        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).apply {
            // 时间排序或者亲密度排序
            setRadioButtonClickListener {
                when (it) {
                    com.sytenia.business.R.id.rb_1 -> {
                        BuryingPointUtil.save(3000322227L)
                        currentSortFlag = SORT_FLAG_TIME
                        getCooperationUnit(true, true)
                    }
                    com.sytenia.business.R.id.rb_2 -> {
                        BuryingPointUtil.save(3000322228L)
                        currentSortFlag = SORT_FLAG_INTIMACY
                        getCooperationUnit(true, true)
                    }
                }
            }
        }

        // 第一个合作单位列表 item点击
        cooperationCountOneAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as TenderPercentage
            // The first module lists type 2 partners on the tender page and type 1 elsewhere,
            // matching the request split in getCooperationUnit.
            val type = if (companyType == TENDER_DETAIL_TYPE) BID_DETAIL_TYPE else TENDER_DETAIL_TYPE
            when (companyType) {
                TENDER_DETAIL_TYPE -> BuryingPointUtil.save(3000322229L)
                BID_DETAIL_TYPE, PROXY_DETAIL_TYPE -> BuryingPointUtil.save(3000322231L, "{\"companyType\":\"${companyType}\"}")
            }

            gotoMoreCooperationUnitDetail(type, item.companyName)
        }

        // 查看更多
        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).apply {
            setLookMoreClickListener {
                val type = if (companyType == TENDER_DETAIL_TYPE) BID_DETAIL_TYPE else TENDER_DETAIL_TYPE
                when (companyType) {
                    TENDER_DETAIL_TYPE -> BuryingPointUtil.save(3000322230L)
                    BID_DETAIL_TYPE, PROXY_DETAIL_TYPE -> BuryingPointUtil.save(3000322232L, "{\"companyType\":\"${companyType}\"}")
                }
                // Partners are flagged as competitors only on the tender page, where the first
                // module is titled "潜在竞争对手".
                gotoMoreCooperationUnit(type, type == BID_DETAIL_TYPE)
            }
        }

        // 第二个合作单位列表 item点击
        cooperationCountTwoAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as TenderPercentage
            // The second module holds agencies (3) on the tender and bid pages and suppliers (2)
            // on the proxy page.
            val type = when (companyType) {
                TENDER_DETAIL_TYPE, BID_DETAIL_TYPE -> PROXY_DETAIL_TYPE
                PROXY_DETAIL_TYPE -> BID_DETAIL_TYPE
                else -> TENDER_DETAIL_TYPE
            }
            when (companyType) {
                BID_DETAIL_TYPE -> BuryingPointUtil.save(3000322233L, "{\"companyType\":\"${companyType}\"}")
                TENDER_DETAIL_TYPE -> BuryingPointUtil.save(3000322233L, "{\"companyType\":\"${companyType}\"}")
                PROXY_DETAIL_TYPE -> BuryingPointUtil.save(3000322235L, "{\"companyType\":\"${companyType}\"}")
            }
            gotoMoreCooperationUnitDetail(type, item.companyName)
        }
        // 查看更多
        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).apply {
            setLookMoreClickListener {
                val type = when (companyType) {
                    TENDER_DETAIL_TYPE, BID_DETAIL_TYPE -> PROXY_DETAIL_TYPE
                    PROXY_DETAIL_TYPE -> BID_DETAIL_TYPE
                    else -> TENDER_DETAIL_TYPE
                }
                when (companyType) {
                    TENDER_DETAIL_TYPE, BID_DETAIL_TYPE -> BuryingPointUtil.save(3000322234L, "{\"companyType\":\"${companyType}\"}")
                    PROXY_DETAIL_TYPE -> BuryingPointUtil.save(3000322236L, "{\"companyType\":\"${companyType}\"}")
                }
                gotoMoreCooperationUnit(type, false)
            }
        }

        // 采购意向item点击
        purchaseForecastAdapter.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as TenderDetailBean
            BuryingPointUtil.save(3000322237L, "{\"contentId\":\"${item.id}\"}")
            ARouter.getInstance().build("/module_subscribe/activity/BidForecastActivity") // 采购意向
                .withBoolean("interrupt", true).withString("documentId", item.id)
                .withString("areaId", item.provinceId)
                .withString("informationType", "1")
                .navigation(this, PreCommercialInterceptorImp(this, "", "", 1))

        }
        // 采购意向查看更多
        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_three).apply {
            setLookMoreClickListener {
                val oldList = purchaseForecastAdapter.data
                BuryingPointUtil.save(3000322238L, "{\"state\":\"${"查看更多" == getLookMoreText()}\"}")
                // Collapsing resets paging to page 1 and trims back to the first 3 items, so the
                // next expansion starts again from the cached first response.
                if ("收起" == getLookMoreText()) {
                    currentPageForPurchaseForecast = 1
                    if (oldList.size > 3) {
                        purchaseForecastAdapter.setNewData(oldList.subList(0, 3).toList())
                        setLookMoreTextAndRightDrawable("查看更多", R.drawable.arrow_down_grey_icon_14)
                    }
                } else {
                    if (oldList.size == 3) {
                        // A list of exactly 3 means the first page is collapsed. Expanding reuses
                        // the cached first response instead of requesting again, appending items
                        // 3..end. For example, a 10-item response shown as 3 grows to 10. The
                        // label switches to "收起" only when that response has no next page.
                        val data = viewModel?.purchaseForecastFirstTen?.value ?: return@setLookMoreClickListener
                        data.list?.let {
                            purchaseForecastAdapter.addData(it.subList(3, it.size).toList())
                            purchaseForecastAdapter.notifyDataSetChanged()
                        }
                        if (!data.hasNextPage) {
                            setLookMoreTextAndRightDrawable("收起", R.drawable.arrow_up_grey_icon_14)
                        }
                    } else {
                        // After the first page is fully shown, each tap loads the next page.
                        // updatePurchaseForecastUI appends the result because the adapter is not
                        // empty.
                        currentPageForPurchaseForecast += 1
                        getPurchaseForecast(true)
                    }

                }
            }
        }

        findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_tender).clickWithTrigger {
            BuryingPointUtil.save(3000322239L, "{\"companyType\":\"${companyType}\"}")
            refreshCurrentDetailPage(TENDER_DETAIL_TYPE)
        }
        findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_bid).clickWithTrigger {
            BuryingPointUtil.save(3000322240L, "{\"companyType\":\"${companyType}\"}")

            refreshCurrentDetailPage(BID_DETAIL_TYPE)
        }
        findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_proxy).clickWithTrigger {
            BuryingPointUtil.save(3000322241L, "{\"companyType\":\"${companyType}\"}")
            refreshCurrentDetailPage(PROXY_DETAIL_TYPE)
        }

    }

    private fun initBusinessTitle() {
        when (companyType) {
            TENDER_DETAIL_TYPE -> {
                findViewById<TextView>(R.id.tv_business_title).text = "招标业务"
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setTitle("潜在竞争对手")
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setTitle("合作的代理机构")
            }
            BID_DETAIL_TYPE -> {
                findViewById<TextView>(R.id.tv_business_title).text = "中标业务"
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setTitle("合作的招采单位")
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setTitle("合作的代理机构")
            }
            PROXY_DETAIL_TYPE -> {
                findViewById<TextView>(R.id.tv_business_title).text = "代理业务"
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setTitle("合作的招采单位")
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setTitle("合作的中标供应商")
            }
        }
    }

    /**
     * Adapters are set on every page switch, and the company type is pushed to both partner
     * adapters first.
     */
    private fun initBusinessView() {
        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setRecyclerViewAdapter(cooperationCountOneAdapter)
        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setRecyclerViewAdapter(cooperationCountTwoAdapter)
        // 设置合作的供应商的类型
        companyType?.let {
            cooperationCountOneAdapter.setCompanyType(it)
            cooperationCountTwoAdapter.setCompanyType(it)
        }
        // Only the tender page shows the time/intimacy sort choice in the first module, matching
        // the sort handling in getCooperationUnit.
        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setIsShowCooperationCondition(companyType == TENDER_DETAIL_TYPE)
        // 设置采购意向列表，模块默认隐藏
        if (companyType == TENDER_DETAIL_TYPE) {
            findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_three).setRecyclerViewAdapter(purchaseForecastAdapter)
        }
        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_three).setVisibility(View.GONE)
        // Every page switch starts on the "related to me" tab.
        findViewById<BLRadioGroup>(R.id.rg_business_switch).check(R.id.rb_mine_business)
    }

    /**
     * 企业标签相关监听、企业资质被点击
     */
    private fun initCompanyMsgListener() {
        // 拥有招标信息
        findViewById<BLTextView>(R.id.label_1_tv).clickWithTrigger {
            BuryingPointUtil.save(3000322214L, "{\"companyType\",\"${companyType}\"}")
            refreshCurrentDetailPage(TENDER_DETAIL_TYPE)
        }
        // 拥有中标信息
        findViewById<BLTextView>(R.id.label_2_tv).clickWithTrigger {
            BuryingPointUtil.save(3000322215L, "{\"companyType\",\"${companyType}\"}")
            refreshCurrentDetailPage(BID_DETAIL_TYPE)

        }
        // 拥有代理信息
        findViewById<BLTextView>(R.id.label_3_tv).clickWithTrigger {
            BuryingPointUtil.save(3000322216L, "{\"companyType\",\"${companyType}\"}")
            refreshCurrentDetailPage(PROXY_DETAIL_TYPE)
        }
        // 更多标签
        findViewById<ImageView>(R.id.label_4_iv).clickWithTrigger {
            val creditCode = viewModel?.companyMonitorDetailByCompany?.value?.creditCode
            BuryingPointUtil.save(3000106232L, "{\"creditCode\":\"${creditCode}\",\"companyType\":\"${companyType}\"}")
            viewModel?.getLabelNameAndDefinitions(companyName)

        }

        // 经营范围查看更多点击
        findViewById<TextView>(R.id.tv_business_scope_detail).clickWithTrigger {
            val scope = viewModel?.companyMonitorDetailByCompany?.value?.companyInfoTianyan?.businessScope
            // isEmpty also covers null, so scope is non-null past this check.
            if (!TextUtils.isEmpty(scope)) showManageScopePopup(scope!!)
        }

        // 公司地址有经纬度和地址时跳转到地图导航
        findViewById<TextView>(R.id.tv_company_address_navigation).clickWithTrigger {
            val item = viewModel?.companyMonitorDetailByCompany?.value ?: return@clickWithTrigger
            BuryingPointUtil.save(3000106212L, "{\"companyType\":\"${companyType}\"}")
            val mMapInfo = item.companyInfoTianyan
            // Navigation needs latitude, longitude and address. The lngLat value is latitude
            // first, then longitude.
            if (!mMapInfo?.lat.isNullOrBlank()
                && !mMapInfo?.lng.isNullOrBlank()
                && !mMapInfo?.regLocation.isNullOrBlank()
            ) {
                // 跳转页面
                ARouter.getInstance().build("/module_more/activity/MapNavigationActivity")
                    .withString("address", mMapInfo?.regLocation)
                    .withString("lngLat", "${mMapInfo?.lat},${mMapInfo?.lng}")
                    .navigation()
            }
        }

        // 资质被点击
        qualificationTextViews.forEach { triple ->
            val textView = triple.first ?: return@forEach
            textView.clickWithTrigger {
                viewModel?.getQualificationList(qualificationId, "${triple.second}", triple.third)
            }
        }
    }

    /**
     * 动态监听
     */
    private fun initDynamicListener() {
        findViewById<BLTextView>(R.id.tv_dynamic_type).clickWithTrigger {
            BuryingPointUtil.save(3000322219L, "{\"companyType\":\"${companyType}\"}")
            showSwitchDynamicPopup()
        }
        dynamicAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFastClick()) return@setOnItemClickListener
            val item = dynamicAdapter.getItem(position) as TenderDetailBean
            // Purchase items are identified by id, other items by contentid.
            BuryingPointUtil.save(3000322218L, "{\"contentId\":\"${if (item.isPurchase) item.id else item.contentid}\",\"companyType\":\"${companyType}\"}")
            // 动态采购意向
            if (item.isPurchase) {
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", item.relationId)
                    .withString("purchaseId", item.id)
                    .withString("areaId", item.areaId)
                    .withBoolean("bind", true)
                    .withBoolean("interrupt", true)
                    .navigation(this, PurchasePurposeInterceptorImp(this, "", "", 0))
            } else {
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", item.contentid)
                    .withString("areaId", item.areaId)
                    .withString("provinceId", item.provinceId)
                    .withBoolean("interrupt", true)
                    .withString("searchKey", item.searchKey)
                    .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
            }
        }
        findViewById<BLTextView>(R.id.tv_dynamic_look_more).clickWithTrigger {
            // The selected dynamic type and keywords carry over to the full dynamic list.
            companyType?.let { type ->
                BuryingPointUtil.save(3000322220L, "{\"companyType\":\"${type}\"}")
                ARouter.getInstance().build("/module_appactivity/ExpandCustomerDynamicActivity")
                    .withString("companyName", companyName)
                    .withInt("companyType", type)
                    .withString("searchWords", currentKeyWords)
                    .withInt("dynamicType", currentDynamicType)
                    .navigation()
            }
        }
    }

    private fun initDynamicRecyclerView() {
        // The list never scrolls vertically on its own. It shows at most three items, as set in
        // updateDynamicListUI.
        findViewById<RecyclerView>(R.id.rv_dynamic_list).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Shown by the adapter whenever the dynamic list is empty.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.list_item_expand_customer_dynamic_empty, null, false)
        dynamicAdapter.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.rv_dynamic_list).adapter = dynamicAdapter
    }

    /**
     * 初始化页面视图，切换刷新页面时会调用这个方法
     */
    private fun initPageView() {
        findViewById<View>(R.id.title_view).findViewById<TextView>(com.vector.update_app.R.id.tv_tittle).text =
            when (companyType) {
                TENDER_DETAIL_TYPE -> "企业招标业务详情"
                BID_DETAIL_TYPE -> "企业中标业务详情"
                PROXY_DETAIL_TYPE -> "企业代理业务详情"
                else -> "企业招标业务详情"
            }
        // Labels and bottom items start hidden on every page switch. updateIsExistBusinessTypeUI
        // shows them again one type at a time.
        businessLabelView.forEach {
            it.visibility = View.GONE
        }
        initBusinessTitle()
        initDynamicRecyclerView()
        initBusinessView()
        setBusinessStatisticsUIForTitle()
    }

    /**
     * 判断View是否在屏幕内可见
     */
    private fun isViewVisibleOnScreen(view: View): Boolean {
        var isVisible = false
        if (view.visibility == View.VISIBLE && view.isShown) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = view.width + left
            val bottom = view.height + top
            val displayMetrics: DisplayMetrics = view.context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // Visible when any part of the view's rectangle overlaps the display area.
            if (top < displayMetrics.heightPixels && bottom > 0 && left < screenWidth && right > 0) {
                isVisible = true
            }
        }
        return isVisible
    }

    private var hasShownCompanyRecommend = false // 记录拓客页面的推荐弹窗是否展示了

    override fun initData() {
        // Posts event code 100 carrying the company name before the read record and data requests.
        EventBus.getDefault().post(EventBusBean(EventBusTag.REFRESH_READ_EXPAND_CUSTOMER).apply {
            messageString = companyName
        })
        viewModel?.saveRead(companyName)
        viewModel?.getSubInfo(companyName)
        // isShowLoading is false here because requestData already shows the page-level loading
        // view while there is no data.
        requestData(isShowLoading = false)
    }

    override fun initListener() {
        // 搜索按钮点击
        findViewById<View>(R.id.title_view).findViewById<ImageView>(R.id.iv_search).clickWithTrigger {
            BuryingPointUtil.save(3000322217L, "{\"companyType\",\"${companyType}\"}")
            ARouter.getInstance().build("/module_appactivity/ExpandCustomerDetailSearchActivity")
                .withString("keyWords", currentKeyWords).navigation(this, REQUEST_CODE_SEARCH)
        }
        // 列表页滑动事件监听，用于埋点自定义曝光
        findViewById<ScrollAwareNestedScrollView>(R.id.nsl_content).setOnScrollStoppedListener {
            saveExposurePoint()
        }
        findViewById<View>(R.id.v_network_error).findViewById<BLTextView>(com.vector.update_app.R.id.btn_refresh).click {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData(isShowLoading = false)
        }
        initCompanyMsgListener()
        initDynamicListener()
        initBusinessListener()
        initBottomViewListener()
    }

    override fun initView() {
        initPageView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful return from the search page started with REQUEST_CODE_SEARCH.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEARCH) {
            var keyWords = data?.getStringExtra("searchWord") ?: ""
            currentKeyWords = keyWords
            var companyId = data?.getStringExtra("contentId") ?: ""
            contentId = companyId
            var keyId = data?.getStringExtra("purchaseId") ?: ""
            purchaseId = keyId

            // Search keywords only make sense against all business, so a non-empty keyword forces
            // ALL_BUSINESS before the page reloads.
            if (!TextUtils.isEmpty(currentKeyWords)) {
                currentRelationMe = ALL_BUSINESS
            }
            companyType?.let { refreshCurrentDetailPage(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw under a transparent status bar. Pre-Lollipop KitKat devices use
        // translucent bars instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the page id each time the page resumes, before the page-view event is recorded.
        PageId.setCurrentPageId("/PotentialCustomerEnterprise")
        BuryingPointUtil.save(3000322101L, "{\"companyName\":\"${companyName}\"}")
    }

    /**
     * 保存曝光点埋点
     */
    private fun saveExposurePoint() {
        // 延迟，等待RecyclerView可见数据加载
        findViewById<ScrollAwareNestedScrollView>(R.id.nsl_content).postDelayed({
            // 曝光：动态模块
            val companyInfoView = findViewById<LinearLayout>(R.id.ll_dynamic)
            if (isViewVisibleOnScreen(companyInfoView)) {
                BuryingPointUtil.save(3000322302L, "{\"companyType\":\"${companyType}\"}")
            }
            // 曝光：动态列表内容
            val dynamicView = findViewById<RecyclerView>(R.id.rv_dynamic_list)
            if (dynamicView != null) {
                val pair = getRecyclerViewVisiblePosition(dynamicView)
                for (i in pair.first..pair.second) {
                    // Skips positions beyond the adapter data, such as footer or empty views.
                    if (i < dynamicAdapter.data.size) {
                        val item = dynamicAdapter.getItem(i)
                        val contentId = if (item?.isPurchase == true) item.id else item?.contentid
                        BuryingPointUtil.save(3000322313L, "{\"companyType\":\"${companyType}\",\"contentId\":\"${contentId}\"}")
                    }
                }
            }
            // 曝光：第一个合作单位模块及列表内容
            val tenderBusiness = findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one)
            if (isViewVisibleOnScreen(tenderBusiness)) {
                BuryingPointUtil.save(3000322304L, "{\"companyType\":\"${companyType}\"}")
            }
            val tenderBusinessRecyclerView = tenderBusiness.getRecyclerView()
            if (tenderBusinessRecyclerView != null) {
                val pair = getRecyclerViewVisiblePosition(tenderBusinessRecyclerView)
                for (i in pair.first..pair.second) {
                    if (i < cooperationCountOneAdapter.data.size) {
                        val item = cooperationCountOneAdapter.getItem(i)
                        val companyName = item?.companyName.orEmpty()
                        BuryingPointUtil.save(3000322315L, "{\"companyType\":\"${companyType}\",\"companyName\":\"${companyName}\"}")
                    }
                }
            }
            // 曝光：第二个合作单位模块
            val proxyBusiness = findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two)
            if (isViewVisibleOnScreen(proxyBusiness)) {
                BuryingPointUtil.save(3000322305L, "{\"companyType\":\"${companyType}\"}")
            }
            // 曝光：采购意向模块
            val cgyxBusiness = findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_three)
            if (isViewVisibleOnScreen(cgyxBusiness)) {
                BuryingPointUtil.save(3000322308L)
            }
            // 曝光：采购意向列表内容
            val cgyxListView = cgyxBusiness.getRecyclerView()
            if (cgyxListView != null) {
                val oldList = purchaseForecastAdapter.data
                // Item exposure is recorded only when the purchase list has data and is itself on
                // screen.
                if (oldList.isNotEmpty() && isViewVisibleOnScreen(cgyxListView)) {
                    val pair = getRecyclerViewVisiblePosition(cgyxListView)
                    for (i in pair.first..pair.second) {
                        if (i < purchaseForecastAdapter.data.size) {
                            val item = purchaseForecastAdapter.getItem(i)
                            BuryingPointUtil.save(3000322317L, "{\"contentId\":\"${item?.id}\"}")
                        }
                    }
                }
            }
            // 曝光：招标业务浮动导航
            val tenderBottom = findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_tender)
            if (isViewVisibleOnScreen(tenderBottom)) {
                BuryingPointUtil.save(3000322309L, "{\"companyType\":\"${companyType}\"}")
            }
            // 曝光：中标业务浮动导航
            val bidBottom = findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_bid)
            if (isViewVisibleOnScreen(bidBottom)) {
                BuryingPointUtil.save(3000322310L, "{\"companyType\":\"${companyType}\"}")
            }
            // 曝光：代理业务浮动导航
            val proxyBottom = findViewById<DetailBottomBusinessItem>(R.id.detail_bottom_item_proxy)
            if (isViewVisibleOnScreen(proxyBottom)) {
                BuryingPointUtil.save(3000322311L, "{\"companyType\":\"${companyType}\"}")
            }
        }, 2000)
    }

    /**
     * 请求数据
     */
    private fun requestData(isShowLoading: Boolean) {
        // The full-page loading view appears only before any data has arrived. Later refreshes
        // keep the content visible and rely on the view model's isShowLoading instead.
        if (!isHaveData) {
            updatePageNetWork(state = 2)
        }
        viewModel?.refreshPageData(companyType, companyName, contentId, purchaseId, currentKeyWords, currentRelationMe, isShowLoading)
    }

    /**
     * 设置合作单位列表数据
     * @param currentBusiness 0 第一个合作单位模块，1 第二个合作单位模块
     */
    private fun setBusinessAdapterData(currentBusiness: Int, percentageList: List<TenderPercentage>?, cooperationNum: Int?) {
        percentageList ?: return
        val mateKeywords = viewModel?.mateKeywords?.value?.mateKeyWords?.joinToString("、")
        // The description prefers the search keywords and falls back to the view model's match
        // keywords joined with "、".
        val currentKeyWords = if (!TextUtils.isEmpty(this.currentKeyWords)) this.currentKeyWords else mateKeywords
        // The keyword line shows when search keywords are present, or when the view model has
        // match keywords and the mode is "related to me". For example, no search words with match
        // keywords in ALL_BUSINESS mode hides it.
        val isHaveKeyWords = !(TextUtils.isEmpty(this.currentKeyWords) && (TextUtils.isEmpty(mateKeywords) || currentRelationMe != RELATION_ME_BUSINESS))
        when (currentBusiness) {
            0 -> {
                // An empty list hides the module and leaves the adapter's previous data untouched.
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setVisibility(if (percentageList.isEmpty()) View.GONE else View.VISIBLE)
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setDescVisible(isHaveKeyWords)
                if (isHaveKeyWords) {
                    findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setDesc(when (companyType) {
                        TENDER_DETAIL_TYPE -> {
                            "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关合作的中标供应商共有${cooperationNum}家"
                        }
                        BID_DETAIL_TYPE -> {
                            "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关合作的招采单位共有${cooperationNum}家"
                        }
                        PROXY_DETAIL_TYPE -> {
                            "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关合作的招采单位共有${cooperationNum}家"
                        }
                        else -> {
                            "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关合作的中标供应商共有${cooperationNum}家"
                        }
                    })
                }

                if (percentageList.isNotEmpty()) {
                    // More than 3 partners: show the first 3 and offer "look more". The copy from
                    // subList keeps the adapter off a view of the response list.
                    if (percentageList.size > 3) {
                        cooperationCountOneAdapter.setNewData(percentageList.subList(0, 3).toList())
                        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setLookMoreVisible(true)
                    } else {
                        cooperationCountOneAdapter.setNewData(percentageList)
                        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_one).setLookMoreVisible(false)

                    }
                }
            }

            1 -> {
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setVisibility(if (percentageList.isEmpty()) View.GONE else View.VISIBLE)
                findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setDescVisible(isHaveKeyWords)
                if (isHaveKeyWords) {
                    findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setDesc(when (companyType) {
                        TENDER_DETAIL_TYPE -> {
                            "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关合作的代理单位共有${cooperationNum}家"
                        }
                        BID_DETAIL_TYPE -> {
                            "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关合作的代理单位共有${cooperationNum}家"
                        }
                        PROXY_DETAIL_TYPE -> {
                            "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关合作的中标供应商共有${cooperationNum}家"
                        }
                        else -> {
                            "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关合作的代理单位共有${cooperationNum}家"
                        }
                    })
                }
                if (percentageList.isNotEmpty()) {
                    if (percentageList.size > 3) {
                        cooperationCountTwoAdapter.setNewData(percentageList.subList(0, 3).toList())
                        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setLookMoreVisible(true)
                    } else {
                        cooperationCountTwoAdapter.setNewData(percentageList)
                        findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_two).setLookMoreVisible(false)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 设置招采业务下tab标签的UI数据
     */
    private fun setBusinessStatisticsUIForTitle() {
        findViewById<RadioButton>(R.id.rb_all_business).text = when (companyType) {
            TENDER_DETAIL_TYPE -> "全部招标业务"
            BID_DETAIL_TYPE -> "全部中标业务"
            PROXY_DETAIL_TYPE -> "全部代理业务"
            else -> "全部招标业务"
        }
        findViewById<TenderBusinessItem>(R.id.tbi_grand_total_count).setTitle(when (companyType) {
            TENDER_DETAIL_TYPE -> "累计招标"
            BID_DETAIL_TYPE -> "累计中标"
            PROXY_DETAIL_TYPE -> "累计代理"
            else -> "累计招标"
        })
        // The third and fourth statistic titles must match the partner types used by their click
        // handlers.
        findViewById<TenderBusinessItem>(R.id.tbi_cooperation_three).setTitle(if (companyType == TENDER_DETAIL_TYPE) "合作供应商" else "合作招采方")
        findViewById<TenderBusinessItem>(R.id.tbi_cooperation_four).setTitle(if (companyType == PROXY_DETAIL_TYPE) "合作供应商" else "合作代理机构")
        findViewById<TenderBusinessItem>(R.id.tbi_price_scope).setTitle(when (companyType) {
            TENDER_DETAIL_TYPE -> "常招标金额范围"
            BID_DETAIL_TYPE -> "常中标金额范围"
            PROXY_DETAIL_TYPE -> "常代招金额范围"
            else -> "常招标金额范围"
        })
        findViewById<TenderBusinessItem>(R.id.tbi_max_price).setTitle(when (companyType) {
            TENDER_DETAIL_TYPE -> "单次最大招标金额"
            BID_DETAIL_TYPE -> "单次最大中标金额"
            PROXY_DETAIL_TYPE -> "单次最大代招金额"
            else -> "单次最大招标金额"
        })
        findViewById<TenderBusinessItem>(R.id.tbi_average_interval).setTitle("平均招标间隔")

    }

    /**
     * 设置浮动导航是否可以展示
     */
    private fun setDetailBottomItemVisibility(viewLabel: View, viewBottomItem: View, isVisible: Boolean) {
        viewLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
        viewBottomItem.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 是否显示底部关注导航
     */
    private fun showBottomFooter(attention: Boolean) {
        if (attention) {
            findViewById<TextView>(R.id.bottom_more_tv).visibility = View.VISIBLE
            findViewById<BLTextView>(R.id.subscribed_btn).visibility = View.VISIBLE
            findViewById<BLLinearLayout>(R.id.subscribe_btn).visibility = View.GONE
            ConstraintSet().apply {
                clone(findViewById<ConstraintLayout>(R.id.footer_layout))
                // Pins the subscribe button to the parent's right edge with a 14dp margin while
                // subscribed.
                connect(findViewById<BLLinearLayout>(R.id.subscribe_btn).id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, DensityUtil.dp2px(14f))
                applyTo(findViewById<ConstraintLayout>(R.id.footer_layout))
            }
        } else {
            findViewById<TextView>(R.id.bottom_more_tv).visibility = View.GONE
            findViewById<BLTextView>(R.id.subscribed_btn).visibility = View.GONE
            findViewById<BLLinearLayout>(R.id.subscribe_btn).visibility = View.VISIBLE
            // When not subscribed, the contact button uses a weighted, zero-width constraint
            // chained to the subscribe button so the two share the row.
            val contactBtnLp = findViewById<BLButton>(R.id.contact_btn).layoutParams as ConstraintLayout.LayoutParams
            contactBtnLp.horizontalWeight = 4f
            contactBtnLp.width = 0
            contactBtnLp.leftToRight = findViewById<BLLinearLayout>(R.id.subscribe_btn).id
            findViewById<BLButton>(R.id.contact_btn).layoutParams = contactBtnLp
            val subscribeBtnLp = findViewById<BLLinearLayout>(R.id.subscribe_btn).layoutParams as ConstraintLayout.LayoutParams
            subscribeBtnLp.rightToLeft = findViewById<BLButton>(R.id.contact_btn).id
            findViewById<BLLinearLayout>(R.id.subscribe_btn).layoutParams = subscribeBtnLp
        }
    }

    /**
     * 展示解锁业务类型的弹框
     */
    private fun showBusinessInfoTypePopup() {
        // The popup is created once and reused. On reuse it receives the current
        // companyInfoAttention, which updateScopeLiveData and subscribeInfoLiveData may have
        // changed since.
        if (businessInfoTypePopup == null) {
            businessInfoTypePopup = BusinessInfoTypePopup(
                this,
                companyInfoAttention,
                BusinessInfoTypePopup.ENTERPRISE_DETAIL
            ) { name, subScriptType, productFunctionConfig ->

                viewModel?.updateScopeGroup(companyName, companyInfoAttention?.id?.toString(), subScriptType, name)
            }
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(businessInfoTypePopup)
                .show()
        } else {
            businessInfoTypePopup?.updateData(companyInfoAttention)
            businessInfoTypePopup?.show()
        }
    }

    /**
     * 显示资质信息弹窗
     */
    private fun showBusinessQualificationPopup(title: String?, list: List<QualificationEntity>?) {
        val popup = BusinessQualificationPopup(this, title, list)
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).isDestroyOnDismiss(true).asCustom(popup).show()
    }

    /**
     * 取消关注弹出框
     */
    private fun showCancelAttentionPop() {
        if (attentionWindow == null) {
            // The right-hand button confirms cancelling the subscription. Its color is set to
            // blue.
            attentionWindow = CommonConfirmPopView(this, right_color = R.color.blue).setParams("确定不再订阅该企业？", "取消", "确定")
            XPopup.Builder(this).asCustom(attentionWindow).show()
        } else {
            attentionWindow?.show()
        }
        // The exposure event is recorded only when the popup actually shows.
        if (attentionWindow?.isShow == true) BuryingPointUtil.save(3000121307L)
        // The click handler is registered again on every call, so it always uses the current
        // companyName.
        attentionWindow?.doClickResponse {
            if (it.id == com.vector.update_app.R.id.tv_right) {
                viewModel?.delSubscribe(companyName)
                BuryingPointUtil.save(3191024002L, "{\"companyName\":\"${companyName}\"}")
            } else if (it.id == com.vector.update_app.R.id.tv_left) {
                BuryingPointUtil.save(3191024001L, "{\"companyName\":\"${companyName}\"}")
            }
        }
    }

    /**
     * 弹出联系方式对话框
     */
    @SuppressLint("MissingPermission")
    private fun showContactDialog(contactInfo: ContactInfo) {
        val popup = ContactsNewDialog(this, contactInfo, 4)
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(popup)
            .show()
    }

    /**
     * 展示合作单位数量统计，并调整统计项宽度
     */
    private fun showDiffBusinessStatisticsUI(business3: Long, business4: Long) {
        // 第3个数字展示
        findViewById<TenderBusinessItem>(R.id.tbi_cooperation_three).setDesc(if (business3 > 0) "${business3}家" else "未公示")
        findViewById<TenderBusinessItem>(R.id.tbi_cooperation_three).setArrow(business3 > 0)
        // 第4个数字展示
        findViewById<TenderBusinessItem>(R.id.tbi_cooperation_four).setArrow(business4 > 0)
        // The fourth statistic is hidden entirely when its count is zero, unlike the third, which
        // shows "未公示".
        findViewById<TenderBusinessItem>(R.id.tbi_cooperation_four).visibility = if (business4 > 0) View.VISIBLE else View.GONE
        // With a fourth figure present, the four items get individual weights so longer values fit
        // the row.
        if (business4 > 0L) {
            findViewById<TenderBusinessItem>(R.id.tbi_cooperation_four).setDesc("${business4}家")
            // 处理布局长短展示问题
            var tbiGtc = findViewById<TenderBusinessItem>(R.id.tbi_grand_total_count).layoutParams as LinearLayout.LayoutParams
            tbiGtc.weight = 0.22f
            findViewById<TenderBusinessItem>(R.id.tbi_grand_total_count).layoutParams = tbiGtc

            var tbiGtp = findViewById<TenderBusinessItem>(R.id.tbi_grand_total_price).layoutParams as LinearLayout.LayoutParams
            tbiGtp.weight = 0.25f
            findViewById<TenderBusinessItem>(R.id.tbi_grand_total_price).layoutParams = tbiGtp

            val tbiCookFour: LinearLayout.LayoutParams = findViewById<TenderBusinessItem>(R.id.tbi_cooperation_three).getLayoutParams() as LinearLayout.LayoutParams
            tbiCookFour.weight = 0.23f
            findViewById<TenderBusinessItem>(R.id.tbi_cooperation_three).setLayoutParams(tbiCookFour)

            val tbiCookThree: LinearLayout.LayoutParams = findViewById<TenderBusinessItem>(R.id.tbi_cooperation_three).getLayoutParams() as LinearLayout.LayoutParams
            tbiCookThree.weight = 0.3f
            findViewById<TenderBusinessItem>(R.id.tbi_cooperation_four).setLayoutParams(tbiCookThree)

        } else {

            // Every item shares this one params object with weight 1. The fourth item is GONE in
            // this branch, so the other three split the row equally.
            val tbi: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            tbi.weight = 1f

            // 处理布局长短展示问题
            findViewById<TenderBusinessItem>(R.id.tbi_grand_total_count).setLayoutParams(tbi)
            findViewById<TenderBusinessItem>(R.id.tbi_grand_total_price).setLayoutParams(tbi)
            findViewById<TenderBusinessItem>(R.id.tbi_cooperation_three).setLayoutParams(tbi)
            findViewById<TenderBusinessItem>(R.id.tbi_cooperation_four).setLayoutParams(tbi)
        }
    }

    /**
     * 查看更多经营范围
     */
    private fun showManageScopePopup(manageScope: String) {
        val popup = ManageScopePop(this, manageScope) {
            BuryingPointUtil.save(3000322213L, "{\"companyType\":\"${companyType}\",\"state\":false}")
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).isDestroyOnDismiss(true).asCustom(popup).show()

        // Records the open event only if the popup is showing. The popup's callback records the
        // close event.
        if (popup.isShow) {
            BuryingPointUtil.save(3000322213L, "{\"companyType\":\"${companyType}\",\"state\":true}")
        }
    }

    /**
     * 展示更多标签列表
     */
    private fun showMoreLabelListPopup(list: List<Label>) {
        val creditCode = viewModel?.companyMonitorDetailByCompany?.value?.creditCode
        if (bottomBusinessBrandListPop == null) {
            bottomBusinessBrandListPop = BottomBusinessBrandListPop(list, creditCode, this)
            XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(bottomBusinessBrandListPop)
                .show()
        } else {
            bottomBusinessBrandListPop?.show()
        }
    }

    /**
     * 提示网络或请求错误
     * @param errorType 0 网络不可用，其他为系统繁忙
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        var msg = if (0 == errorType) {
            "网络不可用，请检查网络设置"
        } else {
            "系统繁忙，请稍后重试~"
        }
        CustomToast(this, msg).show()
    }

    /**
     * 切换动态弹窗
     */
    private fun showSwitchDynamicPopup() {
        if (switchDynamicPop == null) {
            switchDynamicPop = SwitchDynamicPop(this) { name, type ->
                BuryingPointUtil.save(3000322265L, "{\"companyType\":\"${companyType}\",\"type\":${type}}")
                // Remembered so the full dynamic list opens on the same type.
                currentDynamicType = type
                findViewById<BLTextView>(R.id.tv_dynamic_type).text = name
                viewModel?.getDynamicList(companyName, companyType, type, keywords = currentKeyWords, isShowDialog = true)
            }
            XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(switchDynamicPop).show()
        } else {
            switchDynamicPop?.show()
        }
    }

    /**
     * 传来订阅请求结果
     * @param triple  first=成功/失败，second=是否关注 third=msg
     */
    private fun showSubscribeLiveDataResult(triple: Triple<Boolean, Boolean, String?>?) {
        triple?.let {
            if (it.first) {
                // On success the second value is the new state. On failure the state returns to
                // the opposite of what was requested.
                isAttention = it.second
            } else {
                isAttention = !(it.second)
            }
            showBottomFooter(isAttention)
            it.third?.let { it1 ->
                CustomToast(this, it1).show()
            }
        }
    }

    /**
     * 更新 企业监控，即当前企业信息
     */
    private fun updateCompanyMonitorDetailUI(company: CompanyMonitorDetailByCompany?) {
        company ?: return
        // Random.nextInt(1, 4) returns 1, 2 or 3, so this picks one of headImages[1],
        // headImages[2] or headImages[3].
        findViewById<TextView>(R.id.head_tv)?.setBackgroundResource(headImages[Random.nextInt(1, 4)])
        val nickName = company.companyNameShort ?: ""
        val builder: StringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(nickName) && nickName.length > 2) {
            builder.append(nickName)
            // Short names longer than two characters are split onto two lines after the second
            // character. For example, "ABCDE" shows as "AB\nCDE". Names of two characters or fewer
            // are shown as they are, or as "" when null.
            builder.insert(2, '\n')
            findViewById<TextView>(R.id.head_tv)?.text = builder
        } else {
            findViewById<TextView>(R.id.head_tv)?.text = company.companyNameShort
                ?: ""
        }
        findViewById<TextView>(R.id.enterprise_name_tv).text = companyName
        // 企业状态区
        var companyInfoTianyan = company?.companyInfoTianyan
        if (companyInfoTianyan != null) {
            val text: StringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(companyInfoTianyan.regStatus)) {
                text.append("<font color='#0CC741'>${companyInfoTianyan.regStatus}</font>")
                text.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
            }
            if (!TextUtils.isEmpty(companyInfoTianyan.legalPersonName)) {
                text.append(companyInfoTianyan.legalPersonName)
                text.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
            }
            if (!TextUtils.isEmpty(companyInfoTianyan.regCapital)) {
                text.append(companyInfoTianyan.regCapital)
                text.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
            }
            if (!TextUtils.isEmpty(companyInfoTianyan.staffNumRange)) {
                text.append(companyInfoTianyan.staffNumRange)
                text.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
            }
            if (!TextUtils.isEmpty(companyInfoTianyan.industry)) {
                text.append(companyInfoTianyan.industry)
                text.append("<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>")
            }
            // 去掉末尾的分隔符
            if (text.isNotEmpty()) {
                text.reverse()
                // Trims the trailing separator added after the last field. 57 is the exact length
                // of "<font color='#E9E9E9'><size>&nbsp; | &nbsp;</size></font>": 22 + 6 + 6 + 3 +
                // 6 + 7 + 7. Reversing, deleting the first 57 chars and reversing back removes the
                // last 57. Every field that is appended brings one separator with it, so a
                // non-empty builder always holds at least 57 chars. If the separator markup
                // changes, this count must change with it.
                text.delete(0, 57)
                text.reverse()
            }
            if (text.isEmpty()) {
                findViewById<TextView>(R.id.enterprise_status_tv).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.enterprise_status_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.enterprise_status_tv).text = Html.fromHtml(text.toString(), null, SizeLabel(10))
            }
            // 经营范围区
            findViewById<LinearLayout>(R.id.ll_business_scope).visibility = if (!TextUtils.isEmpty(companyInfoTianyan.businessScope)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_business_scope)?.text = companyInfoTianyan.businessScope

            //公司地址
            if (!companyInfoTianyan?.regLocation.isNullOrBlank()) {
                findViewById<LinearLayout>(R.id.ll_company_address).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_company_address).text = companyInfoTianyan?.regLocation
            } else {
                findViewById<LinearLayout>(R.id.ll_company_address).visibility = View.GONE
            }
            // tv_company_address_navigation地图导航
            findViewById<TextView>(R.id.tv_company_address_navigation).apply {
                // INVISIBLE keeps the link's space so the address layout does not shift.
                visibility = if (companyInfoTianyan?.lat.isNullOrBlank() || companyInfoTianyan?.lng.isNullOrBlank()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }

            // 标签区
            findViewById<ImageView>(R.id.label_4_iv).visibility = if (company.labelList.isNotEmpty()) View.VISIBLE else View.GONE
            if (company.labelList.isNotEmpty()) {
                BuryingPointUtil.save(3000106307L, "{\"companyType\":\"${companyType}\",\"creditCode\":\"${company.creditCode}\",\"labelName\":\"${builder}\"}")
            }
        }

        // 资质区
        company.companyQualification?.let { qualification ->
            qualificationId = qualification.id
            // 承包资质总数
            if (qualification.contractingCount > 0) {
                findViewById<BLTextView>(R.id.contract_tv).text = qualification.contractingCount.toString()
                findViewById<BLTextView>(R.id.contract_tv).visibility = View.VISIBLE
            } else {
                findViewById<BLTextView>(R.id.contract_tv).visibility = View.GONE
            }
            findViewById<TextView>(R.id.qualification_1_tv).isSelected = (qualification.contractingCount > 0)
            // 勘查资质总数
            if (qualification.surveyCount > 0) {
                findViewById<BLTextView>(R.id.survey_resource_tv).text = qualification.surveyCount.toString()
                findViewById<BLTextView>(R.id.survey_resource_tv).visibility = View.VISIBLE
            } else {
                findViewById<BLTextView>(R.id.survey_resource_tv).visibility = View.GONE
            }
            findViewById<TextView>(R.id.qualification_2_tv).isSelected = (qualification.surveyCount > 0)

            // 设计资质总数
            if (qualification.designCount > 0) {
                findViewById<BLTextView>(R.id.design_tv).text = qualification.designCount.toString()
                findViewById<BLTextView>(R.id.design_tv).visibility = View.VISIBLE
            } else {
                findViewById<BLTextView>(R.id.design_tv).visibility = View.GONE
            }
            findViewById<TextView>(R.id.qualification_3_tv).isSelected = (qualification.designCount > 0)

            // 监理证资质总数
            if (qualification.supervisionCount > 0) {
                findViewById<BLTextView>(R.id.supervision_tv).text = qualification.supervisionCount.toString()
                findViewById<BLTextView>(R.id.supervision_tv).visibility = View.VISIBLE
            } else {
                findViewById<BLTextView>(R.id.supervision_tv).visibility = View.GONE
            }
            findViewById<TextView>(R.id.qualification_4_tv).isSelected = (qualification.supervisionCount > 0)
            // 四个资质都为空时不展示该模块
            val visibility = if (qualification.contractingCount + qualification.supervisionCount + qualification.designCount + qualification.surveyCount > 0) View.VISIBLE else View.GONE
            findViewById<ConstraintLayout>(R.id.enterprise_type_layout)?.visibility = visibility
            if (View.VISIBLE == visibility) BuryingPointUtil.save(3000106305L, "{\"companyType\":\"${companyType}\"}")
            findViewById<View>(R.id.header_line)?.visibility = visibility
        }
    }

    /**
     * 更新拓客动态部分
     */
    private fun updateDynamicListUI(dynamicList: DynamicListInfo?) {
        dynamicList ?: return
        dynamicList.list?.let {
            // More than 3 items: show the first 3 and the "look more" link. Otherwise show them
            // all and hide the link.
            if (it.size > 3) {
                dynamicAdapter.setNewData(it.subList(0, 3).toList())
                findViewById<BLTextView>(R.id.tv_dynamic_look_more).visibility = View.VISIBLE
            } else {
                dynamicAdapter.setNewData(it)
                findViewById<BLTextView>(R.id.tv_dynamic_look_more).visibility = View.GONE
            }
        }
    }

    /**
     * 更新企业标签及浮动导航的展示
     */
    private fun updateIsExistBusinessTypeUI(data: BusinessTypeIsExist?) {
        // Each response reports one other business type. Its label and bottom item follow isExist,
        // where null counts as absent. The current type's own label and item stay hidden after
        // initPageView.
        data ?: return
        when (companyType) {
            TENDER_DETAIL_TYPE -> when (data.type) {
                BID_DETAIL_TYPE -> setDetailBottomItemVisibility(findViewById(R.id.label_2_tv), findViewById(R.id.detail_bottom_item_bid), data.isExist == true)
                PROXY_DETAIL_TYPE -> setDetailBottomItemVisibility(findViewById(R.id.label_3_tv), findViewById(R.id.detail_bottom_item_proxy), data.isExist == true)
            }
            BID_DETAIL_TYPE -> when (data.type) {
                TENDER_DETAIL_TYPE -> setDetailBottomItemVisibility(findViewById(R.id.label_1_tv), findViewById(R.id.detail_bottom_item_tender), data.isExist == true)
                PROXY_DETAIL_TYPE -> setDetailBottomItemVisibility(findViewById(R.id.label_3_tv), findViewById(R.id.detail_bottom_item_proxy), data.isExist == true)
            }
            PROXY_DETAIL_TYPE -> when (data.type) {
                TENDER_DETAIL_TYPE -> setDetailBottomItemVisibility(findViewById(R.id.label_1_tv), findViewById(R.id.detail_bottom_item_tender), data.isExist == true)
                BID_DETAIL_TYPE -> setDetailBottomItemVisibility(findViewById(R.id.label_2_tv), findViewById(R.id.detail_bottom_item_bid), data.isExist == true)
            }
        }
    }

    /**
     * 更新页面网络和loading
     * @param state 0-网络不可用，请检查网络设置;1-有网数据;2-loading;3系统繁忙，请稍后重试
     */
    private fun updatePageNetWork(state: Int) {
        // Catches failures so a bad view lookup in a state update does not crash the page.
        try {
            // 刷新网络状态
            if (0 == state || 3 == state) BuryingPointUtil.saveRefreshPagePoint(false)
            // 页面网络
            findViewById<View>(R.id.v_network_error).visibility = if (0 == state || 3 == state) View.VISIBLE else View.GONE
            // Only states 0 and 3 show the error view and a toast. State 1 shows content, and
            // state 2 shows the animated loading view.
            if (0 == state) showNetWorkErrorMsg(0)
            if (3 == state) showNetWorkErrorMsg(1)
            // 页面内容
            findViewById<ConstraintLayout>(R.id.cl_content).visibility = if (1 == state) View.VISIBLE else View.GONE
            // loading
            if (2 == state) findViewById<View>(R.id.ll_loading).findViewById<ImageView>(R.id.loading).loadImage(R.drawable.loading, true)
            findViewById<View>(R.id.ll_loading).visibility = if (2 == state) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新采购意向
     * @param data 采购意向
     */
    private fun updatePurchaseForecastUI(data: PurchaseForecast?) {
        data ?: return
        // An empty adapter marks a first load: at most 3 items are shown. Otherwise the response
        // is appended. This is why the relation-switch handlers clear the adapter with
        // setNewData(null) before reloading.
        if (purchaseForecastAdapter.data.isEmpty()) {
            // 首次加载，最多展示3条
            findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_three).apply {
                setVisibility(if (data.list.isNullOrEmpty()) View.GONE else View.VISIBLE)
                data.list?.let {
                    if (it.size > 3) {
                        purchaseForecastAdapter.setNewData(it.subList(0, 3).toList())
                        setLookMoreVisible(true)
                        setLookMoreTextAndRightDrawable("查看更多", R.drawable.arrow_down_grey_icon_14)

                    } else {
                        purchaseForecastAdapter.setNewData(it)
                        setLookMoreVisible(false)
                    }
                }
            }
        } else {
            data.list?.let {
                // notifyDataSetChanged follows addData so the whole list rebinds after the append.
                purchaseForecastAdapter.addData(it)
                purchaseForecastAdapter.notifyDataSetChanged()
                // Expansion stops and offers "收起" once there is no next page or the list holds 30
                // items.
                if (!data.hasNextPage || purchaseForecastAdapter.data.size == 30) {
                    findViewById<ExpandCustomerDetailBusinessItem>(R.id.ecdb_business_three).setLookMoreTextAndRightDrawable("收起", R.drawable.arrow_up_grey_icon_14)
                }
            }
        }

    }

    /**
     * 根据企业类型和后端返回的业务类型刷新相应的业务信息
     *  后端返回type含义：1、招标 2、中标 3、代理
     */
    private fun updateRelationCompanyUI(relationCompany: CooperateCompanyInfo?) {
        relationCompany ?: return
        // Routes each response to a module by its type. This must mirror getCooperationUnit:
        // module 0 gets type 2 on the tender page and type 1 otherwise. Module 1 gets type 3 on
        // the tender and bid pages and type 2 on the proxy page. Types equal to the current page
        // are ignored.
        when (companyType) {
            TENDER_DETAIL_TYPE -> when (relationCompany.type) {
                BID_DETAIL_TYPE -> setBusinessAdapterData(0, relationCompany.list, relationCompany.count)
                PROXY_DETAIL_TYPE -> setBusinessAdapterData(1, relationCompany.list, relationCompany.count)
            }
            BID_DETAIL_TYPE -> when (relationCompany.type) {
                TENDER_DETAIL_TYPE -> setBusinessAdapterData(0, relationCompany.list, relationCompany.count)
                PROXY_DETAIL_TYPE -> setBusinessAdapterData(1, relationCompany.list, relationCompany.count)
            }
            PROXY_DETAIL_TYPE -> when (relationCompany.type) {
                TENDER_DETAIL_TYPE -> setBusinessAdapterData(0, relationCompany.list, relationCompany.count)
                BID_DETAIL_TYPE -> setBusinessAdapterData(1, relationCompany.list, relationCompany.count)
            }
        }
    }

    /**
     * 更新招标,中标,代理业务数据
     */
    private fun judgeRelationMeBusiness(businessStatistics: BusinessStatistics?) {
        businessStatistics ?: return
        if (currentRelationMe == RELATION_ME_BUSINESS) {
            // When the company has no business related to the user, the switch is hidden. The mode
            // falls back to all business and everything is requested again. That second response
            // arrives with ALL_BUSINESS, so it takes the else branch and does not loop.
            if (businessStatistics!!.hasRelation == true) {
                findViewById<BLRadioGroup>(R.id.rg_business_switch).visibility = View.VISIBLE
                updateBusinessStatisticsUI(businessStatistics)
            } else {
                findViewById<BLRadioGroup>(R.id.rg_business_switch).visibility = View.GONE
                currentRelationMe = ALL_BUSINESS
                getBusinessCorrelation(false)
            }
        } else {
            // When searching by keywords, only all-business data applies, so the related/all
            // switch stays hidden.
            if (!TextUtils.isEmpty(currentKeyWords)) {
                findViewById<BLRadioGroup>(R.id.rg_business_switch).visibility = View.GONE
            }
            updateBusinessStatisticsUI(businessStatistics)
        }
    }

    /**
     * 切换招标、中标、代理业务详情
     * @param pageCompanyType 要切换的业务（1、招标业务，2、中标业务，3、代理业务）
     */
    private fun refreshCurrentDetailPage(pageCompanyType: Int) {
        // Resets sorting, paging and the incoming content and purchase ids, then rebuilds the
        // views before requesting new data.
        companyType = pageCompanyType
        // Switching business type returns to "related to me" unless keywords are active, in which
        // case all-business mode is kept.
        if (TextUtils.isEmpty(currentKeyWords)) {
            currentRelationMe = RELATION_ME_BUSINESS
        }
        currentSortFlag = SORT_FLAG_TIME
        currentPageForPurchaseForecast = 1
        contentId = null
        purchaseId = null
        initPageView()
        requestData(isShowLoading = true)
        // Scrolls back to the top so the new business type starts from its header.
        findViewById<ScrollAwareNestedScrollView>(R.id.nsl_content).scrollTo(0, 0)
    }

    /**
     * 更新招标、中标、代理业务下的统计数据
     */
    private fun updateBusinessStatisticsUI(businessStatistics: BusinessStatistics?) {
        if (businessStatistics != null) {
            // 累计中标（招标）次数
            findViewById<TenderBusinessItem>(R.id.tbi_grand_total_count).setDesc(if (businessStatistics!!.totalContentCount > 0) "${businessStatistics!!.totalContentCount}次" else "未公示")
            findViewById<TenderBusinessItem>(R.id.tbi_grand_total_count).setArrow(businessStatistics!!.totalContentCount > 0)
            // 累计中标（招标）总价
            findViewById<TenderBusinessItem>(R.id.tbi_grand_total_price).setDesc(if (!TextUtils.isEmpty(businessStatistics!!.totalContentAmount)) businessStatistics!!.totalContentAmount else "未公示")
            findViewById<TenderBusinessItem>(R.id.tbi_grand_total_price).setArrow(!TextUtils.isEmpty(businessStatistics!!.totalContentAmount))

            when (companyType) {
                TENDER_DETAIL_TYPE -> showDiffBusinessStatisticsUI(businessStatistics.cooperateWinCount, businessStatistics.cooperateAgentCount)
                BID_DETAIL_TYPE -> showDiffBusinessStatisticsUI(businessStatistics.cooperateInviteCount, businessStatistics.cooperateAgentCount)
                PROXY_DETAIL_TYPE -> showDiffBusinessStatisticsUI(businessStatistics.cooperateInviteCount, businessStatistics.cooperateWinCount)
            }
            // 常招标金额范围
            findViewById<TenderBusinessItem>(R.id.tbi_price_scope).setDesc(if (!TextUtils.isEmpty(businessStatistics!!.amountRange)) businessStatistics.amountRange else "未公示")
            // 单次最大招标金额
            findViewById<TenderBusinessItem>(R.id.tbi_max_price).setDesc(if (!TextUtils.isEmpty(businessStatistics!!.maxAmount)) businessStatistics!!.maxAmount else "未公示")
            // 平均招标间隔
            findViewById<TenderBusinessItem>(R.id.tbi_average_interval).setDesc(if (!TextUtils.isEmpty(businessStatistics?.averageInterval) && "0" != businessStatistics?.averageInterval) "${businessStatistics!!.averageInterval}个月" else "--")

            val mateKeywords = viewModel?.mateKeywords?.value?.mateKeyWords?.joinToString("、")
            val currentKeyWords = if (!TextUtils.isEmpty(this.currentKeyWords)) this.currentKeyWords else mateKeywords
            // Same rule as setBusinessAdapterData: search keywords, or match keywords while in
            // "related to me" mode.
            val isHaveKeyWords = !(TextUtils.isEmpty(this.currentKeyWords) && (TextUtils.isEmpty(mateKeywords) || currentRelationMe != RELATION_ME_BUSINESS))
            findViewById<TextView>(R.id.tv_business_survey).visibility = if (isHaveKeyWords) View.VISIBLE else View.GONE
            // 有指定关键词 展示关键词调研区域
            if (isHaveKeyWords) {
                findViewById<TextView>(R.id.tv_business_survey)?.text = HtmlUtil.loadHtml(when (companyType) {
                    TENDER_DETAIL_TYPE -> {
                        "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关招标业务概况"
                    }
                    BID_DETAIL_TYPE -> {
                        "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关中标业务概况"
                    }
                    PROXY_DETAIL_TYPE -> {
                        "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关招标代理业务概况"
                    }
                    else -> {
                        "该单位关于“<font color='#191919'>${currentKeyWords}</font>”等与您相关招标业务概况"
                    }
                })
            }
        }
    }

    override fun startObserve() {
        viewModel?.companyMonitorDetailByCompany?.observe(this) { updateCompanyMonitorDetailUI(it) }
        viewModel?.dynamicListInfo?.observe(this) { updateDynamicListUI(it) }
        viewModel?.businessStatistics?.observe(this) { judgeRelationMeBusiness(it) }
        viewModel?.isExistBusinessType?.observe(this) { updateIsExistBusinessTypeUI(it) }
        viewModel?.relationCompany?.observe(this) { updateRelationCompanyUI(it) }
        viewModel?.purchaseForecast?.observe(this) { updatePurchaseForecastUI(it) }
        viewModel?.requestResult?.observe(this) { isSuccess ->
            if (isHaveData && !isSuccess) {
                showNetWorkErrorMsg(1)
            } else {
                isHaveData = isSuccess
                updatePageNetWork(state = if (!isSuccess) 3 else 1)
                // Exposure is recorded after each settled load, as it is after each scroll stop.
                saveExposurePoint()
                findViewById<LinearLayout>(R.id.ll_business)?.post {
                    // Posted so the check runs after layout, when the view's screen position is
                    // known.
                    if (isViewVisibleOnScreen(findViewById(R.id.ll_business))) {
                        BuryingPointUtil.save(3000322303L, "{\"companyType\":\"${companyType}\"}")
                    }
                }
            }
        }
        viewModel?.qualificationLiveData?.observe(this) {
            it ?: return@observe
            // With no qualification entries, a toast is shown instead of the popup.
            if (it.aptCaseNameGroup.isNullOrEmpty()) {
                CustomToast(this, "该单位暂无${it.title}").show()
            } else {
                showBusinessQualificationPopup(it.title, it.aptCaseNameGroup)
            }
        }
        // Each label list result opens the label popup, which is created once and reused.
        viewModel?.labelListLiveData?.observe(this) {
            it ?: return@observe
            showMoreLabelListPopup(it)
        }
        viewModel?.updateScopeLiveData?.observe(this) {
            // Writes the new scope back into the cached subscription info so a reopened popup
            // starts from it.
            companyInfoAttention?.companyGroup = it.second
            companyInfoAttention?.subscribeScope = it.first
        }

        viewModel?.subscribeInfoLiveData?.observe(this) {
            if (it != null) {
                isAttention = it.isAttention
                showBottomFooter(isAttention)
            }
            // Stored even when null, so the type popup then receives null.
            companyInfoAttention = it
        }

        viewModel?.subscribeLiveData?.observe(this) {
            showSubscribeLiveDataResult(it)
        }

        viewModel?.subscribeRecommendLiveData?.observe(this) { data ->
            val currentCompanyName = companyName.orEmpty()
            // The recommendation popup appears at most once per activity instance and needs a
            // non-blank company name. Every other subscribe result shows the toast.
            if (!hasShownCompanyRecommend && CompanyMonitorRecommendPopupHelper.canShow(data) && currentCompanyName.isNotBlank()) {
                hasShownCompanyRecommend = true
                CompanyMonitorRecommendPopupHelper.show(this, currentCompanyName, data)
            } else {
                CustomToast(this, "订阅成功，可在「订阅 - 企业」内查看").show()
            }
        }
        viewModel?.requestFail?.observe(this) {
            showNetWorkErrorMsg(it)
        }

        // Each contact list result opens a new contact dialog that is destroyed when dismissed.
        viewModel?.contactListLiveData?.observe(this) {
            showContactDialog(it)
        }
    }
}
