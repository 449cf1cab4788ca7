// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLngBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }
}
