package com.eltarix.yfb.weight

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

class PayAgreementPop(context: Context, var callback: (() ->Unit)? = null) :
    CenterPopupView(context) {

    private fun setListener() {
        // If the layout lacks this view, no listener is bound.
        findViewById<ImageView>(R.id.close_iv)?.clickWithTrigger {
            dismiss()
        }

        findViewById<Button>(R.id.open_btn)?.clickWithTrigger {
            // Runs the optional callback before dismissing; with no callback the button only
            // closes the popup.
            callback?.invoke()
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        setListener()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pay_agreement
    }


    // 72% of the screen width, falling back to the default when that is not positive
    override fun getMaxWidth(): Int {
        // A 1080-pixel-wide screen gives 777, because toInt truncates 777.6.
        return (ScreenUtils.getScreenWidth(context) * 0.72).toInt().takeIf { it > 0 } ?: super.getMaxWidth()
    }
}
