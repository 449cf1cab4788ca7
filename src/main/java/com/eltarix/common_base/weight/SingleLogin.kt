package com.eltarix.common_base.weight

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlin.LazyThreadSafetyMode

class SingleLogin {

    companion object {

        /**
         * One instance, safe under concurrent first access.
         */
        val singleLogin: SingleLogin by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SingleLogin()
        }

        var isFirstShow: Boolean = true

        @SuppressLint("StaticFieldLeak")
        var singleLoginDialog: SingleLoginPopup? = null

        /**
         * 软件是否在前台,即软件是否在正在被使用
         */
        private fun isForeground(context: Context, className: String): Boolean {
            if (TextUtils.isEmpty(className)) {
                return false
            }
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the top task is requested; its top activity decides the result.
            val list = am.getRunningTasks(1)
            if (list.isNotEmpty()) {
                val cpn: ComponentName = list[0].topActivity!!
                if (className == cpn.className) {
                    return true
                }
            }
            return false
        }

        /**
         * 账号异地登录
         */
        fun showSingleLoginError(context: Context) {
            // Context must be an Activity, otherwise this cast throws.
            val name = (context as Activity).javaClass.name
            // Callers that are not at the top of the task return without showing anything.
            if (!isForeground(context, name)) {
                return
            }
            // One shared popup: later calls reuse it and reshow it only when hidden, so repeated
            // errors never stack dialogs.
            if (singleLoginDialog == null) {
                singleLoginDialog = SingleLoginPopup(context)
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(singleLoginDialog)
                    .show()
            } else {
                if (singleLoginDialog?.isShow == false) {
                    singleLoginDialog?.show()
                }
            }
        }
    }

}
