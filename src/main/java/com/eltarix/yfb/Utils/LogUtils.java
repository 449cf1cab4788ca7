/*
 * Logs to logcat under one fixed tag. d puts the caller's tag inside the message, and
 * String.valueOf prints a null message as null.
 */
package com.eltarix.yfb.Utils;

import android.util.Log;

/**
 * Debug logging to logcat under the tag "yfb".
 */
public class LogUtils {

    private static final String TAG = "yfb";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }
}
