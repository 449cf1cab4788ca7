package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the enterprise monitor page for the given unit. alertType 1 and typeName "info" are fixed;
 * only the name and pointType vary.
 */
class PreBusinessOpportunityActivityCompanyDetailClick(
    private val zhaoBiaoUnit: String,
    private val pointType: Int
) :
    () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
            .build("/module_moreactivity/EnterpriseMonitorDetailActivity")
            .withString("companyName", zhaoBiaoUnit)
            .withInt("alertType", 1)
            .withInt("pointType", pointType)
            .withString("typeName", "info")
            .navigation()
    }
}
