// Stand-in for the JPush Android SDK (not served by any registry reachable here; the push service is not rebuilt): only the members this app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the SDK's wake-up result and passes its code to onWake. */
public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent == null ? 0 : intent.getIntExtra("code", 0));
    }

    public void onWake(int code) {
    }
}
