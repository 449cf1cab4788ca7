// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.utils;

/** Library log switch (this stand-in writes no logs of its own). */
public class X5LogUtils {
    private static boolean isLog;

    public static void setIsLog(boolean log) {
        isLog = log;
    }
}
