// Stand-in for the Tencent map SDK's web-service client (com.tencent.lbssearch in tencent-map-vector-sdk): only the members this app calls.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
    }
}
