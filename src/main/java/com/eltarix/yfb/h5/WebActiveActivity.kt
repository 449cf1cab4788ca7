package com.eltarix.yfb.h5

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.RecommendGoToDetail
import com.eltarix.common_base.base.base_kotlin.WxShareData
import com.eltarix.common_base.interceptor.ZbDetailNavigationCallbackImpl
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ChannelEnumUtil
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.util.VersionUtil
import com.eltarix.common_base.weight.CameraPermissionHintPopup
import com.eltarix.common_base.weight.FilePermissionPopup
import com.eltarix.common_base.weight.SelectOccupationPopup
import com.eltarix.common_base.callback.CommonStringCallback
import com.eltarix.common_base.weight.YcX5CacheWebViewClient
import com.eltarix.module_me.ui.activity.MemberAccountManageActivity
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.GetPhotoFromAlbum
import com.eltarix.yfb.Utils.KeyboardUtils
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.PageId
import com.eltarix.yfb.Utils.RxPhotoTool
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.Utils
import com.eltarix.yfb.base.BaseWebActivity
import com.eltarix.yfb.bean.AliOrderBean
import com.eltarix.yfb.bean.AuthResult
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.bean.PayResult
import com.eltarix.yfb.bean.WxOrderBean
import com.eltarix.yfb.constants.Urls
import com.sytenia.business.weight.PhotoSelectPurchasePopup
import com.sytenia.business.weight.multipleimageselect.models.Image
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.yanzhenjie.permission.AndPermission
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate
import com.ycbjie.webviewlib.inter.InterWebListener
import com.ycbjie.webviewlib.view.BridgeWebView
import com.ycbjie.webviewlib.view.X5WebView
import com.ycbjie.webviewlib.widget.WebProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import top.zibin.luban.Luban
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

@Route(path = "/module_appactivity/WebActiveActivity")
class WebActiveActivity : BaseWebActivity<ViewDataBinding>() {

    //跳转页面（默认打开活动）0：活动，1：支付，3-会员中心  4-开通企业会员  5-我的钱包 6-推荐单协议 7-我的业务资料
    // 8-个人业务资料 9-推荐单详情 10-编辑业务资料 11-回单列表 12-优惠券列表
    @JvmField
    @Autowired
    var from: Int = 0

    /**
     * 跳转链接
     */
    @JvmField
    @Autowired
    var url: String? = null

    /**
     * 跳转区域id
     */
    @JvmField
    @Autowired
    var areaId: String? = null

    @JvmField
    @Autowired
    var isContractor: String? = null


    @JvmField
    @Autowired
    var buyOrUp: String? = null

    @JvmField
    @Autowired
    var rightsType: String? = null

    @JvmField
    @Autowired
    var position: Int = 0

    /**
     * 用户等级
     */
    @JvmField
    @Autowired
    var vipLevel: String? = null

    /**
     * 锚点id
     */
    @JvmField
    @Autowired
    var anchor: String? = null

    @JvmField
    @Autowired
    var appreciation: String = "0"

    /**
     * 支付类型
     */
    @JvmField
    @Autowired
    var payType: Int = 0

    /**
     * 内容id
     */
    @JvmField
    @Autowired
    var contentId: String? = null

    /**
     * 搜索关键词
     */
    @JvmField
    @Autowired
    var searchWord: String? = null

    /**
     * 搜索类型
     */
    @JvmField
    @Autowired
    var searchType: Int = 0

    /**
     * 是否是短信召回
     */
    @JvmField
    @Autowired
    var isRecall: Boolean? = false

    @JvmField
    @Autowired
    var tradeNum: String? = null

    /**
     * 弹窗样式
     */
    @JvmField
    @Autowired
    var popupType: Int = 0


    /**
     * Set by the page through queryPaySuccess and read only in onDestroy.
     */
    var isPaySuccess = false

    /**
     * 荐标-可推荐人员列表
     */
    @JvmField
    @Autowired
    var recommender: String? = null

    /**
     * 荐标-推荐单ID
     */
    @JvmField
    @Autowired
    var recommendOrderId: String? = null

    /**
     * 荐标-推荐人会员ID
     */
    @JvmField
    @Autowired
    var recommendMemberId: String? = null

    @JvmField
    @Autowired
    var pageIndex: Int? = 0

    private val activity_url = Urls.URL_API_HOST_HTTPS + "redirect/h5/activity/home"
    private val pay_url = Urls.URL_API_HOST_HTTPS + "redirect/h5/pay"
    private val member_center = Urls.URL_API_HOST_HTTPS + "redirect/h5/member/center"

    //企业会员
    private val enterprise_member = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html"

