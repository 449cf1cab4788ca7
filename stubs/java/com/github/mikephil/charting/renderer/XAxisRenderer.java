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
 * Draws the x axis below the content area: axis line, grid lines, labels and limit lines. The
 * app's subclass overrides the library's short member names, kept here: fields a (viewport),
 * e (label paint), h (axis); methods a (compute label values), b (size labels), f (grid paint),
 * e (draw labels), d (draw one label), c (draw one grid line).
 */
public class XAxisRenderer {
    protected ViewPortHandler a;
    protected Paint e = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected XAxis h;
    private final Transformer transformer;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density = 1f;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        a = viewPortHandler;
        h = xAxis;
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

    public void computeAxis(float min, float max, boolean inverted) {
        a(min, max);
    }

    /** Label values from min to max: about labelCount steps, each a multiple of the granularity. */
    protected void a(float min, float max) {
        float range = Math.abs(max - min);
        int count = h.getLabelCount();
        float interval = count <= 1 || range == 0 ? Math.max(range, 1) : range / (count - 1);
        if (h.isGranularityEnabled() && h.getGranularity() > 0) {
            interval = (float) Math.ceil(interval / h.getGranularity()) * h.getGranularity();
        }
        float first = h.isForceLabelsEnabled() ? min : (float) Math.ceil(min / interval) * interval;
        int n = 0;
        for (float v = first; v <= max + interval * 1e-4f && n < 100; v += interval) n++;
        h.mEntryCount = n;
        h.mEntries = new float[n];
        h.mCenteredEntries = new float[n];
        for (int i = 0; i < n; i++) {
            h.mEntries[i] = first + i * interval;
            h.mCenteredEntries[i] = h.mEntries[i] + interval / 2f;
        }
        b();
    }

    /** Label paint from the axis text settings. */
    protected void b() {
        e.setTextSize(h.getTextSize() * density);
        e.setColor(h.getTextColor());
    }

    /** Grid paint from the axis grid settings. */
    protected void f() {
        gridPaint.setColor(h.getGridColor());
        gridPaint.setStrokeWidth(h.getGridLineWidth());
        gridPaint.setPathEffect(h.getGridDashPathEffect());
    }

    public void renderAxisLabels(Canvas c) {
        if (!h.isEnabled()) return;
        b();
        e(c, a.getContentRect().bottom + h.getYOffset() * density, new MPPointF(0.5f, 0f));
    }

    /** Draws each label centred under its value at height pos. */
    protected void e(Canvas c, float pos, MPPointF anchor) {
        float[] positions = new float[h.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = h.isCenterAxisLabelsEnabled() ? h.mCenteredEntries[i / 2] : h.mEntries[i / 2];
        }
        transformer.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            if (!a.isInBoundsX(positions[i])) continue;
            String label = h.getValueFormatter().getAxisLabel(h.mEntries[i / 2], h);
            d(c, label, positions[i], pos, anchor, h.getLabelRotationAngle());
        }
    }

    /** Draws a label with its anchor point at (x, y), rotated by angleDegrees around it. */
    protected void d(Canvas c, String label, float x, float y, MPPointF anchor, float angleDegrees) {
        if (label == null) return;
        float width = Utils.calcTextWidth(e, label);
        float height = e.getTextSize();
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(label, x - width * anchor.x, y - height * anchor.y + height, e);
        c.restore();
    }

    public void renderAxisLine(Canvas c) {
        if (!h.isEnabled() || !h.isDrawAxisLineEnabled()) return;
        linePaint.setColor(h.getAxisLineColor());
        linePaint.setStrokeWidth(h.getAxisLineWidth());
        linePaint.setPathEffect(h.getAxisLineDashPathEffect());
        RectF content = a.getContentRect();
        c.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
    }

    public RectF getGridClippingRect() {
        RectF rect = new RectF(a.getContentRect());
        rect.inset(-h.getGridLineWidth(), 0);
        return rect;
    }

    public void renderGridLines(Canvas c) {
        if (!h.isEnabled() || !h.isDrawGridLinesEnabled()) return;
        f();
        float[] positions = new float[h.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) positions[i] = h.mEntries[i / 2];
        transformer.pointValuesToPixel(positions);
        Path path = new Path();
        c.save();
        c.clipRect(getGridClippingRect());
        for (int i = 0; i < positions.length; i += 2) c(c, positions[i], positions[i + 1], path);
        c.restore();
    }

    /** A vertical grid line at x across the content area. */
    protected void c(Canvas c, float x, float y, Path gridLinePath) {
        RectF content = a.getContentRect();
        gridLinePath.moveTo(x, content.bottom);
        gridLinePath.lineTo(x, content.top);
        c.drawPath(gridLinePath, gridPaint);
        gridLinePath.reset();
    }

    public void renderLimitLines(Canvas c) {
        for (LimitLine limitLine : h.getLimitLines()) {
            if (!limitLine.isEnabled()) continue;
            float[] position = {limitLine.getLimit(), 0};
            transformer.pointValuesToPixel(position);
            renderLimitLineLine(c, limitLine, position);
            renderLimitLineLabel(c, limitLine, position, 2f + limitLine.getYOffset());
        }
    }

    public void renderLimitLineLine(Canvas c, LimitLine limitLine, float[] position) {
        RectF content = a.getContentRect();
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
                a.getContentRect().top + labelPadding + paint.getTextSize(), paint);
    }
}
