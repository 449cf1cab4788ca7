package com.eltarix.module_more.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.EnterpriseDetailViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.adapter.SearchListAdapter
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.weight.CustomEmptyView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundResource

/**
 * Picks which of the two company names drives the page: type 1 shows and queries
 * winBidcompanyName, any other value uses companyName. The competitive-analysis summary names the
 * other party.
 */
@Route(path = "/module_moreactivity/EnterpriseDetailActivity")
class EnterpriseDetailActivity : BaseVMActivity<EnterpriseDetailViewModel, ViewDataBinding>() {

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired
    @JvmField
    var  companyName: String? = null
    @Autowired
    @JvmField
    var  winBidcompanyName: String? = null
    @Autowired
    @JvmField
    var  tenderNum: Int? = 0
    @Autowired
    @JvmField
    var  title: String? = ""
    @Autowired
    @JvmField
    var  type: Int = -1
    @Autowired
    @JvmField
    var  isAttention: Boolean = false
    @Autowired
    @JvmField
    var  tenderPercentage: TenderPercentage? = null

    @Autowired
    @JvmField
    var  companyType: Int = -1

    @Autowired
    @JvmField
    var  scene: String? = null

    private var  data : CompanyInfoTianyan? = null

    var currentPage = 1
    private var listAdapter: SearchListAdapter? = null

    private var attentionWindow: CommonConfirmPopView? = null
    private var isHaveData = false

    /**
     * Inflated without a parent because the adapter attaches it as its header.
     */
    private val headerView by lazy {
        layoutInflater.inflate(
            R.layout.layout_enterprise_detail_competitive_analysis,
            null,
            false
        )
    }

