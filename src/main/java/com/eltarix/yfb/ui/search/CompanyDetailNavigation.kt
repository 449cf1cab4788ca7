package com.eltarix.yfb.ui.search

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 以招标单位名称（zhaoBiaoUnit）和 pointType 跳转企业监控详情页面
 */
class CompanyDetailNavigation(
    private val zhaoBiaoUnit: String,
    private val pointType: Int,
) : () -> Unit {

    /**
     * alertType is always 1 and typeName always "info"; only the company name and pointType vary.
     */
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
