package com.eltarix.yfb.push.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.eltarix.common_base.util.ActManager;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.bean.JpushBean;
import com.eltarix.yfb.bean.JpushMsgBean;
import com.eltarix.yfb.ui.AppStartActivity;

/**
 * 极光推送接收器
 */

public class JpushReceiver extends JPushMessageService {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e("JpushReceiver onAliasOperatorResult:" + jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e("JpushReceiver onCheckTagOperatorResult:" + jPushMessage.toString());
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils.e("JpushReceiver onCommandResult:" + cmdMessage.toString());
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtils.e("JpushReceiver onConnected:");
        super.onConnected(context, b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.e("JpushReceiver onMessage:" + customMessage.toString());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e("JpushReceiver onMobileNumberOperatorResult:" + jPushMessage.toString());
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.e("JpushReceiver on    NotifyMessageArrived:" + notificationMessage.notificationExtras);
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtils.e("JpushReceiver onNotifyMessageDismiss:" + notificationMessage.notificationExtras);
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    /**
     * Push type 18 opens the tender detail page directly. Anything else pops the open activities
     * and restarts at AppStartActivity with the message serialized as JMessageExtra. Any
     * exception, including malformed extras JSON, is swallowed, so the tap then does nothing.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtils.e("JpushReceiver onNotifyMessageOpened:" + message.toString());
        try {

            JpushBean jPushMessageKeyBean = new JpushBean();
            Bundle bundle;
            Gson gson = new GsonBuilder().create();
            jPushMessageKeyBean.msg_id = message.msgId;
            jPushMessageKeyBean.n_content = message.notificationContent;
            // The extras JSON is parsed into JpushMsgBean, and the nested pushInfo is unpacked
            // through setPushInfobean before pushType is read.
            JpushMsgBean jpushMsgBean = gson.fromJson(message.notificationExtras, JpushMsgBean.class);
            jPushMessageKeyBean.n_extras = jpushMsgBean;
            if (jpushMsgBean != null) {
                jpushMsgBean.setPushInfobean(jpushMsgBean.pushInfo);
            }
            if (jpushMsgBean != null && jpushMsgBean.pushInfobean.pushType == 18) {
                // The route string and the extra keys are matched by name, so they must agree with
                // the target page.
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withString("contentid", jpushMsgBean.pushInfobean.contentids)
                        .withString("purchaseId", jpushMsgBean.pushInfobean.purchaseId)
                        .navigation(ActManager.Instance().currentActivity());
            } else {
                ActManager.Instance().popAllActivityNoExit();
                Intent intent = new Intent(context, AppStartActivity.class);
                bundle = new Bundle();
                jPushMessageKeyBean.msg_id = message.msgId;
                jPushMessageKeyBean.n_content = message.notificationContent;
                jPushMessageKeyBean.n_extras = gson.fromJson(message.notificationExtras, JpushMsgBean.class);
                jPushMessageKeyBean.n_title = message.notificationTitle;
                // notificationType is narrowed to a byte, so values outside -128..127 wrap around.
                jPushMessageKeyBean.rom_type = (byte) message.notificationType;
                // The bundle key matches the "JMessageExtra" key that PushManager parses back into
                // JpushBean, so the field names must stay aligned.
                String json = gson.toJson(jPushMessageKeyBean);
                if (!TextUtils.isEmpty(json)) {
                    bundle.putString("JMessageExtra", json);
                }
                intent.putExtras(bundle);
                // NEW_TASK is needed to start an activity from a non-activity Context. CLEAR_TOP
                // reuses an existing AppStartActivity instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        LogUtils.e("JpushReceiver onRegister:" + s);
        // Stored under "registrationId", the key that PushManager reads in its constructor.
        SPUtils.getInstance().putString("registrationId", s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.e("JpushReceiver onTagOperatorResult:" + jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }
}
