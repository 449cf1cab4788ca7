package com.eltarix.common_base.weight

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 邀请成功弹窗
 */
class InviteSuccessWindow(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.moudle_base_layout_pop_invite_success

    override fun onCreate() {
        super.onCreate()
        // The close icon is the only control wired here, and tapping it dismisses the popup.
        findViewById<ImageView>(R.id.iv_cancle)?.clickWithTrigger {
            dismiss()
        }

    }
}
