// Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The points of one line and how to draw them; this plain chart draws the line in its colour and width. */
public class LineDataSet implements ILineDataSet {
    public enum Mode {LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER}

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircleHole = true;
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawVerticalHighlight = true;
    private boolean drawHorizontalHighlight = true;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillAlpha = 85;
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private float formLineWidth = Float.NaN;
    private float formSize = Float.NaN;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Stored as given, whereas MPAndroidChart clamps the width to 0–10 and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Stored as given, whereas the library converts the radius from dp to pixels and ignores
     * values below 1.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawVerticalHighlight = enabled;
        drawHorizontalHighlight = enabled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    /**
     * Empty here, whereas MPAndroidChart clears the line's dash effect; this stub has no dash
     * effect to clear.
     */
    public void disableDashedLine() {
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * Stored as given in dp, whereas the library converts the size to pixels when it is set.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
