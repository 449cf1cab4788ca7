package com.sytenia.business.weight

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.sytenia.business.R

class EnterpriseStatusPopup(context: Context) : CenterPopupView(context) {

    private var title: String? = null
    private var time: Long? = null

    override fun getImplLayoutId(): Int = R.layout.popup_enterprise_status

    override fun onCreate() {
        super.onCreate()
        title?.let { findViewById<TextView>(R.id.tv_desc)?.text = it }
        // After setData, time is never null, so the popup closes itself after that many
        // milliseconds.
        time?.let { delayDismiss(it) }
    }

    /**
     * Call this before the popup is created, because onCreate reads these values once. time
     * defaults to 3000 ms.
     */
    fun setData(title: String?, time: Long = 3000) {
        this.time = time
        this.title = title
    }
}
