// Stand-in for AgentWeb (not served by any registry reachable here): only the members this app calls.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

/** System chrome client plus the legacy file-chooser entry points that pages of old WebViews call. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        valueCallback.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        openFileChooser(valueCallback);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        openFileChooser(valueCallback, acceptType);
    }
}
