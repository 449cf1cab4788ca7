package com.eltarix.common_base.callback;

/**
 * 统一 String 回调接口
 */
public interface CommonStringCallback {

    /**
     * Delivers a single string result; no failure path is defined here.
     */
    void onSuccess(String str);
}
