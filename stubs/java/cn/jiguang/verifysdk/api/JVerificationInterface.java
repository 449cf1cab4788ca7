// Stand-in for the JVerification SDK (not served by any registry reachable here; one-key login is not rebuilt): only the members this app calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One-key login through the carrier is not available here. Init succeeds (code 8000), but
 * checkVerifyEnable answers false, and preLogin and loginAuth report "not available" with the
 * SDK's failure codes (7001 and 6001) on the main thread, so the app falls back to SMS login.
 */
public class JVerificationInterface {
    public static final String NOT_AVAILABLE = "one-key login is not available in this build";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean initSuccess;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = true;
        if (callback != null) MAIN.post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) MAIN.post(() -> listener.onResult(7001, NOT_AVAILABLE, null));
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) MAIN.post(() -> listener.onResult(6001, NOT_AVAILABLE, null, null));
    }

    /** No login page is ever shown, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) MAIN.post(() -> callback.onResult(0, "no login page shown"));
    }
}
