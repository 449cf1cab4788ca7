// Stand-in for the Tencent map SDK's web-service client (com.tencent.lbssearch in tencent-map-vector-sdk): only the members this app calls.
package com.tencent.lbssearch;

import android.content.Context;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;

/** The place-name service is not rebuilt: a request answers as an unreachable service does. */
public class TencentSearch {
    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<?> listener) {
        listener.onFailure(-1, "service unreachable", new java.io.IOException("service unreachable"));
    }
}
