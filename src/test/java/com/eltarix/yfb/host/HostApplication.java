package com.eltarix.yfb.host;

import android.content.Context;

import com.eltarix.yfb.YfbApplication;

/**
 * The app's own application, started by the host with the app's current_env setting pointing its
 * clients at the backend stand-in (as the environment picker of the login and settings screens
 * would store it).
 */
public class HostApplication extends YfbApplication {

    @Override
    public void onCreate() {
        // Android's runtime always has a default handler (it ends the process); the app forwards to it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        getSharedPreferences("yfb_sp", Context.MODE_PRIVATE).edit()
                .putString("current_env", Backend.get().baseUrl() + "yfbNativeApp/").commit();
        super.onCreate();
    }
}
