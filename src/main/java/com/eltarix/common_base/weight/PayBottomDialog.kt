/*
 * Shows a web purchase page inside a centered popup and connects it to native payment. The page
 * calls handlers registered in registerHandler to start Alipay or WeChat payment, dial a number,
 * show a tip or close the dialog. Alipay results come back through alipayResultHandler, and WeChat
 * results and app-return events come back through EventBus. Each outcome is then reported to the
 * page with callHandler. isPayNotAuto is shared between the payment starters, the EventBus
 * subscriber and AndroidApplicationToApp to decide when the page must be told that the user
 * returned. onCreate sets up EventBus, the WeChat api and the page, and onDestroy undoes them.
 */
package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alipay.sdk.app.PayTask
import com.google.gson.GsonBuilder
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLLinearLayout
import com.eltarix.common_base.R
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.bean.AliOrderBean
import com.eltarix.yfb.bean.AuthResult
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.PayResult
import com.eltarix.yfb.bean.WxOrderBean
import com.eltarix.yfb.constants.Urls
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebSettings
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate
import com.ycbjie.webviewlib.inter.InterWebListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * areaId, buyOrUp, rightsType and vipLevel become query parameters of the page URL. from == 3
 * changes the name of the level parameter, and paySuccessTip receives the text sent by the page's
 * showPaySuccessToast call.
 */
