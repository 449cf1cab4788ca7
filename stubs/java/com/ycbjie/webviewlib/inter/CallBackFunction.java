// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.inter;

/** Receives the answer of the other side of the bridge. */
public interface CallBackFunction {
    void onCallBack(String data);
}
