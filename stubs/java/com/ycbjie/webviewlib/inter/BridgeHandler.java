// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.inter;

/** Native handler that page JavaScript calls by name. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