class PayBottomDialog(
    context: Context,
    val areaId: String?,
    val buyOrUp: Int?,
    val rightsType: String?,
    val vipLevel: Int?,
    val from: Int,
    private val paySuccessTip: (String?) -> Unit = {}
) : CenterPopupView(context) {
    companion object {
        /**
         * Holds the most recently created dialog; assigned in onCreate.
         */
        var payBottomDialog: PayBottomDialog? = null
    }

    // Base address that initView extends with the query string before loading it.
    private val pay_url =
        Urls.URL_API_HOST_HTTPS + "redirect/h5/activity/home"

    // Created in onCreate; AndroidWechatPay dereferences it with !!, so WeChat payment only works
    // after onCreate.
    var api: IWXAPI? = null // 微信sdk的api

    @Autowired(name = "/module_app/service/AppService")
    @JvmField
    var appService: AppService? = null

    @Autowired(name = "/business/service/SubService")
    @JvmField
    var businessSubService: BusinessSubService? = null

    @JvmField
    var isPayNotAuto = false
    // Set by payAliSuccess after the page has been told about an Alipay success.
    var isPaySuccess = false
    // Reload guard for showErrorView: it reloads only while this is 1 and then bumps it to 2, so
    // each dialog reloads at most once.
    var count = 1

    private val interWebListener: InterWebListener = object : InterWebListener {
        override fun startProgress(newProgress: Int) {
        }

        override fun showTitle(title: String) {
        }

        override fun hindProgressBar() {
        }

        // Error types 1001 and 1002 are ignored. Any other type clears the web cache and reloads
        // the page once, and any exception during this is swallowed.
        override fun showErrorView(type: Int) {
            if (type == 1001 || type == 1002) {
            } else {
                if (count == 1) {
                    count++
                    try {
                        WebViewCacheDelegate.getInstance().clearCache()
                        val web_view = findViewById<RoundX5WebView>(R.id.web_view)
                        web_view?.reLoadView()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private val alipayResultHandler: Handler = object : Handler() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun handleMessage(msg: Message) {
            // what == 1 is the value AndroidALIPay sets on the message that carries the payV2
            // result map.
            when (msg.what) {
                1 -> {
                    val tempPayResult = msg.obj as Map<String?, String?>
                     PayResult(tempPayResult).apply {
                        result
                        // Only status "9000" is handled. The code then reports the device with the
                        // saved out_trade_no, refreshes configuration and user info, and tells the
                        // page through payAliSuccess and then AndroidApplicationToApp.
                        // isPayNotAuto therefore goes true and is immediately cleared again.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            val toast =
                                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).apply {
                                    show()
                                }
                            toast.show()
                            appService?.deviceComparison(context, 2, SPUtils.getInstance().getOutTradeNo())
                            businessSubService?.updateSubConfigure()
                            UserInfoManager.getInstance().updateUserInfo(1, null)
                            isPayNotAuto = true
                            payAliSuccess()
                            AndroidApplicationToApp() //支付成功也执行一次 通知h5
                        }
                    }
                }
                1 -> {

                    // 授权

                    val obj =
                        msg.obj as Map<String?, String?>

                    // 支付宝返回此次授权操作的结果
                    AuthResult(obj, true).apply {
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                                getResultCode(),
                                "200"
                            )
                        ) {
                        }
                    }
                }

                else -> {}
            }
        }
    }

    //跳转支付宝支付
    private fun AndroidALIPay(json: String?) {
        // A null or empty order string starts nothing.
        if (!TextUtils.isEmpty(json)) {
            val aliOrderBean =
                GsonBuilder().create().fromJson(
                    json,
                    AliOrderBean::class.java
                )
            // Stored so the result handler can pass the same out_trade_no to deviceComparison
            // after success.
            SPUtils.getInstance().saveOutTradeNo(aliOrderBean.out_trade_no)
            val toast =
                Toast.makeText(context, "正在调起支付", Toast.LENGTH_SHORT).apply {
                    show()
                }
            toast.show()
            // payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread. If
            // the context is not an Activity, the cast throws, the exception is printed and no
            // result message is sent.
            val payRunnable = Runnable {
                try {
                    // 构造PayTask 对象
                    val alipay = PayTask(context as Activity)
                    // 调用支付接口，获取支付结果
                    //返回的支付结果
                    val payResult = alipay.payV2(aliOrderBean.orderInfo, true)
                    payResult.toString()
                    // Hands the result map to alipayResultHandler with what = 1, the only value it
                    // processes.
                    val msg = Message()
                    msg.what = 1
                    msg.obj = payResult
                    alipayResultHandler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }

    private fun initView() {
        // Must run after the layout is inflated (it is called from onCreate); the !! below throws
        // if R.id.web_view is absent.
        val web_view = findViewById<RoundX5WebView>(R.id.web_view)
        web_view!!.run {
            // Colour 0 and alpha 0 make the web view transparent, so the popup's own background
            // shows through the page.
            this.setBackgroundColor(0)
            this.background.alpha = 0 //设置背景颜色透明
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null) //硬件加速
            getSettings().cacheMode = WebSettings.LOAD_DEFAULT
            getSettings().setAppCacheEnabled(true) //开启cache模式
            val cacheUrl = this@PayBottomDialog.context.getCacheDir().absolutePath
            getSettings().setAppCachePath(cacheUrl)
            getSettings().setDomStorageEnabled(true) //开启DOM storage API功能
            getSettings().setLoadWithOverviewMode(true) //缩放至屏幕大小
            getSettings().setUseWideViewPort(true) //将图片调整到适合屏幕
            getSettings().setBlockNetworkImage(false) //设置是否阻止网络图像
            //YcX5CacheWebViewClient:缓存拦截的使用
            val webViewClient = YcX5CacheWebViewClient(
                    this@PayBottomDialog.findViewById<RoundX5WebView>(R.id.web_view),
                    this@PayBottomDialog.context
                )
            setWebViewClient(webViewClient)
            //2、添加监听
            //WebChromeClient主要是负责javascript的弹窗，网站图标，网站标题以及网页加载的进度信息
            getX5WebChromeClient()?.setWebListener(interWebListener)
            //WebViewClient 就是要辅助 WebView 去处理各种通知、请求等事件的
            getX5WebViewClient()?.setWebListener(interWebListener)
            // SDK_INT > 21 means API 22 and up. On those levels mixed content is allowed in
            // compatibility mode.
            if (android.os.Build.VERSION.SDK_INT > 21) {
                settings?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        // Handlers are registered before loadUrl so that calls the page makes while loading find
        // them.
        registerHandler() //注册方式，接受data
        // Example: areaId "5", buyOrUp 1, rightsType null, vipLevel 2 and from 3 give
        // pay_url?openid=…&memberType=3&appVersion=…&infoArea=5&buyOrUp=1&defaultVipLevel=2&isPopupPay=false&sourceType=1&channel=….
        val cs = "openid=" + UserInfoManager.getInstance().openid + "&" +
                "memberType=" + 3 + "&" +
                "appVersion=" + VersionUtil.getVersionName(context)
        var url = pay_url + "?" + cs
        // areaId is skipped when null or empty. buyOrUp and rightsType are only null-checked, so
        // an empty rightsType is still appended.
        if (!TextUtils.isEmpty(areaId)) {
            url = "$url&infoArea=$areaId"
        }
        if (buyOrUp != null) {
            url = "$url&buyOrUp=$buyOrUp"
        }
        if (rightsType != null) {
            url = "$url&rightsType=$rightsType"
        }
        val vipLevelStr = if (from == 3) "defaultVipLevel" else "vipLevel"
        // With no vipLevel argument, the logged-in user's level is used unless rightsType equals
        // the MEMBER_CENTER name. If the user has no level either, no level parameter is added.
        vipLevel?.let { url = "$url&$vipLevelStr=$it" } ?: run {
            //不来自会员中心权益才需要拼接
            if (rightsType != PayEquityType.MEMBER_CENTER.name) {
                //拿到用户会员权益
                val vipLevel = UserInfoManager.getInstance().userInfo.vipLevel
                vipLevel?.let {
                    url = "$url&$vipLevelStr=$it"
                }
            }
        }
        url = "$url&isPopupPay=false&sourceType=1"
        // The query string already starts with "?", so the channel is joined with "&".
        if (url.contains("?")) {
            url = "$url&channel=" + ChannelEnumUtil.getChannel()
        } else {
            url = "$url?channel=" + ChannelEnumUtil.getChannel()
        }
        LogUtils.e("activity_url:$url")
        web_view?.loadUrl(url) //加载网页
    }

    @JavascriptInterface
    fun AndroidApplicationToApp() {
        val web_view = findViewById<RoundX5WebView>(R.id.web_view)
        if (web_view != null) {
            //1.定义发送给JS的数据
            web_view.callHandler("AndroidApplicationToApp", "") {
            }
        }
        isPayNotAuto = false
    }

    fun AndroidWechatPay(json: String) {
        if (!TextUtils.isEmpty(json)) {
            try {
                // Set before parsing, so returning to the app notifies the page even if no WeChat
                // success event arrives. Parse failures and a null api are caught and silently
                // ignored.
                isPayNotAuto = true
                val wxOrderBean =
                    GsonBuilder().create().fromJson(
                        json,
                        WxOrderBean::class.java
                    )
                SPUtils.getInstance().saveOutTradeNo(wxOrderBean.out_trade_no)
                // The missing-WeChat check only shows a toast; the request is still built and sent
                // afterwards.
                if (!api!!.isWXAppInstalled) {
                    val toast =
                        Toast.makeText(context, "未检测到微信，请安装后重试", Toast.LENGTH_SHORT).apply {
                            show()
                        }
                    toast.show()
                }
                val req = PayReq()
                // Every field comes unchanged from the order JSON the page supplied, so the values
                // the page sends are what reach WeChat.
                req.apply {
                    appId = wxOrderBean.appId
                    partnerId = wxOrderBean.partnerId
                    prepayId = wxOrderBean.prepayId
                    nonceStr = wxOrderBean.nonceStr
                    timeStamp = wxOrderBean.timeStamp
                    wxOrderBean.packageValue.also {
                        packageValue = it
                    }
                    wxOrderBean.sign.also {
                        sign = it
                    }
                }
                val pr = "appId:" + wxOrderBean.appId + "===partnerId:" + wxOrderBean.partnerId + "===nonceStr" + wxOrderBean.nonceStr + "===timeStamp" + wxOrderBean.timeStamp + "===packageValue" + wxOrderBean.packageValue + "===sign" + wxOrderBean.sign + "===prepayId" + wxOrderBean.prepayId
                if (api != null) {
                    api!!.sendReq(req)
                }
                val toast =
                    Toast.makeText(context, "正在调起支付", Toast.LENGTH_SHORT).apply {
                        show()
                    }
                toast.show()
            } catch (e: Exception) {
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_bottom

    // Uses the full screen width so the centered popup spans the screen, and falls back to the
    // library default when the width reads as 0 or less.
    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        return if (screenWidth > 0) {
            screenWidth
        } else super.getMaxWidth()
    }

    @SuppressLint("MissingPermission")
    @JavascriptInterface
    fun registerHandler() {
        val web_view = findViewById<RoundX5WebView>(R.id.web_view)
        web_view?.registerHandler("AndroidALIPay") { data, function ->
            //接收js数据
            if (!TextUtils.isEmpty(data)) {
                AndroidALIPay(data)
            }
        }
        web_view?.registerHandler("AndroidWechatPay") { data, function ->
            //接收js数据
            if (data != null) {
                AndroidWechatPay(data)
            }
        }
        web_view?.registerHandler("AndroidGoToApp") { data, function ->
            //接收js数据
            dismiss()
        }
        web_view?.registerHandler("AndroidCallPhone") { phone, function ->
            //接收js数据 参数是电话号
            if (phone != null) {
                PhoneUtils.call(phone)
            }
        }

        web_view?.registerHandler("showPaySuccessToast") { msg, _ ->
            //接收js数据 参数是弹窗弹窗信息
            if (msg != null) {
                paySuccessTip(msg)
            }
        }
    }

    @JavascriptInterface
    fun payWxSuccess() {
        val web_view = findViewById<RoundX5WebView>(R.id.web_view)
        if (web_view != null) {
            //1.定义发送给JS的数据
            web_view.callHandler("AndroidApplicationToApp", "") {
            }
        }
    }

    @JavascriptInterface
    fun payAliSuccess() {
        val web_view = findViewById<RoundX5WebView>(R.id.web_view)
        if (web_view != null) {
            //1.定义发送给JS的数据
            web_view.callHandler("payAliSuccess", "success") {
            }
        }
        isPaySuccess = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(eventBusBean: EventBusBean) {
        if (eventBusBean.eventTag == EventBusTag.WX_PAY_SUCCESS_BACK) {
            payWxSuccess()
        } else if (eventBusBean.eventTag == EventBusTag.ACTIVE_BACK_TO_APP) {
            if (isPayNotAuto) {
                AndroidApplicationToApp()
            }
        }
    }

    private fun initListener() {}
    override fun onShow() {
        super.onShow()
    }

    override fun onDestroy() {
        // Handlers are removed before the web view is destroyed and detached from ll_web.
        // Exceptions are swallowed, so super.onDestroy and the EventBus unregistration below still
        // run.
        try {
            val web_view = findViewById<RoundX5WebView>(R.id.web_view)
            if (web_view != null) {
                web_view.run {
                    unregisterHandler("AndroidALIPay")
                    unregisterHandler("AndroidWechatPay")
                    unregisterHandler("AndroidAutoWechatPay")
                    unregisterHandler("AndroidGoToApp")
                    unregisterHandler("AndroidCallPhone")
                    unregisterHandler("showPaySuccessToast")
                    destroy()
                    (this@PayBottomDialog.findViewById<BLLinearLayout>(R.id.ll_web))?.removeView(this)
                }
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The isRegistered check stops a second registration from throwing if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Created before initView so that WeChat orders arriving from the page can use it.
        api =
            WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        payBottomDialog = this
        initView() //初始化页面
        initListener()
    }
}
