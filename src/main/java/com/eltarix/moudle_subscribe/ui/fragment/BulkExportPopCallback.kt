package com.eltarix.moudle_subscribe.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

internal object BulkExportPopCallback : (Int) -> Unit {

    override fun invoke(action: Int) {
        // Only action 2 opens the download list. Every other action is ignored.
        if (action == 2) {
            ARouter.getInstance().build("/module_me/activity/MyDownloadActivity").navigation()
        }
    }
}
