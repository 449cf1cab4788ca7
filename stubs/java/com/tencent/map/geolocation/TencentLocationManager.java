// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation): the served SDK
// (TencentLocationSdk-openplatform 7.2.8) lacks setUserAgreePrivacy, which the app calls before it asks for a fix,
// so this class takes the served one's place with only the members the app calls. The device's location is not
// rebuilt: this host has none, so a request answers its listener on the given looper with no location.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TencentLocationManager {

    private static TencentLocationManager instance;
    private static boolean userAgreePrivacy;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        String reason = userAgreePrivacy ? "no location on this host" : "privacy not agreed";
        new Handler(looper).post(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, reason));
        return 0;
    }
}
