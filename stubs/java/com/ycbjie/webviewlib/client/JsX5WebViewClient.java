// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.client;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.inter.InterWebListener;
import com.ycbjie.webviewlib.view.BridgeWebView;

/** X5 client that injects the JS bridge after each page load and reports load state and errors. */
public class JsX5WebViewClient extends WebViewClient {
    protected final Context context;
    private InterWebListener webListener;

    public JsX5WebViewClient(BridgeWebView webView, Context context) {
        this.context = context;
    }

    public void setWebListener(InterWebListener listener) {
        this.webListener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (view instanceof BridgeWebView) ((BridgeWebView) view).onBridgePageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof BridgeWebView) ((BridgeWebView) view).onBridgePageFinished();
        if (webListener != null) webListener.hindProgressBar();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (webListener == null) return;
        if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
            webListener.showErrorView(1001);
        } else if (errorCode == ERROR_PROXY_AUTHENTICATION) {
            webListener.showErrorView(1004);
        } else {
            webListener.showErrorView(1003);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        if (webListener != null && request != null && request.isForMainFrame() && response != null
                && response.getStatusCode() == 404) {
            webListener.showErrorView(1002);
        }
    }
}
