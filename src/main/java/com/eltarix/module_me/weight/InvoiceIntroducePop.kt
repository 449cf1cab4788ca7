package com.eltarix.module_me.weight

import android.content.Context
import android.widget.ImageView

import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * Bottom sheet showing the invoice introduction.
 */
class InvoiceIntroducePop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_invoice_introduce
    }


    override fun onCreate() {
        super.onCreate()
        // The close button records a tracking event before dismissing.
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            BuryingPointUtil.save(3000403214)
            dismiss()
        }
    }

}
