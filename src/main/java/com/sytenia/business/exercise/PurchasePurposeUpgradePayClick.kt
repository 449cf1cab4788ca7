package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 采购意向-判断是普通会员用户-升级弹窗-开通会员-支付 */
internal class PurchasePurposeUpgradePayClick(
    private val appService: AppService?,
    private val areaId: String?,
    private val memberContractor: String?,
    private val alertType: Int?
) : (View) -> Unit {
    override fun invoke(it: View) {
        //3191050010 判断是普通会员用户-升级弹窗-开通会员-支付
        BuryingPointUtil.save(3191050010)
        // Uses PI equity, where the project dialogs pass PJ.
        appService?.goToPay(
            areaId,
            memberContractor,
            PayEquityType.PI.name,
            appreciation = when (alertType) {
                // Alert types 0, 1 and 2 send order source "7"; null or any other type sends an
                // empty string.
                0, 1, 2 -> "7"
                else -> ""
            }
        )
    }
}
