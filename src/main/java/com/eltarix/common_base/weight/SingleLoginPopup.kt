package com.eltarix.common_base.weight

import android.app.Activity
import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.util.AdDownloadUtil
import com.eltarix.yfb.weight.BaseLoadingPopupView
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate

/**
 *description 异地登录弹窗
 */
class SingleLoginPopup(context: Context) : CenterPopupView(context) {

    protected var loading: LoadingPopupView? = null

    private fun hideLoadingV() {
        if (loading != null && loading?.isShow == true) {
            loading?.dismiss()
        }
    }

    /**
     * Order matters: logout and cache clearing run before preLogin starts, and the loading popup
     * covers the wait for its callback.
     */
    private fun initListener() {
        findViewById<BLTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            BuryingPointUtil.save(3190052078L)
            SingleLogin.isFirstShow = true
            AdDownloadUtil.getAdLoadingUrl(context) {}
            UserInfoManager.getInstance().logout()
            JVerificationInterface.clearPreLoginCache()
            WebViewCacheDelegate.getInstance().clearCache()
            CommonConstants.isActivityStatus = false
            showLoadingV()
            // Timeout 4000; the login screen gets preLogin=true only for result code 7000, and any
            // other code still opens it.
            JVerificationInterface.preLogin(context, 4000) { code, _, _ ->
                if (context != null) {
                    hideLoadingV()
                    ARouter.getInstance().build("/module_appactivity/LoginActivity")
                        .withBoolean("preLogin", code == 7000).withTransition(0, 0)
                        .navigation(context)
                    // Cleared so the next showSingleLoginError builds a new popup for a live
                    // activity instead of reusing this one.
                    SingleLogin.singleLoginDialog = null
                    (context as Activity).finish()
                    ActManager.Instance().popAllActivityNoExit()
                }
            }
        }
    }

    private fun showLoadingV() {
        // Created once and reused on later calls.
        if (loading == null) {
            loading = BaseLoadingPopupView(
                context,
                R.layout.loading_center_impl_loading
            )
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation).asCustom(loading)
                .show()
        } else if (loading?.isShow == true) {
            loading?.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_login_single_error
    }

    override fun onCreate() {
        super.onCreate()
        BuryingPointUtil.save(3190052077L)
        initListener()
    }
    
}
