package com.eltarix.module_me.weight

import android.content.Context
import android.view.MotionEvent
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.ralsafen.module_me.R

/**
 * Tip popup showing the given content; dismissed on touch
 */
class ExtraVipTipPop(context: Context, private val content: String) :
    AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_extra_vip_tip
    }

    override fun onCreate() {
        super.onCreate()
        // The content string is shown exactly as passed in.
        findViewById<TextView>(R.id.tv_extra_vip_tip_content).text = content
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch closes the tip, then the default handling runs.
        dismiss()
        return super.onTouchEvent(event)
    }
}
