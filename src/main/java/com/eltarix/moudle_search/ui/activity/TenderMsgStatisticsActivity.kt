package com.eltarix.moudle_search.ui.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.IndustryInfo
import com.eltarix.common_base.base.base_kotlin.IndustryMultiStatsInfo
import com.eltarix.common_base.base.base_kotlin.NationwideTenderMsgNum
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.GridDecoration
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvvm.viewmodel.TenderMsgStatisticsViewModel
import com.eltarix.moudle_search.ui.adapter.SubscriptionKeywordAdapter
import com.eltarix.moudle_search.ui.adapter.TenderNumAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.constants.ConstantApi
import com.eltarix.yfb.weight.ExportEmailPop
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

@Route(path = "/module_search/activity/TenderMsgStatisticsActivity")
class TenderMsgStatisticsActivity : BaseVMActivity<TenderMsgStatisticsViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var subService: BusinessSubService? = null

    private val tenderNumberAdapter by lazy { TenderNumAdapter() }
    private val subscriptionKeywordAdapter by lazy { SubscriptionKeywordAdapter(false) }
    private val tenderNumberHeaderView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.item_tender_num_header,
            null,
            false
        )
    }
    private val stickyHeaderView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.item_tender_num_header,
            null,
            false
        )
    }

    private var subscriptionKeyword: List<IndustryInfo> = arrayListOf()

    /**
     * The three requests run in a chain: industry stats ask for the multi stats, and those ask for
     * the map stats. The content panel is shown only once the multi stats arrive.
     */
    override fun startObserve() {
        viewModel?.industryDyStats?.observe(this) {
            it?.let { subscriptionKeywordNumber ->
                updateMainBusiness(subscriptionKeywordNumber.freedy?.filterNotNull())
                updateKeyWordNum(subscriptionKeywordNumber.industryList?.filterNotNull())

                // The next request in the chain goes out only after the previous result is
                // non-null.
                viewModel?.getIndustryMultiStats_2()
            }
        }
        viewModel?.industryMultiStats?.observe(this) {
            it?.let { industryMultiStats ->
                updatePageNetWork(1)

                viewModel?.getIndustryMapStats()

                findViewById<TextView>(R.id.tv_update_time).text =
                    "更新时间：${industryMultiStats.beginTime}"

                updateTenderMsgList(industryMultiStats.industryList)
            }
        }
        viewModel?.industryMapStats?.observe(this) {
            // Every emission re-adds the JS bridge and reloads the page. The data is pushed only
            // after the page finishes loading, so setAmoutData exists by then.
            val mapWebView = findViewById<WebView>(R.id.map_web_view) ?: return@observe

            mapWebView.settings.javaScriptEnabled = true
            mapWebView.setBackgroundColor(0) // 设置背景色
            // The page calls this object through the name "Android". positionType "0" marks a
            // province; anything else is a city or an unknown area.
            mapWebView.addJavascriptInterface(object : Any() {
                @JavascriptInterface
                fun mapClickCityTipFromJS(areaId: String?, areaName: String?, positionType: String?) {
                    if (positionType == "0") {//点省份
                        gotoProvinceDetail(areaId, areaName)

                        BuryingPointUtil.save(3010210000, "{\"areaId\":\"$areaId\"}")
                    } else {//点城市&未知
                        // An empty areaId means there is no subscribed data for that spot, so the
                        // user only gets a toast.
                        if (TextUtils.isEmpty(areaId)) {
                            CustomToast(this@TenderMsgStatisticsActivity, "此地区暂无你订阅的招标信息").show()
                        }

                        BuryingPointUtil.save(3010076440, "{\"areaId\":\"$areaId\"}")
                    }
                }
            }, "Android")

            mapWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // The JSON goes inside single quotes in a JS string literal, so a single quote
                    // in the data would end the literal early.
                    view?.loadUrl("javascript:setAmoutData('${Gson().toJson(it)}');")
                }
            }

            //加载本地数据
            mapWebView.loadUrl("file:///android_asset/web/china_bidding.html")
        }
        viewModel?.requestFail?.observe(this) {
            // 0 means no network. Any other failure code shows the "system busy" state.
            updatePageNetWork(if (it == 0) 0 else 3)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_tender_msg_statistics
    }

    /**
     * Checks connectivity before any request, so offline shows the error panel rather than the
     * loading animation. The refresh button re-enters here.
     */
    override fun initData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)

            requestData()
        } else {
            updatePageNetWork(0)
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_keyword_more).clickWithTrigger {
            val textView = it as TextView

            BuryingPointUtil.save(3000208204, "{\"state\":\"${"查看更多" == textView.text.toString()}\"}")

            // The label doubles as the expand state. subList(0, 8) is safe only because this
            // control is visible only when there are more than 8 keywords.
            if ("查看更多" == textView.text.toString()) {
                findViewById<TextView>(R.id.tv_keyword_more).text = "收起"
                findViewById<TextView>(R.id.tv_keyword_more).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_grey_icon_14, 0)
                subscriptionKeywordAdapter.setNewData(subscriptionKeyword)
            } else {
                findViewById<TextView>(R.id.tv_keyword_more).text = "查看更多"
                findViewById<TextView>(R.id.tv_keyword_more).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_grey_icon_14, 0)
                subscriptionKeywordAdapter.setNewData(subscriptionKeyword.subList(0, 8))
            }
        }
        // isFastClick drops rapid repeat taps so the detail screen is not opened twice.
        tenderNumberAdapter.setOnItemClickListener { adapter, view, position ->
            if (isFastClick()) {
                return@setOnItemClickListener
            }

            BuryingPointUtil.save(3010212000, "{\"areaId\":\"${(tenderNumberAdapter.data[position] as IndustryMultiStatsInfo).areaId}\"}")

            gotoProvinceDetail(
                (tenderNumberAdapter.data[position] as IndustryMultiStatsInfo).areaId,
                (tenderNumberAdapter.data[position] as IndustryMultiStatsInfo).areaName
            )
        }
        findViewById<BLTextView>(R.id.tv_export).clickWithTrigger {
            BuryingPointUtil.save(3010214000)

            // Company members get the email export dialog; everyone else is sent to a phone call.
            if (subService?.isCompanyMember() == true) {
                showAccessoryDialog()
            } else {
                PhoneUtils.callPhone(this, ConstantApi.COMPANY_PHONE)
            }
        }
        findViewById<View>(R.id.v_not_network).findViewById<View>(R.id.btn_refresh).clickWithTrigger {
            initData()
        }
    }

    override fun initView() {
        findViewById<View>(R.id.v_title).findViewById<TextView>(R.id.tv_tittle).text = "全国招标信息统计地图"

        // The label is picked once here and is not refreshed if membership changes while the
        // screen is open.
        findViewById<TextView>(R.id.tv_export).text = if (subService?.isCompanyMember() == true) "一键导出招标项目" else "咨询导出招标项目"

        initRecyclerView()

        setupStickyHeader()
    }

    private fun initRecyclerView() {
        // Scrolling is turned off in both lists so the outer NestedScrollView does all the
        // scrolling and the sticky header check stays valid.
        findViewById<RecyclerView>(R.id.rv_tender_number).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_tender_number).adapter = tenderNumberAdapter
        // A View can have only one parent, so the list header and the sticky header are separate
        // inflations of the same layout.
        tenderNumberAdapter.addHeaderView(tenderNumberHeaderView)

        findViewById<RecyclerView>(R.id.rv_subscription_words).layoutManager = object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_subscription_words).addItemDecoration(GridDecoration(8, 5))
        findViewById<RecyclerView>(R.id.rv_subscription_words).adapter = subscriptionKeywordAdapter
    }

    private fun requestData() {
        viewModel?.getIndustryDyStats_2()
    }

    /**
     * type: 0 is no network, 1 is content, 2 is loading, 3 is request failed. 0 and 3 share the
     * error panel and differ only in the toast text.
     */
    private fun updatePageNetWork(type: Int) {
        try {
            if (type == 0 || type == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            findViewById<View>(R.id.v_not_network).visibility = if (type == 0 || type == 3) View.VISIBLE else View.GONE
            if (type == 0) {
                showNetWorkErrorMsg(0)
            }
            if (type == 3) {
                showNetWorkErrorMsg(1)
            }

            findViewById<ConstraintLayout>(R.id.cl_content).visibility = if (type == 1) View.VISIBLE else View.GONE

            if (type == 2) {
                val imageView = findViewById<View>(R.id.v_loading).findViewById<View>(R.id.loading) as ImageView
                Glide.with(this).asGif().load(R.drawable.loading).into(imageView)
            }

            findViewById<View>(R.id.v_loading).visibility = if (type == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(type: Int) {
        CustomToast(this, if (type == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * For example, ["a","b"] becomes "【a】【b】".
     */
    private fun updateMainBusiness(list: List<String>?) {
        if (list.isNullOrEmpty()) {
            return
        }

        var keywords = ""
        list.forEach {
            keywords = "$keywords【${it}】"
        }

        findViewById<TextView>(R.id.tv_subscription_words).text = "根据您订阅的主营业务${keywords},全国招标信息实时统计数据如下:"
    }

    /**
     * Null or empty input keeps the previous keywords and does not reset the adapter.
     */
    private fun updateKeyWordNum(list: List<IndustryInfo>?) {
        if (list.isNullOrEmpty()) {
            return
        }

        subscriptionKeyword = list
        disposeSubscriptionKeywordShow()
    }

    private fun disposeSubscriptionKeywordShow() {
        if (subscriptionKeyword.size > 8) {
            findViewById<FrameLayout>(R.id.fl_keyword_more).visibility = View.VISIBLE
            subscriptionKeywordAdapter.setNewData(subscriptionKeyword.subList(0, 8))
        } else {
            findViewById<FrameLayout>(R.id.fl_keyword_more).visibility = View.GONE
            subscriptionKeywordAdapter.setNewData(subscriptionKeyword)
        }
    }

    private fun updateTenderMsgList(list: List<IndustryMultiStatsInfo>?) {
        // Only an empty, non-null list hides the table. A null list leaves the visibility
        // unchanged.
        if (list != null && list.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_tender_number).visibility = View.GONE
        }

        if (list.isNullOrEmpty()) {
            return
        }

        tenderNumberAdapter.setNewData(list)

        // Both headers take their keyword column titles from the first row's kwNumList, meaning
        // its first two entries. If there is no first keyword, the headers keep their current
        // text.
        val kwNumList = list[0].kwNumList
        //列表为空判断
        if (kwNumList.isNullOrEmpty()) {
            return
        }

        val keyword1 = kwNumList.getOrNull(0)?.keyword
        val keyword2 = kwNumList.getOrNull(1)?.keyword

        if (keyword1 == null) {
            return
        }

        updateHeaderData(tenderNumberHeaderView, NationwideTenderMsgNum("-1", "地区", "30天累计", "今日更新", keyword1, keyword2))
        // Both headers get the same data so the sticky copy matches the in-list copy.
        updateHeaderData(stickyHeaderView, NationwideTenderMsgNum("-1", "地区", "30天累计", "今日更新", keyword1, keyword2))
    }

    //月累计=30天累计
    private fun updateHeaderData(view: View, data: NationwideTenderMsgNum) {
        view.findViewById<TextView>(R.id.tv_area).text = data.area
        view.findViewById<TextView>(R.id.tv_month_number).text = data.monthNumber
        view.findViewById<TextView>(R.id.tv_today_number).text = data.todayNumber
        view.findViewById<TextView>(R.id.tv_keyword1).text = data.keyword1
        view.findViewById<TextView>(R.id.tv_keyword2).text = data.keyword2
        // An empty second keyword hides its column and its divider together.
        view.findViewById<TextView>(R.id.tv_keyword2).visibility = if (TextUtils.isEmpty(data.keyword2)) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.v_keyword2).visibility = if (TextUtils.isEmpty(data.keyword2)) View.GONE else View.VISIBLE
    }

    private fun setupStickyHeader() {
        // 将 headerView 添加到 stickyHeaderContainer 中
        (stickyHeaderView?.parent as? ViewGroup)?.removeView(stickyHeaderView)

        // addView throws if the view already has a parent, so any existing parent is detached
        // first.
        findViewById<FrameLayout>(R.id.fl_sticky_header_content)?.addView(stickyHeaderView)

        // 监听 NestedScrollView 滚动
        findViewById<NestedScrollView>(R.id.nsl_view).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val layoutManager = findViewById<RecyclerView>(R.id.rv_tender_number).layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleView = findViewById<RecyclerView>(R.id.rv_tender_number)
                val vTitle = findViewById<View>(R.id.v_title)

                // 计算间距
                val distance = getDistanceBetweenViews(firstVisibleView, vTitle)

                // distance is the list's top y minus the title bar's bottom y. For example, with
                // the list top at 100 and the title at 0 with height 150, distance is -50, so the
                // list header has gone under the title bar and the sticky copy is shown.
                if (distance < 0) {
                    // 显示已经固定在顶部的 header
                    findViewById<FrameLayout>(R.id.fl_sticky_header)?.visibility = View.VISIBLE
                } else {
                    // 隐藏已经固定在顶部的 header
                    findViewById<FrameLayout>(R.id.fl_sticky_header)?.visibility = View.GONE
                }
            }
        })
    }

    // 计算两个 View 之间的间距的方法
    private fun getDistanceBetweenViews(topView: View, bottomView: View): Int {
        val topViewLocation = IntArray(2)
        val bottomViewLocation = IntArray(2)

        topView.getLocationOnScreen(topViewLocation)
        bottomView.getLocationOnScreen(bottomViewLocation)

        // 计算 topView 顶部与 bottomView 底部的间距
        val distance = topViewLocation[1] - (bottomViewLocation[1] + bottomView.height)
        return distance
    }

    //跳转到省份详情
    private fun gotoProvinceDetail(areaId: String?, areaName: String?) {
        // Request code 1 pairs with onActivityResult, which reloads the stats when the detail
        // screen returns RESULT_OK.
        ARouter.getInstance().build("/module_search/activity/ProvinceTenderMsgStatisticsActivity")
            .withString("areaId", areaId)
            .withString("areaName", areaName)
            .navigation(this, 1)
    }

    //一键导出对话框
    private fun showAccessoryDialog() {
        val emailPop = ExportEmailPop(this)
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true).asCustom(emailPop).show()
    }

    private fun showNotMemberDialog() {
        // Single gradient button (btnType 4) on the statistics background.
        val popView = CommonPopView(
            this,
            ivRes = R.drawable.bg_tender_msg_statistics,
            btnType = 4,
            btnBottomMargin = R.dimen.dp_25,
            singleText = "点击咨询了解",
            singleTextGradientStartColorPre = R.color.color_07142C,
            singleTextGradientStartColorUnPre = R.color.color_07142C,
            singleTextGradientEndColorPre = R.color.color_05132E,
            singleTextGradientEndColorUnPre = R.color.color_05132E,
            gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM,
        )
        popView.setClickListener(rightAndSingleListener = {
            BuryingPointUtil.save(3191003002)

            PhoneUtils.callPhone(this, ConstantApi.COMPANY_PHONE)
        }, closeListener = {
            BuryingPointUtil.save(3191003001)
        })
        XPopup.Builder(this).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(popView).show().apply {
            if (isShow) {
                BuryingPointUtil.save(3000304301)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        BuryingPointUtil.save(3010076444)
    }

    override fun onResume() {
        super.onResume()
        PageId.setCurrentPageId("/industryStatistics")
        BuryingPointUtil.save(3000051083)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from the province detail screen restarts the whole request chain.
        if ((requestCode == 1 && resultCode == RESULT_OK)) {
            requestData()
        }
    }
}
