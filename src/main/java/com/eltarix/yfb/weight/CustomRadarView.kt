package com.eltarix.yfb.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import rorbin.q.radarview.RadarData
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 雷达图: one vertex per vertex text, concentric layers filled in the layer colours, and each data
 * layer drawn as a polygon whose point on a vertex line lies at value / maxValue of its length.
 * With rotation enabled a drag turns the chart about its centre.
 */
class CustomRadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dataList = ArrayList<RadarData>()
    private var vertexText: List<String> = emptyList()
    private var layerColor: List<Int> = emptyList()
    private var maxValue = 1f
    private var layerLineWidth = density
    private var layerLineColor = Color.parseColor("#D2D8E2")
    private var vertexLineWidth = density
    private var rotationEnable = true
    /** angle of the first vertex, in radians; -90° puts it at the top */
    private var startAngle = (-Math.PI / 2).toFloat()
    private var lastTouchAngle = 0f

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * density
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
    }
    private val path = Path()

    fun addData(data: RadarData) {
        dataList.add(data)
        invalidate()
    }

    fun setRotationEnable(enable: Boolean) {
        rotationEnable = enable
    }

    fun setLayerColor(colors: List<Int>) {
        layerColor = colors
        invalidate()
    }

    fun setVertexText(texts: List<String>) {
        vertexText = texts
        invalidate()
    }

    fun setMaxValue(max: Float) {
        maxValue = max
        invalidate()
    }

    fun setLayerLineWidth(width: Float) {
        layerLineWidth = width
        invalidate()
    }

    fun setVertexLineWidth(width: Float) {
        vertexLineWidth = width
        invalidate()
    }

    fun setLayerLineColor(color: Int) {
        layerLineColor = color
        invalidate()
    }

    private fun vertexCount(): Int =
        if (vertexText.isNotEmpty()) vertexText.size else dataList.maxOfOrNull { it.value.size } ?: 0

    private fun point(index: Int, count: Int, r: Float, cx: Float, cy: Float): PointF {
        val angle = startAngle + (2 * Math.PI * index / count).toFloat()
        return PointF(cx + r * cos(angle), cy + r * sin(angle))
    }

    private fun polygon(count: Int, cx: Float, cy: Float, radiusOf: (Int) -> Float): Path {
        path.reset()
        for (i in 0 until count) {
            val p = point(i, count, radiusOf(i), cx, cy)
            if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
        }
        path.close()
        return path
    }

    override fun onDraw(canvas: Canvas) {
        val count = vertexCount()
        if (count < 3) return
        val cx = width / 2f
        val cy = height / 2f
        // room for the vertex texts around the chart
        val radius = min(width, height) / 2f - textPaint.textSize * 2
        if (radius <= 0) return
        val layers = if (layerColor.isNotEmpty()) layerColor.size else 4

        // layers from the outside in, so each inner one paints over the outer
        for (layer in layers downTo 1) {
            val r = radius * layer / layers
            fillPaint.color = if (layerColor.isNotEmpty()) layerColor[layer - 1] else Color.TRANSPARENT
            canvas.drawPath(polygon(count, cx, cy) { r }, fillPaint)
            if (layerLineWidth > 0) {
                linePaint.color = layerLineColor
                linePaint.strokeWidth = layerLineWidth
                canvas.drawPath(polygon(count, cx, cy) { r }, linePaint)
            }
        }
        if (vertexLineWidth > 0) {
            linePaint.color = layerLineColor
            linePaint.strokeWidth = vertexLineWidth
            for (i in 0 until count) {
                val p = point(i, count, radius, cx, cy)
                canvas.drawLine(cx, cy, p.x, p.y, linePaint)
            }
        }
        for (data in dataList) {
            val values = data.value
            val radiusOf = { i: Int ->
                val v = values.getOrNull(i) ?: 0f
                radius * (v / maxValue).coerceIn(0f, 1f)
            }
            fillPaint.color = data.color
            fillPaint.alpha = 0x66
            canvas.drawPath(polygon(count, cx, cy, radiusOf), fillPaint)
            linePaint.color = data.color
            linePaint.strokeWidth = 1.5f * density
            canvas.drawPath(polygon(count, cx, cy, radiusOf), linePaint)
        }
        for (i in vertexText.indices) {
            val p = point(i, count, radius + textPaint.textSize, cx, cy)
            canvas.drawText(vertexText[i], p.x, p.y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!rotationEnable) return super.onTouchEvent(event)
        val angle = atan2(event.y - height / 2f, event.x - width / 2f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouchAngle = angle
            MotionEvent.ACTION_MOVE -> {
                startAngle += angle - lastTouchAngle
                lastTouchAngle = angle
                invalidate()
            }
        }
        return true
    }
}
