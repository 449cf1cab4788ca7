/*
 * Hosts a web page in an X5 web view, loading the URL from the "pageUrl" intent extra, and
 * connects that page's payment requests to native WeChat or Alipay payment. The page calls the
 * "onclickrmpay" bridge handler with a JSON request. The handler stores the order id in rmOrderid,
 * has PayUtil create the order, and then picks wxPay or aliPay by channel. Alipay results come
 * back through alipayResultHandler. WeChat results and returns to the app arrive as EventBus
 * events in payBack. Both paths end in paySuccessOrBack, which posts a JSON result to the page's
 * "onclickreturnrm" handler and clears rmOrderid. initView registers the bridge handler and
 * EventBus, and onDestroy undoes both.
 */
package com.eltarix.moudle_search.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.alipay.sdk.app.PayTask
import com.google.gson.GsonBuilder
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.base.base_kotlin.QLMZRMpayBean
import com.eltarix.common_base.base.base_kotlin.WxAliPayOrderBean
import com.eltarix.common_base.base.base_kotlin.ZRMPayBackBean
import com.eltarix.common_base.util.PayUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.loadImage
import com.eltarix.common_base.weight.YcX5CacheWebViewClient
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.CustomToast
import com.eltarix.yfb.Utils.NetWorkUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.bean.AuthResult
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebView
import com.ycbjie.webviewlib.client.JsX5WebViewClient
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.X5WebView