    //我的钱包
    private val my_wallet = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html"

    //推荐单协议
    private val recommend_agreement = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html"

    //我的业务资料
    private val my_profile = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html"

    //个人业务资料
    private val personal_profile = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html"

    //推荐订单详情
    private val recommend_order_detail = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html"

    //推荐业务-编辑业务资料
    private val recommend_profile_edit = Urls.URL_API_HOST_HTTPS + "redirect/h5/userinfo/edit"

    //回单列表
    private val receiptOrder = Urls.URL_API_HOST_HTTPS + "h5_new/build/index.html#/receipts/receiptOrder"

    private val coupon = Urls.URL_API_HOST_HTTPS + "redirect/coupon/list"


    /**
     * 本地服务接口
     */
    @JvmField
    @Autowired(name = "/module_app/service/AppService")
    var appService: AppService? = null

    @JvmField
    @Autowired(name = "/business/service/SubService")
    var businessSubService: BusinessSubService? = null

    var api: IWXAPI? = null

    private var mWXAction = 0//1发送到会话。2发送到朋友圈
    private val transaction = "webpage" //img webpage

    private val source = 1
    private var isWxShare = false

    /**
     * Set from the uploadPic data in addImageDialog.
     */
    internal var uploadPicIsHeader = false   //判断上传的图片是否为头像

    @SuppressLint("HandlerLeak")
    private val alipayResultHandler = object: Handler() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    // 获取支付结果信息
                    val result = payResult.result
                    // 获取支付结果响应码
                    val resultStatus = payResult.resultStatus
                    //                    支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        val toast = Toast.makeText(this@WebActiveActivity, "支付成功", Toast.LENGTH_SHORT)
                        toast.show()
                        toast.show()
                        //支付成功回调后台
                        appService?.deviceComparison(
                            this@WebActiveActivity,
                            2,
                            SPUtils.getInstance().getOutTradeNo()
                        )
                        businessSubService?.updateSubConfigure()
                        UserInfoManager.getInstance().updateUserInfo(1, null)

