package com.sytenia.business.exercise

import android.app.Activity
import android.view.View
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.JumpWXAppletUtil

/** 采购意向-判断是普通会员用户-升级弹窗-联系客服-小程序-点击 */
internal class PurchasePurposeUpgradeWxAppletClick(private val activity: Activity?) : (View) -> Unit {
    override fun invoke(it: View) {
        //3000123214 点击展示采购意向二维码
        BuryingPointUtil.save(
            3000123214,
            "{\"type\":\"采购意向\"}"
        )
        // activity must be non-null or the !! throws. The event id matches the project variant;
        // the type payload and entryType PI tell them apart.
        JumpWXAppletUtil.jumpWXApple(
            activity!!,
            "pages/appShowCode/appShowCode?openid=" + UserInfoManager.getInstance().openid +
                "&entryType=PI&valueName={\"entryType\":\"采购意向\"}",
            "PI_APP"
        )
    }

}
