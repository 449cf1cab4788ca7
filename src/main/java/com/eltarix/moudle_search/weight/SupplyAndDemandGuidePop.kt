package com.eltarix.moudle_search.weight

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.eltarix.moudle_search.R
import com.eltarix.yfb.Utils.SPUtils
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * 功能：供需引导 弹窗
 *
 */
class SupplyAndDemandGuidePop(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.supply_and_demand_guide_pop
    }

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        // The flag is written only from this button, after the dismiss finishes. Other ways of
        // closing leave it unchanged.
        findViewById<ImageView>(R.id.iv_know).clickWithTrigger {
            dismissWith {
                SPUtils.getInstance().putBoolean("supplierGuide", false)
            }
        }
    }

}
