package com.eltarix.yfb.push.jpush

import cn.jpush.android.service.WakedResultReceiver

import com.eltarix.yfb.Utils.LogUtils

/**
 * 唤醒上报
 */
class JpushWakeReceiver : WakedResultReceiver() {

    /**
     * Logs the wake result code, then lets the base class handle it.
     */
    override fun onWake(code: Int) {
        LogUtils.e("jpush on wake = $code")
        super.onWake(code)
    }
}
