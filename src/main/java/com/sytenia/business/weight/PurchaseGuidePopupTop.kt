package com.sytenia.business.weight

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.PartShadowPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.sytenia.business.R

class PurchaseGuidePopupTop(context: Context) : PartShadowPopupView(context) {
    var lisenter: (View) -> Unit = {}
    fun setClickResponse(e: ViewClickCallback?) {
    }

    /**
     * This layout is placed inside the part-shadow container supplied by PartShadowPopupView.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_purchase_guide_top
    }
}
