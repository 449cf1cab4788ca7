// Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this app calls.
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels of the content area for the ranges set in prepare. */
public class Transformer {
    protected final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1;
    private float yMin;
    private float yRange = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax - xMin == 0 ? 1 : xMax - xMin;
        this.yMin = yMin;
        this.yRange = yMax - yMin == 0 ? 1 : yMax - yMin;
    }

    /** Converts interleaved x,y value pairs to pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        android.graphics.RectF content = viewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = content.left + (pts[i] - xMin) / xRange * content.width();
            pts[i + 1] = content.bottom - (pts[i + 1] - yMin) / yRange * content.height();
        }
    }
}