import kotlinx.android.synthetic.main.activity_find_contacts.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FindContactsActivity : BaseActivity() {
    /**
     * Created in initData and used only by wxPay, both to check that WeChat is installed and to
     * send the request.
     */
    var api: IWXAPI? = null
    var pageUrl: String? = null
    /**
     * Set when the page asks for a payment, sent back to the page in paySuccessOrBack and then
     * reset, so it is empty whenever no payment is pending.
     */
    var rmOrderid: String = "" // 人脉订单id

    /**
     * Handler() with no Looper binds to the thread that constructs the activity, so Alipay results
     * posted from aliPay's worker thread are handled there, where toasts and web view calls may
     * run; what == 1 carries the payV2 result map.
     */
    @SuppressLint("HandlerLeak")
    private val alipayResultHandler = object : Handler() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    msg.let {
                        // obj must be the Map that payV2 returned; any other type fails this
                        // unchecked cast.
                        val payResult = PayResult(it.obj as Map<String?, String?>)
                        payResult.result

                        // Only status "9000" is reported to the page; for any other status the
                        // page gets no result and rmOrderid keeps its value.
                        val resultStatus = payResult.resultStatus
                        when {
                            TextUtils.equals(
                                resultStatus,
                                "9000"
                            ) -> {
                                Toast.makeText(
                                    this@FindContactsActivity,
                                    "支付成功",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // 0 tells the page the payment succeeded.
                                paySuccessOrBack(0)
                            }
                        }
                    }
                }
                // 与上一分支的值相同，不会执行到这里
                1 -> {
                    msg.let {
                        val authResult = AuthResult(it.obj as Map<String?, String?>, true)
                        val resultStatus = authResult.resultStatus

                        // 判断resultStatus 为“9000”且result_code 为“200”
                        if (TextUtils.equals(resultStatus, "9000")) {
                            TextUtils.equals(authResult.resultCode, "200")
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_find_contacts
    }

    override fun initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // If the extra is missing, pageUrl is null and requestData loads nothing.
        pageUrl = intent?.getStringExtra("pageUrl")
        requestData()
    }

    override fun initListener() {
        // The back button walks back through web history before it finishes the activity; if
        // web_view is null, nothing happens.
        tv_back?.clickWithTrigger {
            web_view?.let { webView ->
                if (webView.pageCanGoBack()) {
                    webView.pageGoBack()
                } else {
                    this.finish()
                }
            }
        }
    }

    override fun initView() {
        tv_tittle?.text = "找人脉"
        registerHandler()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Replaces the web view client first; the listeners are then attached to the view's X5
        // chrome and web clients.
        val ycX5CacheWebViewClient = YcX5CacheWebViewClient(web_view, this)
        web_view?.webViewClient = ycX5CacheWebViewClient
        web_view?.x5WebChromeClient?.setWebListener(interWebListener)
        web_view?.x5WebViewClient?.setWebListener(interWebListener)
        // The strict ">" means compatibility mode is set from API 22 upward, not on 21 itself.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            web_view?.settings?.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        // Refresh re-runs requestData, so the network check happens again before reloading.
        find_contacts_not_network.findViewById<BLTextView>(R.id.btn_refresh).clickWithTrigger {
            BuryingPointUtil.saveRefreshPagePoint()
            requestData()
        }
    }

    /**
     * With no network it switches to state 0, the error panel plus a toast; otherwise it switches
     * to state 1 (web container), loads pageUrl and shows the progress bar.
     */
    private fun requestData() {
        if (!NetWorkUtil.hasNet(applicationContext)) {
            updatePageNetWork(0)
            return
        }
        pageUrl?.let {
            updatePageNetWork(1)
            progress?.setColor(resources.getColor(R.color.blue))
            web_view?.loadUrl(pageUrl)
            progress.show()
        }
    }

    /**
     * State codes: 0 = no network, 1 = web content, 2 = loading animation, 3 = busy. Every panel's
     * visibility comes from the same state, so for 0–3 exactly one panel shows; for example, 3
     * shows the no-network panel with the "busy" toast and hides rl_web and the loading view. Any
     * exception is only printed.
     */
    private fun updatePageNetWork(state: Int) {
        try {
            if (state == 0 || state == 3) {
                BuryingPointUtil.saveRefreshPagePoint(false)
            }
            find_contacts_not_network.visibility =
                if (state == 0 || state == 3) View.VISIBLE else View.GONE
            if (state == 0) {
                showNetWorkErrorMsg(0)
            }
            if (state == 3) {
                showNetWorkErrorMsg(1)
            }
            rl_web.visibility = if (state == 1) View.VISIBLE else View.GONE
            if (state == 2) {
                val loadingView = find_contacts_loading.findViewById<ImageView>(R.id.loading)
                loadingView.loadImage(R.drawable.loading, true)
            }
            find_contacts_loading.visibility = if (state == 2) View.VISIBLE else View.GONE
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * errorType 0 picks the network message; any other value picks the busy message.
     */
    private fun showNetWorkErrorMsg(errorType: Int) {
        val errorMsg = if (errorType == 0) "网络不可用，请检查网络设置" else "系统繁忙，请稍后重试~"
        CustomToast(this, errorMsg).show()
    }

    /**
     * Builds a WeChat PayReq from the order fields and sends it through api. An exception,
     * including the one !! throws when api is null, ends the method silently. payBack reports
     * success to the page when a WX_PAY_SUCCESS_BACK event arrives.
     */
    private fun wxPay(wxOrderBean: WxAliPayOrderBean) {
        try {
            val isPaySupported: Boolean = api?.isWXAppInstalled!!
            // The missing-WeChat toast does not stop the method; the request is still built and
            // sent.
            if (!isPaySupported) {
                Toast.makeText(this, "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).show()
            }
            val req = PayReq()
            req.appId = wxOrderBean.appId
            req.partnerId = wxOrderBean.partnerId
            req.prepayId = wxOrderBean.prepayId
            req.nonceStr = wxOrderBean.nonceStr
            req.timeStamp = wxOrderBean.timeStamp
            req.packageValue = wxOrderBean.packageValue
            req.sign = wxOrderBean.sign
            var data =
                "appId:${wxOrderBean.appId}===partnerId:${wxOrderBean.partnerId}===nonceStr${wxOrderBean.nonceStr}===timeStamp${wxOrderBean.timeStamp}===packageValue${wxOrderBean.packageValue}===sign${wxOrderBean.sign}===prepayId${wxOrderBean.prepayId}"
            api?.sendReq(req)
            Toast.makeText(this, "正在调起支付", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }

    /**
     * payV2 blocks, so it runs on a new thread. Its result map is posted to alipayResultHandler as
     * what = 1, and true asks the SDK to show its loading UI.
     */
    private fun aliPay(aliOrderBean: WxAliPayOrderBean) {
        Toast.makeText(this, "正在调起支付", Toast.LENGTH_SHORT).show()
        val runnable = Runnable {
            val alipay = PayTask(this)
            val callBackData = alipay.payV2(aliOrderBean.orderInfo, true)
            callBackData.toString()
            val payMsg = Message().apply {
                what = 1
                obj = callBackData
            }
            alipayResultHandler.sendMessage(payMsg)
        }
        Thread(runnable).start()
    }

    /**
     * System back follows the same web-history-first rule as tv_back, but when web_view is null it
     * does not call super, so back does nothing.
     */
    override fun onBackPressed() {
        web_view?.let { webView ->
            if (webView.pageCanGoBack()) {
                webView.pageGoBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    private inner class YcX5WebViewClient(webView: X5WebView?, context: Context?) :
        JsX5WebViewClient(webView, context) {
        override fun onPageFinished(view: WebView?, url: String?) { //页面加载完成
            progress?.hide()
            super.onPageFinished(view, url)
        }
    }

    /**
     * Removes the bridge handler and destroys the web view before super.onDestroy(). Exceptions
     * here are swallowed so that EventBus unregistration still runs.
     */
    override fun onDestroy() {
        try {
            web_view?.unregisterHandler("onclickrmpay")
            web_view?.stopLoading()
            web_view?.destroy()
        } catch (e: Exception) {
            e.localizedMessage
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. WX_PAY_SUCCESS_BACK reports 0 and ACTIVE_BACK_TO_APP reports
     * 1; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payBack(bean: EventBusBean) {
        when (bean.eventTag) {
            EventBusTag.WX_PAY_SUCCESS_BACK -> {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
                paySuccessOrBack(0)
            }
            EventBusTag.ACTIVE_BACK_TO_APP -> {
                paySuccessOrBack(1)
            }
        }
    }

    /**
     * returnType 0 means paid and 1 means returned to the app. Because rmOrderid is cleared after
     * sending, a second call sends an empty order id; for example, a WeChat success followed by a
     * back-to-app event reports the order only once.
     */
    @JavascriptInterface
    fun paySuccessOrBack(returnType: Int) { // 将支付结果返回h5
        val gson = GsonBuilder().create()
        val returnrm = gson.toJson(ZRMPayBackBean(
                UserInfoManager.getInstance().openid,
                rmOrderid,
                returnType)
            )
        // The page's reply is ignored.
        web_view?.callHandler("onclickreturnrm", returnrm) { data -> }
        rmOrderid = ""
    }

    @JavascriptInterface
    @SuppressLint("MissingPermission")
    fun registerHandler() {
        // Null data is ignored. The order id is stored before the order is created so the result
        // can name it later. Channels other than "wechat" and "ali" still create an order but
        // start no payment.
        web_view?.registerHandler("onclickrmpay") { data, function ->
            if (data != null) {
                val gson = GsonBuilder().create()
                var rmpayInfo = gson.fromJson(data, QLMZRMpayBean::class.java)
                rmOrderid = rmpayInfo.orderId
                PayUtil.qlmZRMPayOrder(rmpayInfo) { data ->
                    val wxAliPayOrderBean: WxAliPayOrderBean = data as WxAliPayOrderBean
                    if (rmpayInfo.payChannel == "wechat") {
                        wxPay(wxAliPayOrderBean)
                    } else if (rmpayInfo.payChannel == "ali") {
                        aliPay(wxAliPayOrderBean)
                    }
                }
            }
        }
    }

    /**
     * Passes load progress to the progress bar and hides the bar when told to; error and title
     * callbacks do nothing.
     */
    private val interWebListener = object : InterWebListener {

        override fun hindProgressBar() {
            progress?.hide()
        }

        override fun startProgress(newProgress: Int) {
            progress?.setWebProgress(newProgress)

        }

        override fun showErrorView(type: Int) {
        }

        override fun showTitle(title: String) { // 获取标题
        }

    }

}
