/*
 * Shows the page named by jumpUrl in an X5 web view and lets that page call native code through JS
 * handlers: pay with Alipay or WeChat, close the screen, open a WeChat mini program or place a
 * call. Alipay's blocking PayTask.payV2 runs on a worker thread, and its result is posted to
 * alipayResultHandler. WeChat results arrive later as EventBus events in payBack. Each success is
 * sent back to the page with callHandler. The isPayNotAuto flag is shared state: a payment sets it
 * and AndroidApplicationToApp clears it, and it decides whether an ACTIVE_BACK_TO_APP event
 * notifies the page. initView must run first, because it creates api, attaches listeners and
 * registers the handlers.
 */
package com.eltarix.yfb.h5

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.google.gson.GsonBuilder
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.YcX5CacheWebViewClient
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.base.BaseWebActivity
import com.eltarix.yfb.bean.AliOrderBean
import com.eltarix.yfb.bean.AuthResult
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.PayResult
import com.eltarix.yfb.bean.WxOrderBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate
import com.ycbjie.webviewlib.inter.CallBackFunction
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.X5WebView
import com.ycbjie.webviewlib.widget.WebProgress
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/module_appactivity/WebPrivacyActivity")
class WebPrivacyActivity : BaseWebActivity<ViewDataBinding>() {
    /**
     * Created in initView, and AndroidWechatPay reads it, so a WeChat payment only works after
     * initView.
     */
    var api: IWXAPI? = null

    /**
     * Set by the Autowired injector from the "jumpUrl" intent extra and loaded by
     * getIntentMessage.
     */
    @Autowired
    @JvmField
    var jumpUrl: String? = null

