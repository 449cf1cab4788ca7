package com.eltarix.yfb.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.eltarix.common_base.util.ChannelEnumUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;

public class UMUtils {
    private static HashMap<String, Object> eventMap;



    /**
     * Always returns two slots. Both stay null when context is null. If a lookup throws, that slot
     * and any after it stay null.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] devices = new String[2];
        try {
            if (context != null) {
                devices[0] = DeviceConfig.getDeviceIdForGeneral(context);
                devices[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return devices;
    }


    @SuppressLint("MissingPermission")
    public static void onEventObject(Context context, String key, String value, String tag) {
        // A new map is built on every call, so the static field only ever holds the last event's
        // attributes.
        eventMap = new HashMap<>();
        // An empty or null channel, coding or ROM name is reported as "unknow".
        eventMap.put("yfb_channel", TextUtils.isEmpty(ChannelEnumUtil.getChannel()) ? "unknow" : ChannelEnumUtil.getChannel());
        LogUtils.e(TextUtils.isEmpty(ChannelEnumUtil.getChannel()) ? "unknow" : ChannelEnumUtil.getChannel());
        eventMap.put("channel_coding", TextUtils.isEmpty(ChannelEnumUtil.getCoding()) ? "unknow" : ChannelEnumUtil.getCoding());
        eventMap.put("rom", !TextUtils.isEmpty(RomUtils.getRomInfo().getName()) ? RomUtils.getRomInfo().getName() : "unknow");
        // status and tag are added only when non-empty, so the two shorter overloads send neither.
        if (!TextUtils.isEmpty(value))
            eventMap.put("status", value);
        if (!TextUtils.isEmpty(tag))
            eventMap.put("tag", tag);
        MobclickAgent.onEventObject(context, key, eventMap);
    }

    public static void onEventObject(Context context, String key, String value) {
        onEventObject(context, key, value, null);
    }

    public static void onEventObject(Context context, String key) {
        onEventObject(context, key, null, null);
    }
}
