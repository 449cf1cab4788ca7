package com.eltarix.module_me.weight

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.ralsafen.module_me.R

/**
 * Exchange membership success popup
 */
class ExchangeMemberSuccessPop(context: Context, val msg: String, val confirm:() -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_exchange_member_success
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_hint).text = msg
        initListener()
    }

    override fun onShow() {
        super.onShow()
        // buried point
        BuryingPointUtil.save(3000414303L)
    }

    private fun initListener() {
        // Confirm
        findViewById<BLTextView>(R.id.tv_confirm).clickWithTrigger {
            // The buried point and confirm() run only after the dismiss completes, so the caller
            // acts once the popup is gone.
            dismissWith {
                // pop confirm buriedPoint
                BuryingPointUtil.save(3000414206L)
                confirm()
            }
        }
    }

    override fun getMaxWidth(): Int {
        // Same 72% width cap, e.g. 1080 px gives 777. Uses the default for a zero or negative
        // screen width.
        val width: Int = (ScreenUtils.getScreenWidth(context) * 0.72).toInt()
        return if (width > 0) width else super.getMaxWidth()
    }
}
