package com.eltarix.moudle_subscribe.utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.eltarix.moudle_subscribe.R
import com.eltarix.moudle_subscribe.ui.weight.MyXAxisRenderer

class LineChartManager(private val lineChart: LineChart) {

    private var leftYAxis: YAxis
    private var rightYAxis: YAxis
    private var xAxis: XAxis

    private var legend: Legend? = null

    init {
        leftYAxis = lineChart.axisLeft
        rightYAxis = lineChart.axisRight
        xAxis = lineChart.xAxis
        initChart(lineChart)

    }

    private fun initChart(lineChart: LineChart) {
        // The custom renderer reuses the chart's viewport handler and transformer, so it maps
        // values to pixels the same way as the default one.
        lineChart.setXAxisRenderer(MyXAxisRenderer(lineChart.viewPortHandler, lineChart.rendererXAxis.transformer, lineChart.xAxis))
        // 不需要网格背景
        lineChart.setDrawGridBackground(false)

        lineChart.setBackgroundResource(R.drawable.line_chart_bg)

        lineChart.setDrawBorders(false)
        //启用/禁用双击缩放图表。
        lineChart.setDoubleTapToZoomEnabled(false)
        //摆放偏移
        lineChart.setExtraLeftOffset(20f)
        lineChart.setExtraRightOffset(20f)
        lineChart.setExtraTopOffset(35f)
        //启用/禁用图表上的所有触摸交互
        lineChart.setTouchEnabled(false)
        //description 可设置 位置 颜色 大小
        val description = Description().apply {
            text = "采购金额/万元"
            textSize = 10f
            textColor = ContextCompat.getColor(lineChart.context, R.color.color_686A72)
            // The position is in pixels and does not follow the chart's width.
            setPosition(230f, 65f)
            isEnabled = true
        }
        lineChart.description = description

        lineChart.rendererXAxis
        xAxis = lineChart.xAxis
        leftYAxis = lineChart.axisLeft
        rightYAxis = lineChart.axisRight

        xAxis.setDrawGridLines(false)    //是否绘制X轴上的网格线
        rightYAxis.setDrawGridLines(false)
        leftYAxis.apply {
            setDrawGridLines(true)  //是否绘制Y轴上的网格线
            setDrawAxisLine(false)
            enableGridDashedLine(10f, 10f, 0f) //把网格线设置成虚线
        }
        rightYAxis.isEnabled = false    //不显示右边的Y轴
        xAxis.run {
            textSize = 9f
            textColor = ContextCompat.getColor(lineChart.context, R.color.color_9EA0AA)
        }
        leftYAxis.run {
            textSize = 9f
            textColor = ContextCompat.getColor(lineChart.context, R.color.color_9EA0AA)
        }
        xAxis.position = XAxis.XAxisPosition.BOTTOM    //把X轴放在最下方
        xAxis.axisMinimum = 0f   //设置x轴的最小值
        // Steps of 1 keep labels on whole indices, so the string formatters map each label to one
        // entry.
        xAxis.granularity = 1f   //设置x轴的间隔
        leftYAxis.axisMinimum = 0f
        rightYAxis.axisMinimum = 0f

        lineChart.extraBottomOffset = 10f


        legend = lineChart.legend?.apply {
            // With no form drawn, the legend shows only the data set name.
            form = Legend.LegendForm.NONE
            textSize = 10f
            textColor = ContextCompat.getColor(lineChart.context, R.color.color_686A72)
            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            orientation = Legend.LegendOrientation.HORIZONTAL
            formToTextSpace = 30f
            yOffset = 10f
            xOffset = -20f
            setDrawInside(false)
            isEnabled = true
        }
    }


