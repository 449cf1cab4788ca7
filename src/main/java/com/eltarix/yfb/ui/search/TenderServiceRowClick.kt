package com.eltarix.yfb.ui.search

import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 招标详情页 “投标服务” 行点击 → 跳转 TenderServiceActivity + 3000102238
 */
object TenderServiceRowClick : (ConstraintLayout) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") view: ConstraintLayout) {
        ARouter.getInstance()
            .build("/module_more/activity/TenderServiceActivity")
            .navigation()
        // Logged after the navigation call; event 3000102238 separates row clicks from icon clicks
        // (3000108234).
        BuryingPointUtil.save(3000102238L)
    }
}