                        // The flag is raised so that the page notification below runs as a paid
                        // flow. AndroidApplicationToApp then clears it, so this order must stay.
                        isPayNotAuto = true
                        payAliSuccess()
                        AndroidApplicationToApp()
                    }
                }

                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 具体错误码请参考Alipay文档
                        if (TextUtils.equals(authResult.resultCode, "200")) {
                        }
                    }
                }

            }
        }
    }

    private var isPayNotAuto = false


    internal val uploadPicUrlList = ArrayList<String>()
    // Failed uploads of the current batch, counted towards its uploadNum.
    internal var uploadFailCount = 0

    override fun getWebView(): X5WebView {
        return findViewById(R.id.web_view)
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        //系统状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

            val decorView = window.decorView
            decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")

        findViewById<WebProgress>(R.id.progress)?.setColor(resources.getColor(R.color.blue))
        findViewById<WebProgress>(R.id.progress)?.show()
        //配置WebView
        val webView = findViewById<X5WebView>(R.id.web_view)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        /*_______________提升webView加载速率的三个属性_____________*/
        val settings = webView.getSettings()
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setAppCacheEnabled(true)
        val path = cacheDir.absolutePath
        settings.setAppCachePath(path)
        settings.domStorageEnabled = true

        settings.setLoadWithOverviewMode(true)
        settings.useWideViewPort = true
        settings.blockNetworkImage = false

        val webClient = YcX5CacheWebViewClient(webView,activity)
        webView.webViewClient = webClient
        findViewById<X5WebView>(R.id.web_view)?.x5WebChromeClient?.setWebListener(interWebListener)
        findViewById<X5WebView>(R.id.web_view)?.x5WebViewClient?.setWebListener(interWebListener)

        if (Build.VERSION.SDK_INT > 21) {
            //            设置以后https和http的图片都会加载
            settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }


        // Pages 0 and 1 share one stay time point; other values keep the inherited default.
        isReportedStayTime = true
        when (from) {
            0, 1  -> {
                stayTimePoint = 3760000022L
            }
        }

        //召回短信点击报点
        if (from == 1 && rightsType == PayEquityType.UNPAID_PUSH.name){
            val map = HashMap<String, Any>()
            map["from"] = if (isRecall == true) "短信" else "推送"
            BuryingPointUtil.save(3000422385L, map)
        }

        getIntentMessage()

        registerHandler()

        initListener()
    }

    /**
     * Every name registered here is unregistered in onDestroy; a new handler needs both.
     */
    @JavascriptInterface
    @SuppressLint("MissingPermission")
    fun registerHandler() {
        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("AndroidALIPay") { data, _ ->
            if (data != null && !TextUtils.isEmpty(data)) {
                AndroidALIPay(data)
            }
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("AndroidWechatPay") { data, _ ->
            if (data != null) {
                AndroidWechatPay(data)
            }
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("AndroidAutoWechatPay") { data, _ ->
            if (data != null) {
                AndroidAutoWechatPay(data)
            }
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("AndroidWXshareFriend") { data, _ ->
            if (data != null) {
                AndroidWXshareFriend(data)
            }
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("AndroidWXshareCircle") { data, _ ->
            if (data != null) {
                AndroidWXshareCircle(data)
            }
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("AndroidGoToApp") { _, _ ->
            if (from == 10) {//编辑业务资料
                BuryingPointUtil.save(3000401212)
            }
            finish()
        }
        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("AndroidCallPhone") { data, _ ->
            if (data != null) {
                PhoneUtils.call(data)
            }
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("saveImageToAlbum") { data, _ ->
            if (data != null) {
                savePic(data)
            }
        }
        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("goToEnterpriseSubManager") { data, _ ->
            BuryingPointUtil.save(3030065000)
            //当前子账户数量
            val intent = Intent(this, MemberAccountManageActivity::class.java)
            // A null value becomes 0; otherwise the string must parse as a decimal Int.
            intent.putExtra("totalSubMemberCount", data?.toInt()?:0)
            startActivity(intent)
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("GotoZBDetail") { data, _ ->
            if (data != null) {
                gotoDetail(data)
            }
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("GotoEditDuty") { data, _ ->
            setDuty(data)
        }

        //上传图片
        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("uploadPic") { data, _ ->
            if (data.isNullOrEmpty()) {
                return@registerHandler
            }
            addImageDialog(data)
        }
        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("queryPaySuccess") { _, _ ->
            isPaySuccess = true
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("GotoWinBidDynamic") { _, _ ->
            ARouter.getInstance().build("/module_more/activity/WinBiddingActivity").navigation()
        }

        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("GotoTenderStatistics") { _, _ ->
            ARouter.getInstance().build("/module_search/activity/TenderMsgStatisticsActivity")
                .navigation(this)
        }

        // H5 埋点上报
        findViewById<BridgeWebView>(R.id.web_view)?.registerHandler("reportAnchorDataToApp") { data, _ ->
            if (data.isNullOrBlank()) return@registerHandler
            try {
                val json = JSONObject(data)
                val typeStr = json.optString("type")
                // type must parse as a Long. Otherwise the event is logged and dropped, and PageId
                // is left unchanged.
                val type = typeStr.toLongOrNull()
                if (type == null) {
                    LogUtils.e("reportAnchorDataToApp: invalid type")
                    return@registerHandler
                }
                val value = json.optString("value", "")
                // Both camelCase and all-lowercase keys are accepted. The camelCase key wins when
                // both are non-empty.
                var pageId = json.optString("pageId", "")
                if (pageId.isEmpty()) {
                    pageId = json.optString("pageid", "")
                }
                var referId = json.optString("referId", "")
                if (referId.isEmpty()) {
                    referId = json.optString("referid", "")
                }
                // 更新统一的 PageId 管理
                PageId.currentPageId = pageId
                PageId.currentReferId = referId
                BuryingPointUtil.save(type, value, pageId, referId)
            } catch (e: Exception) {
                LogUtils.e("reportAnchorDataToApp: ${e.localizedMessage}")
            }
        }
    }

    //网络错误进行拦截，才能重新刷新页面
    var count = 1

    private val interWebListener = object: InterWebListener {
        override fun showErrorView(type: Int) {
            if (type == 1001 || type == 1002) {
                return
            }
            // The cache clear and reload happen only on the first error; count is never reset, so
            // later errors show whatever the client shows. Types 1001 and 1002 never trigger it.
            if (count == 1) {
                count++
                try {
                    WebViewCacheDelegate.getInstance().clearCache()
                    val view = findViewById<X5WebView>(R.id.web_view)
                    view?.reLoadView()
                } catch (ignore: Exception) {
                }
            }
        }



        override fun showTitle(title: String) {
        }

        override fun startProgress(newProgress: Int) {
            findViewById<WebProgress>(R.id.progress).setWebProgress(newProgress)
        }

        override fun hindProgressBar() {
            findViewById<WebProgress>(R.id.progress).hide()
        }
    }


    private fun getIntentMessage() {
        // position is sent one-based: position 0 goes out as position=1. The whole fragment is
        // appended only when searchWord is non-empty.
        val word = "&searchWord=$searchWord&contentId=$contentId&searchType=$searchType&position=${(position + 1)}&payType=$payType"

        // Pages 4 to 11 take openid from the logged-in user info; all others take the stored
        // SPUtils value.
        val openid = when (from) {
            4, 5, 6, 7, 8, 9, 10, 11 -> UserInfoManager.getInstance().openid
            else -> SPUtils.getInstance().openid
        }

        // referId falls back from currentPageId to currentReferId, then to an empty string, so
        // Uri.encode never receives null.
        var referId = PageId.currentPageId
        if (referId == null) {
            referId = PageId.currentReferId
            if (referId == null) {
                referId = ""
            }
        }

        // Device fields are URL-encoded; openid, memberType and appVersion are inserted as they
        // are.
        val params = "openid=" + openid +
                "&memberType=" + 3 +
                "&appVersion=" + VersionUtil.getVersionName(this) +
                "&phoneModel=" + Uri.encode(PhoneUtils.getPhoneModel()) +
                "&phoneSystemVersion=" + Uri.encode(PhoneUtils.getPhoneSystemVersion()) +
                "&phoneBrand=" + Uri.encode(PhoneUtils.getPhoneBrand()) +
                "&referId=" + Uri.encode(referId) +
                "&channelPackage=" + Uri.encode(ChannelEnumUtil.getChannel())

        var url: String? = null
        // For pages 4 to 9 the query string follows the "#/route" part, so the parameters sit
        // inside the fragment, where the page's hash router reads them. Page 11's base already
        // carries its route.
        when (from) {
            0 -> url = "$activity_url?$params"
            1 -> url = "$pay_url?$params&isRecall=$isRecall&tradeNum=$tradeNum"
            3 -> url = "$member_center?$params&pageIndex=$pageIndex"
            4 -> url = "$enterprise_member#/member/enterprise?$params"
            5 -> url = "$my_wallet#/member/wallet?$params"
            6 -> url = "$recommend_agreement#/recommend/recommend_agreement?$params"
            7 -> url = "$my_profile#/profile/my?$params"
            8 -> url = "$personal_profile#/profile/personal?$params&referMemberId=$recommendMemberId"
            9 -> url = "$recommend_order_detail#/profile/order/detail?$params&orderId=$recommendOrderId&recommender=$recommender"
            10 -> url = "$recommend_profile_edit?$params"
            11 -> url = "$receiptOrder?$params"
            //优惠券列表
            12 -> url = "$coupon?$params"
        }
        //拼接冗余参数
        if(!areaId.isNullOrEmpty()){
            url += "&infoArea=$areaId"
        }

        //拼接2参数
        if(!isContractor.isNullOrEmpty()){
            url += "&isContractor=$isContractor"
        }
        //拼接3参数
        if (buyOrUp != null) {
            url += "&buyOrUp=$buyOrUp"
        }
        if (rightsType != null) {
            url += "&rightsType=$rightsType"
        }

        if (anchor != null) {
            url += "&anchor=$anchor"
        }

        // appreciation is non-null with a default of "0", so it is always appended.
        if (appreciation != null) {
            url += "&appreciation=$appreciation"
        }

        if (from == 0) {
            url += "&popupType=$popupType"
        }

        // The member center (from 3) expects the level under defaultVipLevel; every other page
        // expects vipLevel.
        val param = if (from == 3){
            "defaultVipLevel"
        }else{
            "vipLevel"
        }

        val vip : String? = vipLevel
        val isNotNullVipLevel = vip != null
        if (isNotNullVipLevel) {
            url += "&$param=$vipLevel"
        }

        //判断如果跳转指定级别，而且不是默认级别，则是别的地方跳过去的。将指定的数据传递过去，否则传递用户的当前等级
        if (!isNotNullVipLevel && rightsType != PayEquityType.MEMBER_CENTER.name){
            val userVipLevel = UserInfoManager.getInstance().userInfo.vipLevel
            if (userVipLevel != null) {
                url += "&$param=${userVipLevel.toInt()}"
            }
        }

        // 增加状态栏高度声明
        url += "&statusBarHeight=${getStatusBarHeight()}" +
                "&safeArea=${getStatusBarHeight()},${getNavigationBarHeight()}"

        // 拼接上渠道号
        var url2 = ""
        // Picks "&" or "?" so channel is always added as a query parameter.
        url2 = if (url!!.contains("?")) {
            "$url&channel=${ChannelEnumUtil.getChannel()}"
        }else{
            "$url?channel=${ChannelEnumUtil.getChannel()}"
        }
        //passId 取自增id减1
        url2 += "&passId=${BuryingPointUtil.getPassId()-1}"

        if (!searchWord.isNullOrEmpty()) {
            url2 += word
        }
        LogUtils.e("activity_url:$url2")
        findViewById<X5WebView>(R.id.web_view)?.loadUrl(url2)
    }

    @JavascriptInterface
    fun payWxSuccess () {
        findViewById<BridgeWebView>(R.id.web_view)?.callHandler("payWxSuccess","success") { }
    }

    @JavascriptInterface
    fun payAliSuccess () {
        findViewById<BridgeWebView>(R.id.web_view)?.callHandler("payAliSuccess","success") { }
    }

    @JavascriptInterface
    fun AndroidApplicationToApp() {
        //支付完成后通知h5
        findViewById<BridgeWebView>(R.id.web_view)?.callHandler("AndroidApplicationToApp","") { }
        // Clearing the flag lets the next eventTag 25 reach the share branch of payBack.
        isPayNotAuto = false
    }

    @JavascriptInterface
    fun AndroidWxShareCallback() {
        //分享完成后通知h5
        findViewById<BridgeWebView>(R.id.web_view)?.callHandler("AndroidWxShareCallback","") { }
        isWxShare = false
    }


    private fun AndroidALIPay(order: String) {
        if (!TextUtils.isEmpty(order)) {
            val orderInfo =
                GsonBuilder().create()
                    .fromJson(order, AliOrderBean::class.java)
            // The trade number is stored before the payment starts, because the success branch of
            // alipayResultHandler reads it back.
            SPUtils.getInstance().saveOutTradeNo(orderInfo.out_trade_no)
            val ts = Toast.makeText(this@WebActiveActivity, "正在调起支付", Toast.LENGTH_SHORT)
            ts.show()
            ts.show()
            // payV2 blocks until the user leaves the payment screen, so it runs on its own thread.
            // The result goes back through alipayResultHandler with what = 1, which is the only
            // code that handler acts on.
            val runnable = Runnable {
                try {
                    val alipay = PayTask(this@WebActiveActivity)
                    val result = alipay.payV2(orderInfo.orderInfo, true)

                    val msg = Message()
                    msg.what = 1
                    msg.obj = result
                    alipayResultHandler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val payThread = Thread(runnable)
            payThread.start()
        }
    }

    fun AndroidWechatPay(json: String) {
        if (!TextUtils.isEmpty(json)) {
            try {
                // Set before parsing, so a later eventTag 25 is routed to AndroidApplicationToApp
                // rather than to the share callback.
                isPayNotAuto = true
                val orderInfo = GsonBuilder().create().fromJson(json, WxOrderBean::class.java)
                SPUtils.getInstance().saveOutTradeNo(orderInfo.out_trade_no)
                val isSupportWX = api!!.isWXAppInstalled()
                if (!isSupportWX) {
                    val ts = Toast.makeText(this, "未检测到微信，请安装后重试", Toast.LENGTH_SHORT)
                    ts.show()
                    ts.show()
                }
                val req = PayReq()
                req.appId = orderInfo.appId
                req.partnerId = orderInfo.partnerId
                req.prepayId = orderInfo.prepayId
                req.nonceStr = orderInfo.nonceStr
                req.timeStamp = orderInfo.timeStamp
                req.packageValue = orderInfo.packageValue
                req.sign = orderInfo.sign
                val message =
                    "appId:" + orderInfo.appId + "===partnerId:" + orderInfo.partnerId +
                            "===nonceStr" + orderInfo.nonceStr +
                            "===timeStamp" + orderInfo.timeStamp +
                            "===packageValue" + orderInfo.packageValue +
                            "===sign" + orderInfo.sign + "===prepayId" + orderInfo.prepayId

                api?.sendReq(req)
                val ts = Toast.makeText(this@WebActiveActivity, "正在调起支付", Toast.LENGTH_SHORT)
                ts.show()
                ts.show()
            } catch (e: Exception) {
            }

        }
    }

    //微信免密支付
    private fun AndroidAutoWechatPay(pre_entrustweb_id: String?) {
        try {
            //拉起微信首页
            val launchMiniProReq = WXOpenBusinessWebview.Req()
            launchMiniProReq.businessType = 12
            val queryInfoMap = HashMap<String, String>()
            // Without an id, queryInfo is sent empty.
            if (pre_entrustweb_id != null) queryInfoMap["pre_entrustweb_id"] = pre_entrustweb_id
            launchMiniProReq.queryInfo = queryInfoMap
            api?.sendReq(launchMiniProReq)
        } catch (ignored: Exception) {
        }

    }



    private fun AndroidWXshareFriend(shareData: String) {

        // Marks a share in progress so that eventTag 25 triggers AndroidWxShareCallback, unless a
        // payment flag is also set.
        isWxShare = true

        val shareWxObject =
            GsonBuilder().create().fromJson(shareData, WxShareData::class.java)
        val isSupportWX = api!!.isWXAppInstalled()
        if (!isSupportWX) {
            val ts = Toast.makeText(this, "抱歉 您没有安装微信客户端", Toast.LENGTH_SHORT)
            ts.show()
            ts.show()
            return
        }
        mWXAction = 1
        sharedWx(shareWxObject.url, shareWxObject.title, shareWxObject.description)
    }

    private fun AndroidWXshareCircle(shareData: String) {

        isWxShare = true
        val shareWxObject =
            GsonBuilder().create().fromJson(shareData, WxShareData::class.java)
        val isSupportWX = api!!.isWXAppInstalled()
        if (!isSupportWX) {
            val ts = Toast.makeText(this, "抱歉 您没有安装微信客户端", Toast.LENGTH_SHORT)
            ts.show()
            ts.show()
            return
        }
        mWXAction = 2
        sharedWx(shareWxObject.url, shareWxObject.title, shareWxObject.description)
    }

    /**
     * @param title       分享标题
     * @param description 分享内容
     */
    private fun sharedWx(url: String?, title: String?, description: String?) {
        var bmp: Bitmap? = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        var msg: WXMediaMessage? = null
        if (transaction == "webpage") {
            //分享连接
            bmp = bmp?.let { scaleImg(it, 60) }
            val webPage = WXWebpageObject()
            webPage.webpageUrl = url
            msg = WXMediaMessage(webPage)
        } else if (transaction == "img") {
            //分享图片
            val imageObject = WXImageObject(bmp)
            msg = WXMediaMessage()
            msg.mediaObject = imageObject
        }

        msg!!.title = title
        msg.description = description
        if (mWXAction == 2) {
            if (source == 1) {
                msg.title = title
            } else {
                msg.title = description
            }
        }
        msg.thumbData = Utils.bmpToByteArray(bmp, false)

        val req = SendMessageToWX.Req()

        req.transaction = buildTransaction(transaction)
        req.message = msg
        if (mWXAction == 1) {
            //分享给微信好友
            req.scene = SendMessageToWX.Req.WXSceneSession
        } else {
            //分享到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        api?.sendReq(req)
    }

    private fun buildTransaction(transaction: String?): String {
        // The transaction id is the type followed by the current millis, for example "webpage" +
        // 1700000000000.
        return if (transaction == null) System.currentTimeMillis().toString() else transaction + System.currentTimeMillis()
    }

    /**
     * Keeps the aspect ratio at a fixed height. For example, 200×100 to height 60 gives a ratio of
     * 0.6 and a width of 120, with the width truncated.
     */
    private fun scaleImg(originBmp: Bitmap, newHeight: Int): Bitmap? {
        val originHeight = originBmp.height
        val ratio = newHeight.toFloat() / originHeight.toFloat()
        val newWidth = (originBmp.width * ratio).toInt()
        val newHeightFinal = newHeight
        val resultBitmap = resizeBitmap(originBmp, newWidth, newHeightFinal)
        return resultBitmap
    }

    protected fun resizeBitmap(
        bitmap: Bitmap,
        newWidth: Int,
        newHeight: Int
    ): Bitmap? {
        val width = bitmap.width
        val height = bitmap.height

        val matrix = Matrix()
        //        通过matrix来进行缩放
        matrix.postScale(newWidth.toFloat() / width, newHeight.toFloat() / height)

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    private fun savePic(url: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // On API 30 and above, saving requires all-files access; without it, the permission
            // popup is shown instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//api 30以上的，没有 WRITE_EXTERNAL_STORAGE 权限
                if (Environment.isExternalStorageManager()) {
                    saveToAlbum(url)
                } else {
                    val filePermissionPopup = FilePermissionPopup(
                        this@WebActiveActivity,
                        5,
                        { view -> onFilePermissionWindowClick(this@WebActiveActivity, url, view) }
                    )
                    XPopup.Builder(this@WebActiveActivity).asCustom(filePermissionPopup)
                        .show()
                }
            } else {//api 30以下的
                var sendMessagePermissionPopup: BasePopupView? = null

                //获取保存的弹框开关信息
                val replyToStatus =
                    SPUtils.getInstance().getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                // The hint popup appears only when both storage permissions are missing and the
                // stored flag is false. On a grant the flag is reset to false and the popup is
                // dismissed.
                if (ContextCompat.checkSelfPermission(
                        this@WebActiveActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        this@WebActiveActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    && !replyToStatus
                ) {
                    sendMessagePermissionPopup = XPopup.Builder(this@WebActiveActivity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true)
                        .asCustom(
                            CameraPermissionHintPopup(
                                this@WebActiveActivity,
                                2
                            )
                        )
                        .show()
                }
                AndPermission.with(this@WebActiveActivity)
                    .runtime()
                    .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .onGranted {
                        saveToAlbum(url)
                        SPUtils.getInstance()
                            .putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)
                        sendMessagePermissionPopup?.dismiss()
                    }
                    .onDenied {
                        // The denied popup is shown on the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            showStoragePermissionDenied(this@WebActiveActivity, sendMessagePermissionPopup)
                        }
                    }
                    .start()
            }
        }
    }

    internal fun saveToAlbum(url: String) {
        GlobalScope.launch(Dispatchers.IO) {
            saveImageToAlbum(this@WebActiveActivity, url)
        }
    }

    /**
     * The popup is shown before its default is set. The chosen value goes back to the page through
     * EditDutyComplete.
     */
    private fun setDuty(duty: String?) {
        val popup = SelectOccupationPopup(this)
        XPopup.Builder(this)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(popup)
            .show()
        if (duty != null) {
            popup.setDefaultSelectOccupation(duty)
        }
        popup.confirmCallback = CommonStringCallback { value ->
            findViewById<BridgeWebView>(R.id.web_view)?.callHandler("EditDutyComplete", value) { }
        }

    }

    private fun gotoDetail(data: String?) {
        if (data != null) {
            try {
                val detail = Gson().fromJson(data, RecommendGoToDetail::class.java)
                ARouter.getInstance().build("/module_app/activity/TenderDetailActivity")
                    .withString("contentid", detail.contentId)
                    .withString("areaId", detail.areaId)
                    .withString("provinceId", detail.provinceId)
                    .withBoolean("isScrollRecommendView", true)
                    .withBoolean("interrupt", true)
                    .navigation(this, ZbDetailNavigationCallbackImpl(this, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun addImageDialog(data: String?) {

        // "1" marks the upload as a header image. "2" selects mode 8 of the picker, and any other
        // value selects mode 1.
        uploadPicIsHeader = "1" == data

        KeyboardUtils.hideSoftInput(activity)

        val dialog = PhotoSelectPurchasePopup(
            this,
            if (("2" == data)) 8 else 1,
            null,
            10,
            3
        )

        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The 2000 results are read from "images", and each is added with the total count. 5001
        // uses the camera URI saved by RxPhotoTool, and only on RESULT_OK.
        when (requestCode) {
            //图片选择结果
            2000 ->   {
                if (data != null) {
                  val list = data.getParcelableArrayListExtra<Image>("images")
                  list?.forEach {
                      addPictureUI(null, it.path,list.size)
                  }
                }
            }

            //  Recommend modify price finished

            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    //调用js编辑价格完成回调
                    findViewById<BridgeWebView>(R.id.web_view)?.callHandler("RecommenderModifyPriceCompletion2",""){ }
                }
            }
            //拍照
            RxPhotoTool.GET_IMAGE_BY_CAMERA -> {
                if (resultCode == Activity.RESULT_OK) {
                    addPictureUI(RxPhotoTool.imageUriFromCamera, null,null)

                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
        // The WebView file chooser callback receives every result, whatever the request code.
        findViewById<X5WebView>(R.id.web_view)?.x5WebChromeClient?.uploadMessageForAndroid5(data, resultCode)

    }

    /**
     * decode压缩图片，防止OOM
     */
    private fun addPictureUI(uri: Uri?, filePath: String?, uploadNum: Int?) {
        var imagePath = filePath
        if (uri != null) {
            imagePath = GetPhotoFromAlbum.getRealPathFromUri(this, uri)
        }
        if (imagePath != null) {
            // The path is copied into a val so the coroutine captures a fixed, non-null value.
            val filepath = imagePath
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    //500kb起压
                    var file:File? = Luban.with(activity).load(filepath).ignoreBy(500).get()?.get(0)
                    //大于10M继续压缩
                    while ((file?.length()?:0) > 10485760) {
                        file = Luban.with(activity).load(file?.absoluteFile).ignoreBy(500).get()?.get(0)
                    }
                    file?.let {
                        withContext(Dispatchers.Main) {
                            uploadPicture(this@WebActiveActivity, it, uploadNum)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // This log runs on the calling thread as soon as the coroutine is launched, so it
            // reports the size before compression, in KB (e.g. 2048000 bytes logs 2000).
            LogUtils.e("文件路径" + imagePath + "压缩前文件大小" + File(imagePath).length() / 1024)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payBack(bean: EventBusBean) {
        // eventTag 24 reports WeChat payment success to the page. For eventTag 25, a pending
        // payment takes priority over a pending share, and at most one callback fires.
        if (bean.eventTag == EventBusTag.WX_PAY_SUCCESS_BACK) {
            payWxSuccess()
        } else if (bean.eventTag == EventBusTag.ACTIVE_BACK_TO_APP) {
            if (isPayNotAuto) {
                AndroidApplicationToApp()
            } else if (isWxShare) {
                AndroidWxShareCallback()
            }

        }
    }

    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.web_view)
        // Back steps through the web history first and closes the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView?.goBack()
        } else
            super.onBackPressed()
    }

    /**
     * getActivityDetailInfo(null) runs on every finish, including the AndroidGoToApp handler and
     * the system back press.
     */
    override fun finish() {
        super.finish()
        appService?.getActivityDetailInfo(null)
    }


    /**
     * Event 18 is posted before unregistering, and only if the page reported queryPaySuccess on
     * the activity or pay page.
     */
    override fun onDestroy() {

        if (isPaySuccess) {
            if (from == 0 || from == 1) {
                EventBus.getDefault().post(EventBusBean(EventBusTag.PAY_SUCC_BACK))
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        try {
            val webView = findViewById<X5WebView>(R.id.web_view)
            // Handlers are removed before destroy, and the view is detached from ll_web after
            // destroy.
            if (webView != null) {
                webView.unregisterHandler("AndroidALIPay")
                webView.unregisterHandler("AndroidWechatPay")
                webView.unregisterHandler("AndroidAutoWechatPay")
                webView.unregisterHandler("AndroidWXshareFriend")
                webView.unregisterHandler("AndroidWXshareCircle")
                webView.unregisterHandler("AndroidGoToApp")
                webView.unregisterHandler("AndroidCallPhone")
                webView.unregisterHandler("CallRecommenderModifyPrice")
                webView.unregisterHandler("CallRecommenderModifyPrice2")
                webView.unregisterHandler("GotoZBDetail")
                webView.unregisterHandler("GotoChat")
                webView.unregisterHandler("GotoEditDuty")
                webView.unregisterHandler("uploadPic")
                webView.unregisterHandler("queryPaySuccess")
                webView.unregisterHandler("GotoWinBidDynamic")
                webView.unregisterHandler("GotoTenderStatistics")
                webView.unregisterHandler("reportAnchorDataToApp")
                webView.destroy()
                findViewById<LinearLayout>(R.id.ll_web)?.removeView(webView)
            }
        } catch (ignore: Exception) {
        }
        super.onDestroy()

        // Posted after super.onDestroy, only for a pay page opened from an unpaid push that
        // carries a trade number.
        if (from == 1) {
            if (!tradeNum.isNullOrEmpty() && rightsType == PayEquityType.UNPAID_PUSH.name) {
                EventBus.getDefault().post(EventBusBean(EventBusTag.UNPAID_PAY_PAGE_CLOSED))
            }
        }

    }

    /**
     * If ScreenUtils reports a navigation bar, a fixed 20 is returned. Otherwise the result is
     * half the system dimension plus 10, for example 96 px → 48 + 10 = 58. It is 10 when the
     * dimension is not found.
     */
    private fun getNavigationBarHeight(): Int {
        if (ScreenUtils.hasNavigationBar(this)){
            return 20
        }
        var result = 0
        val resourceId =
            Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result =
                (Resources.getSystem().getDimensionPixelSize(resourceId) /2).toInt()
        }
        //无法精准算出上方高度，增加误差值，确保上方不被挡住
        return result + 10
    }

    /**
     * Half the system status bar dimension, for example 72 px → 36. It is 0 when the resource is
     * missing.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result =
                (Resources.getSystem().getDimensionPixelSize(resourceId) /2).toInt()
        }
        return result
    }

    private fun initListener() {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)

            // 最外层的View的高度，当键盘弹出时
            val rootViewHeight = rootView.rootView.height

            // 高度变化量
            val varHeight = rootViewHeight - r.bottom
            // When more than 15% of the root height is hidden, the keyboard is assumed open and
            // the WebView is padded by that amount. For example, root 2000 with bottom 1200 gives
            // 800 > 300, so padding is 800. A 100 px navigation bar stays under the 300 threshold,
            // so padding is 0.
            if(varHeight > (rootViewHeight * 0.15) ){
                getWebView().setPadding(0,0,0,varHeight)
            } else {
                getWebView().setPadding(0,0,0,0)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_active
    }

    /**
     * Data binding is off, so views are looked up with findViewById.
     */
    override fun isUseDataBinding(): Boolean {
        return false
    }

}
