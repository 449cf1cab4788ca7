// Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Plain line chart: keeps its data and settings and draws each data set as a plain polyline over
 * the axis ranges, with the x axis (through its renderer), borders and the description. It draws
 * no legend, y labels, values or highlights, and takes no touch input; zoom settings are kept only.
 */
public class LineChart extends View {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XAxisRenderer rendererXAxis = new XAxisRenderer(viewPortHandler, xAxis, transformer);
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private float extraLeftOffset;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float scaleMinimaX = 1f;
    private float scaleMinimaY = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public XAxisRenderer getRendererXAxis() {
        return rendererXAxis;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        rendererXAxis = renderer;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        scaleMinimaX = scaleX;
        scaleMinimaY = scaleY;
    }

    /** Draws the final chart at once (no animation). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // Data that has no data sets also shows the no-data text here. The library shows that text
        // only when the data is null.
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        // The content area is inset by a fixed 10 dp per side plus the extra offsets, and the
        // bottom gets 30 dp instead when the x axis is enabled. For example, extraBottomOffset 5
        // at density 2 gives a (5 + 30) × 2 = 70 px bottom inset. The library instead sizes these
        // margins from the legend and the axis labels, then adds the extra offsets.
        viewPortHandler.restrainViewPort((extraLeftOffset + 10) * density, (extraTopOffset + 10) * density,
                (extraRightOffset + 10) * density, (extraBottomOffset + (xAxis.isEnabled() ? 30 : 10)) * density);
        float[] bounds = data.getBounds();
        xAxis.calculate(bounds[0], bounds[1]);
        // All data sets are scaled on one y axis: the left one, unless only the right one is
        // enabled. The library scales each set on the axis it depends on.
        YAxis yAxis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        yAxis.calculate(bounds[2], bounds[3]);
        transformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), yAxis.getAxisMinimum(), yAxis.getAxisMaximum());

        rendererXAxis.setDensity(density);
        rendererXAxis.computeAxis(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), false);
        rendererXAxis.renderGridLines(canvas);
        rendererXAxis.renderAxisLine(canvas);
        rendererXAxis.renderAxisLabels(canvas);
        rendererXAxis.renderLimitLines(canvas);

        paint.setStyle(Paint.Style.STROKE);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            float[] points = new float[set.getEntryCount() * 2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                points[i * 2] = set.getEntryForIndex(i).getX();
                points[i * 2 + 1] = set.getEntryForIndex(i).getY();
            }
            transformer.pointValuesToPixel(points);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 2; i + 1 < points.length; i += 2) {
                canvas.drawLine(points[i - 2], points[i - 1], points[i], points[i + 1], paint);
            }
        }
        if (drawBorders) {
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth * density);
            canvas.drawRect(viewPortHandler.getContentRect(), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize() * density);
            MPPointF position = description.getPosition();
            if (position != null) {
                canvas.drawText(description.getText(), position.x, position.y, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(description.getText(), getWidth() - description.getXOffset() * density,
                        getHeight() - description.getYOffset() * density, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }
}
