package com.eltarix.yfb.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

class BusinessOpportunityGuideBottomPopup(context: Context) : PartShadowPopupView(context) {

    fun doClickResponse(e: ((View) -> Unit)) {
        lisenter = e
    }

    var lisenter: ((View) -> Unit) = {}


    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivnext)?.clickWithTrigger {
            // The listener runs before dismiss() starts, while the popup is still shown. If ivnext
            // is missing, no click handler is set.
            lisenter.invoke(it)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_business_opportunity_bottom_guide
    }
}
