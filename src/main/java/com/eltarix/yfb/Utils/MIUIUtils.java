package com.eltarix.yfb.Utils;

import android.os.Build;

/**
 * 小米系统判断
 */
public class MIUIUtils {

    /** True on Xiaomi / Redmi devices, which run MIUI. */
    public static boolean isMIUI() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || "xiaomi".equalsIgnoreCase(Build.BRAND)
                || "redmi".equalsIgnoreCase(Build.BRAND);
    }
}
