// Addition to the served Tencent map SDK (com.tencent.map:tencent-map-vector-sdk:4.3.9.9), which lacks this class: only the member this app calls.
package com.tencent.tencentmap.mapsdk.maps;

/**
 * Records the user's privacy consent for the map SDK. The served 4.3.9.9 SDK has no consent gate,
 * so nothing else reads it.
 */
public class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
