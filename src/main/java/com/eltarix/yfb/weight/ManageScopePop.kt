package com.eltarix.yfb.weight

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.common_base.R
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger

class ManageScopePop(
    context: Context,
    private val manageScope: String?,
    private val dismissListener: () -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_manage_scope
    }

    override fun getMaxHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // Caps the sheet at 85% of screen height, e.g. 2000 px gives 1700; otherwise the default
        // applies.
        return if (screenHeight > 0) (screenHeight * 0.85).toInt() else super.getMaxHeight()
    }

    override fun onCreate() {
        super.onCreate()
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // A minimum of 40% of the screen (800 px for 2000) keeps the sheet from collapsing when
        // the text is short.
        if (screenHeight > 0) findViewById<TextView>(R.id.tv_detail).minimumHeight = (screenHeight * 0.4).toInt()
        findViewById<TextView>(R.id.tv_detail).text = manageScope
        findViewById<ImageView>(R.id.close_dialog).clickWithTrigger { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Called after the base handling, so the caller learns of every dismissal.
        dismissListener.invoke()
    }
}
