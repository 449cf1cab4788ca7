// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by any registry reachable here): only the members this app calls.
package com.bun.miitmdid.interfaces;

import java.util.List;

public interface IPermissionCallbackListener {
    void onGranted(String[] permissions);

    void onDenied(List<String> permissionsDenied);

    void onAskAgain(List<String> permissionsAskAgain);
}
