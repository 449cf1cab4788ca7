package com.eltarix.module_me.weight

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PushSet
import com.eltarix.common_base.util.HtmlUtil
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述：账号注销
 */
class AccountLogoutPopup(context: Activity, var continueListener: (View) -> Unit = {}) :
    CenterPopupView(context) {
    private var pushSet: PushSet? = null
    private var phone: String? = null
    private var phoneNum: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_account_logout
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000070001)
    }

    private fun initView() {
        // 注销提示
        val tipContents =
            "<font color='#4C4C4C'>您好, 对您注销的决定我们深表遗憾。注销后, 乙方宝旗下的所有产品(</font><font color='#DC8118'>乙方宝App、乙方宝公众号、乙方宝PC端</font><font color='#4C4C4C'>)会被一并注销，将无法使用此账号, 请您谨慎操作。</font>"
        findViewById<TextView>(R.id.tv_content).text =
            HtmlUtil.loadHtml(tipContents)
    }

    private fun initListener() {
        // Each button logs its own event before dismissing. Abandon returns to the main tab. Only
        // continue passes the click on to continueListener, after dismissal.
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger(block = {
            BuryingPointUtil.save(3000070004)
            dismiss()
        })
        // 放弃注销
        findViewById<BLTextView>(R.id.tv_abandon_logout).clickWithTrigger(block = {
            BuryingPointUtil.save(3000070002)
            dismiss()
            ARouter.getInstance().build("/module_app/activity/MainTabActivity").navigation()
        })
        // 继续注销
        findViewById<BLTextView>(R.id.tv_continue_logout).clickWithTrigger(block = {
            BuryingPointUtil.save(3000070003)
            dismiss()
            continueListener(it)
        })
        // 联系客服
        findViewById<TextView>(R.id.tv_contact_service).clickWithTrigger(block = {
            GlobalScope.launch(Dispatchers.IO) {
                // dismiss and navigation touch views, so they switch to the main thread; the
                // surrounding coroutine runs on IO.
                withContext(Dispatchers.Main) {
                    dismiss()
                    ARouter.getInstance().build("/module_app/activity/MainTabActivity").navigation()
                }
                // The openid is inserted into the applet query as is; a null openid becomes the
                // literal text "null".
                val params =
                    "pages/appShowCode/appShowCode?openid=${
                        UserInfoManager.getInstance().openid
                    }&entryType=ACCOUNT_CANCELLATION_TIP&valueName={\"entryType\":\"账号注销提示\"}"
                // Runs on IO only after the main-thread block has returned, since withContext
                // suspends until then.
                JumpWXAppletUtil.jumpWXApple(
                    context,
                    params,
                    "ACCOUNT_CANCELLATION_TIP_APP"
                )
            }
        })
    }

    override fun getMaxWidth(): Int {
        // 72% of screen width, truncated: a 1080 px screen gives 777 px. A result of zero or less
        // falls back to the library default.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) {
            width
        } else super.getMaxWidth()
    }

    fun setPhoneAndPhoneNum(phone: String?, phoneNum: String?) {
        this.phone = phone
        this.phoneNum = phoneNum
    }

    fun setPushSet(pushSet: PushSet?) {
        this.pushSet = pushSet
    }
}
