package com.sytenia.business.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.common_base.callback.ViewClickCallback
import com.eltarix.yfb.Utils.StatisticsUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * The only constructor takes month, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ZbVipGiftPopView(context: Context, var month: Int): CenterPopupView(context)  {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_vip_gift_window
    }

    override fun onCreate() {
        StatisticsUtil.statistics(501006)
        super.onCreate()
        val tvOk = this.findViewById<TextView>(R.id.tv_ok)
        if (tvOk !=null){
            // The button label is built from month, so a month of 3 shows "3月会员".
            tvOk.text = month.toString()+"月会员"
        }
        this.findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            dismiss()
        }
        this.findViewById<ImageView>(R.id.iv_bg)?.clickWithTrigger {
            StatisticsUtil.statistics(501007)
            ARouter.getInstance().build("/module_more/activity/VipGiftActivity")
                .withInt("from", 5)
                .navigation()
            // Tapping the background opens the gift page, then closes this popup.
            dismiss()
        }
    }

    var clickCallback: ViewClickCallback? = null

    var lisenter:(View)->Unit = {}
}
