package com.sytenia.business.weight

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.ConstantApi
import com.sytenia.business.R

/**
 * type is stored but never read within this class.
 */
class CompanyVipLimitPopView(
    context: Context,
    var type: Int = 1,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.company_vip_limit_popview

    override fun onCreate() {
        super.onCreate()
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        iv_close?.clickWithTrigger {
            BuryingPointUtil.save(3000304205)
            dismiss()
        }

        findViewById<TextView>(R.id.go_button)?.clickWithTrigger {
            // The phone call is placed only when the context is an Activity. The tracking event
            // and dismiss still run either way.
            if (context is Activity){
                StatisticsUtil.statistics(129977)
                PhoneUtils.callPhone(context as Activity, ConstantApi.COMPANY_PHONE)
            }

            BuryingPointUtil.save(3000304204)
            dismiss()
        }
        findViewById<TextView>(R.id.go_button).setTextColor(Color.parseColor("#cfbd95"))
    }
    /**
     * Runs on every show, so this exposure event is saved each time the popup appears.
     */
    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000304300)
    }

}
