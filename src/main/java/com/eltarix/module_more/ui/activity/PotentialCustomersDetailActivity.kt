package com.eltarix.module_more.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.NearlyZb
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.util.DensityUtil
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.CommonConfirmPopView
import com.eltarix.common_base.weight.RecyclerBottomSpaceItemDecoration
import com.eltarix.module_more.R
import com.eltarix.module_more.mvvm.viewmodel.PotentialCustomersViewModel
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.Utils.isFastClick
import com.eltarix.yfb.Utils.showToast
import java.util.Collections

@Route(path = "/module_moreactivity/PotentialCustomersDetailActivity")
class PotentialCustomersDetailActivity : BaseVMActivity<PotentialCustomersViewModel, ViewDataBinding>() {

    /**
     * These fields are filled by ARouter from the route extras with matching names.
     */
    @JvmField
    @Autowired
    var companyName: String? = null

    @JvmField
    @Autowired
    var isAttention: Boolean = false

    @JvmField
    @Autowired
    var scene: String? = null

    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    private var data: CompanyInfoTianyan? = null

    /**
     * This becomes true on the first content emission. From then on, requestFail no longer hides
     * the content.
     */
    private var isHaveData: Boolean = false
    private lateinit var adapter: BaseQuickAdapter<NearlyZb, BaseViewHolder>

    private fun fillData(data: CompanyQzkhInfo) {
        findViewById<com.eltarix.module_more.weight.LabelTextView>(R.id.tv_content)?.apply {
            addText(
                "<font color ='#f93c3c'>${data.keywords.ifBlank { "" }}</font>",
                0, 14f
            )
        }
        findViewById<com.eltarix.module_more.weight.LabelTextView>(R.id.tv_num)?.apply {
            addText(
                "该单位每月采购<font color = '#f93c3c'>${data.monthNumber}</font>次<font color = '#f93c3c'>“${data.keywords.ifBlank { "" }}”</font>",
                0, 14f
            )
            // Zero or negative counts omit their grey sub-line. Only the main sentence remains.
            if (data.totalNumber.toInt() > 0) {
                addText(
                    "<font color = '#999999'>一年内需求发布${data.totalNumber.toInt()}次</font>",
                    R.drawable.circle_icon_gray
                )
            }
            if (data.averageNumber.toInt() > 0) {
                addText(
                    "<font color = '#999999'>平均招需求发布${data.averageNumber.toInt()}次</font>",
                    R.drawable.circle_icon_gray
                )
            }
        }
        findViewById<com.eltarix.module_more.weight.LabelTextView>(R.id.tv_area)?.apply {
            addText(
                "该单位主要在<font color = '#f93c3c'>${data.areaName}</font>等地区采购 “${data.keywords}”",
                0, 14f
            )
        }
        findViewById<com.eltarix.module_more.weight.LabelTextView?>(R.id.tv_tender_amount)?.apply {
            // With no average amount, only the placeholder text is shown, and the total, average
            // and highest amount lines are all skipped.
            if (data.averageAmount == null || data.averageAmount?.isEmpty() == true) {
                addText(
                    "暂无招标金额记录",
                    0, 14f
                )
            } else {
                addText(
                    "该单位每次采购“${data.keywords}”的金额约<font color = '#f93c3c'>${data.averageAmount}万元</font>",
                    0, 14f
                )
                // Total and highest amounts are each optional. Only the average line is always
                // present when an average exists.
                if (data.totalAmount?.isNotEmpty() == true) {
                    addText(
                        "<font color ='#999999'  size = '3'>一年内招标总金额</font><font color = '#F93C3C'>${data.totalAmount}</font><font color ='#999999'>万元</font>",
                        R.drawable.circle_icon_gray
                    )
                }
                addText(
                    "<font color ='#999999'>平均招标金额</font><font color = '#F93C3C'>${data.averageAmount}</font><font color ='#999999'>万元</font>",
                    R.drawable.circle_icon_gray
                )
                if (data.highAmount?.isNotEmpty() == true) {
                    addText(
                        "<font color ='#999999'>单次最高招标金额为</font><font color = '#F93C3C'>${data.highAmount}</font><font color ='#999999'>万元</font>",
                        R.drawable.circle_icon_gray
                    )
                }
            }
        }
        findViewById<com.eltarix.module_more.weight.LabelTextView>(R.id.tv_type)?.apply {
            addText(
                "根据该单位近一年的需求发布情况推测，该单位对<font color = '#f93c3c'> “${data.keywords}”</font>存在<font color ='#f93c3c'>${data.tag}</font>",
                0, 14f
            )
        }
    }

