package com.eltarix.common_base.callback;

/**
 * 封装一层 回调
 */
public interface BaseHttpCallBack {

    /**
     * Receives the result as Object, so callers must cast it to the expected type.
     */
    void onSuccess(Object dataBeans);
}
