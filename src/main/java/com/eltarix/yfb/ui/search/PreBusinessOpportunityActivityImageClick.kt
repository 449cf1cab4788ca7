package com.eltarix.yfb.ui.search

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.yfb.Utils.BuryingPointUtil

object PreBusinessOpportunityActivityImageClick : (ImageView?) -> Unit {
    override fun invoke(view: ImageView?) {
        // Saves the event before navigating. The image view may be null and is never used.
        BuryingPointUtil.save(3000108234)
        ARouter.getInstance()
            .build("/module_more/activity/TenderServiceActivity")
            .navigation()
    }
}
