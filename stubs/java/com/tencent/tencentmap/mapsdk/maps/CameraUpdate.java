// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/** A camera move: the position it ends at. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
