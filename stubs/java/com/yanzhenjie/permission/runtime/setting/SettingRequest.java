// Replacement of the served AndPermission (com.yanzhenjie.permission:x:2.0.1) interface SettingRequest:
// the served start(int) unchanged, plus start(), which the app calls and the served jar lacks.
package com.yanzhenjie.permission.runtime.setting;

public interface SettingRequest {
    void start(int requestCode);

    /** Opens the app's permission settings without asking for a result. */
    default void start() {
        start(-1);
    }
}
