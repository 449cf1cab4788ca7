package com.eltarix.module_me.weight

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.util.PhoneUtils
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.clickWithTrigger
import com.eltarix.yfb.constants.ConstantApi
import com.ralsafen.module_me.R

class DrawInvoicePopup(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_draw_invoice
    }

    override fun onCreate() {
        super.onCreate()
        val tvMain = findViewById<TextView>(R.id.main_tv)
        tvMain?.text =
            "如需重开发票, 请拨打人工客服电话${ConstantApi.ACCOUNT_PHONE}申请协助操作。客服在线时间为9:00-18:00"
        val tvCustomer = findViewById<TextView>(R.id.tv_customer)
        tvCustomer?.clickWithTrigger {
            // The context given to the constructor must be an Activity, or this cast throws when
            // the customer button is tapped.
            PhoneUtils.callPhone(context as Activity, ConstantApi.ACCOUNT_PHONE)
            dismiss()
        }
        val tvSure = findViewById<TextView>(R.id.tv_sure)
        tvSure?.clickWithTrigger {
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at 72% of screen width, e.g. 1080 px gives 777. Falls back to the default
        // when the width reads zero or less.
        val width: Int = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) {
            width
        } else {
            super.getMaxWidth()
        }
    }
}
