// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation): the served SDK
// (TencentLocationSdk-openplatform 7.2.8) lacks setUserAgreePrivacy, which the app calls before it asks for a fix,
// so this class takes the served one's place with only the members the app calls. A request answers its listener
// on the given looper with the device's last known fix from Android's LocationManager (GPS, then network), or with
// an error when the user has not agreed, the app may not read the location or the device has none.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Proxy;

public final class TencentLocationManager {

    private static boolean userAgreePrivacy;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    /** A manager reading the location of the caller's application (the host keeps one class loader for all tests). */
    public static TencentLocationManager getInstance(Context context) {
        return new TencentLocationManager(context.getApplicationContext());
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Location fix = userAgreePrivacy ? lastKnownFix() : null;
        String reason = userAgreePrivacy ? "no location on this device" : "privacy not agreed";
        TencentLocation location = fix == null ? null : (TencentLocation) Proxy.newProxyInstance(TencentLocation.class.getClassLoader(),
                new Class<?>[]{TencentLocation.class}, (proxy, method, args) -> method.getName().equals("getLatitude")
                        ? (Object) fix.getLatitude() : method.getName().equals("getLongitude") ? (Object) fix.getLongitude() : null);
        new Handler(looper).post(() -> listener.onLocationChanged(location,
                location == null ? TencentLocation.ERROR_UNKNOWN : TencentLocation.ERROR_OK, location == null ? reason : "OK"));
        return 0;
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
