package com.eltarix.common_base.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.eltarix.common_base.base.BaseApplication;

/**
 * dp / sp / px conversions (rounded to whole pixels) and the OPPO foldable check.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * density(context) + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / density(context) + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Whether this is an OPPO foldable, which reports the fold feature to the package manager.
     */
    public static boolean isOPPOFold() {
        Context context = BaseApplication.getAppContext();
        if (context == null || !"OPPO".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        return context.getPackageManager().hasSystemFeature("oplus.hardware.type.fold");
    }

    private static float density(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return res.getDisplayMetrics().density;
    }
}
