// Stand-in for YCWebView (not served by any registry reachable here): only the members this app calls.
package com.ycbjie.webviewlib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.ycbjie.webviewlib.inter.BridgeHandler;
import com.ycbjie.webviewlib.inter.CallBackFunction;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * X5 WebView with a JavaScript bridge over a plain JavaScript interface. After each page load the
 * client injects {@link #BRIDGE_JS}, which defines {@code window.WebViewJavascriptBridge} with
 * {@code registerHandler(name, fn(data, responseCallback))} and
 * {@code callHandler(name, data, responseCallback)}. Calls made before the page is ready are
 * queued and sent once it is.
 */
public class BridgeWebView extends WebView {
    static final String NATIVE = "YCBridgeNative";
    static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},u=0;window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){h[n]=f;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='js_'+(++u);c[id]=cb;}"
            + "YCBridgeNative.send(n,d==null?null:String(d),id);},"
            + "_fromNative:function(n,d,id){var f=h[n];if(!f)return;f(d,function(r){"
            + "if(id)YCBridgeNative.respond(id,r==null?null:String(r));});},"
            + "_response:function(id,d){var f=c[id];if(f){delete c[id];f(d);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean bridgeReady;
    private int uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "native_" + (++uniqueId);
            responseCallbacks.put(id, callBack);
        }
        String script = "javascript:WebViewJavascriptBridge._fromNative(" + JSONObject.quote(handlerName)
                + "," + (data == null ? "null" : JSONObject.quote(data)) + "," + JSONObject.quote(id) + ");";
        if (bridgeReady) loadUrl(script);
        else pending.add(script);
    }

    /** Called by the client when a new page starts: the page's bridge is gone until injected again. */
    public void onBridgePageStarted() {
        bridgeReady = false;
    }

    /** Called by the client when a page has finished: injects the bridge and sends queued calls. */
    public void onBridgePageFinished() {
        loadUrl(BRIDGE_JS);
        bridgeReady = true;
        for (String script : pending) loadUrl(script);
        pending.clear();
    }

    /** Methods page JavaScript calls; they run on a binder thread, so work moves to the main thread. */
    private class NativeSide {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            main.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) return;
                handler.handler(data, response -> {
                    if (callbackId == null || callbackId.isEmpty()) return;
                    loadUrl("javascript:WebViewJavascriptBridge._response(" + JSONObject.quote(callbackId) + ","
                            + (response == null ? "null" : JSONObject.quote(response)) + ");");
                });
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            main.post(() -> {
                CallBackFunction callBack = responseCallbacks.remove(callbackId);
                if (callBack != null) callBack.onCallBack(data);
            });
        }
    }
}