    /**
     * 初始化折线(一条线)
     */
    private fun initLineDataSet(lineDataSet: LineDataSet) {
        lineDataSet.run {
            color = ContextCompat.getColor(lineChart.context, R.color.color_6A84FF)
            setCircleColor(ContextCompat.getColor(lineChart.context, R.color.color_6A84FF))
            lineWidth = 1.5f
            circleRadius = 3.5f
            setDrawCircleHole(true)
            valueTextSize = 10f
            setDrawFilled(true)  //设置包含的范围区域填充颜色
            formLineWidth = 1f
            formSize = 15f
            setDrawValues(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER   //设置为曲线（默认直线）
        }
    }


    /**
     * 设置第一条折线的填充Drawable
     */
    fun setChartFillDrawable(drawable: Drawable?) {


        // Only the first data set gets the fill, and it must be a LineDataSet for the cast to
        // succeed.
        if (lineChart.data != null && lineChart.data.dataSetCount > 0) {
            val lineDataSet = lineChart.data.getDataSetByIndex(0) as LineDataSet
            lineDataSet.setDrawFilled(true)
            lineDataSet.fillDrawable = drawable
            lineChart.invalidate()
        }
    }


    /**
     * 描述信息
     *
     */
    fun setDescription(str: String?) {
        // A fresh Description drops the size, color and position set in initChart.
        val description = Description()
        description.text = str
        lineChart.description = description
        lineChart.invalidate()
    }


    /**
     * 设置 高限制线
     */
    fun setHighLimitLine(high: Float, name: String?, color: Int) {
        val limitLine = LimitLine(high, name ?: "高限制线")
        limitLine.run {
            lineWidth = 2f
            textSize = 10f
            lineColor = color
            textColor = color
        }
        // Limit lines accumulate, so each call adds another line and none are removed.
        leftYAxis.addLimitLine(limitLine)
        lineChart.invalidate()
    }

    /**
     * 设置低限制线
     */
    fun setLowLimitLine(low: Float, name: String?, color: Int) {
        val limitLine = LimitLine(low, name ?: "低限制线")
        limitLine.run {
            lineWidth = 2f
            textSize = 10f
            lineColor = color
            textColor = color
        }
        leftYAxis.addLimitLine(limitLine)
        lineChart.invalidate()
    }

    /**
     * 设置X轴的值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    fun setXAxisData(min: Float, max: Float, labelCount: Int) {
        xAxis.axisMinimum = min//设置x轴的最小值
        xAxis.axisMaximum = max//设置最大值
        // With force set to false the chart may draw fewer labels than requested.
        xAxis.setLabelCount(labelCount, false)//设置x轴的刻度数量
        lineChart.invalidate()
    }

    /**
     * 设置Y轴的值
     *
     * @param min
     * @param max
     * @param labelCount
     */
    fun setYAxisData(max: Float, min: Float, labelCount: Int) {
        leftYAxis.axisMaximum = max
        leftYAxis.axisMinimum = min
        leftYAxis.setLabelCount(labelCount, false)

        // The right axis is disabled but kept at the same range as the left one.
        rightYAxis.axisMaximum = max
        rightYAxis.axisMinimum = min
        rightYAxis.setLabelCount(labelCount, false)
        lineChart.invalidate()
    }


    /**
     * 显示单条折线图
     *
     * @param dataList
     * @param name
     */
    fun showLineChart(dataList: List<Float>?, name: String?) {
        if (dataList == null) {
            return
        }
        val entries = arrayListOf<Entry>()
        for (i in dataList.indices) {
            // x is the list index, so points sit on 0, 1, 2… and line up with axisMinimum 0 and
            // granularity 1.
            entries.add(Entry(i.toFloat(), dataList[i]))
        }

        val lineDataSet = LineDataSet(entries, name)
        initLineDataSet(lineDataSet)
        val lineData = LineData(lineDataSet)
        lineChart.data = lineData
    }

    /**
     * 显示普通的多条折线图。
     *
     * @param yDataList
     * @param lineNames
     * @param colors
     */
    fun showMultiNormalLineChart(yDataList: List<List<Float>>, lineNames: List<String>, colors: List<Int>) {
        val lineDataSetList = arrayListOf<ILineDataSet>()
        for (i in yDataList.indices) {
            val yDataEntity = arrayListOf<Entry>()
            for (j in yDataList[i].indices) {
                // Each point's x position is its index, as in showLineChart.
                yDataEntity.add(Entry(j.toFloat(), yDataList[i][j]))
            }
            // lineNames must have at least as many entries as yDataList.
            val lineDataSet = LineDataSet(yDataEntity, lineNames[i])
            initLineDataSet(lineDataSet)
            lineDataSetList.add(lineDataSet)
        }
        val lineData = LineData(lineDataSetList)
        lineChart.data = lineData
    }

    fun showOneLineChart(yData: List<Float>, lineName: String?, color:Int){
        val yDataEntity =  arrayListOf<Entry>()
        for (i in yData.indices){
            // Same as the multi-line version: x equals the index.
            yDataEntity.add(Entry(i.toFloat(), yData[i]))
        }

        val lineDataSet = LineDataSet(yDataEntity, lineName)
        initLineDataSet(lineDataSet)

        val lineData : LineData = LineData()
        lineData.addDataSet(lineDataSet)
        lineChart.data = lineData
    }



    fun setXAxisData(xAxisStr: List<String>?, labelCount: Int) {
        if (xAxisStr == null) {
            return
        }
        xAxis.run {
            setLabelCount(labelCount, false)//设置x轴的刻度数量
            setLabelRotationAngle(-45f)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The axis value is truncated to an index and wrapped, so with 5 labels the
                    // value 7 shows label 2. An empty list makes the modulo throw, and a negative
                    // value gives a negative index.
                    return xAxisStr[value.toInt() % xAxisStr.size]
                }
            }
        }
        lineChart.invalidate()
    }

    /**
     * 设置Y轴的值
     *
     * @param yAxisStr
     * @param labelCount
     */
    fun setYAxisData(yAxisStr: List<String>, labelCount: Int) {
        leftYAxis.setLabelCount(labelCount, false)//设置刻度数量
        leftYAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // This sets the left Y axis label count and formatter.
                return yAxisStr[value.toInt() % yAxisStr.size]
            }
        }
        lineChart.invalidate()
    }

}
