package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * Description：购买引导弹窗
 */
class PurchaseGuidePopup(context: Context) : PartShadowPopupView(context) {

    var lisenter: (View) -> Unit = {}

    fun doClickResponse(e: (View) -> Unit) {
        this.lisenter = e
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_purchase_guide
    }

    override fun onCreate() {
        super.onCreate()
        // Here only the next image closes the popup, and the listener is called before dismiss is
        // requested.
        findViewById<ImageView>(R.id.ivnext)?.clickWithTrigger {
            lisenter(it)
            dismiss()
        }

    }

}
