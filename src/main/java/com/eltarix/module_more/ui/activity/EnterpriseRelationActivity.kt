package com.eltarix.module_more.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.RelationCompany
import com.eltarix.common_base.base.base_kotlin.TenderPercentage
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.RelationViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.showToast
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.CustomEmptyView
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.setTextColorResource

@Route(path = "/module_moreactivity/RelationActivity")
class EnterpriseRelationActivity : BaseVMActivity<RelationViewModel, ViewDataBinding>() {

    /**
     * ARouter injects these fields. If the caller passes no type, it stays at -1, and every `type
     * == 1` check takes its else branch.
     */
    @JvmField
    @Autowired
    var type: Int = -1

    @JvmField
    @Autowired
    var isAttention: Boolean = false

    @JvmField
    @Autowired
    var companyName: String? = null

    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var data: CompanyInfoTianyan? = null

    @JvmField
    @Autowired
    var scene: String? = null

    private var attentionWindow: CommonConfirmPopView? = null

    companion object {
        const val REQUEST_CODE = 9089
    }

    private var listData: RelationCompany? = null

    private var collapse = true

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null


    /**
     * This flag is set once the first relation list arrives. It decides whether later failures
     * show a toast or the full-page error view.
     */
    private var isHaveData: Boolean = false

    override fun attachLayoutRes(): Int {
        return R.layout.activity_relation
    }

    override fun initData() {
        fillData(data)
        requestData()
    }

    /**
     * collapse is true while the list shows only the first 5 rows. A click swaps to the full list
     * or back to 5 rows, then flips the flag and relabels the footer.
     */
    override fun initListener() {
        footView?.clickWithTrigger {
            listData?.let {
                val percentageList = it.percentageList
                if (percentageList != null) {
                    if (collapse) {
                        adapter.setNewData(percentageList)
                    } else {
                        if (percentageList.size > 5) {
                            adapter.setNewData(percentageList.subList(0, 5))
                        } else {
                            adapter.setNewData(percentageList)
                        }
                    }
                }
            }
            collapse = !collapse
            setFooterViewByState()
        }

        findViewById<ImageView>(R.id.follow_iv)?.clickWithTrigger {
            if (isAttention) {
                companyName?.let {
                    showCancelAttentionPop(it, false)
                }
            } else {
                companyName?.let { viewModel?.saveAttention(it, false) }
            }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            // 点击企业关注监控
            if (view.id == R.id.follow_iv) {
                val data = adapter.getItem(position) as? TenderPercentage
                if (data != null) {
                    if (data.isAttention) {
                        data.companyName?.let { showCancelAttentionPop(it, true) }
                    } else {
                        data.companyName?.let { viewModel?.saveAttention(it, true) }
                    }
                }
            }
        }

        // Both this click handler and the back button hand the current follow state back to the
        // caller under the "isAttention" extra.
        doClickResponse {
            setResult(Activity.RESULT_OK, Intent().putExtra("isAttention", isAttention))
        }

        findViewById<TextView>(R.id.tv_go_detail)?.clickWithTrigger {
            ARouter.getInstance().build("/module_moreactivity/BusinessInfoActivity")
                .withParcelable("data", data)
                .withString("companyName", companyName)
                .withBoolean("isAttention", isAttention)
                .navigation()
        }



        findViewById<View>(R.id.relation_not_network).findViewById<BLTextView>(R.id.btn_refresh)
            .clickWithTrigger {
                BuryingPointUtil.saveRefreshPagePoint()
                requestData()
            }
    }


    private val emptyView by lazy { CustomEmptyView(this) }
    private val headerView by lazy<LinearLayout> { initHeaderView() }

