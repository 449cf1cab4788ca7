package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.yfb.Utils.BuryingPointUtil

/** 采购意向-非普通会员用户-联系客服-支付 */
internal class PurchasePurposeUpgradeNoMemberPayClick(
    private val appService: AppService?,
    private val areaId: String?,
    private val noMemberContractor: String?,
    private val alertType: Int?
) : (View) -> Unit {
    override fun invoke(it: View) {
        //3190050011 采购意向-非普通会员用户-联系客服-支付
        BuryingPointUtil.save(3190050011)
        // Differs from PurchasePurposeUpgradePayClick only in its event id and in buyOrUp = 1.
        appService?.goToPay(
            areaId,
            noMemberContractor,
            PayEquityType.PI.name,
            buyOrUp = 1,
            appreciation = when (alertType) {
                // Types 0 to 2 map to order source "7"; null and other values send an empty
                // string.
                0, 1, 2 -> "7"
                else -> ""
            }
        )
    }
}
