/*
 * Asks the system for runtime permissions, either at once or after a PermissionWindow popup is
 * dismissed. Both paths end in requestPermission and use the same request code.
 */
package com.eltarix.yfb.Utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.eltarix.yfb.weight.PermissionWindow;

/**
 * 权限申请: from the fragment when one is given, else from the activity.
 */
public class PermissionUtils {

    /**
     * Both request paths use this code, so the result handler in the fragment or activity must
     * check for it to pick out these results.
     */
    public static final int REQUEST_CODE_PERMISSION = 1001;

    /**
     * When both fragment and activity are null, nothing is requested and no result callback will
     * arrive.
     */
    public static void requestPermission(Fragment fragment, Activity activity, String[] permissions) {
        if (fragment != null) {
            fragment.requestPermissions(permissions, REQUEST_CODE_PERMISSION);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PERMISSION);
        }
    }

    /** Shows the permission explanation first; the permissions are asked for once it is closed. */
    public static void showPermissionWindow(Fragment fragment, Activity activity, String[] permissions) {
        // The popup needs a live activity. With a null or finishing activity, neither the window
        // nor the request happens, even when a fragment was given.
        if (activity == null || activity.isFinishing()) return;
        new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // This runs whenever the popup is dismissed, however it was closed, so
                        // closing the window always leads to the request.
                        requestPermission(fragment, activity, permissions);
                    }
                })
                .asCustom(new PermissionWindow(activity))
                .show();
    }
}