    private val footView by lazy {
        layoutInflater.inflate(R.layout.enterprise_footview, null, false)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = title

        adapter =
            object : BaseQuickAdapter<TenderPercentage, BaseViewHolder>(R.layout.list_item_monitor_relation) {

                override fun convert(helper: BaseViewHolder, item: TenderPercentage) {
                    helper.setText(R.id.company_name_tv, item.companyName)
                    // A null count or amount is shown as "-". A count that is present gets the "次"
                    // suffix.
                    helper.setText(R.id.win_bid_num_iv, item.zhongBiaoCount?.plus("次") ?: "-")
                    helper.setText(R.id.win_bid_amount_tv, item.amount ?: "-")
                    helper.setText(R.id.win_bid_rate_tv, item.zhongbiaoPercentage ?: "-")
                    helper.addOnClickListener(R.id.follow_iv)
                    helper.getView<ImageView>(R.id.follow_iv)
                        .setImageResource(
                            if (item.isAttention) com.sytenia.business.R.drawable.monitored_icon
                            else R.drawable.monitor_icon
                        )
                }

            }

        adapter.apply {
            addHeaderView(headerView)
            this@EnterpriseRelationActivity.emptyView.setText("暂无竞争分析")
            setEmptyView(this@EnterpriseRelationActivity.emptyView)
            // A row click opens the detail page only when the row has a company name.
            setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                (adapter?.getItem(position) as? TenderPercentage)?.apply {
                    companyName?.let { startEnterpriseDetailActivity(it, this) }
                }
            })
        }
        // 列表项间距
        findViewById<RecyclerView>(R.id.rv_list)?.addItemDecoration(
            RecyclerBottomSpaceItemDecoration(
                DensityUtil.dip2px(this, 7f),
                resources.getColor(R.color.white),
                false
            )
        )
        findViewById<RecyclerView>(R.id.rv_list)?.adapter = adapter


    }


    private lateinit var adapter: BaseQuickAdapter<TenderPercentage, BaseViewHolder>

    private fun initHeaderView(): LinearLayout {
        val layout = LinearLayout(this)
        layout.setPadding(0, DensityUtil.dp2px(15f), 0, 0)
        layout.orientation = LinearLayout.HORIZONTAL
        val textView = TextView(this)
        textView.text = "概括"
        textView.gravity = Gravity.CENTER
        textView.setLineSpacing(1f, 1.5f)
        textView.setTextColorResource(R.color.color_337DFF)
        textView.textSize = 13f
        textView.setPadding(DensityUtil.dp2px(4.5f), 0, DensityUtil.dp2px(4.5f), 0)
        textView.setBackgroundResource(R.drawable.fff0f6fc_shape_radius_3_bg)

        val lp = LinearLayout.LayoutParams(DensityUtil.dp2px(21f), ViewGroup.LayoutParams.MATCH_PARENT)

        lp.gravity = Gravity.FILL
        layout.addView(textView, lp)

        val textView1 = TextView(this)
        textView1.text = Html.fromHtml("")
        textView1.textSize = 13f
        textView1.gravity = Gravity.CENTER_VERTICAL
        textView1.setLineSpacing(DensityUtil.dp2px(4f).toFloat(), 1f)
        textView1.setTextColorResource(R.color.text_333333)
        textView1.setBackgroundResource(R.drawable.radius_3_f9f9f9_bg)
        textView1.setPadding(
            DensityUtil.dp2px(10f), DensityUtil.dp2px(9f), DensityUtil.dp2px(10f),
            DensityUtil.dp2px(9f)
        )
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = DensityUtil.dp2px(5f)
        layoutParams.weight = 1F
        layout.addView(textView1, layoutParams)

        val layoutParams1 = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
        layoutParams1.bottomMargin = DensityUtil.dp2px(7f)
        layout.layoutParams = layoutParams1
        return layout

    }

    /**
     * Tells other screens that listen on EventBus for code 50 that the set of monitored companies
     * has changed.
     */
    private fun refreshMonitorList() {
        val eventBusBean = EventBusBean(EventBusTag.REFRESH_MONITOR_LIST)
        EventBus.getDefault().post(eventBusBean)
    }

    /**
     * The loading state is shown only before the first successful load, so a refresh keeps the
     * current content on screen. When offline, a page that already has data only gets a toast;
     * otherwise the full no-network view is shown.
     */
    private fun requestData() {
        if (NetWorkUtil.hasNet(applicationContext)) {
            if (!isHaveData) updatePageNetWork(2)
            viewModel?.relationCompany(companyName, type)
            viewModel?.getCompanyMonitorDetailByCompanyType(companyName)
            viewModel?.selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(companyName)
        } else if (isHaveData) showNetWorkErrorMsg(0) else updatePageNetWork(
            0
        )
    }

    /**
     * The detail page returns the company name and its final follow state. Only matching rows are
     * patched locally. The header follow state for this page's company is re-queried whatever the
     * result code, because it may have changed on the detail page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val companyName = data?.getStringExtra("companyName")
            val currentAttention = data?.getBooleanExtra("isAttention", false)?:false
            companyName?.let {
                updateLocalData(it, currentAttention)
            }
        }
        viewModel?.selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(companyName)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putExtra("isAttention", isAttention))
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The page id and tracking event are chosen by type, in the same way as the header text.
        if (type == 1) {
            PageId.setCurrentPageId("/enterpriseInfoPage/tenderRelation")
            BuryingPointUtil.save(3000300008L)
        } else {
            PageId.setCurrentPageId("/enterpriseInfoPage/winbidRelation")
            BuryingPointUtil.save(3000300009L)
        }
    }

    /**
     * The footer text is only touched while the footer is attached, which happens only when there
     * are more than 5 rows. For example, with companyCount 12 the label reads "查看剩余7家中标单位".
     */
    private fun setFooterViewByState() {
        if (adapter.footerLayoutCount > 0) {
            footView?.apply {
                findViewById<TextView>(R.id.footer_tv)?.apply {
                    val text = if (collapse) {
                        "查看剩余${listData?.let { it.companyCount - 5 }}家中标单位"
                    } else {
                        "收起"
                    }
                    this.text = text
                    val drawable = resources?.getDrawable(
                        if (collapse)
                            R.drawable.area_more_down_icon
                        else
                            R.drawable.area_more_up_icon
                    )
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
    }

    /**
     * Routes through LogisticsCenter to resolve the destination class, so the page can be opened
     * with startActivityForResult and REQUEST_CODE. A plain navigation() call would not return its
     * result to onActivityResult. When type is 1, this page's company is the tendering side and
     * the clicked row is the winner; otherwise the two names are swapped.
     */
    private fun startEnterpriseDetailActivity(companyName: String, tenderPercentage: TenderPercentage) {
        val postcard = ARouter.getInstance().build("/module_moreactivity/EnterpriseDetailActivity")
            .withString("companyName", if (type == 1) this@EnterpriseRelationActivity.companyName else companyName)
            .withString(
                "winBidcompanyName",
                if (type == 1) companyName else this@EnterpriseRelationActivity.companyName
            )
            .withInt("type", type)
            .withString("scene", scene)
            .withParcelable("tenderPercentage", tenderPercentage)
            // 传递关系中企业的类型
            .withInt("companyType", tenderPercentage.companyType)
            .withBoolean("isAttention", tenderPercentage.isAttention)
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination)
        intent.putExtras(postcard.extras)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Rows are matched by company name, and every matching row is updated. Each match redraws the
     * whole list and also posts the monitor-list refresh event.
     */
    private fun updateLocalData(companyName: String, attended: Boolean) {
        adapter.data?.let {
            for (i in 0..(it.size - 1)) {
                val entity = it[i]
                if (entity != null && entity.companyName != null && entity.companyName == companyName) {
                    entity.isAttention = attended
                    adapter.notifyDataSetChanged()
                    refreshMonitorList()
                }
            }
        }
    }

    // state：0 无网络，1 正常，2 加载中，3 请求出错
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.relation_not_network).visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<LinearLayout>(R.id.ll_content).visibility =
                if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                findViewById<View>(R.id.relation_loading).findViewById<ImageView>(R.id.loading)
                    .loadImage(R.drawable.loading, true)
            }
            findViewById<View>(R.id.relation_loading).visibility =
                if (state == 2) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNetWorkErrorMsg(errorType: Int) {
        CustomToast(this, "网络不可用，请检查网络设置").show()
    }

    @SuppressLint("SetTextI18n")
    private fun fillData(dataSource: CompanyInfoTianyan?) {
        findViewById<ImageView>(R.id.follow_iv)
            .setImageResource(if (isAttention) R.drawable.monitored_icon else R.drawable.monitor_icon)
        val tvName = findViewById<TextView>(R.id.tv_company_name)
        tvName.text = dataSource?.name ?: companyName
        findViewById<TextView>(R.id.tv_company_legal_person)?.text =
            Html.fromHtml("法人代表<br/><font color=\"#999999\">${dataSource?.legalPersonName ?: "-"}</font>")
        findViewById<TextView>(R.id.tv_staff_size)?.text =
            Html.fromHtml("人员规模(人)<br/><font color=\"#999999\">${dataSource?.staffNumRange ?: "-"}</font>")
        findViewById<TextView>(R.id.tv_registered_capital)?.text =
            Html.fromHtml(
                "注册资本(万元)<br/><font color=\"#999999\">${
                    dataSource?.regCapital ?: "-"
                }</font>"
            )
        // The company name's line count is only known after layout. The listener removes itself
        // first so it runs once per fillData call. fillData is called both at start and when the
        // monitor detail arrives.
        tvName?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<TextView>(R.id.tv_company_name)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val params =
                    findViewById<TextView>(R.id.tv_company_legal_person)?.layoutParams as? ConstraintLayout.LayoutParams
                if (findViewById<TextView>(R.id.tv_company_name)?.lineCount!! <= 1) {
                    params?.topMargin = DensityUtil.dp2px(11f)
                } else {
                    params?.topMargin = DensityUtil.dp2px(11f)
                    findViewById<ConstraintLayout>(R.id.header_layout)
                        ?.setPadding(0, DensityUtil.dp2px(13f), DensityUtil.dp2px(13f), DensityUtil.dp2px(7f))
                }
                findViewById<TextView>(R.id.tv_company_legal_person)?.apply {
                    layoutParams = params
                }
                findViewById<TextView>(R.id.tv_registered_capital)?.apply { requestLayout() }
                findViewById<TextView>(R.id.tv_staff_size)?.apply { requestLayout() }
                findViewById<TextView>(R.id.tv_go_detail)?.apply { requestLayout() }
            }
        })
    }

    /**
     * The popup is built once and then reused. Its click handler is set again on every call so
     * that it acts on the latest company name and on the list-or-header flag.
     */
    private fun showCancelAttentionPop(companyName: String?, isList: Boolean) {
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(this, 0, R.color.blue).setParams("确定不再监控该公司？", "确定", "取消")
            XPopup.Builder(this).asCustom(attentionWindow)
                .show()
        } else
            attentionWindow?.show()

        attentionWindow?.doClickResponse {
            when (it.id) {
                R.id.tv_left -> {
                    companyName?.let {
                        viewModel?.cancelAttention(it, isList)
                    }
                }
            }
        }
    }

    override fun startObserve() {

        // The first successful response marks the page as having data, which changes how later
        // failures are reported. Lists longer than 5 rows reset to the collapsed state and get the
        // expand/collapse footer.
        viewModel?.companyTenderData?.observe(this, {
            isHaveData = true
            updatePageNetWork(1)
            it?.let { data ->
                listData = data
                data.percentageList?.let { l ->
                    if (l.size > 5) {
                        collapse = true
                        adapter.setNewData(l.subList(0, 5))
                        adapter.setFooterView(footView)
                        setFooterViewByState()
                    } else {
                        adapter.setNewData(l)
                    }
                }
                // 添加headerView
                if (adapter.headerLayoutCount <= 0) {
                    adapter.apply {
                        addHeaderView(initHeaderView())
                    }
                }
                // 更新头部概括文字
                (headerView.getChildAt(1) as? TextView)?.apply {
                    // The "3 times or more" clause is appended only when threeCompanyCount is
                    // positive. Otherwise the sentence simply ends with "。".
                    val threeTimeString = if (data.threeCompanyCount > 0) "，其中中过该单位招标" +
                            "<font color='#F93C3C'>3</font>次以上的单位有" +
                            "<font color='#F93C3C'>${data.threeCompanyCount}</font>家" else "。"
                    val result = if (type == 1)
                        Html.fromHtml("<font color='#F93C3C'>近一年</font>在<font " +
                                "color='#F93C3C'>全国</font>地区有<font color='#F93C3C'>${data.companyCount}" +
                                "</font>家单位中过“$companyName”的招标$threeTimeString")
                    else
                        Html.fromHtml("<font color='#F93C3C'>近一年</font>在<font " +
                                "color='#F93C3C'>全国</font>地区“$companyName”中过<font color='#F93C3C'>${data.companyCount}</font>家单位招标$threeTimeString")
                    text = result
                }
            }
            emptyView.timerFinish()
        })

        // The detail button is enabled and relabelled only after the monitor detail has loaded.
        viewModel?.companyMonitorDetail?.observe(this) {
            it?.let {
                data = it
                fillData(it)
                findViewById<TextView>(R.id.tv_go_detail)?.isEnabled = true
                findViewById<TextView>(R.id.tv_go_detail).text = "查看\n详情"
            }
        }
        // 取关
        viewModel?.attentionState?.observe(this, Observer {
            it?.let {
                if (!it.isList) {
                    isAttention = false
                    findViewById<ImageView>(R.id.follow_iv)
                        .setImageResource(R.drawable.monitor_icon)
                    requestData()
                } else {
                    updateLocalData(it.companyName, false)
                }
            }
        })
        // 关注
        viewModel?.attentionIdData?.observe(this, Observer {
            it?.let {
                if (!it.isList) {
                    isAttention = true
                    findViewById<ImageView>(R.id.follow_iv)
                        .setImageResource(R.drawable.monitored_icon)
                    requestData()
                } else {
                    updateLocalData(it.companyName, true)
                }
                // 提示订阅信息
                if (!isNotificationEnabled()) {
                    appService?.requireNotifyCount(this, 10, {
                        this.showToast("订阅成功，可在【订阅-企业】内查看")
                    }, {
                        this.showToast("订阅成功，可在【订阅-企业】内查看")
                    })
                } else {
                    this.showToast("订阅成功，可在【订阅-企业】内查看")
                }
            }
        })

        // The server's monitor state for this page's company overrides the isAttention flag passed
        // in by the caller.
        viewModel?.selectYfbCompanyMonitor?.observe(this) {
            if (it != null) {
                isAttention = it.isAttention
                findViewById<ImageView>(R.id.follow_iv)
                    ?.setImageResource(if (isAttention) R.drawable.monitored_icon else R.drawable.monitor_icon)
            }
        }

        // A failure code of 0 maps to the no-network state; any other code maps to the error state
        // 3. Once data has been shown, failures only produce a toast.
        viewModel?.requestFail?.observe(this) {
            if (isHaveData) showNetWorkErrorMsg(it) else updatePageNetWork(
                if (it == 0)
                    0 else 3
            )
        }
    }
}
