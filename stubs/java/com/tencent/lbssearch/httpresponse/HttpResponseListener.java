// Stand-in for the Tencent map SDK's web-service client (com.tencent.lbssearch in tencent-map-vector-sdk): only the members this app calls.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable error);
}
