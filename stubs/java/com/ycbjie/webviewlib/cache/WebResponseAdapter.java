// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.cache;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/** Converts a system WebResourceResponse into the X5 type. */
public class WebResponseAdapter {
    public static WebResourceResponse adapter(android.webkit.WebResourceResponse response) {
        if (response == null) return null;
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }
}
