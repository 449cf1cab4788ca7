// Stand-in for the Tencent map SDK's web-service client (com.tencent.lbssearch in tencent-map-vector-sdk): only the members this app calls.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    public Geo2AddressParam(LatLng location) {
    }
}
