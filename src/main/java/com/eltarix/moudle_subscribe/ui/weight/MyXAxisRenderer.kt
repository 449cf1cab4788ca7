package com.eltarix.moudle_subscribe.ui.weight

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Every override except drawLabels only delegates to super. trans is kept here to turn label
 * values into pixels in drawLabels.
 */
class MyXAxisRenderer(private val viewPortHandler: ViewPortHandler, private val trans: Transformer, private val xAxis: XAxis) :
        XAxisRenderer(viewPortHandler, xAxis, trans) {


    override fun computeAxis(min: Float, max: Float, inverted: Boolean) {
        super.computeAxis(min, max, inverted)
    }

    override fun computeSize() {
        super.computeSize()
    }

    override fun computeAxisValues(min: Float, max: Float) {
        super.computeAxisValues(min, max)
    }

    override fun setupGridPaint() {
        super.setupGridPaint()
    }

    override fun drawLabels(c: Canvas?, fixedPosition: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees: Float = mXAxis.labelRotationAngle
        val centeringEnabled: Boolean = mXAxis.isCenterAxisLabelsEnabled
        // Interleaved x,y pairs, so 3 entries give 6 floats. Only the even (x) slots are filled
        // and y stays 0.
        val positions = FloatArray(mXAxis.mEntryCount * 2)
        run {
            var i = 0
            while (i < positions.size) {

                // only fill x values
                if (centeringEnabled) {
                    // Centered positions are used here, but the label text below still reads
                    // mXAxis.mEntries at the same index.
                    positions[i] = mXAxis.mCenteredEntries[i / 2]
                } else {
                    positions[i] = mXAxis.mEntries[i / 2]
                }
                i += 2
            }
        }
        // Converts the pairs to pixel coordinates in place.
        trans.pointValuesToPixel(positions)

        run {
            var i = 0
            while (i < positions.size) {
                var x = positions[i]
                // Labels failing mViewPortHandler.isInBoundsX(x) are not drawn at all.
                if (mViewPortHandler.isInBoundsX(x)) {
                    val label: String = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries.get(i / 2), mXAxis)
                    if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                        // avoid clipping of the last
                        if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                            val width: Float =
                                    Utils.calcTextWidth(mAxisLabelPaint, label).toFloat()
                            if (width > mViewPortHandler.offsetRight() * 2
                                    && x + width > mViewPortHandler.getChartWidth()
                            ) x -= width / 2
                        } else if (i == 0) { // avoid clipping of the first
                            // The first label moves right by half its width; a 40px label shifts
                            // 20px.
                            val width: Float = Utils.calcTextWidth(mAxisLabelPaint, label).toFloat()
                            x += width / 2
                        }
                    }
                    // labels are drawn 35px to the left of their position
                    drawLabel(
                            c, label, x - 35, fixedPosition, anchor,
                            labelRotationAngleDegrees
                    )
                }
                // Steps by 2 so each entry's x slot is visited once.
                i += 2
            }
        }
    }

    override fun drawLabel(
        c: Canvas?, label: String?, x: Float, fixedPosition: Float,
        anchor: MPPointF?, angleDegrees: Float
    ) {
        super.drawLabel(c, label, x, fixedPosition, anchor, angleDegrees)
    }

    override fun renderLimitLines(c: Canvas?) {
        super.renderLimitLines(c)
    }

    override fun renderLimitLineLine(
            c: Canvas?,
            limitLine: LimitLine?,
            position: FloatArray?
    ) {
        super.renderLimitLineLine(c, limitLine, position)
    }

    override fun renderLimitLineLabel(
            c: Canvas?,
            limitLine: LimitLine?,
            position: FloatArray?,
            labelPadding: Float
    ) {
        super.renderLimitLineLabel(c, limitLine, position, labelPadding)
    }

    override fun renderAxisLine(c: Canvas?) {
        super.renderAxisLine(c)
    }

    override fun renderAxisLabels(c: Canvas?) {
        super.renderAxisLabels(c)
    }

    override fun getGridClippingRect(): RectF {
        return super.getGridClippingRect()
    }

    override fun renderGridLines(c: Canvas?) {
        super.renderGridLines(c)
    }

    override fun drawGridLine(c: Canvas?, x: Float, y: Float, gridLinePath: Path?) {
        super.drawGridLine(c, x, y, gridLinePath)
    }
}
