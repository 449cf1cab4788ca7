package com.eltarix.yfb.ui.search

import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.yfb.Utils.BuryingPointUtil

object PreBusinessOpportunityActivityLayoutClick : (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {
        ARouter.getInstance()
            .build("/module_more/activity/TenderServiceActivity")
            .navigation()
        // Saves the event after navigating. It opens the same page as the image click.
        BuryingPointUtil.save(3000102238)
    }
}
