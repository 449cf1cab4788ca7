package com.eltarix.yfb.appwalle;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

/**
 * Reads the channel written into the APK by Walle.
 */
public class ChannelReader {

    /**
     * Same fallback as ChannelEnumUtil.UNKNOW, for an APK that carries no channel.
     */
    private static final String DEFAULT_CHANNEL = "unknow_channel";

    public static String get(Context context) {
        return WalleChannelReader.getChannel(context.getApplicationContext(), DEFAULT_CHANNEL);
    }
}
