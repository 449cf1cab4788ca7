// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.cache;

import android.webkit.WebResourceResponse;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/** Process-wide access to the WebView resource cache; before init it intercepts nothing. */
public class WebViewCacheDelegate {
    private static final WebViewCacheDelegate INSTANCE = new WebViewCacheDelegate();
    private volatile WebViewCacheWrapper wrapper;

    public static WebViewCacheDelegate getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheWrapper.Builder builder) {
        if (builder != null) wrapper = builder.build();
    }

    public WebResourceResponse interceptRequest(String url) {
        return wrapper == null ? null : wrapper.interceptRequest(url);
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (wrapper == null || request == null || !"GET".equalsIgnoreCase(request.getMethod())) return null;
        return wrapper.interceptRequest(request.getUrl().toString());
    }

    public void clearCache() {
        if (wrapper != null) wrapper.clearCache();
    }
}
