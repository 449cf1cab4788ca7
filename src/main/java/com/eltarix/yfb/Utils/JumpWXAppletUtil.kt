package com.eltarix.yfb.Utils

import android.content.Context
import android.widget.Toast
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.QRCodePic
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.common_base.weight.SaveImgDialog
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The entry-type constants are sent to the server to choose which QR code is returned.
 */
object JumpWXAppletUtil {
    const val ZB_DETAIL = "ZB_DETAIL"
    const val WB_DETAIL = "WB_DETAIL"
    const val PI = "PI"
    const val PRE_PROJECT = "PRE_PROJECT"
    const val PROJECT = "PROJECT"
    const val MY_CUSTOMER = "MY_CUSTOMER"
    const val PAY_PUSH = "PAY_PUSH" //  付费推送
    const val EXPORT_BATCH = "EXPORT_BATCH" //批量导出
    const val BIAOSHU_WRITE = "BIAOSHU_WRITE" //我要投标
    const val ACCOUNT_CANCELLATION_TIP = "ACCOUNT_CANCELLATION_TIP" //注销提示
    const val ACCOUNT_CANCELLATION_REASON = "ACCOUNT_CANCELLATION_REASON" //注销原因
    const val DEFAULT_VALUE = "DEFAULT_VALUE"

    /**
     * 服务未开启时，按entryType获取二维码；否则拉起小程序
     *
     * @param entryType
     */
    @JvmStatic
    fun jumpWXApple(context: Context, path: String, entryType: String) {
        // When serviceState is false, a QR code dialog is shown instead, and WeChat is never
        // checked.
        val userInfo = UserInfoManager.getInstance().userInfo
        val state = userInfo.serviceState
        if (!state) {
            getQRCode(context, entryType)
            return
        }

        val wxApi: IWXAPI =
            WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
        //判断是否安装了微信
        if (!wxApi.isWXAppInstalled) {
            Toast.makeText(
                context, "抱歉您没有安装微信客户端～",
                Toast.LENGTH_SHORT
            ).show()
            // Without WeChat the request is never sent.
            return
        }
        val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER" // 小程序原始id
        req.path = path ////拉起小程序页面的可带参路径，不填默认拉起小程序首页

        req.miniprogramType = 0//正式版:0，测试版:1，体验版:2
        wxApi.sendReq(req)
    }


    /**
     * 跳转系统客户聊天窗口
     *
     * @param context
     */
    fun jumpWXCustomerServiceChat(context: Context) {
        val wxApi: IWXAPI =
            WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
        // A client reporting a supported API below the level checked next gets the same
        // not-installed toast.
        val userInfo = UserInfoManager.getInstance().userInfo
        // 微信版本支持打开客服会话
        if (wxApi.wxAppSupportAPI >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "CORP_ID_PLACEHOLDER" // 企业ID
            req.url = userInfo.customerServiceLink // 客服URL
            wxApi.sendReq(req)
        } else {
            Toast.makeText(
                context, "抱歉您没有安装微信客户端～",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 当系统服务关闭时获取二维码
     *
     * @param context
     * @param entryType
     */

    private fun getQRCode(context: Context, entryType: String) {
        // Only status 200 shows the dialog; other statuses and errors are dropped with no
        // feedback.
        RetrofitNocacheApi.getInstance().getService().getQRCodePic(entryType)
            .compose(RxSchedulers.ob_io_main())
            .subscribe(
                { result ->
                    if (result.status == 200) {
                        // The data field must be a QRCodePic, otherwise reading it throws inside the
                        // success callback.
                        showQRCodeDialog(context, result.data.picture)
                    }
                },
                {}
            )
    }

    private fun showQRCodeDialog(context: Context, picture: String) {
        // The popup is destroyed on dismiss, so each call builds a new dialog.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SaveImgDialog(
                    context,
                    picture
                )
            ).show()
    }


}
