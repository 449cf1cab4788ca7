package com.sytenia.business.weight

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class CompanyVipPopView(
    context: Context,
    var num: Int,
    var total: Int,
) : CenterPopupView(context) {

    var lisenter: (v: View) -> Unit = {}

    fun doClickResponse(e: (v: View) -> Unit) {
        lisenter = e
    }

    override fun getImplLayoutId(): Int = R.layout.company_vip_popview

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_ok)?.clickWithTrigger {
            // Dismiss starts before the listener runs, so whatever the listener opens appears
            // while this popup is closing.
            this.dismiss()
            lisenter(it)
        }

        findViewById<TextView>(R.id.tv_info)?.apply {
            // Only num is highlighted. With num 3 and total 10 it reads 企业版人数(3/10).
            text = Html.fromHtml("企业版人数(<font color=\"#337DFF\">$num</font>/$total)")
        }
    }

}
