package com.eltarix.yfb.push.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.push.HmsMessaging;
import com.eltarix.yfb.Utils.LogUtils;
import com.eltarix.yfb.Utils.NetUtil;
import com.eltarix.yfb.Utils.RomUtils;
import com.eltarix.yfb.Utils.RxSchedulers;
import com.eltarix.yfb.Utils.SPUtils;
import com.eltarix.yfb.api.RetrofitNocacheApi;
import com.eltarix.yfb.bean.JpushBean;

/**
 * Sets up push channels and reports notification clicks. Its state is read from SPUtils when an
 * instance is built.
 */
public class PushManager {
    private JpushBean jpushBean;
    private static final String HUAWEI_P30_PRO = "VOG-AL00";
    private static final String HUAWEI_P30_PRO1 = "VOG-AL10";
    private static String registrationId;

    private PushManager() {
        // registrationId is static, so each new instance overwrites the value seen by all
        // instances.
        registrationId = SPUtils.getInstance().getString("registrationId");
        String jpushMessageJson = SPUtils.getInstance().getString("JMessageExtra");
        Gson gson = new GsonBuilder().create();
        LogUtils.e("jpushMessageJson:" + jpushMessageJson);
        // An empty stored JMessageExtra means there is no pending message, and jpushBean stays
        // null.
        if (!TextUtils.isEmpty(jpushMessageJson))
            jpushBean = gson.fromJson(jpushMessageJson, JpushBean.class);
    }

    /**
     * Returns a new instance on every call, so stored values are re-read each time.
     */
    public static PushManager getInstance() {

        return new PushManager();
    }

    private void huaweiPushInit(Context context) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);

    }


    private void jpushInit(Context context) {
        //初始化
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        //授权收集设备与应用的信息
        JCollectionAuth.setAuth(context, true);

        //获取极光推送RegId并存储
        SPUtils.getInstance().putString("registrationId", JPushInterface.getRegistrationID(context));
        LogUtils.e("jpush getregid:" + JPushInterface.getRegistrationID(context));

    }


    /**
     * 获得极光推送返回的pushLogId
     */
    public String getPushLogId() {

        // Returns null when no message was stored.
        if (jpushBean == null) return null;
        LogUtils.e("getPushLogId:" + jpushBean.n_extras.pushLogId);

        return jpushBean.n_extras.pushLogId;

    }

    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Reports a click with status 1 to both the jg and app push-log endpoints. Nothing is sent
     * without network.
     */
    public void pushClickMsgCallback(String pushLogId) {
        new Thread(() -> {
            try {

                if (!NetUtil.hasNet())
                    return;

                RetrofitNocacheApi.Companion.getInstance()
                        .getService()
                        .jgUpdatePushLogStatus(1, pushLogId)
                        .compose(RxSchedulers.ob_io_main())
                        .subscribe();

                RetrofitNocacheApi.Companion.getInstance()
                        .getService()
                        .appUpdatePushLogStatus(1, pushLogId)
                        .compose(RxSchedulers.ob_io_main())
                        .subscribe();


            } catch (Exception e) {
                e.printStackTrace();
            }

        }).start();

    }

    /**
     * JPush is always initialised. HMS auto-init is enabled only on the two listed device models.
     */
    public void pushInit(Context context) {
        //jpush初始化
        jpushInit(context);
        if (TextUtils.equals(HUAWEI_P30_PRO, RomUtils.getDeviceModel()) || TextUtils.equals(HUAWEI_P30_PRO1, RomUtils.getDeviceModel())) {
            huaweiPushInit(context);
        }


    }
}
