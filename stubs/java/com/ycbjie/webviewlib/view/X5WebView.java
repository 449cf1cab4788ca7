// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.ycbjie.webviewlib.base.X5WebChromeClient;
import com.ycbjie.webviewlib.client.JsX5WebViewClient;

/** Bridge WebView that installs the library's clients; setting a client of those types replaces them. */
public class X5WebView extends BridgeWebView {
    private JsX5WebViewClient x5WebViewClient;
    private X5WebChromeClient x5WebChromeClient;

    public X5WebView(Context context) {
        super(context);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new JsX5WebViewClient(this, context));
        setWebChromeClient(new X5WebChromeClient(this, context));
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        if (client instanceof JsX5WebViewClient) x5WebViewClient = (JsX5WebViewClient) client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
        if (client instanceof X5WebChromeClient) x5WebChromeClient = (X5WebChromeClient) client;
    }

    public JsX5WebViewClient getX5WebViewClient() {
        return x5WebViewClient;
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return x5WebChromeClient;
    }

    public void reLoadView() {
        reload();
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public boolean pageGoBack() {
        if (!canGoBack()) return false;
        goBack();
        return true;
    }
}
