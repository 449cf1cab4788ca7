// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.utils;

import android.content.Context;

/** Keeps the application context that the library's utilities (toasts) use. */
public class X5WebUtils {
    static Context application;

    public static void init(Context context) {
        application = context.getApplicationContext();
    }
}
