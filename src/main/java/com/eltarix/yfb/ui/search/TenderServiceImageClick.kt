package com.eltarix.yfb.ui.search

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 招标详情页 “投标服务” 图标点击 → 3000108234 + 跳转 TenderServiceActivity
 */
object TenderServiceImageClick : (ImageView?) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") view: ImageView?) {
        // The event is logged before navigating, the reverse of the row click, which logs
        // 3000102238 instead.
        BuryingPointUtil.save(3000108234L)
        ARouter.getInstance()
            .build("/module_more/activity/TenderServiceActivity")
            .navigation()
    }
}
