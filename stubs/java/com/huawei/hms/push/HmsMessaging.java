// Stand-in for Huawei HMS Push (not served by any registry reachable here; the push service is not rebuilt): only the members this app calls.
package com.huawei.hms.push;

import android.content.Context;

/** Push settings; without HMS core no token is ever issued, whatever auto-init says. */
public class HmsMessaging {
    private static HmsMessaging instance;
    private boolean autoInitEnabled;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) instance = new HmsMessaging();
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
