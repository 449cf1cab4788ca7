package com.eltarix.common_base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.eltarix.common_base.base.BaseApplication;

/**
 * The app's version as the package manager reports it.
 */
public class VersionUtil {

    /**
     * versionName of the installed app ("" when it cannot be read). A null context falls back to
     * the application context.
     */
    public static String getVersionName(Context context) {
        Context ctx = context != null ? context : BaseApplication.getAppContext();
        if (ctx == null) {
            return "";
        }
        try {
            String name = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
