package com.eltarix.common_base.callback;

/**
 * 基础网络回调类
 * (成功+异常)
 */
public interface BaseErrorHttpCallBack extends BaseHttpCallBack {

    /**
     * Adds a failure path to the inherited onSuccess, without any error details.
     */
    void onError();
}