    private fun fillHeaderData(data: CompanyInfoTianyan?) {
        findViewById<TextView>(R.id.tv_company_name)?.apply {
            text = data?.name ?: companyName
        }
        findViewById<TextView>(R.id.tv_company_legal_person)?.apply {
            text = Html.fromHtml("法人代表<br/><font color=\"#999999\">${data?.legalPersonName ?: "-"}</font>")
        }
        findViewById<TextView>(R.id.tv_staff_size)?.apply {
            text = Html.fromHtml(
                "人员规模(人)<br/><font color=\"#999999\">${
                    data?.staffNumRange ?: "-"
                }</font>"
            )
        }
        findViewById<TextView>(R.id.tv_registered_capital)?.apply {
            text = Html.fromHtml("注册资本(万元)<br/><font color=\"#999999\">${data?.regCapital ?: "-"}</font>")
        }
        // lineCount is only known after layout. This is why the listener waits for the first
        // pre-draw and then removes itself, which runs it once per fillHeaderData call. A one-line
        // name gets a 26dp gap above the legal person row. A wrapped name gets 11dp plus tighter
        // header padding. The neighbours are re-laid out, and returning true lets the frame draw.
        findViewById<TextView>(R.id.tv_company_name)?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                findViewById<TextView>(R.id.tv_company_name)?.viewTreeObserver?.removeOnPreDrawListener(this) //移除观察者
                val params = findViewById<TextView>(R.id.tv_company_legal_person)?.layoutParams as?
                        ConstraintLayout.LayoutParams
                if (findViewById<TextView>(R.id.tv_company_name)?.lineCount == 1) {
                    params?.topMargin = DensityUtil.dp2px(26f)
                } else {
                    params?.topMargin = DensityUtil.dp2px(11f)
                    findViewById<ConstraintLayout?>(R.id.header_layout)?.apply {
                        setPadding(DensityUtil.dp2px(16f), DensityUtil.dp2px(13f), DensityUtil.dp2px(13f), DensityUtil.dp2px(7f))
                    }
                }
                findViewById<TextView>(R.id.tv_company_legal_person)?.apply {
                    layoutParams = params
                }
                findViewById<TextView>(R.id.tv_registered_capital)?.requestLayout()
                findViewById<TextView>(R.id.tv_staff_size)?.requestLayout()
                findViewById<TextView>(R.id.tv_go_detail)?.requestLayout()
                return true
            }

        })
    }

    /**
     * These are kept across emissions and act as the "already drawn" flags for the two charts.
     */
    val yamountList: MutableList<Float> = mutableListOf()
    val ycountList: MutableList<Float> = mutableListOf()
    private fun initLineChart(xList: List<String>, yList: List<Float>, linerChat: LineChart, type: Int = 0) {
        // Each x label is paired with the y value at the same index. If the sizes differ, the
        // chart is left untouched instead of being drawn misaligned.
        if (xList.size != yList.size) return
        val yLineValues = ArrayList<Entry>()
        // 初始化线条的数据
        for (i in yList.indices) {
            yList[i].toFloat()
            yLineValues.add(
                Entry(
                    i.toFloat(), yList[i]
                )
            )
        }
        // 数据1相关配置
        val yLineDataSet = LineDataSet(yLineValues,if (type == 1) " 需求频次" else "招标金额走势")
        // 设置数据1的显示颜色      需求频次  #337DFF   #D5E6FF   招标金额 #FF8802 #FFE2BF
        yLineDataSet.color = if (type == 1) Color.parseColor("#337DFF") else Color.parseColor("#FF8802")
        // 圆点颜色
        yLineDataSet.setCircleColor(Color.parseColor(if (type == 1) "#F0F6FC" else "#FFF4E7"))
        yLineDataSet.circleRadius = 4.5f
        yLineDataSet.circleHoleRadius = 3f
        // 不显示虚线
        yLineDataSet.disableDashedLine()
        // 不显示数据点的值
        yLineDataSet.setDrawValues(false)
        // 设置允许显示圆点
        yLineDataSet.setDrawCircleHole(true)
        // 设置点圆心颜色
        yLineDataSet.circleHoleColor =
            if (type == 1) Color.parseColor("#337DFF") else Color.parseColor("#FF8802")
        // 设置高亮点的颜色
        yLineDataSet.highLightColor =
            if (type == 1) Color.parseColor("#D5E6FF") else Color.parseColor("#FFE2BF")
        // 图标的高亮线
        yLineDataSet.setDrawHighlightIndicators(false)
        //设置横竖线就行了。我们只需要竖线就行了
        yLineDataSet.setDrawHorizontalHighlightIndicator(false)
        yLineDataSet.setDrawVerticalHighlightIndicator(true)
        //曲线模式
        yLineDataSet.mode = LineDataSet.Mode.LINEAR

        // 要填充的图像显示
        yLineDataSet.setDrawFilled(true)
        // Each chart type has its own gradient fill under the line.
        val drawable = resources.getDrawable(if (type == 1) R.drawable.chart_liner_track else R.drawable.chart_liner_track1)
        yLineDataSet.fillDrawable = drawable
        // 设置填充透明度
        yLineDataSet.fillAlpha = 88 //坐标轴
        linerChat.setBorderColor(Color.parseColor("#e8e8e8"))
        linerChat.setBorderWidth(0.5f) //绘制左边和上面的轴
        linerChat.setDrawBorders(false) //是否允许缩放
        linerChat.setScaleEnabled(true)
        linerChat.setScaleXEnabled(true)
        // Only horizontal pinch zoom is allowed. The y range stays fixed from 0 to the maximum.
        linerChat.setScaleYEnabled(false)
        linerChat.setScaleMinima(0.5f, 1.0f)
        linerChat.setNoDataText("暂无数据")

        //  X轴得网格格式
        linerChat.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Steps of 1 keep ticks on whole indices, so every label maps onto an xList entry.
        linerChat.xAxis.granularity = 1f
        linerChat.xAxis.yOffset = 8f
        // Roughly half the points get a label, for example 6 for 12 months. Passing false lets the
        // library place them instead of forcing exact positions.
        linerChat.xAxis.setLabelCount(xList.size / 2, false)
        linerChat.xAxis.axisMinimum = 0f //设置x轴的最小值
        linerChat.xAxis.disableAxisLineDashedLine()
        // Points sit at x = 0..size-1. The extra 0.1 leaves a little room after the last one. For
        // example, 12 points give an axis from 0 to 12.1.
        linerChat.xAxis.axisMaximum = xList.size + 0.1f // 设置X轴的最大值
        linerChat.xAxis.setDrawGridLines(false)
        linerChat.xAxis.labelRotationAngle = -50f
        linerChat.xAxis.valueFormatter = object : ValueFormatter() {
            // A tick at or past xList.size, such as 12 for 12 labels, gets an empty label instead
            // of an index error. Text size and colour are set on every call.
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                axis?.textSize = 8f
                axis?.textColor = Color.parseColor("#888888")
                // 判断是否越界
                return if (value.toInt() < xList.size) xList[value.toInt()] else ""
            }
        }

        val leftYAxis: YAxis = linerChat.axisLeft
        val rightYAxis: YAxis = linerChat.axisRight
        leftYAxis.setDrawGridLines(true)
        leftYAxis.textColor = Color.parseColor("#888888")
        leftYAxis.axisLineColor = Color.parseColor("#e8e8e8")
        leftYAxis.axisLineWidth = 0.5f
        leftYAxis.gridColor = Color.parseColor("#e8e8e8")
        leftYAxis.gridLineWidth = 0.5f
        leftYAxis.isEnabled = true
        rightYAxis.isEnabled = false
        // Whole-number steps keep counts from showing fractional labels.
        leftYAxis.granularity = 1f
        leftYAxis.setLabelCount(6, false)
        leftYAxis.axisMinimum = 0f //设置y轴的最小值
        // Collections.max throws on an empty list. Callers reach this only after checking that
        // yaxis is non-empty. The top of the axis equals the largest value, so the highest point
        // touches the top edge.
        leftYAxis.axisMaximum = Collections.max(yList) //设置y轴的最大值
        linerChat.legend.isEnabled = false //禁用图注

        //设置图表描述
        val description = Description()
        description.setEnabled(false)
        linerChat.setDescription(description)
        // 设置数据(可以添加多条数据曲线)
        linerChat.data = LineData(yLineDataSet)
        // 设置动画
        linerChat.animateXY(2000, 2000) //立即刷新
        linerChat.invalidate()
    }


    private fun requestData() {
        // When offline, no request is sent and the no-network view appears immediately.
        if (NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(2)
            companyName?.let {
                viewModel?.getCompanyMonitorDetailByCompanyType(it)
            }
        } else {
            updatePageNetWork(0)
        }
    }

    private fun setMonitorByState(isAttention: Boolean) {
        findViewById<ImageView>(R.id.follow_iv).apply {
            if (isAttention) {
                setImageResource(R.drawable.monitored_icon)
            } else {
                setImageResource(R.drawable.monitor_icon)
            }
        }
    }

    private var attentionWindow: CommonConfirmPopView? = null
    private fun showCancelAttentionPop() {
        // The popup is created once and reused on later taps. Only a click on tv_left sends
        // cancelAttention. Any other click closes without a request.
        if (attentionWindow == null) {
            attentionWindow = CommonConfirmPopView(
                this,
                right_color = R.color.blue
            )
                .setParams("确定不再监控该公司？", "确定", "取消")
            XPopup.Builder(this).asCustom(attentionWindow).show()
        } else {
            attentionWindow?.show()
        }
        attentionWindow?.doClickResponse {
            if (it.id == R.id.tv_left) {
                viewModel?.cancelAttention(companyName)
            }
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_potential_customers_detail

    override fun initData() {
        setMonitorByState(isAttention)
        requestData()
        // This shows the route's companyName and "-" placeholders right away. The real header
        // replaces them when companyMonitorDetail arrives.
        fillHeaderData(null)
        adapter = object : BaseQuickAdapter<NearlyZb, BaseViewHolder>(R.layout.list_item_newest_tender) {
            override fun convert(helper: BaseViewHolder, zb: NearlyZb?) {
                if (!TextUtils.isEmpty(zb!!.title)) {
                    helper.getView<TextView>(R.id.item_search_title_tv).text = Html.fromHtml(zb.title)
                }
                if (!TextUtils.isEmpty(zb.areaName)) {
                    helper.setText(R.id.winning_bid_tv, zb.areaName)
                }
                // The area column is always hidden in this list. The area name goes into
                // winning_bid_tv instead.
                helper.getView<TextView>(R.id.area_tv).visibility = View.GONE
                if (!TextUtils.isEmpty(zb.date)) {
                    helper.setText(R.id.before_time_tv, zb.date)
                }
                //根据总金额来判断是否显示标签
                helper.getView<TextView>(R.id.tender_amount_tv)?.apply {
                    // The amount label appears only when an amount text exists.
                    if (!TextUtils.isEmpty(zb.amountUnit)) {
                        text = zb.amountUnit
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            adapter = this@PotentialCustomersDetailActivity.adapter
            addItemDecoration(RecyclerBottomSpaceItemDecoration(DensityUtil.dip2px(context, 7f), resources.getColor(R.color.f6f6f6), false))
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.follow_iv)?.clickWithTrigger {
            // 取消关注
            if (isAttention) {
                showCancelAttentionPop()
            } else {
                companyName?.let {
                    viewModel?.saveAttention(it)
                }
            }
        }
        findViewById<TextView>(R.id.tv_go_detail)?.clickWithTrigger {
            ARouter.getInstance().build("/module_moreactivity/BusinessInfoActivity")
                .withParcelable("data", data)
                .withString("companyName", companyName)
                .withBoolean("isAttention", isAttention)
                .navigation()
        }
        // Taps that isFastClick reports as repeated are dropped, so one tap opens one detail page.
        adapter.setOnItemClickListener { adapter, view, position ->
            // 非快速点击
            if (isFastClick()) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as? NearlyZb
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity").withString("contentid", item?.contentId.toString())
                .withString("areaId", item?.areaId.toString())
                .withBoolean("interrupt", true)
                .withBoolean("result", true)
                .withBoolean("bind", true)
                .navigation(this@PotentialCustomersDetailActivity, ZbDetailNavigationCallbackImpl(this@PotentialCustomersDetailActivity, 0))

        }
        // The custom back action sets the same result as the system back key.
        doClickResponse {
            setBackIntent()
        }
        // The retry button records a refresh and runs the full request chain again from the
        // company detail.
        findViewById<View>(R.id.customers_detail_not_network)?.findViewById<BLTextView?>(R.id.btn_refresh)?.clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    override fun initView() {
        findViewById<View?>(R.id.title_view)?.findViewById<TextView?>(R.id.tv_tittle)?.text = "招标单位"
    }

    /**
     * The caller receives the possibly changed attention state under the same keys this screen was
     * opened with.
     */
    fun setBackIntent(){
        val intent = Intent()
        intent.putExtra("companyName", companyName)
        intent.putExtra("isAttention", isAttention)
        setResult(RESULT_OK, intent)
    }
    /**
     * The result must be set before super.onBackPressed(), because it finishes the activity and
     * the result is delivered then.
     */
    override fun onBackPressed() {
        setBackIntent()
        super.onBackPressed()
    }

    override fun startObserve() {
        // The second request, getPotentialCustomerDetail, is chained here. It is sent on every
        // emission, even when the detail is null, so the lower part of the page still loads if the
        // company header fails.
        viewModel?.companyMonitorDetail?.observe(this, {
            companyName?.let { companyName ->
                viewModel?.getPotentialCustomerDetail(companyName)
            }
            if (it != null) {
                data = it
                // The detail button is enabled only once header data exists. Before that, data is
                // still null and the BusinessInfoActivity route would receive no parcelable.
                findViewById<TextView>(R.id.tv_go_detail).isEnabled = true
                findViewById<TextView>(R.id.tv_go_detail).text = "查看\n详情"
                fillHeaderData(it)
            }
        })
        // Any emission here counts as a successful cancel, whatever its value.
        viewModel?.attentionState?.observe(this, {
            isAttention = false
            setMonitorByState(false)
        })
        //获取数据
        viewModel?.attentionIdData?.observe(this, { id ->
            if (id != null) {
                isAttention = true
                setMonitorByState(true)
                // 如果本地没有该权限，申请，否则，提示订阅成功
                if (!isNotificationEnabled()){
                    appService?.requireNotifyCount(this, 10, {
                        this.showToast("订阅成功，可在【订阅-企业】内查看")
                    }) {
                        this.showToast("订阅成功，可在【订阅-企业】内查看")
                    }
                }else{
                    this.showToast("订阅成功，可在【订阅-企业】内查看")
                }
            }
        })
        viewModel?.companyQzkhInfo?.observe(this, {
            isHaveData = true
            updatePageNetWork(1)
            it?.apply {
                if (nearlyZbList != null) {
                    adapter.setNewData(nearlyZbList)
                }
            }
            findViewById<TextView>(R.id.tv_new_tender)?.visibility =
                if (it?.nearlyZbList?.isNotEmpty() == true) View.VISIBLE else View.GONE
            findViewById<View>(R.id.line1)?.visibility =
                if (it?.nearlyZbList?.isNotEmpty() == true) View.VISIBLE else View.GONE
            findViewById<View>(R.id.line2).visibility =
                if (it?.nearlyZbList?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // The chart is built only on the first non-empty emission, because yamountList lives
            // on the activity and is never cleared. A later emission would otherwise append its
            // points to the old ones and draw a doubled series.
            if (it?.amountLineChart != null && yamountList.isEmpty() && it.amountLineChart?.yaxis?.isNullOrEmpty() == false) {//金额走势  可以重复来源
                findViewById<ConstraintLayout>(R.id.cl_demand_amount)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_trend)?.visibility = View.VISIBLE
                it.amountLineChart?.yaxis?.forEach {
                    yamountList.add(it.toFloat())
                }
                it.amountLineChart?.apply {
                    initLineChart(this.xaxis, this@PotentialCustomersDetailActivity.yamountList, findViewById(R.id.amountLineChart))
                }

            }

            // This follows the same once-only rule as the amount chart, keyed on ycountList being
            // empty.
            if (it?.demandLineChart != null && ycountList.isEmpty() && it.demandLineChart?.yaxis?.isNullOrEmpty() == false) { //需求频次 可重复来源
                findViewById<ConstraintLayout>(R.id.cl_demand_conut)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_trend)?.visibility = View.VISIBLE
                it.demandLineChart?.yaxis?.forEach {
                    ycountList.add(it.toFloat())
                }
                it.demandLineChart?.apply {
                    initLineChart(this.xaxis, ycountList, findViewById(R.id.countLineChart), 1)
                }
            }

            it?.apply {
                fillData(this)
                // The footer link to the full list appears only when more than 3 items exist in
                // total. Existing footers are removed first, so repeated emissions leave exactly
                // one.
                if (nearlyZbTotalCount > 3) {
                    val footerView =
                        layoutInflater.inflate(
                            R.layout.enterprise_footview,
                            null, false
                        )
                    footerView.setOnClickListener { _: View? ->
                       ARouter.getInstance().build("/module_search/activity/TrandNendListActivity")
                           .withString("companyName", this@PotentialCustomersDetailActivity.companyName)
                           .navigation()
                    }
                    footerView?.apply {
                        setBackgroundResource(R.color.f6f6f6)
                    }
                    val footerTv = footerView?.findViewById<TextView>(R.id.footer_tv)
                    footerTv?.apply {
                        val drawable1 = resources.getDrawable(R.drawable.area_right_gray_icon)
                        drawable1.setBounds(
                            0,
                            0,
                            drawable1.intrinsicWidth,
                            drawable1.intrinsicHeight
                        )
                        setCompoundDrawables(null, null, drawable1, null)
                    }
                    adapter.removeAllFooterView()
                    adapter.addFooterView(footerView)
                }
            }


        })
        // Once content has been shown, a failure only produces a toast and the page stays visible.
        // Before that, it swaps in the error view: 0 means no network, and any other value or null
        // means a server error (state 3).
        viewModel?.requestFail?.observe(this, {
            if (isHaveData) {
                showNetWorkErrorMsg(it)
            } else {
                updatePageNetWork(if (it != null) {
                    if (it == 0) 0 else 3
                } else 3)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The page id and visit event are recorded on every return to this screen, not only on
        // first open.
        PageId.setCurrentPageId("/enterpriseInfoPage/tenderOrganization")
        BuryingPointUtil.save(3000300004L)
    }
    private fun showNetWorkErrorMsg(errorType: Int){
        CustomToast(this, if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~").show()
    }

    /**
     * The states are 0 = no network, 1 = content, 2 = loading, 3 = server error. States 0 and 3
     * both show the retry view and differ only in the toast. Any exception from the lookups is
     * caught and printed, so a missing view does not end the activity.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            // Both error states record a failed refresh.
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            findViewById<View>(R.id.customers_detail_not_network)
                .visibility = if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            findViewById<LinearLayout>(R.id.ll_content).visibility =
                if (state == 1) View.VISIBLE else View.GONE
            /** 加载图片 */
            if (state == 2) {
                // The loading animation is started only for state 2. Other states just hide its
                // container.
                val loading = findViewById<View>(R.id.customers_detail_loading).findViewById<ImageView>(R.id.loading)
                loadImage(loading, R.drawable.loading, true)
            }
            findViewById<View>(R.id.customers_detail_loading)
                .visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}
