// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by any registry reachable here): only the members this app calls.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import java.util.Collections;

/**
 * No device-identifier provider is present here: InitSdk answers INIT_ERROR_DEVICE_NOSUPPORT
 * (1008612), for which the caller reports an empty IdSupplier itself; no certificate is accepted
 * and an OAID permission request is denied.
 */
public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230919;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }

    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        if (listener != null) listener.onDenied(Collections.emptyList());
    }
}
