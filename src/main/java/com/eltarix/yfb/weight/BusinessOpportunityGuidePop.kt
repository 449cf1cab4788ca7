package com.eltarix.yfb.weight

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * des: 商机中心新手引导弹框1
 */
class BusinessOpportunityGuidePop(context: Context) : BottomPopupView(context) {

    fun doClickResponse(e: ((View) -> Unit)) {
        lisenter = e
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_next).clickWithTrigger {
            // The listener runs only after the dismiss animation ends and receives the tapped
            // tv_next view.
            dismissWith {
                lisenter.invoke(it)
            }
        }
    }

    /**
     * Defaults to a no-op, so a tap without doClickResponse only closes the popup.
     */
    var lisenter: ((View) -> Unit) = {}

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_business_opportunity_guide
    }
}
