package com.eltarix.common_base.weight;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.cache.WebResponseAdapter;
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate;
import com.ycbjie.webviewlib.client.JsX5WebViewClient;
import com.ycbjie.webviewlib.inter.BridgeHandler;
import com.ycbjie.webviewlib.inter.CallBackFunction;
import com.ycbjie.webviewlib.view.X5WebView;

/**
 * <pre>
 *      desc  : 包网页wbeview缓存，以及JsX5WebViewClient，主要用来重载函数，或者添加网页加载额外的操作
 * </pre>
 */
public class YcX5CacheWebViewClient extends JsX5WebViewClient {

    public YcX5CacheWebViewClient(X5WebView webView, Context context) {
        super(webView,context);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The bridge handler is registered again on each finished page, before the base class
        // runs.
        if (webView instanceof X5WebView) {
            updateAppPassId((X5WebView)webView);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest (WebView view, String url ) {
        // Every URL request goes through the shared cache delegate, and its result is adapted to
        // the X5 response type.
        return WebResponseAdapter.adapter(WebViewCacheDelegate.getInstance().interceptRequest(url));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        // The same cache path is used for request objects, so both overloads behave alike.
        return WebResponseAdapter.adapter(WebViewCacheDelegate.getInstance().interceptRequest(webResourceRequest));
    }

    public void updateAppPassId(X5WebView webView) {
        if (webView!=null){
            webView.registerHandler("updateAppPassId", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) { }
            });
        }
    }

}
