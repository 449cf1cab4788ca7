// Stand-in for Huawei HMS base (not served by any registry reachable here): only the members this app calls.
package com.huawei.hms.common.internal;

/** Null-safe equality. */
public final class Objects {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
