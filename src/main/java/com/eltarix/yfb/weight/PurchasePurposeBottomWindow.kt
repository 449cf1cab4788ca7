package com.eltarix.yfb.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.base.BaseApplication
import com.eltarix.common_base.base.base_kotlin.ActivityDetailInfo
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.base.base_kotlin.TenderDetails
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.weight.CommonPopView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.Utils.getVipExpiredCopyWriter
import com.yanzhenjie.permission.AndPermission
import com.ycbjie.webviewlib.view.X5WebView

class PurchasePurposeBottomWindow(
    val activity: Activity,
    val data : TenderDetails?,
    val businessService: BusinessService? = null,
    val appService: AppService? = null,
    val subService: BusinessSubService? = null
) : BottomPopupView(activity) {
    private var searchType: Int? = null
    private var searchWord: String? = null
    private var position: Int? = 0
    private var web_view: X5WebView? = null

    private val url = "file:///android_asset/www/tender_detail_index.html"

    override fun getImplLayoutId(): Int = R.layout.layout_purchase_purpose_bottom_popup

    override fun getMaxHeight(): Int {
        // The popup height is 88% of the screen. For example, 2000 px gives 1760. A non-positive
        // result falls back to the default.
        val maxHeight = (ScreenUtils.getScreenHeight(context) * 0.88).toInt()
        if (maxHeight > 0) {
            return maxHeight
        }
        return super.getMaxHeight()
    }

    /**
     * 注册原生调起H5的JS方法
     * registerHandler("此处填写注册的JS方法名称",参数时推荐使用JSON字符串)
     */
    @JavascriptInterface
    @SuppressLint("MissingPermission")
    fun registerHandler(data: String?) {
        web_view?.registerHandler("callPhoneFromJS") { phoneNumber, _ ->
            if (phoneNumber != null) {
                callPhoneOrOpenVip(isCallPhone = 1, phoneNumber = phoneNumber, entry = null)
                // The popup closes as soon as the call is requested, before the permission result
                // arrives.
                dismiss()
            }
        }

        if (data != null) {
            // Gson serialises a String as a quoted, escaped JSON string literal, so the page
            // receives "text" with its quotes rather than the raw text.
            val setWebData = Gson().toJson(data)
            web_view?.callHandler("setWebData", setWebData, null)
        }


        web_view?.registerHandler("showOpenMemberViewFromJS") { _, _ ->
            callPhoneOrOpenVip(isCallPhone = 0, phoneNumber = "", entry = 1)
            BuryingPointUtil.save(3000053330)
            dismiss()
        }

        // 跳转到监控详情页
        web_view?.registerHandler("jumpToMonitorDetailPage") { json, _ ->
            if (json != null) {
                try {
                    val gson = GsonBuilder().create()
                    // Gson parses JSON numbers in a raw HashMap as Double. A numeric "type" of 0
                    // therefore never equals "0" and counts as not tender. A non-string
                    // companyName throws here, is logged, and leaves the popup open.
                    val params = gson.fromJson(json, HashMap::class.java) as HashMap<String, Any>
                    jumpToMonitorDetailPage(params["companyName"] as String?, "0" == params["type"])
                    dismiss()
                } catch (e: Exception) {
                    LogUtils.e(e.localizedMessage)
                }
            }
        }

    }

    private fun callPhoneOrOpenVip(isCallPhone: Int, phoneNumber: String, entry: Int?) {
        when (isCallPhone) {
            1 -> {
                // The dialer opens only after the permission is granted. A denial only shows a
                // toast.
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.CALL_PHONE")
                        .onGranted {
                            val intent = Intent(Intent.ACTION_DIAL)
                            // A leading "86" is cut off and surrounding whitespace and control
                            // characters are trimmed. For example, "86 13800000000" dials
                            // "13800000000".
                            if (phoneNumber.startsWith("86")) {
                                val trim = phoneNumber.substring(2).trim { it <= ' ' }
                                intent.data = Uri.parse("tel:$trim")
                            } else {
                                intent.data = Uri.parse("tel:$phoneNumber")
                            }
                            context?.startActivity(intent)
                        }
                        .onDenied {
                            Toast.makeText(BaseApplication.getInstance(), "请打开打电话权限", Toast.LENGTH_LONG)
                                    .show()
                        }
                        .start()
            }
            0 -> {
                openVIPToCallOrSavePhone(entry)
            }
        }
    }

    override fun onDestroy() {
        try {
            web_view?.destroy()
            // The WebView is destroyed before it is removed from the container. Failures are
            // ignored, and the reference is cleared regardless.
            findViewById<LinearLayout>(R.id.lieanr_container)?.removeView(web_view)
        } catch (e: Exception) {
        }
        web_view = null
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // A fresh WebView is created on every onCreate and released in onDestroy.
        web_view = X5WebView(context)
        findViewById<LinearLayout>(R.id.lieanr_container)?.addView(web_view)
        web_view?.loadUrl(url)

        // The JS handlers below are registered only when purchaseContent is non-blank. Otherwise
        // the page loads but calling, the member prompt and the monitor jump never reach native
        // code.
        data?.purchaseContent.takeIf { !it.isNullOrBlank() }?.run {
            registerHandler(data?.purchaseContent)
        }

        findViewById<ImageView>(R.id.iv_close)?.findViewById<ImageView>(com.eltarix.module_publish.R.id.iv_close)?.setOnClickListener {
            BuryingPointUtil.save(3000112202)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000112300)
    }

    private fun goToCompanyDetail(zhaoBiaoUnit : String?, pointType : Int, memberContractor: String?, noMemberContractor: String?, jumpPage: Int = 0) {
        // Navigation runs only inside the showUpgradeMember callback. A jumpPage other than 0 does
        // nothing there.
        businessService?.showUpgradeMember(activity, appService, data?.contentid?.toString(), memberContractor, noMemberContractor, 1, pointType) {
            when (jumpPage) {
                0 -> {
                    ARouter.getInstance().build("/module_moreactivity/EnterpriseMonitorDetailActivity")
                            .withString("companyName", zhaoBiaoUnit)
                            .withInt("alertType", 1)
                            .withInt("pointType", pointType)
                            .navigation()
                }
            }
        }
    }

    private fun jumpToMonitorDetailPage(companyName: String?, isTender: Boolean) {
        data?.run {
            // A null companyName skips navigation, but the burying point below is still saved.
            companyName?.run { goToCompanyDetail(companyName, 11, "732", "733") }
            // 0 标讯  1 拟建项目
            val burypointID = if (data.isWb) {
                if (isTender) 3000051243 else 3000051244
            } else 3000051322
            BuryingPointUtil.save(burypointID)
        }
    }

    private fun openVIPToCallOrSavePhone(entry: Int?) {
        // A null entry passes a null extra. An unknown entry passes an empty string.
        val ent = when (entry) {
            null -> null
            // 下部查看联系人
            0 -> "{\"type\":\"底部查看联系人\"}"
            // 详情公告
            1 -> "{\"type\":\"详情公告\"}"
            else -> ""
        }
        appService?.getActivityDetailInfoCache { obj ->
            (obj as? ActivityDetailInfo)?.run {
                // The activity popup takes precedence whenever the activity is active and has
                // popup01 content.
                if (activityStatus && !TextUtils.isEmpty(popup01)) {
                    appService?.showActivePopup(context, popup01, "10", data?.provinceId, 0,
                            null, null, null, null, null, 1, null, {
                        BuryingPointUtil.save(3191012003, ent)
                    }, null, PayEquityType.PI.name)
                } else {
                    // The expiry copy and the taller layout with bottom margin are used only when
                    // both expiredVipLevel and expiredDays are present.
                    val hasVipExpiredData =
                        data?.expiredVipLevel != null && data?.expiredDays != null
                    val expiredCopyWriter = if (hasVipExpiredData) getVipExpiredCopyWriter(
                        data?.expiredDays,
                        data?.expiredVipLevel
                    ) else ""

                    val expiredPopupView = CommonPopView(context, null,
                        if (hasVipExpiredData) null else R.dimen.dp_304, 1, R.dimen.dp_34,
                        singleText = "成为会员，获取商机",
                            closeIvBottomMargin = if (hasVipExpiredData) {
                                R.dimen.dp_119
                            } else {
                                R.dimen.dp_0
                            }, contentText = expiredCopyWriter,
                        ivResUrl = data?.imageAddress
                    )

                    if (expiredPopupView.isShow) {
                        BuryingPointUtil.save(3191012003, ent)
                    }

                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .asCustom(expiredPopupView)
                        .show()

                    // The click listener is attached after show(). The pay call uses the values
                    // from setParams.
                    expiredPopupView.setClickListener(rightAndSingleListener = {
                        BuryingPointUtil.save(3191012002)

                        val freeArea = subService?.getSubSetinfo("1")?.freeArea

                        appService?.goToPay(
                            areaId = freeArea,
                            isContractor = "10",
                            searchWord = searchWord,
                            contentId = data?.contentid?.toString(),
                            searchType = searchType,
                            position = position,
                            payType = 2
                        )
                    }, closeListener = {
                        BuryingPointUtil.save(3191012001)
                    })
                }
            }
        }

    }


    /**
     * Call this before the pay button can be clicked, or goToPay gets searchType null and
     * searchWord null.
     */
    fun setParams(searchWord: String? = "", searchType: Int? = 0, position: Int? = 0) {
        this.searchWord = searchWord
        this.searchType = searchType
        this.position = position
    }
}
