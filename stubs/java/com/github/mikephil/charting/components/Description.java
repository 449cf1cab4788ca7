// Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

/** Text drawn on the chart: at the given position, or by default at the bottom right. */
public class Description extends ComponentBase {
    private String text = "Description Label";
    private MPPointF position;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(float x, float y) {
        position = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return position;
    }
}
