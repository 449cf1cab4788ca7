// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface Marker {
    MarkerOptions getOptions();

    String getSnippet();

    LatLng getPosition();

    void setPosition(LatLng position);

    void setIcon(BitmapDescriptor icon);

    void showInfoWindow();

    void remove();
}