    private val footView by lazy {
        layoutInflater.inflate(
            R.layout.enterprise_footview,
            null,
            false
        )
    }
    private val emptyView by lazy {
        CustomEmptyView(this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_enterprise_detail
    }

    override fun initView() {
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.tv_tittle).text = "企业详情"
        findViewById<RecyclerView>(R.id.rv_list)?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        listAdapter = SearchListAdapter(null)

        listAdapter?.openLoadAnimation(SlideInBottomAnimation())

        // The header is added before the empty view so the header stays visible when there are no
        // wins.
        listAdapter?.addHeaderView(headerView)
        emptyView.setText("暂无中标明细")
        listAdapter?.setEmptyView(emptyView)

        findViewById<RecyclerView>(R.id.rv_list)?.adapter = listAdapter
        findViewById<RecyclerView>(R.id.rv_list)?.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                DensityUtil.dip2px(
                    this,
                    7f
                ), resources.getColor(R.color.f6f6f6), true
            )
        )
    }


    override fun initData() {
        headerView.findViewById<TextView>(R.id.summary_content_tv)?.let {
            it.text = Html.fromHtml(
                "近一年在“" + (if (type == 1) companyName else winBidcompanyName) + "”招标中，该单位中过<font color ='#F93C3C'>"
                        + (tenderPercentage?.zhongBiaoCount
                    ?: "--") +
                        "</font>次，中标率为<font color ='#F93C3C'>" + (tenderPercentage?.zhongbiaoPercentage
                    ?: "--") + "</font>"
            )
        }
        headerView.findViewById<TextView>(R.id.unable_contact_content_tv)?.let {
            it.text = "用户反馈部分信息联系方式电话为座机，多次联系失败"
        }
        headerView.findViewById<TextView>(R.id.information_statistics_content_tv)?.let {
            it.text = Html.fromHtml("\"近一年全国地区该单位所有招中标情况，本单位近一年中标次数为该招标单位第<font color='#F93C3C'>${tenderPercentage?.ranking
                ?: "--"}</font>名\"")
        }
        // Fills the header with "-" placeholders until companyMonitorDetail delivers data.
        fillData(null)

        requestData()


        findViewById<ConstraintLayout>(R.id.header_layout)?.setPadding(
            DensityUtil.dp2px(0f),
            DensityUtil.dp2px(13f),
            DensityUtil.dp2px(15f),
            0
        )
        findViewById<TextView>(R.id.bottom_info_tv)?.apply {
            var drawable =
                resources.getDrawable(R.drawable.area_right_gray_icon)
            drawable?.apply {
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is
                // applied here.
                setBounds(
                    0, 0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
            }
            this.setCompoundDrawables(null, null, drawable, null)

            backgroundResource = R.drawable.shape_single_top_e8e8e8

            compoundDrawablePadding = 0


            text = "查看“${if (type == 1) winBidcompanyName else companyName}”主页"
            setPadding(0, DensityUtil.dp2px(10f), 0, DensityUtil.dp2px(9f))

            setOnClickListener {
                // 跳转企业监控页面
                ARouter.getInstance()
                    .build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                    .withString(
                        "companyName",
                        if (type == 1) winBidcompanyName else companyName
                    )
                    .withInt(
                        "companyType",
                        companyType
                    )
                    .withBoolean(
                        "isAttention",
                        isAttention
                    )
                    .withString(
                        "scene",
                        scene

                    )
                    .navigation(this@EnterpriseDetailActivity, REQUEST_CODE)

            }
        }?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = DensityUtil.dp2px(15f)
            }.let { dr ->
                it.layoutParams = dr
            }
        }
    }

    private fun fillData(data: CompanyInfoTianyan?) {
        findViewById<TextView>(R.id.bottom_info_tv)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.follow_iv).setImageResource(if (isAttention) R.drawable.monitored_icon else R.drawable.monitor_icon)
        findViewById<TextView>(R.id.tv_company_name).text =
            if (type == 1) winBidcompanyName else companyName
        findViewById<TextView>(R.id.tv_company_legal_person)?.apply {
            text = Html.fromHtml(
                "法人代表<br/><font color=\"#999999\">${
                    (data?.legalPersonName
                        ?: "-")
                }</font>"
            )
        }
        findViewById<TextView>(R.id.tv_staff_size)?.apply {
            text = Html.fromHtml(
                "人员规模(人)<br/><font color=\"#999999\">${
                    (data?.staffNumRange
                        ?: "-")
                }</font>"
            )
        }
        findViewById<TextView>(R.id.tv_registered_capital)?.apply {
            text = Html.fromHtml(
                "注册资本(万元)<br/><font color=\"#999999\">${
                    (data?.regCapital
                        ?: "-")
                }</font>"
            )
        }
        // A new one-shot listener is added on every fillData call. It removes itself first, so it
        // runs on the next layout only, after lineCount is known.
        findViewById<TextView>(R.id.tv_company_name)?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<TextView>(R.id.tv_company_name)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                var layoutParams =
                    findViewById<TextView>(R.id.tv_company_legal_person)?.layoutParams as? ConstraintLayout.LayoutParams
                // A name wrapping past one line also changes the header padding. The top margin is
                // 11dp either way.
                if (findViewById<TextView>(R.id.tv_company_name)?.lineCount!! > 1) {
                    layoutParams?.topMargin = DensityUtil.dp2px(11f)
                    findViewById<ConstraintLayout>(R.id.header_layout)?.setPadding(
                        0,
                        DensityUtil.dp2px(13f),
                        DensityUtil.dp2px(13f),
                        DensityUtil.dp2px(7f)
                    )
                } else {
                    layoutParams?.topMargin = DensityUtil.dp2px(11f)
                }
                findViewById<TextView>(R.id.tv_company_legal_person)?.layoutParams = layoutParams
                findViewById<TextView>(R.id.tv_registered_capital)?.requestLayout()
                findViewById<TextView>(R.id.tv_staff_size)?.requestLayout()
                findViewById<TextView>(R.id.tv_go_detail)?.requestLayout()
            }
        }
        )
    }

    override fun initListener() {
        // currentPage is bumped before the request; requestData and the failure observer step it
        // back if the load fails.
        footView.setOnClickListener {
            currentPage++
            requestData()
        }
        // The adapter may hold rows other than TenderDetailBean; only those open the tender
        // detail.
        listAdapter?.setOnItemClickListener { adapter, _, position ->
            if (isFastClick()) return@setOnItemClickListener
            val tenderDetailBean = adapter.getItem(position)
            if (tenderDetailBean is TenderDetailBean) {
                goToDetail(tenderDetailBean)
            }
        }
        findViewById<ImageView>(R.id.follow_iv)?.clickWithTrigger {
            if (isAttention) {
                showCancelAttentionPop()
            } else {
                (if (type == 1) winBidcompanyName else companyName)?.let { name ->
                    viewModel?.saveAttention(name)
                }
            }
        }

        doClickResponse {
            setBackIntent()
        }

        findViewById<TextView>(R.id.tv_go_detail)?.clickWithTrigger {
            ARouter.getInstance()
                .build("/module_moreactivity/BusinessInfoActivity")
                .withParcelable("data", data)
                .withString(
                    "companyName",
                    if (type == 1) winBidcompanyName else companyName
                )
                .withInt(
                    "companyType",
                    companyType
                )
                .withBoolean(
                    "isAttention",
                    isAttention
                )
                .navigation()
        }

        // Retries all three requests, matching requestData.
        findViewById<View>(R.id.enterprise_detail_network).findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            viewModel?.getCompanyMonitorDetailByCompanyType(if (type == 1) winBidcompanyName else companyName)
            viewModel?.selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(if (type == 1) winBidcompanyName else companyName)
            requestData()
        }
    }

    override fun startObserve() {
        viewModel?.companyMonitorDetail?.observe(this, {
            this.data = it
            if (data != null) {
                findViewById<TextView>(R.id.tv_go_detail)?.isEnabled = true
                findViewById<TextView>(R.id.tv_go_detail).text = "查看\n详情"
                fillData(it)
            }
        })

        // Any emission counts as cancelled monitoring; the value itself is not read.
        viewModel?.attentionState?.observe(this, {
            isAttention = false
            findViewById<ImageView>(R.id.follow_iv).setImageResource(R.drawable.monitor_icon)
        })


        // A non-null id means the subscription was saved. When notifications are off, the prompt
        // runs first, and both of its callbacks show the same toast.
        viewModel?.attentionIdData?.observe(this, {
            if (null != it) {
                isAttention = true
                findViewById<ImageView>(R.id.follow_iv).setImageResource(R.drawable.monitored_icon)
                if (!isNotificationEnabled()) {
                    appService?.requireNotifyCount(
                        this, 10,
                        {
                            this.showToast("订阅成功，可在【订阅-企业】内查看")
                        },
                        {
                            this.showToast("订阅成功，可在【订阅-企业】内查看")

                        })

                } else {
                    this.showToast("订阅成功，可在【订阅-企业】内查看")

                }
            }
        })
        viewModel?.enterpriseDetail?.observe(this, {
            // isHaveData stays true once any detail arrives, so later failures never hide the
            // content again.
            isHaveData = true
            updatePageNetWork(1)
            headerView.findViewById<Group>(R.id.group).apply {
                // Only an explicit 0 hides the invitation group. A null count keeps it visible and
                // prints "--".
                visibility =
                    if (it?.invitationCount == 0) View.GONE else View.VISIBLE
            }
            headerView.findViewById<TextView>(R.id.invitation_content_tv)?.apply {
                text = Html.fromHtml(
                    "累计中标含有特殊邀请函：<font color='#F93C3C'>${
                        it?.invitationCount
                            ?: "--"
                    }次</font>"
                )
            }
            // Page 1 replaces the list and stops the empty view's timer when there are no rows.
            // Later pages append. A null list on a later page adds nothing.
            if (currentPage == 1) {
                listAdapter?.setNewData(it?.list)
                if (it?.list.isNullOrEmpty()) {
                    emptyView.timerFinish()
                }
            } else {
                it?.list?.apply { listAdapter?.addData(this) }
            }
            // The footer is the only way to load more, so it stays only while hasNextPage is true.
            if (it?.hasNextPage == true) {
                listAdapter?.loadMoreComplete()
                listAdapter?.setFooterView(footView)
            } else {
                listAdapter?.loadMoreEnd()
                listAdapter?.removeAllFooterView()
            }
        })


        // Syncs the follow icon with the server's monitoring state for this company.
        viewModel?.selectYfbCompanyMonitor?.observe(this, {
            if (null != it) {
                isAttention = it.isAttention
                findViewById<ImageView>(R.id.follow_iv).setImageResource(if (isAttention) R.drawable.monitored_icon else R.drawable.monitor_icon)
            }
        })
        // After the first successful load, a failure only toasts and undoes the page step taken by
        // the footer. Before that, code 0 shows the no-network view and any other code shows the
        // busy view (state 3).
        viewModel?.requestFail?.observe(this, {
            if (isHaveData) {
                if (currentPage > 1) {
                    --currentPage
                }
                showNetWorkErrorMsg(it)
            } else {
                updatePageNetWork(if (it == 0) 0 else 3)
            }
        })
    }

    override fun onBackPressed() {
        setBackIntent()
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(busBean: EventBusBean) {
        when (busBean.eventTag) {
            // Tag 12 clears the "new" marker on the row whose contentid equals messageLong.
            // Non-positive ids are ignored.
            EventBusTag.REFRESH_READ_ZB -> {
                if (busBean.messageLong > 0) {
                    listAdapter?.apply {
                        data.forEach {
                            if (busBean.messageLong.toString() == it.contentid && it.showNewIcon) {
                                it.showNewIcon = false
                                listAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun goToDetail(bean: TenderDetailBean) {
        ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
            .withString("contentid", bean.contentid)
            .withString(
                "areaId",
                bean.areaId
            )
            .withString(
                "provinceId", bean.provinceId
            )
            .withBoolean("result", true)
            .withBoolean("bind", true)
            .withBoolean("interrupt", true)
            .withInt("itemType", bean.itemType)
            .withString("directSearchKeyword", bean.directSearchKeyword)
            .withString("searchKey", bean.searchKey)
            .navigation(
                this, ZbDetailNavigationCallbackImpl(
                    this, 0
                )
            )
    }


    /**
     * Detail, monitor state and the win list are all requested together. Without a network, an
     * already shown page keeps its content, steps currentPage back after a footer click, and shows
     * a toast. A page that never loaded switches to the full no-network view.
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isHaveData) {
                updatePageNetWork(2)
            }

            viewModel?.getCompanyMonitorDetailByCompanyType(
                if (type == 1) winBidcompanyName else companyName
            )

            viewModel?.selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(
                if (type == 1) winBidcompanyName else companyName
            )
            viewModel?.getRelationZhongbiaoList(
                companyName,
                winBidcompanyName,
                currentPage
            )
        } else {
            if (isHaveData) {
                if (currentPage > 1) {
                    --currentPage
                }
                showNetWorkErrorMsg(0)
            } else {
                updatePageNetWork(0)
            }
        }
    }

    private fun showCancelAttentionPop() {
        // The popup is built once and reused. The click handler is set again on each show. Only
        // the left button cancels monitoring.
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(
                this,
                0,
                R.color.blue
            )
                .setParams("确定不再监控该公司？", "确定", "取消")
            XPopup.Builder(this)
                .asCustom(attentionWindow)
                .show()
        } else {
            attentionWindow?.show()
        }
        attentionWindow?.doClickResponse {
            when (it.id) {
                R.id.tv_left -> {
                    viewModel?.cancleAttention(if (type == 1) winBidcompanyName else companyName)
                }
            }
        }
    }

    private fun showNetWorkErrorMsg(requestStatusCode: Int) {
        if (requestStatusCode == 0) {
            val customToast =
                CustomToast(this, "网络不可用，请检查网络设置")
            customToast.show()
        } else {
            val customToast = CustomToast(this, "系统繁忙，请稍后重试~")
            customToast.show()
        }
    }


    /**
     * 前端根据不用的状态数展示不同的信息
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }

            findViewById<View>(R.id.enterprise_detail_network).apply {
                visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            }.let {
                if (state == 0) showNetWorkErrorMsg(0)
                if (state == 3) showNetWorkErrorMsg(1)
            }
            findViewById<ConstraintLayout>(R.id.cl_content).apply {
                visibility = if (state == 1) View.VISIBLE else View.GONE
            }
            if (state == 2) {
                var loading =
                    findViewById<View>(R.id.enterprise_detail_loading).findViewById<ImageView>(R.id.loading)
                loadImage(loading, R.drawable.loading, true)
            }

            findViewById<View>(R.id.enterprise_detail_loading).apply {
                visibility = if (state == 2) View.VISIBLE else View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the company name and the current monitoring state with RESULT_OK so the caller can
     * refresh its own row. It runs on both back paths.
     */
    fun setBackIntent() {
        val intent = Intent()
        intent.putExtra(
            "companyName",
            if (type == 1) winBidcompanyName else companyName
        )
        intent.putExtra("isAttention", isAttention)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // The monitor page can change monitoring state, so both detail and state are reloaded on
        // return. resultCode is not checked.
        if (requestCode == REQUEST_CODE) {
            viewModel?.getCompanyMonitorDetailByCompanyType(
                if (type == 1) winBidcompanyName else companyName
            )
            viewModel?.selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(
                if (type == 1) winBidcompanyName else companyName
            )
        }
    }

    companion object {
        /**
         * Matches the result coming back from the monitor page opened by bottom_info_tv.
         */
        const val REQUEST_CODE = 9089
    }
}
