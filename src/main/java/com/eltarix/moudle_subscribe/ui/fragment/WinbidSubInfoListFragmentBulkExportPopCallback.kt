package com.eltarix.moudle_subscribe.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

internal object WinbidSubInfoListFragmentBulkExportPopCallback : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Only position 2 opens the download list; any other position does nothing.
        if (position == 2) {
            ARouter.getInstance().build("/module_me/activity/MyDownloadActivity").navigation()
        }
    }


}
