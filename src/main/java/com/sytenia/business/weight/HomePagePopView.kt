package com.sytenia.business.weight

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.sytenia.business.R

class HomePagePopView(context: Context) : CenterPopupView(context) {

    var lisenter: (View) -> Unit = {}

    fun doClickResponse(e: (View) -> Unit) {
        // Replaces any earlier callback, so only the latest one is kept.
        lisenter = e
    }

    override fun getImplLayoutId(): Int {
        return R.layout.company_vip_popview
    }
}
