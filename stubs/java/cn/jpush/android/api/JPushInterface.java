// Stand-in for the JPush Android SDK (not served by any registry reachable here; the push service is not rebuilt): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

/**
 * No push service is reachable here: init registers nothing, so the registration id stays "" (as
 * the SDK answers before registration), and tag, badge and report calls only log.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) Log.d(TAG, "init: no push service available, not registered");
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        if (debugMode) Log.d(TAG, "addTags " + sequence + " " + tags + ": not sent, no push service");
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        if (debugMode) Log.d(TAG, "deleteTags " + sequence + " " + tags + ": not sent, no push service");
    }

    public static void setBadgeNumber(Context context, int number) {
        if (debugMode) Log.d(TAG, "setBadgeNumber " + number);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        if (debugMode) Log.d(TAG, "reportNotificationOpened " + msgId + " " + whichPushSDK);
    }
}
