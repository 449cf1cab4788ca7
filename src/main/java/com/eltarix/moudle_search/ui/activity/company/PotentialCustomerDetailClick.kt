package com.eltarix.moudle_search.ui.activity.company

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.yfb.Utils.BuryingPointUtil

internal class PotentialCustomerDetailClick(private val qzkhInfo: CompanyQzkhInfo) : Function1<View, Unit> {
    override fun invoke(it: View) {
        BuryingPointUtil.save(3000055000)
        // withSerializable requires CompanyQzkhInfo to stay Serializable for this route to
        // compile.
        ARouter.getInstance().build("/module_search/activity/DiscoverCustomerActivity").withSerializable("qzkhInfo", qzkhInfo).navigation()
    }
}
