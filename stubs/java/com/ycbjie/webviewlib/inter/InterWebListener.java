// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.inter;

/** Page-state callbacks that the X5 clients report to the screen. */
public interface InterWebListener {
    void hindProgressBar();

    /** type: 1001 no network, 1002 HTTP 404, 1003 other load error, 1004 proxy error. */
    void showErrorView(int type);

    void startProgress(int newProgress);

    void showTitle(String title);
}
