// Stand-in for the JVerification SDK (not served by any registry reachable here; one-key login is not rebuilt): only the members this app calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