    /**
     * The name is the route path the injector resolves, and the field stays null when nothing is
     * found there.
     */
    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    /***
     * 阿里支付渠道
     */
    @SuppressLint("HandlerLeak")
    private val alipayResultHandler: Handler = object : Handler() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun handleMessage(msg: Message) {
            // AndroidALIPay is the only sender, and it always uses what = 1 with the payV2 result
            // map in obj.
            when (msg.what) {
                1 -> {
                    val result = msg.obj as Map<String?, String?>
                    val payResult = PayResult(result)
                    payResult.result // 同步返回需要验证的信息
                    // Only the status "9000" continues; any other status shows nothing and the
                    // page is not told.
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        //支付成功
                        Toast.makeText(this@WebPrivacyActivity, "支付成功", Toast.LENGTH_SHORT)
                            .apply { show() }
                            .show()
                        // Reads the out_trade_no that AndroidALIPay saved before payment, so that
                        // save has to happen before PayTask starts.
                        appService?.deviceComparison(
                            this@WebPrivacyActivity, 2, SPUtils.getInstance().outTradeNo
                        )
                        businessSubService?.updateSubConfigure()
                        UserInfoManager.getInstance().updateUserInfo(1, null)
                        // The flag is raised here and cleared again at the end of
                        // AndroidApplicationToApp two lines below, so it is false once this branch
                        // finishes.
                        isPayNotAuto = true
                        payAliSuccess()
                        AndroidApplicationToApp()
                    }
                }
                1 -> {
                    @Suppress("UNCHECKED_CAST") val authResult =
                        AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus

                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.resultCode, "200"
                        )
                    ) {
                    }
                }
            }
        }
    }

    /**
     * 阿里支付接口
     * @param json
     */
    private fun AndroidALIPay(json: String) {
        // An empty string does nothing. Invalid JSON throws from fromJson, and there is no try
        // around that call here.
        if (!TextUtils.isEmpty(json)) {
            val gson = GsonBuilder().create()
            val aliOrderBean = gson.fromJson(json, AliOrderBean::class.java)
            // Saved so the success branch of alipayResultHandler can pass the same trade number to
            // deviceComparison.
            SPUtils.getInstance().saveOutTradeNo(aliOrderBean.out_trade_no)
            Toast.makeText(this, "正在调起支付", Toast.LENGTH_SHORT)
                .apply { show() }
                .show()
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands the
            // result back through the main-thread Handler.
            val runnable = Runnable {
                try {
                    val alipay = PayTask(this@WebPrivacyActivity)
                    val result = alipay.payV2(aliOrderBean.orderInfo, true)
                    result.toString()
                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    alipayResultHandler.sendMessage(msg)
                } catch (e: Exception) {
                    // A failure is only logged; the page never gets a callback for this payment.
                    e.printStackTrace()
                }
            }

            // 必须异步调用
            val payThread = Thread(runnable)
            payThread.start()
        }
    }

    /**
     * 获取intent传值
     */
    private fun getIntentMessage() {
        val webView = findViewById<X5WebView>(R.id.web_view)

        // Called from initView after the clients and listeners are attached, so they see the first
        // load.
        webView?.loadUrl(jumpUrl)
    }

    /**
     * 通知H5支付成功
     */
    @JavascriptInterface
    fun AndroidApplicationToApp() {
        val webView = findViewById<X5WebView>(R.id.web_view)

        // Sends empty data to the page and ignores the reply. Clearing the flag afterwards stops
        // later ACTIVE_BACK_TO_APP events from sending this again.
        webView?.callHandler("AndroidApplicationToApp", "") { }
        isPayNotAuto = false
    }

    /**
     * 微信支付
     * @param json
     */
    fun AndroidWechatPay(json: String) {
        if (!TextUtils.isEmpty(json)) {
            // Any exception from parsing, the install check or sendReq is swallowed, and the page
            // gets no reply.
            try {
                // Raised before parsing. If a later step fails, the flag stays true and the next
                // ACTIVE_BACK_TO_APP event still calls AndroidApplicationToApp.
                isPayNotAuto = true //设置是否是应用市场回调，默认不是
                val gson = GsonBuilder().create()
                val wxOrderBean = gson.fromJson(json, WxOrderBean::class.java)
                SPUtils.getInstance().saveOutTradeNo(wxOrderBean.out_trade_no)
                val isPaySupported =
                    api?.isWXAppInstalled!! // 判断手机上是否安装了微信

                // Only a toast is shown; the request is still built and sent below.
                if (!isPaySupported) {
                    // 还没有安装微信
                    Toast.makeText(this, "未检测到微信，请安装后重试", Toast.LENGTH_SHORT)
                        .apply { show() }
                        .show()
                }
                val payRequest = PayReq()
                payRequest.appId = wxOrderBean.appId
                payRequest.partnerId = wxOrderBean.partnerId //商户号(微信支付里面的商户号)
                payRequest.prepayId = wxOrderBean.prepayId //预支付订单号
                payRequest.nonceStr = wxOrderBean.nonceStr //随机字符串
                payRequest.timeStamp = wxOrderBean.timeStamp //时间戳
                payRequest.packageValue = wxOrderBean.packageValue //扩展字段
                payRequest.sign = wxOrderBean.sign //签名
                val s =
                    "appId:" + wxOrderBean.appId + "===partnerId:" + wxOrderBean.partnerId + "===nonceStr" + wxOrderBean.nonceStr + "===timeStamp" + wxOrderBean.timeStamp + "===packageValue" + wxOrderBean.packageValue + "===sign" + wxOrderBean.sign + "===prepayId" + wxOrderBean.prepayId

                // The outcome does not come back here. payBack reacts to a later
                // WX_PAY_SUCCESS_BACK event.
                api?.sendReq(payRequest)
                Toast.makeText(this, "正在调起支付", Toast.LENGTH_SHORT)
                    .apply { show() }
                    .show()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_active
    }

    /**
     * 是否使用 dataBinding
     */
    override fun isUseDataBinding(): Boolean {
        return false
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        findViewById<WebProgress>(R.id.progress)
            ?.setColor(resources.getColor(R.color.blue))
        findViewById<WebProgress>(R.id.progress)?.show()

        //监听x5webivew加载进度
        val webView = findViewById<X5WebView>(R.id.web_view)
        // The client is replaced before the listeners are set and before any URL is loaded.
        webView.webViewClient = YcX5CacheWebViewClient(webView, this)
        webView.x5WebChromeClient?.setWebListener(interWebListener)
        webView.x5WebViewClient?.setWebListener(interWebListener)
        // The test is strictly greater, so SDK 21 keeps the default and SDK 22 and above allow
        // mixed content in compatibility mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.settings?.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }

        // The page starts loading before the handlers exist. A call the page makes in between
        // finds no handler.
        getIntentMessage()
        registerHandler()
    }

    /**
     * Limits error recovery to one attempt. It starts at 1, and the first qualifying error raises
     * it to 2, so later errors skip the cache clear and reload.
     */
    var count = 1


    /**
     * 监听WebView的进度
     */
    private val interWebListener: InterWebListener = object : InterWebListener {
        override fun startProgress(newProgress: Int) {
            findViewById<WebProgress>(R.id.progress).setWebProgress(newProgress)
        }

        override fun hindProgressBar() {
            findViewById<WebProgress>(R.id.progress).hide()
        }

        override fun showErrorView(type: Int) {
            // Types 1001 and 1002 are ignored and do not use up the single retry.
            if (type == 1001 || type == 1002) {
                return
            }
            if (count == 1) {
                count++
                try {
                    // Errors here are ignored, and because count was already raised there is no
                    // second attempt.
                    WebViewCacheDelegate.getInstance().clearCache()
                    findViewById<X5WebView>(R.id.web_view)?.reLoadView()
                } catch (e: Exception) {
                }
            }
        }

        // Page titles are not shown.
        override fun showTitle(title: String) {}
    }

    override fun getWebView(): X5WebView {
        return findViewById(R.id.web_view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to the chrome client, whatever the requestCode.
        findViewById<X5WebView>(R.id.web_view)?.x5WebChromeClient?.also {
            it.uploadMessageForAndroid5(data, resultCode)
        }
    }

    override fun onBackPressed() {
        // Back first steps through the web history and only leaves the screen when there is none.
        if (findViewById<X5WebView>(R.id.web_view)
                ?.canGoBack()!!
        ) findViewById<X5WebView>(R.id.web_view)?.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregistering first stops EventBus events from reaching a screen that is being torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        try {
            //取消注册H5调用的方法
            val x5WebView = findViewById<X5WebView>(R.id.web_view)
            // Removes AndroidGoToApp, AndroidALIPay and AndroidWechatPay by name; the web view is
            // then destroyed and removed from ll_web. Errors are swallowed so super.onDestroy
            // still runs.
            x5WebView?.unregisterHandler("AndroidGoToApp")
            x5WebView?.unregisterHandler("AndroidALIPay")
            x5WebView?.unregisterHandler("AndroidWechatPay")
            findViewById<X5WebView>(R.id.web_view)?.also {
                it.destroy()
                findViewById<LinearLayout>(R.id.ll_web)?.removeView(it)
            }
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    @JavascriptInterface
    fun payAliSuccess() {
        val webView = findViewById<X5WebView>(R.id.web_view)

        // Sends "success" to the page's payAliSuccess handler and ignores the reply.
        webView?.callHandler("payAliSuccess", "success") { }
    }

    /**
     * 微信支付回调
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payBack(bean: EventBusBean) {
        // WX_PAY_SUCCESS_BACK always notifies the page. ACTIVE_BACK_TO_APP does so only while
        // isPayNotAuto is set, and AndroidApplicationToApp clears it, so one payment produces at
        // most one such notice.
        if (bean.getEventTag() == EventBusTag.WX_PAY_SUCCESS_BACK) {
            payWxSuccess()
        } else if (bean.getEventTag() == EventBusTag.ACTIVE_BACK_TO_APP && isPayNotAuto) {
            //告诉h5
            AndroidApplicationToApp()
        }
    }

    /**
     * 微信支付回调
     */
    @JavascriptInterface
    fun payWxSuccess() {
        val webView = findViewById<X5WebView>(R.id.web_view)

        webView?.callHandler("payWxSuccess", "success") { }
    }

    /**
     * Raised when a payment starts or Alipay succeeds, and cleared by AndroidApplicationToApp.
     */
    private var isPayNotAuto = false //是否是Application市场回调

    /***
     * 注册H5跳app原生的业务
     */
    @JavascriptInterface
    @SuppressLint("MissingPermission")
    fun registerHandler() {
        //注册H5返回App监听，关闭当前页面
        findViewById<X5WebView>(R.id.web_view)?.registerHandler(
            "AndroidGoToApp"
        ) { _: String?, _: CallBackFunction? -> finish() }
        //注册支付宝支付监听
        findViewById<X5WebView>(R.id.web_view)?.registerHandler(
            "AndroidALIPay"
        ) { json: String?, _: CallBackFunction? ->
            if (json != null && !TextUtils.isEmpty(json)) {
                // Null or empty data is dropped here. AndroidWechatPay does its own empty check,
                // so only null is filtered below.
                AndroidALIPay(
                    json
                )
            }
        }
        //注册微信支付监听
        findViewById<X5WebView>(R.id.web_view)?.registerHandler(
            "AndroidWechatPay"
        ) { json: String?, _: CallBackFunction? ->
            if (json != null) {
                AndroidWechatPay(
                    json
                )
            }
        }
        //webView唤醒小程序
        findViewById<X5WebView>(R.id.web_view)?.registerHandler(
            "openMiniPrograme"
        ) { json: String?, _: CallBackFunction? ->
            if (json != null) {
                // The page's data goes unencoded into entryType. For example, "3" gives
                // pages/appShowCode/appShowCode?openid=<current
                // openid>&entryType=3&valueName={"entryType":"标书"}.
                JumpWXAppletUtil.jumpWXApple(this, "pages/appShowCode/appShowCode" +
                        "?openid=" + UserInfoManager.getInstance().getOpenid() +
                        "&entryType=" + json + "&valueName={\"entryType\":\"标书\"}", "")
            }
        }
        //注册拨打电话功能
        findViewById<X5WebView>(R.id.web_view)?.registerHandler(
            "AndroidCallPhone"
        ) { json: String?, _: CallBackFunction? ->
            if (json != null) {
                // The page's string is passed as is as the number to call.
                PhoneUtils.call(json)
            }
        }
    }
}
