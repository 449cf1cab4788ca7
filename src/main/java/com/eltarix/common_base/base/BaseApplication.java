package com.eltarix.common_base.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Base of the app's Application classes. Holds the running instance and its context for code that
 * has no context of its own, and sets up ARouter.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * The application context, set in onCreate. Kotlin code reads it as BaseApplication.appContext.
     */
    public static Context appContext;

    /**
     * True when this process is the app's main process (its name equals the package name).
     */
    protected boolean d;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        d = getPackageName().equals(currentProcessName());
        ARouter.init(this);
    }

    /**
     * Name of the process this code runs in, or null when the system does not list it.
     */
    private String currentProcessName() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
