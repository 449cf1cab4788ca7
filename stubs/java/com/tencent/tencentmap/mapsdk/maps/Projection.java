// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion;

/** The map's scale and visible area, read from its camera when asked. */
public interface Projection {
    double metersPerPixel(double latitude);

    VisibleRegion getVisibleRegion();
}
