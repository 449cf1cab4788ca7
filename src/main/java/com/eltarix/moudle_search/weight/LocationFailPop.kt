package com.eltarix.moudle_search.weight

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.yanzhenjie.permission.AndPermission

/**
 * 功能：定位失败弹窗
 *
 */
class LocationFailPop(context: Context) : CenterPopupView(context) {
    /**
     * Layout must contain tv_cancel and tv_setting, or the lookups in initListener fail.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_location_fail
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).clickWithTrigger {
            // The cancel event is recorded before dismissing.
            BuryingPointUtil.save(3000315221L)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_setting).clickWithTrigger {
            // The settings screen opens only after the dismiss finishes, and the event is recorded
            // then too.
            dismissWith {
                BuryingPointUtil.save(3000315222L)
                AndPermission.with(context)
                    .runtime()
                    .setting()
                    .start()
            }
        }
    }

    override fun onShow() {
        super.onShow()
        BuryingPointUtil.save(3000315303L)
    }
}
