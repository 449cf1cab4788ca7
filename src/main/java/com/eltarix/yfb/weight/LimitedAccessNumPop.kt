package com.eltarix.yfb.weight

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.util.ScreenUtils
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger

/**
 * des:限制访问次数弹框1
 */
class LimitedAccessNumPop(context: Context) : CenterPopupView(context) {

    override fun getMaxWidth(): Int {
        // Uses 72.5% of the screen width, e.g. 1080 px gives 783 px. Falls back to the default
        // when the width is zero or less.
        val width = (ScreenUtils.getScreenWidth(context) * 0.725).toInt()
        if (width > 0) return width
        return super.getMaxWidth()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<BLTextView>(R.id.btn_ok)?.clickWithTrigger {
            // Each OK tap records the tracking event right after the dismiss starts.
            dismiss()
            BuryingPointUtil.save(3000102229)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_limited_access_num
    }
}
