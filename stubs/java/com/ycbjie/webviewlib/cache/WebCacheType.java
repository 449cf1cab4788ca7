// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.cache;

/** NORMAL follows the server's HTTP cache headers; FORCE keeps static resources for a year. */
public enum WebCacheType {
    NORMAL, FORCE
}
