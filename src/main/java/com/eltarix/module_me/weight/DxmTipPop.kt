package com.eltarix.module_me.weight

import android.content.Context
import android.view.MotionEvent
import com.lxj.xpopup.core.AttachPopupView
import com.ralsafen.module_me.R

class DxmTipPop(context: Context) :
    AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_dxm_tip
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch closes the tip. The event still goes on to the default handling.
        dismiss()
        return super.onTouchEvent(event)
    }
}
