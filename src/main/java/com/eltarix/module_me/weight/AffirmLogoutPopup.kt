package com.eltarix.module_me.weight

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * 描述：账号注销
 */
class AffirmLogoutPopup(context: Context, var logoutListener: (View) -> Unit = {}) :
    CenterPopupView(context) {
    private var phone: String? = null
    private var phoneNum: String? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_affirm_logout
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onShow() {
        super.onShow()
        // Logs event 3000070015 each time onShow() runs.
        BuryingPointUtil.save(3000070015)
    }

    private fun initView() {
    }

    private fun initListener() {
        // Both buttons log their own event and dismiss; only the logout button passes the click to
        // logoutListener, after dismissal.
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger(block = {
            BuryingPointUtil.save(3000070017)
            dismiss()
        })
        // 注销
        findViewById<BLTextView>(R.id.tv_logout).clickWithTrigger(block = {
            BuryingPointUtil.save(3000070016)
            dismiss()
            logoutListener(it)
        })
    }

    override fun getMaxWidth(): Int {
        // Same 72% rule: a 720 px screen gives 518 px; zero or less uses the default.
        val width = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) {
            width
        } else super.getMaxWidth()
    }

    fun setPhoneAndPhoneNum(phone: String?, phoneNum: String?) {
        this.phone = phone
        this.phoneNum = phoneNum
    }
}
