package com.sytenia.business.exercise

import android.app.Activity
import android.view.View
import com.eltarix.common_base.util.UserInfoManager
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.JumpWXAppletUtil
import kotlin.jvm.internal.Ref

/**
 * typeValue is read at click time, so later changes to its element appear in both the event and
 * the applet path.
 */
private class PreCommercialWxAppletCallback(
    private val typeValue: Ref.ObjectRef<String>,
    private val activity: Activity?,
) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        BuryingPointUtil.save(3000123214, """{"type":${typeValue.element}}""")
        JumpWXAppletUtil.jumpWXApple(
            activity!!, "pages/appShowCode/appShowCode?openid=" +
                    UserInfoManager.getInstance().openid +
                    "&entryType=PRE_PROJECT&valueName={\"entryType\":${typeValue.element}}",
            "PRE_PROJECT_APP",
        )
    }
}
