package com.eltarix.yfb.h5

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.weight.YcX5CacheWebViewClient
import com.eltarix.yfb.R
import com.eltarix.yfb.base.BaseWebActivity
import com.ycbjie.webviewlib.view.X5WebView

/**
 * Created in code with the application context and added into R.id.root in initView, so this
 * layout does not hold the web view itself.
 */
@Route(path = "/module_appactivity/WindowWebActivity")
class WindowWebActivity:BaseWebActivity<ViewDataBinding>() {
    private lateinit var webView: X5WebView
    override fun getWebView(): X5WebView {
        return webView
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_window_web
    }

    override fun isUseDataBinding(): Boolean {
        return false
    }

    override fun initView() {
        webView = X5WebView(application)
        webView!!.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        // The client is given both the view and this activity.
        webView!!.webViewClient = YcX5CacheWebViewClient(webView!!, activity)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            webView!!.settings?.mixedContentMode=0
        }
        findViewById<LinearLayout>(R.id.root)?.addView(webView)
        registerHandler()
    }

    override fun onDestroy() {
        try {
            // These names must match the ones registered in registerHandler.
            webView.unregisterHandler("AndroidGoToApp")
            webView.unregisterHandler("AndroidCallPhone")
            webView.destroy()
        } catch (e: Exception) {

        }
        // Any exception from the cleanup above is ignored, so super.onDestroy() always runs.
        super.onDestroy()
    }

    /**
     * Lint's missing-permission check is suppressed for the PhoneUtils.call made from the page's
     * handler.
     */
    @SuppressLint("MissingPermission")
    @JavascriptInterface
    fun registerHandler() {
        // The page's data and callback are ignored here; calling this handler just closes the
        // activity.
        webView.registerHandler(
            "AndroidGoToApp"
        ) { _, _ -> finish() }
        // The page's data is passed straight to PhoneUtils.call; a null payload does nothing.
        webView
            .registerHandler("AndroidCallPhone") { data, _ ->
                data?.let {
                    PhoneUtils.call(
                        data
                    )
                }
            }
    }
}
