package com.eltarix.yfb.util;

public class Lock {
    private static long lastLockTime;

    /**
     * True when under 1000 ms since the previous call. Every call, even one that returns true,
     * restarts the window.
     */
    public static boolean lock() {
        long curTime = System.currentTimeMillis();

        boolean locked = (curTime - lastLockTime) <= 1000;
        lastLockTime = curTime;
        return locked;
    }
}
