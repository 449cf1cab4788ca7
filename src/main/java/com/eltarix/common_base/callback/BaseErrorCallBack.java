package com.eltarix.common_base.callback;

/**
 * 基础的错误回调，无数据回调，只是告诉结果
 */
public interface BaseErrorCallBack {

    /**
     * Signals only that the operation failed; no error details are passed.
     */
    void onError();
}
