// Stand-in for AgentWeb (not served by any registry reachable here): only the members this app calls.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A system WebView in a FrameLayout added to the given parent. The accessors the app chains
 * (getUrlLoader, getWebCreator, getJsInterfaceHolder, getWebLifeCycle, getJsAccessEntrace) all
 * answer this object, which carries their methods.
 */
public class AgentWeb {
    private final FrameLayout parentLayout;
    private final WebView webView;

    private AgentWeb(Builder builder) {
        webView = new WebView(builder.activity);
        // Only JavaScript and DOM storage are switched on, whereas the library applies a much
        // fuller set of default WebView settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (builder.webViewClient != null) webView.setWebViewClient(builder.webViewClient);
        if (builder.webChromeClient != null) webView.setWebChromeClient(builder.webChromeClient);
        parentLayout = new FrameLayout(builder.activity);
        parentLayout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        builder.parent.addView(parentLayout, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb getUrlLoader() {
        return this;
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public AgentWeb getWebLifeCycle() {
        return this;
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }

    public FrameLayout getWebParentLayout() {
        return parentLayout;
    }

    public WebView getWebView() {
        return webView;
    }

    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    /** Calls the page function with the given string arguments, e.g. quickCallJs("f", "a") runs f('a'). */
    public void quickCallJs(String method, String... params) {
        StringBuilder script = new StringBuilder(method).append('(');
        for (int i = 0; params != null && i < params.length; i++) {
            if (i > 0) script.append(',');
            script.append(params[i] == null ? "null" : org.json.JSONObject.quote(params[i]));
        }
        webView.evaluateJavascript(script.append(')').toString(), null);
    }

    public void onPause() {
        webView.onPause();
        webView.pauseTimers();
    }

    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
    }

    public void onDestroy() {
        webView.stopLoading();
        parentLayout.removeAllViews();
        if (parentLayout.getParent() instanceof ViewGroup) ((ViewGroup) parentLayout.getParent()).removeView(parentLayout);
        webView.destroy();
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    /** The with(...) chain: every step answers the builder until go(url) creates the AgentWeb. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** This stand-in draws no progress indicator. */
        public Builder closeIndicator() {
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /**
         * Returns the same builder, whereas the library moves on to a separate prepared-agent
         * object; the app's chain still reaches go because go is on this class.
         */
        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            AgentWeb agentWeb = new AgentWeb(this);
            if (url != null) agentWeb.loadUrl(url);
            return agentWeb;
        }
    }
}
