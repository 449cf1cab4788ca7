package com.eltarix.yfb.push.huawei;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.SPUtils;

/**
 * Receives HMS push callbacks. Apart from onNewToken, each callback only logs.
 */
public class YfbHmsMessageService extends HmsMessageService {

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        LogUtils.e("huawei push:onDeletedMessages ");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtils.e("huawei push:onMessageReceived :" + String.valueOf(remoteMessage.getNotification()));
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The new token is stored under "pushId" so that later code can read it through SPUtils.
        SPUtils.getInstance().putString("pushId", s);
        LogUtils.e("huawei push:onNewToken: " + s);
    }

    @Override
    public void onTokenError(Exception e) {
        LogUtils.e("huawei push:onTokenError ");
    }
}
