// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps.model;

/** A circle's center, radius in metres and fill colour (the plain map draws neither stroke nor z order). */
public class CircleOptions {
    private LatLng center;
    private double radius;
    private int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public double getRadius() {
        return radius;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public CircleOptions clickable(boolean clickable) {
        return this;
    }

    public CircleOptions visible(boolean visible) {
        return this;
    }

    public CircleOptions zIndex(int zIndex) {
        return this;
    }
}
