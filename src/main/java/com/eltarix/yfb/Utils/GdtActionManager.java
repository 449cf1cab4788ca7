package com.eltarix.yfb.Utils;

import android.content.Context;

/**
 * Stand-in for the ad-attribution (conversion tracking) SDK calls: the SDK is not part of this
 * build, so init and start report nothing. Start-up does not wait on either call.
 */
public class GdtActionManager {

    public static void init(Context context) {
    }

    public static void start() {
    }
}
