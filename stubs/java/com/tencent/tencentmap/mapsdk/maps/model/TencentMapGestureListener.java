// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TencentMapGestureListener {
    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onDoubleTap(float x, float y);

    boolean onLongPress(float x, float y);

    boolean onFling(float x, float y);

    boolean onScroll(float x, float y);

    void onMapStable();
}
