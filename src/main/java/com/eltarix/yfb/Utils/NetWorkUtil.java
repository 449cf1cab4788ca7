package com.eltarix.yfb.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltarix.common_base.base.BaseApplication;

/**
 * Network state checks.
 */
public class NetWorkUtil {

    /**
     * Whether a network connection is up. A null context falls back to the application context.
     */
    public static boolean hasNet(Context context) {
        Context ctx = context != null ? context : BaseApplication.getAppContext();
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same check for callers that hold something which may be a Context (e.g. an MVP view); when
     * it is not one, the application context is used.
     */
    public static boolean isNetConnected(Object owner) {
        return hasNet(owner instanceof Context ? (Context) owner : null);
    }
}
