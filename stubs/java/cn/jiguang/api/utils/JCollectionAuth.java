// Stand-in for the JCore SDK (not served by any registry reachable here; the service is not rebuilt): only the members this app calls.
package cn.jiguang.api.utils;

import android.content.Context;

/** Whether the user allowed the SDK to collect device data; kept, though nothing collects here. */
public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
