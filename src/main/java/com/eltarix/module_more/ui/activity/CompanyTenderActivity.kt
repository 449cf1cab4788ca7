package com.eltarix.module_more.ui.activity

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.callback.CommonPopCallBack
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.common_base.weight.SingleProjectSelectorPopwindow
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.CompanyTenderViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.CustomEmptyView
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.X5WebView
import com.ycbjie.webviewlib.widget.WebProgress
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.setTextColorResource

@Route(path = "/module_moreactivity/CompanyTenderActivity")
class CompanyTenderActivity : BaseVMActivity<CompanyTenderViewModel, ViewDataBinding>() {
    /**
     * 搜索的公司名
     */
    @JvmField
    @Autowired
    var companyName: String? = null

    /**
     * 类型（1 招标信息，其它为中标信息）
     */
    @JvmField
    @Autowired
    var type: Int = -1

    @JvmField
    @Autowired
    var tenderNum: Int? = 0

    @JvmField
    @Autowired
    var title: String? = ""

    @JvmField
    @Autowired
    var isAttention = false

    @JvmField
    @Autowired
    var scene: String? = null //来源

    /**地图选择地区代码*/
    var areaIds = "2703"
    var areaName = "全国"
    private val footView by lazy {
        layoutInflater.inflate(R.layout.enterprise_footview, null, false)
    }

    //招标信息adapter
    private var listAdapter: SearchListAdapter? = null

    var currentPage: Int = 1

