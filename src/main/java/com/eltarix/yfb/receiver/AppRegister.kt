package com.eltarix.yfb.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tencent.mm.opensdk.openapi.WXAPIFactory

class AppRegister : BroadcastReceiver() {
    /**
     * Runs for any broadcast it receives and registers with WeChat again each time.
     */
    override fun onReceive(context: Context?, intent: Intent?) {

        // 将该app注册到微信
        val wxAPI = WXAPIFactory.createWXAPI(context, null, false)
        wxAPI.registerApp("YOUR_WX_APP_ID")
    }
}
