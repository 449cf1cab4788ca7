package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BasePopupView
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class PurchaseGuidePopup2(context: Context) : BasePopupView(context) {
    var lisenter: (View) -> Unit = {}
    fun doClickResponse(e: (View) -> Unit) {
        this.lisenter = e
    }

    override fun getPopupLayoutId(): Int {
        return R.layout.popup_purchase_guide2
    }

    override fun onCreate() {
        super.onCreate()
        // The listener runs before dismiss(), so it still sees the popup showing. isFirstPurchase
        // is set to false only on this click. Other ways of closing leave it unchanged.
        findViewById<ImageView>(R.id.ivnext)?.clickWithTrigger { v ->
            lisenter(v)
            dismiss()
            SPUtils.getInstance().apply {
                putBoolean("isFirstPurchase", false)
            }
        }
    }
}
