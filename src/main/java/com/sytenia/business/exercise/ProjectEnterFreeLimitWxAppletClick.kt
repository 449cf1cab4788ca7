package com.sytenia.business.exercise

import android.app.Activity
import android.view.View
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.JumpWXAppletUtil

/** 项目进入赠送额度弹窗-咨询客服-小程序-点击 */
internal class ProjectEnterFreeLimitWxAppletClick(private val activity: Activity?) : (View) -> Unit {
    override fun invoke(it: View) {
        //3000123214 点击展示项目二维码
        BuryingPointUtil.save(
            3000123214,
            "{\"type\":\"拟建项目\"}"
        )
        // activity must be non-null here or the !! throws. The openid is appended as is; entryType
        // PROJECT pairs with the PROJECT_APP tag.
        JumpWXAppletUtil.jumpWXApple(
            activity!!,
            "pages/appShowCode/appShowCode?openid=" + UserInfoManager.getInstance().openid +
                "&entryType=PROJECT&valueName={\"entryType\":\"拟建项目\"}",
            "PROJECT_APP"
        )
    }

}
