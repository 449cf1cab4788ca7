package com.eltarix.yfb.ui.dialog

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

class MemberSelectAreaGuidePopup(context: Context): PartShadowPopupView(context) {

    var clickCallback: ViewClickCallback? = null
    var imgRes : Int? = 0

    override fun onCreate() {
        super.onCreate()
        // The popup is dismissed first, then the callback receives the clicked view.
        findViewById<ImageView>(R.id.imageview).clickWithTrigger {
            dismiss()
            clickCallback?.onClick(it)
        }
        // imgRes must be set through setImageSrc before onCreate to take effect. A value of 0
        // clears the background.
        imgRes?.let {
            findViewById<ImageView>(R.id.imageview).setBackgroundResource(it)
        }
    }

    override fun onDismiss() {
        // The callback gets null here, so implementations must accept a null view.
        clickCallback?.onClick(null)
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_member_select_area_guide

    fun setClickResponse(e: ViewClickCallback?) {
        this.clickCallback = e
    }

    fun setImageSrc(src: Int) {
        imgRes = src
    }
}
