// Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this app calls.
package com.github.mikephil.charting.components;

/** A vertical axis: its limits set the drawn value range; this plain chart draws no y labels. */
public class YAxis extends AxisBase {
}
