package com.eltarix.module_me.ui.activity

import android.widget.TextView
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.common_base.util.ActManager
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.CommonConstants
import com.eltarix.yfb.util.AdDownloadUtil
import com.ralsafen.module_me.R
import com.ycbjie.webviewlib.cache.WebViewCacheDelegate

@Route(path = "/module_meactivity/AccountLogoutCheckActivity")
class AccountLogoutCheckActivity : BaseActivity() {

    override fun attachLayoutRes(): Int {
        return R.layout.activity_account_logout_check
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<BLTextView>(R.id.tv_complete).clickWithTrigger {
            BuryingPointUtil.save(3000070021)
            outLogin()
        }
    }

    /**
     * Clears the local session, pre-login cache and WebView cache before asking for a new
     * pre-login with a 4000 ms timeout.
     */
    private fun outLogin() {
        AdDownloadUtil.getAdLoadingUrl(this) { }
        UserInfoManager.getInstance().logout()
        JVerificationInterface.clearPreLoginCache()
        showLoadingV()
        WebViewCacheDelegate.getInstance().clearCache()
        CommonConstants.isActivityStatus = false
        JVerificationInterface.preLogin(this, 4000) { code, _, extra ->
            if (getActivityContext() != null) {
                hideLoadingV()
                ARouter.getInstance()
                    .build("/module_appactivity/LoginActivity")
                    .withBoolean("preLogin", code == 7000)
                    .withTransition(0, 0)
                    .navigation(getActivityContext())
                finish()
                // After the login page opens, the remaining activities on ActManager's stack are
                // popped.
                ActManager.Instance().popAllActivityNoExit()
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tittle).text = "账号注销"
        findViewById<TextView>(R.id.tv_hint).text =
            HtmlUtil.loadHtml("我们将在<font color='#1C448B'>15</font>天内审核并完成您的注销")
    }

    /**
     * Back never returns to earlier screens. It logs out exactly as the complete button does, and
     * super is not called.
     */
    override fun onBackPressed() {
        outLogin()
    }

    override fun onResume() {
        super.onResume()
        BuryingPointUtil.save(3000070020)
    }
}
