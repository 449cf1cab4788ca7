// Stand-in for the Tencent map SDK's web-service client (com.tencent.lbssearch in tencent-map-vector-sdk): only the members this app calls.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
