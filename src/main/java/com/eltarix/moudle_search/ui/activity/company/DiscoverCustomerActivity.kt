package com.eltarix.moudle_search.ui.activity.company

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.NearlyZb
import com.eltarix.common_base.base.mvvm.BaseVMActivity
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.databinding.ActivityDiscoverCustomerBinding
import com.eltarix.moudle_search.mvvm.viewmodel.DiscoverCustomerViewModel
import com.eltarix.moudle_search.ui.adapter.NewTenderCompanyAdapter
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.isFastClick
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.JvmField

@Route(path = "/module_search/activity/DiscoverCustomerActivity")
class DiscoverCustomerActivity :
    BaseVMActivity<DiscoverCustomerViewModel, ActivityDiscoverCustomerBinding>() {

    @Autowired
    @JvmField
    var qzkhInfo: CompanyQzkhInfo? = null

    /**
     * These lists are filled once and never cleared, so a non-empty list means that chart is
     * already drawn.
     */
    val yamountList: MutableList<Float> = ArrayList()
    val ycountList: MutableList<Float> = ArrayList()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_discover_customer
    }

    private var tenderCompanyAdapter = NewTenderCompanyAdapter()
    override fun initListener() {

        tenderCompanyAdapter?.setOnItemClickListener { adapter, view, i ->
            if (isFastClick()) return@setOnItemClickListener

            // This cast assumes every adapter item is a NearlyZb.
            val zb = adapter.getItem(i) as NearlyZb
            BuryingPointUtil.save(3000055022L)
            ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                .withString("contentid", zb.contentId.toString())
                .withString("areaId", zb.areaId.toString())
                .withBoolean("interrupt", true)
                .navigation(getActivityContext(), ZbDetailNavigationCallbackImpl(getActivityContext(), 0))
        }
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle)?.text = "发现客户"
        //近期中标
        findViewById<RecyclerView>(R.id.recycler_nearly)?.apply {
            layoutManager = LinearLayoutManager(getActivityContext(), RecyclerView.VERTICAL, false)
            adapter = tenderCompanyAdapter
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun startObserve() {

        viewModel?.getPotentialCustomerDetail(qzkhInfo?.company)
        binding?.model = viewModel
        // LiveData delivers the current value to an observer when it becomes active, so this
        // passed-in info is rendered first.
        viewModel?.companyQzkhInfo?.value = qzkhInfo

        viewModel?.companyQzkhInfo?.observe(this, Observer<CompanyQzkhInfo> {

            it?.let {
                if (it.nearlyZbList != null) {
                    tenderCompanyAdapter?.setNewData(it.nearlyZbList)
                }
            }

            it?.amountLineChart?.let { data ->
                if (yamountList.isEmpty() && !data.yaxis.isNullOrEmpty()) {

                    findViewById<ConstraintLayout>(R.id.cl_demand_amount)?.visibility = View.VISIBLE
                    data.yaxis?.forEach {
                        yamountList.add(it.toFloat())
                    }

                    initLineChart(
                        data.xaxis,
                        yamountList,
                        findViewById<LineChart>(R.id.amountLineChart)
                    )

                }
            }
            it?.demandLineChart?.let { data ->

                if (ycountList.isEmpty() && !data.yaxis.isNullOrEmpty()) {
                    findViewById<ConstraintLayout>(R.id.cl_demand_conut)?.visibility = View.VISIBLE
                    data.yaxis?.forEach {
                        ycountList.add(it.toFloat())
                    }

                    initLineChart(
                        data.xaxis,
                        ycountList,
                        findViewById<LineChart>(R.id.countLineChart), 1
                    )
                }
            }

            //查看更多
            if ((it?.nearlyZbTotalCount ?: 0) > 2) {
                var moreView = layoutInflater.inflate(R.layout.item_more_tv, null, false)
                moreView.setOnClickListener { view: View? ->
                    BuryingPointUtil.save(3000055023L)
                    val intent = Intent(getActivityContext(), TrandNendListActivity::class.java)
                    intent.putExtra("companyName", qzkhInfo?.company)
                    startActivity(intent)
                }
                tenderCompanyAdapter?.apply {
                    removeAllFooterView()
                    addFooterView(moreView)
                }
            }
        })
    }

    private fun initLineChart(
        xList: List<String>,
        yList: List<Float>,
        linerChat: LineChart,
        type: Int = 0
    ) {

        // The label formatter looks up xList by entry index, so both lists must be the same
        // length; otherwise no data is set on the chart.
        if (xList.size != yList.size) return

        val entries = ArrayList<Entry>()
        var i = 0
        yList.forEach {
            // The x value of each point is its list index, so getAxisLabel can map it back to
            // xList (point 3 → xList[3]).
            entries.add(Entry(i.toFloat(), yList[i]))
            i++
        }

        // This label is used for both charts but never shown, because the legend is disabled
        // below.
        val lineDataSet = LineDataSet(entries, "招标金额走势")

        //线的颜色
        lineDataSet.color = if (type == 1) Color.parseColor("#337DFF") else Color.parseColor("#FF8802")
        //图标颜色
        lineDataSet.setCircleColor(if (type == 1) Color.parseColor("#F0F6FC") else Color.parseColor("#FFF4E7"))
        //图标大小
        lineDataSet.circleRadius = 4.5f
        //图标空心大小
        lineDataSet.circleHoleRadius = 3f

        //关闭虚线
        lineDataSet.disableDashedLine()
        //是否显示坐标值
        lineDataSet.setDrawValues(false)
        //是否填充实心图标
        lineDataSet.setDrawCircleHole(true)
        //图标中心的颜色
        lineDataSet.setCircleHoleColor(if (type == 1) Color.parseColor("#337DFF") else Color.parseColor("#FF8802"))
        //高亮线颜色
        lineDataSet.highLightColor =
            if (type == 1) Color.parseColor("#D5E6FF") else Color.parseColor("#FFE2BF")

        // Only a vertical highlight line is drawn for the touched point.
        lineDataSet.setDrawHighlightIndicators(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.setDrawVerticalHighlightIndicator(true)

        //设置线的模式
        lineDataSet.mode = LineDataSet.Mode.LINEAR

        //是否填充
        lineDataSet.setDrawFilled(true)


        lineDataSet.fillDrawable =
            if (type == 1) resources.getDrawable(R.drawable.chart_liner_track) else resources.getDrawable(
                R.drawable.chart_liner_track1
            )

        lineDataSet.fillAlpha = 88


        linerChat.setBorderColor(Color.parseColor("#e8e8e8"))
        linerChat.setBorderWidth(0.5f)
        linerChat.setDrawBorders(false)
        linerChat.setScaleEnabled(true)
        linerChat.setScaleXEnabled(true)
        // Zooming is horizontal only, and the x scale may go down to half.
        linerChat.setScaleYEnabled(false)
        linerChat.setScaleMinima(0.5f, 1f)
        linerChat.setNoDataText("暂无数据")

        val xAxis: XAxis = linerChat.xAxis //获取x轴

        xAxis.position = XAxis.XAxisPosition.BOTTOM //设置x轴位置
        xAxis.granularity = 1f// 设置x轴坐标之间的最小间隔
        xAxis.yOffset = 8f
        // About half the points get a label, e.g. 12 points → 6 labels; with fewer than 2 points
        // the count is 0.
        xAxis.setLabelCount(xList.size / 2, false)//设置x轴标签数量
        xAxis.axisMinimum = 0f//设置x轴从第一个值开始显示
        xAxis.disableAxisLineDashedLine()
        // With 12 points, x runs 0–11 and the axis ends at 12.1, so the last point sits clear of
        // the right edge; index 12 falls outside xList and gets an empty label.
        xAxis.axisMaximum = xList.size + 0.1f //设置x轴从最后一个值结束
        xAxis.setDrawGridLines(false) //设置是否显示值对应的x轴线
        xAxis.labelRotationAngle = -50f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Text size and colour are reapplied to the axis each time a label is built.
                axis?.textSize = 8f
                axis?.setTextColor(Color.parseColor("#888888"))
                val index = value.toInt()
                // Indices past the data, such as the padding slot at the end, show no text.
                return if (index < xList.size) {
                    xList[index]
                } else {
                    ""
                }
            }

        }

        val yAxis_left: YAxis = linerChat.axisLeft //获取左侧y轴
        val yAxis_right = linerChat.axisRight //获取右侧y轴

        yAxis_left.setDrawGridLines(true)
        yAxis_left.setTextColor(Color.parseColor("#888888"))
        yAxis_left.setAxisLineColor(Color.parseColor("#e8e8e8"))
        yAxis_left.axisLineWidth = 0.5f
        yAxis_left.setGridColor(Color.parseColor("#e8e8e8"))
        yAxis_left.gridLineWidth = 0.5f
        yAxis_left.setEnabled(true)

        yAxis_right.isEnabled = false //右侧y轴不显示

        yAxis_left.granularity = 1f
        yAxis_left.setLabelCount(6, false)
        yAxis_left.axisMinimum = 0f //设置y轴从0开始显示

        // Collections.max throws on an empty list. Callers pass a non-empty list, and the size
        // check above keeps it in step with the labels. The top of the axis equals the largest
        // value, so the peak point touches the upper edge.
        yAxis_left.axisMaximum = Collections.max(yList)

        val legend: Legend = linerChat.legend
        legend.isEnabled = false
        val description = Description()
        description.isEnabled = false
        linerChat.description = description

        val lineData = LineData(lineDataSet)
        linerChat.data = lineData
        linerChat.animateXY(2000, 2000); //添加动画效果
        linerChat.invalidate() //必须调用invalidate()方法才会刷新LineChart


    }


}
