package com.eltarix.yfb.Utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ClickUtil {

    /** Clicks less than this many ms after the last accepted one are refused. */
    private static final long MIN_CLICK_INTERVAL = 1000;

    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /** True when at least MIN_CLICK_INTERVAL ms have passed since the last accepted click; that click is then recorded. */
    public static boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
