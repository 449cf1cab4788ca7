// Stand-in for the Tencent map SDK (tencent-map-vector-sdk, whose native map engine the host can't load): only the members this app and the served clustering utility (sdk-utilities) call.
package com.tencent.tencentmap.mapsdk.maps;

/**
 * Records the user's privacy consent for the map SDK. This map makes no requests, so nothing else reads it.
 */
public class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
