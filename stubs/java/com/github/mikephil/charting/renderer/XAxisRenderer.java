// Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x axis below the content area: axis line, grid lines, labels and limit lines.
 */
public class XAxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected XAxis mXAxis;
    private final Transformer transformer;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density = 1f;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        transformer = trans;
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public Transformer getTransformer() {
        return transformer;
    }

    /** Pixel density for dp sizes; the chart sets it before drawing. */
    public void setDensity(float density) {
        this.density = density;
    }

    /**
     * The inverted flag is ignored, and min and max are used as given; MPAndroidChart's renderer
     * first replaces them with the visible range when the content is zoomed or panned.
     */
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(min, max);
    }

    /** Label values from min to max: about labelCount steps, each a multiple of the granularity. */
    protected void computeAxisValues(float min, float max) {
        float range = Math.abs(max - min);
        int count = mXAxis.getLabelCount();
        // The spacing is range / (labelCount - 1), so a 0..10 range with 6 labels gives 2, a first
        // label of ceil(0 / 2) * 2 = 0, and six labels 0, 2, …, 10. The library divides by
        // labelCount instead and rounds the result to a significant step, so its labels can
        // differ.
        float interval = count <= 1 || range == 0 ? Math.max(range, 1) : range / (count - 1);
        if (mXAxis.isGranularityEnabled() && mXAxis.getGranularity() > 0) {
            interval = (float) Math.ceil(interval / mXAxis.getGranularity()) * mXAxis.getGranularity();
        }
        float first = mXAxis.isForceLabelsEnabled() ? min : (float) Math.ceil(min / interval) * interval;
        int n = 0;
        for (float v = first; v <= max + interval * 1e-4f && n < 100; v += interval) n++;
        mXAxis.mEntryCount = n;
        mXAxis.mEntries = new float[n];
        mXAxis.mCenteredEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mXAxis.mEntries[i] = first + i * interval;
            mXAxis.mCenteredEntries[i] = mXAxis.mEntries[i] + interval / 2f;
        }
        computeSize();
    }

    /** Label paint from the axis text settings. */
    protected void computeSize() {
        // The size is converted from dp here at draw time, whereas the library's setTextSize
        // already stores pixels.
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize() * density);
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
    }

    /** Grid paint from the axis grid settings. */
    protected void setupGridPaint() {
        gridPaint.setColor(mXAxis.getGridColor());
        gridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        gridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        computeSize();
        // Labels always go below the content area, whatever the axis position, whereas the library
        // draws them at the top, the bottom or both according to XAxisPosition.
        drawLabels(c, mViewPortHandler.getContentRect().bottom + mXAxis.getYOffset() * density, new MPPointF(0.5f, 0f));
    }

    /** Draws each label centred under its value at height pos. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        transformer.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            if (!mViewPortHandler.isInBoundsX(positions[i])) continue;
            String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);
            drawLabel(c, label, positions[i], pos, anchor, mXAxis.getLabelRotationAngle());
        }
    }

    /** Draws a label with its anchor point at (x, y), rotated by angleDegrees around it. */
    protected void drawLabel(Canvas c, String label, float x, float y, MPPointF anchor, float angleDegrees) {
        if (label == null) return;
        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
        float height = mAxisLabelPaint.getTextSize();
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(label, x - width * anchor.x, y - height * anchor.y + height, mAxisLabelPaint);
        c.restore();
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        linePaint.setColor(mXAxis.getAxisLineColor());
        linePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        linePaint.setPathEffect(mXAxis.getAxisLineDashPathEffect());
        RectF content = mViewPortHandler.getContentRect();
        c.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
    }

    public RectF getGridClippingRect() {
        RectF rect = new RectF(mViewPortHandler.getContentRect());
        rect.inset(-mXAxis.getGridLineWidth(), 0);
        return rect;
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        setupGridPaint();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) positions[i] = mXAxis.mEntries[i / 2];
        transformer.pointValuesToPixel(positions);
        Path path = new Path();
        c.save();
        c.clipRect(getGridClippingRect());
        for (int i = 0; i < positions.length; i += 2) drawGridLine(c, positions[i], positions[i + 1], path);
        c.restore();
    }

    /** A vertical grid line at x across the content area. */
    protected void drawGridLine(Canvas c, float x, float y, Path gridLinePath) {
        RectF content = mViewPortHandler.getContentRect();
        gridLinePath.moveTo(x, content.bottom);
        gridLinePath.lineTo(x, content.top);
        c.drawPath(gridLinePath, gridPaint);
        gridLinePath.reset();
    }

    public void renderLimitLines(Canvas c) {
        for (LimitLine limitLine : mXAxis.getLimitLines()) {
            if (!limitLine.isEnabled()) continue;
            float[] position = {limitLine.getLimit(), 0};
            transformer.pointValuesToPixel(position);
            renderLimitLineLine(c, limitLine, position);
            renderLimitLineLabel(c, limitLine, position, 2f + limitLine.getYOffset());
        }
    }

    public void renderLimitLineLine(Canvas c, LimitLine limitLine, float[] position) {
        RectF content = mViewPortHandler.getContentRect();
        linePaint.setColor(limitLine.getLineColor());
        linePaint.setStrokeWidth(limitLine.getLineWidth());
        linePaint.setPathEffect(null);
        c.drawLine(position[0], content.bottom, position[0], content.top, linePaint);
    }

    public void renderLimitLineLabel(Canvas c, LimitLine limitLine, float[] position, float labelPadding) {
        if (limitLine.getLabel() == null || limitLine.getLabel().isEmpty()) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(limitLine.getTextColor());
        paint.setTextSize(limitLine.getTextSize() * density);
        c.drawText(limitLine.getLabel(), position[0] + limitLine.getLineWidth() + limitLine.getXOffset(),
                mViewPortHandler.getContentRect().top + labelPadding + paint.getTextSize(), paint);
    }
}
