package com.sytenia.business.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.RxSchedulers
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.constants.ConstantApi
import com.sytenia.business.R

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * 企业版共享会员弹窗。
 *
 * 首次曝光时上报一次；点击会员按钮时上报点击后拨打电话。
 * 上报失败静默忽略，不影响拨号。
 */
class EnterpriseShareMemberPopup(context: Activity) : CenterPopupView(context) {

    /**
     * Set on the first show so the shown record is sent at most once per instance, even if the
     * popup is shown again.
     */
    private var hasRequestedShownRecord = false

    @SuppressLint("CheckResult")
    private fun recordEntryClick() {
        // The result is ignored and errors and timeouts are swallowed, so a failed upload never
        // stops the dial that follows.
        RetrofitNocacheApi.getInstance().service.saveEnterpriseSharePopupEntryClick()
            .timeout(15, TimeUnit.SECONDS)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ }, { })
    }

    override fun getImplLayoutId(): Int = R.layout.popup_enterprise_share_member

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            BuryingPointUtil.save(3000120201)
            dismiss()
        }
        findViewById<BLTextView>(R.id.tv_enterprise_member)?.clickWithTrigger {
            BuryingPointUtil.save(3000120200)
            recordEntryClick()
            val activity = context as? Activity
            // A call needs a live Activity. If the Activity is finishing or destroyed, the call is
            // skipped but the popup still dismisses.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                PhoneUtils.callPhone(activity, ConstantApi.COMPANY_PHONE)
            }
            dismiss()
        }
    }

    @SuppressLint("CheckResult")
    override fun onShow() {
        super.onShow()
        if (hasRequestedShownRecord) return
        hasRequestedShownRecord = true
        BuryingPointUtil.save(3000120300)
        RetrofitNocacheApi.getInstance().service
            .saveEnterpriseSharePopupShown(UUID.randomUUID().toString())
            .timeout(15, TimeUnit.SECONDS)
            .compose(RxSchedulers.ob_io_main())
            .subscribe({ }, { })
    }
}
