package com.eltarix.moudle_subscribe.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter

internal object MySubInfoListFragmentBulkExportZbPop : (Int) -> Unit {
	override fun invoke(action: Int) {
		// Only action 2 opens the download page; every other value is ignored.
		if (action == 2) {
			//跳转导出的批量详情页
			ARouter.getInstance().build("/module_me/activity/MyDownloadActivity").navigation()
		}
	}
}