    private val emptyView: CustomEmptyView by lazy { CustomEmptyView(this) }
    private var startDate:String?=null
    private var endDate:String?=null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_company_tender
    }


    override fun initView() {
        // EventBus throws when the same subscriber registers twice, hence the check. onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<TextView>(R.id.tv_tittle).text = title
        // contentView must be attached before the activity-level findViewById calls below can
        // resolve views that live in it, such as tender_data_tv.
        addContentView()
        var rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        listAdapter = SearchListAdapter(null)
        listAdapter?.openLoadAnimation(SlideInBottomAnimation())
        rvList?.adapter = listAdapter
        rvList?.addItemDecoration(RecyclerBottomSpaceItemDecoration(DensityUtil.dip2px(this, 7f), resources.getColor(R.color.f6f6f6), false))

        // The web view is created in code and added to ll_web. onDestroy destroys it and detaches
        // it.
        web_view = X5WebView(this@CompanyTenderActivity)
        web_view!!.settings?.javaScriptEnabled = true
        findViewById<LinearLayout>(R.id.ll_web)?.addView(web_view)
        findViewById<WebProgress>(R.id.progress)?.setColor(resources.getColor(R.color.blue))
        findViewById<WebProgress>(R.id.progress)?.show()
        footView.setBackgroundResource(R.color.f6f6f6)
        val view = footView.findViewById<TextView>(R.id.footer_tv)
        view?.let {
            val drawable = it.resources.getDrawable(R.drawable.area_right_gray_icon)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // 设置图片在文字的哪个方向
            it.setCompoundDrawables(null, null, drawable, null)
        }
        initSelectAreaPop()
        findViewById<TextView>(R.id.tender_data_tv)?.text = if (type == 1) "招标数据" else "中标数据"
        findViewById<TextView>(R.id.tender_info_tv)?.text = if (type == 1) "招标信息" else "中标信息"
        registerHandler()
    }

    /**
     * This is looked up from contentView rather than the activity, so it resolves whether or not
     * contentView is attached yet.
     */
    private val areaTv by lazy { contentView.findViewById<TextView>(R.id.area_tv) }
    private fun initSelectAreaPop() {
        if (areaProjectSelectorPopwindow == null) {
            areaProjectSelectorPopwindow =
                SingleProjectSelectorPopwindow(this, true) { selectDomain, _areaNames ->
                    areaIds = selectDomain!!
                    areaName = _areaNames!!
                    areaTv?.text = _areaNames
                    refreshMap()
                }
            // The popup is built once and bound to areaProjectSelectorPopwindow, which the area
            // click later shows. The callbacks switch the arrow icon and text colour between the
            // open and closed states.
            XPopup.Builder(this).popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(true)
                .setPopupCallback(object : CommonPopCallBack() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        areaTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.drop_down_icon, 0)
                        areaTv?.setTextColorResource(R.color.color_666666)
                    }

                    override fun onShow(popupView: BasePopupView?) {
                        areaTv?.setTextColorResource(R.color.color_337DFF)
                        areaTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.drop_up_blue_icon, 0)
                    }
                })
                .atView(findViewById<TextView>(R.id.tender_data_tv))
                .asCustom(areaProjectSelectorPopwindow)
        }
    }

    override fun initData() {
        requestData("","")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(busBean: EventBusBean) {
        // Only events tagged 12 are handled, with messageLong compared against contentid as text.
        // Non-positive ids are ignored. A matching row loses its new icon, and the list redraws
        // only if the icon was showing.
        if (busBean.eventTag == EventBusTag.REFRESH_READ_ZB) {
            if (busBean.messageLong<=0) return
            val dataList = listAdapter?.data ?: return
            for (tenderDetailBean in dataList) {
                if (busBean.messageLong.toString() == tenderDetailBean.contentid) {
                    if (tenderDetailBean.showNewIcon) {
                        tenderDetailBean.showNewIcon = false
                        listAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initListener() {
        web_view?.x5WebChromeClient?.setWebListener(interWebListener)
        web_view?.x5WebViewClient?.setWebListener(interWebListener)
        footView?.clickWithTrigger {
            startToWinBidInfoActivity()
        }
        findViewById<TextView>(R.id.tv_more)?.clickWithTrigger {
            startToWinBidInfoActivity()
        }
        // Fast repeated clicks and items that are not a TenderDetailBean are ignored.
        listAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (isFastClick()) return@OnItemClickListener
            val adapterData = adapter.getItem(position) as? TenderDetailBean
            adapterData ?: return@OnItemClickListener

            goToDetail(adapterData)
        })
        areaTv?.setOnClickListener {
            areaProjectSelectorPopwindow?.show()
        }
        findViewById<View>(R.id.company_tender_not_network).also { view ->
            val btnRefresh = view.findViewById<BLTextView>(R.id.btn_refresh)
            // Retry reloads both the native data and the web page.
            btnRefresh.clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                requestData("","")
                web_view?.reload()
            }
        }
    }

    /**
     * The page id and the tracking event are chosen by type: 1 for tender history, anything else
     * for win-bid history.
     */
    override fun onResume() {
        super.onResume()
        if (type == 1) {
            PageId.setCurrentPageId("/enterpriseInfoPage/historyTender")
            BuryingPointUtil.save(3000300006L)
        } else {
            PageId.setCurrentPageId("/enterpriseInfoPage/historyWinbid")
            BuryingPointUtil.save(3000300007L)
        }

    }

    private val contentView by lazy { layoutInflater.inflate(R.layout.company_tender_content_layout, null, false) }

    private fun addContentView() {
        web_view?.visibility = View.VISIBLE
        // When contentView is already attached, this only detaches emptyView from cl_inner_content
        // and returns. The first call attaches contentView into cl_content, constrained below
        // tender_data_tv and stretched to the bottom of the parent.
        if (contentView != null && contentView.parent != null) {
            val viewById = contentView.findViewById<ConstraintLayout>(R.id.cl_inner_content)
            viewById.removeView(emptyView)
            return
        }
        findViewById<ConstraintLayout>(R.id.cl_content)?.let { contentLayout ->
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            layoutParams.verticalWeight = 1.0f
            layoutParams.topToBottom = contentView.findViewById<TextView>(R.id.tender_data_tv).id
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            contentLayout?.addView(contentView, layoutParams)
        }
    }

    private fun addEmptyView() {
        // At most one empty view is attached. A second call returns early until addContentView
        // detaches it again.
        if (emptyView != null && emptyView.parent != null) return
        var innerContainer: ConstraintLayout? =
            contentView.findViewById<ConstraintLayout>(R.id.cl_inner_content)
        // This is true only while areaIds still holds its initial value "2703". In that case the
        // empty view fills the area under title_view. Otherwise it sits inside cl_inner_content,
        // below tender_num_tv.
        val hasAddOtherView = areaIds == "2703"
        if (hasAddOtherView) innerContainer = findViewById<View>(R.id.title_view)?.parent as? ConstraintLayout
        innerContainer?.apply {
            // This only removes contentView if it is a direct child of the chosen container.
            if (contentView!=null&&this!=null) this.removeView(contentView)
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            layoutParams.verticalWeight = 1.0f
            if (hasAddOtherView) {
                layoutParams.topToBottom = R.id.title_view
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            } else {
                layoutParams.topToTop = contentView.findViewById<TextView>(R.id.tender_num_tv).id
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
                // Clearing the list here keeps old rows from showing behind the filtered empty
                // state.
                listAdapter?.setNewData(null)
                web_view?.visibility = View.GONE
                // The height is set explicitly as the screen height minus the measured heights of
                // title_view and tender_data_tv, e.g. 1920 - 132 - 90 = 1698. Measured heights are
                // 0 before the first layout pass.
                layoutParams.height = ScreenUtils.getScreenHeight(this@CompanyTenderActivity) - this@CompanyTenderActivity.findViewById<View>(R.id.title_view).measuredHeight -
                        contentView.findViewById<TextView>(R.id.tender_data_tv).measuredHeight
            }
            this.addView(emptyView, layoutParams)
            val tip = if (hasAddOtherView) {
                "该单位历史暂无${if (type == 1) "招" else "中"}标信息"
            } else "<font color=\"#888888\">根据您的筛选条件暂无信息，请重新筛选</font>"
            emptyView.setText(tip)
            emptyView?.timerFinish()
            web_view?.visibility = View.GONE
        }
    }


    /**
     * When online, the loading page appears only before the first success. When offline, a toast
     * is shown if data exists, otherwise the no-network page.
     */
    private fun requestData(_startDate:String?,_endDate:String?) {
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isHaveData) {
                updatePageNetWork(2)
            }
            request(_startDate,_endDate)
        } else {
            if (isHaveData) {
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    /**
     * This is set true on the first successful list response and never reset here. After that,
     * failures and missing network only show a toast instead of replacing the page.
     */
    private var isHaveData = false

    /**
     * 0是默认的网络错误，1是请求数据异常
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, "网络不可用，请检查网络设置").show()
    }

    /**
     * state：0 无网络，1 加载成功，2 加载中，3 请求失败
     */
    private fun updatePageNetWork(state: Int) {
        try {
            // States 0 and 3 show the retry page, 1 shows the content, and 2 shows the loading
            // animation. Each visibility is set on every call, so exactly one page is visible.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.company_tender_not_network).visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<ConstraintLayout>(R.id.cl_content).visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                val loadView = findViewById<View>(R.id.company_tender_loading).findViewById<View>(R.id.loading)
                loadImage(loadView as ImageView, R.drawable.loading, true)
            }
            findViewById<View>(R.id.company_tender_loading).visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun request(_startDate:String?,_endDate:String?) {
        // The list and the map totals are requested together for the same areaIds.
        viewModel?.getCompanyTenderList(companyName, type, 0, areaIds, currentPage, startDate = _startDate, endDate = _endDate)
        viewModel?.getMapTotalAmount(companyName, type, areaIds)
        val url = "https://app.bidding.example/nativeApp/dist/index.html?openid=${SPUtils.getInstance().openId}&memberType=3&companyName=$companyName&appVersion=${
            VersionUtil.getVersionName(BaseApplication.getAppContext())}&areaId=$areaIds&type=${type}&privinceId=null#/EnterpriseMark"
        // History and cache are cleared before loading so the page is rebuilt for the current area
        // rather than served from cache.
        web_view?.let {
            it.clearHistory()
            it.clearCache(true)
            it.loadUrl(url)
        }
    }

    override fun startObserve() {
        viewModel?.companyTenderList?.observe(this, { companyTenderBean ->
            /**网络加载成功*/
            isHaveData = true
            updatePageNetWork(1)
            // An empty first page shows the empty view. An empty later page just ends load-more.
            if (companyTenderBean?.zbList.isNullOrEmpty()) {
                if (currentPage == 1) {
                    addEmptyView()
                } else {
                    listAdapter?.loadMoreEnd()
                }
            } else {
                addContentView()
                companyTenderBean?.let {
                    it.zbList?.let { zbList ->
                        if (zbList.size > 5) {
                            listAdapter?.setNewData(zbList.subList(0, 5))
                            listAdapter?.loadMoreComplete()
                            listAdapter?.setFooterView(footView)
                        } else {
                            listAdapter?.setNewData(zbList)
                            listAdapter?.loadMoreEnd()
                            listAdapter?.removeAllFooterView()
                        }
                    }
                }
                findViewById<NestedScrollView>(R.id.scroll_view)?.smoothScrollTo(0, 0)
            }
        })
        viewModel?.amountState?.observe(this, { data ->
            data?.let {
                findViewById<TextView>(R.id.tender_amount_tv)?.text = Html.fromHtml("${if (type == 1) "招标金额" else "中标金额"}<br/><font color=\"#FF8802\"><big><big>${data.allProvinceTotalAmountStr}<big/><big/></font>")
                findViewById<TextView>(R.id.tender_num_tv)?.text = Html.fromHtml("${if (type == 1) "招标数量" else "中标数量"}<br/><font color=\"#337DFF\"><big><big>${data.allProvincecontentTotalCount}个<big/><big/></font>")
            }
        })
        viewModel?.requestFail?.observe(this, {
            if (isHaveData) {
                showNetWorkErrorMsg(it)
            } else {
                // A failure code of 0 shows the no-network page. Any other value, including null,
                // shows the request-failed page.
                updatePageNetWork(if (it != null && it == 0) 0 else 3)
            }
        })
    }

    /**
     * 跳转到详情
     */
    private fun goToDetail(adapterData: TenderDetailBean) {
        ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", adapterData.contentid)
                .withString("areaId", adapterData.areaId)
                .withString("provinceId", adapterData.provinceId)
                .withBoolean("result", true)
                .withBoolean("bind", true)
                .withBoolean("interrupt", true)
                .withInt("itemType", adapterData.itemType)
                .withString("directSearchKeyword", adapterData.directSearchKeyword)
                .withString("searchKey", adapterData.searchKey)
                .navigation(this@CompanyTenderActivity, ZbDetailNavigationCallbackImpl(this@CompanyTenderActivity, 0))
    }

    /**
     * The web view is destroyed before it is removed, and any exception is swallowed. Nulling the
     * field turns later web_view?. calls from the listeners into no-ops.
     */
    override fun onDestroy() {
        try {
            web_view?.destroy()
            findViewById<LinearLayout>(R.id.ll_web)?.removeView(web_view)
        } catch (e: Exception) {
        }
        web_view = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun startToWinBidInfoActivity() {
        // Navigation happens only when companyName is non-null.
        companyName?.let {
            ARouter.getInstance().build("/module_moreactivity/WinBidInfoActivity")
                .withString("companyName", companyName)
                .withInt("type", type)
                .withString("areaId", areaIds)
                .withString("areaName", areaName)
                .withString("scene", scene)
                .navigation()
        }
    }

    private var count = 1
    private var areaProjectSelectorPopwindow: SingleProjectSelectorPopwindow? = null
    private var web_view: X5WebView? = null//webView定义

    private val interWebListener = object : InterWebListener {
        override fun hindProgressBar() {
            findViewById<WebProgress>(R.id.progress)?.hide()
            hideLoadingV()
        }

        override fun startProgress(newProgress: Int) {
            findViewById<WebProgress>(R.id.progress)?.setWebProgress(newProgress)
        }

        override fun showErrorView(type: Int) {
            // 1001、1002 不做处理；其他错误时清除缓存并重新加载一次
            when (type) {
                1001, 1002 -> {
                }
                else -> {
                    // For any error type other than 1001 and 1002, the cache is cleared and the
                    // page reloaded only once. count is never reset, so later errors are ignored
                    // for this activity.
                    if (count == 1) {
                        count++
                        try {
                            WebViewCacheDelegate.getInstance().clearCache()
                            web_view?.reLoadView()
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        }

        override fun showTitle(title: String) {
        }
    }

    /**按所选地区刷新列表与地图*/
    fun refreshMap(_startDate:String="",_endDate:String="") {
        startDate=_startDate
        endDate=_endDate
        // Changing the area restarts from page 1, re-requests the list and totals, and passes the
        // new areaIds to the page through the bridge handler.
        currentPage=1
        requestData("","")
        web_view?.callHandler("refreshMapViewAndroid", areaIds) { }
    }

    @JavascriptInterface
    @SuppressLint("MissingPermission")
    fun registerHandler() {
        // The page calls this handler to open the full list, the same target as the footer and
        // tv_more.
        web_view?.registerHandler("mapViewClickMoreAndroid") { data, function ->
            startToWinBidInfoActivity()
        }
    }
}
