package com.sytenia.business.weight

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

class NewsGuidePopup(context: Context) : FullScreenPopupView(context) {
    var lisenter: (View) -> Unit = {
    }

    fun doClickResponse(e: (View) -> Unit) {
        this.lisenter = e
    }


    override fun getImplLayoutId(): Int {
        return R.layout.popup_news_guide
    }

    override fun onCreate() {
        super.onCreate()
        // The listener runs before dismissal. Only this tap sets isFirstNews to false, so closing
        // the popup any other way leaves it set.
        findViewById<ImageView>(R.id.ivnext)?.clickWithTrigger {
            lisenter(it)
            dismiss()
            SPUtils.getInstance().putBoolean("isFirstNews", false)
        }
    }
}
