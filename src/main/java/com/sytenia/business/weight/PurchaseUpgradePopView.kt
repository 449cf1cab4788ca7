package com.sytenia.business.weight

import android.app.Activity
import android.widget.ImageView

import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.view.BLTextView
import com.eltarix.common_base.base.base_kotlin.PayEquityType
import com.eltarix.common_base.service.AppService
import com.eltarix.common_base.service.BusinessSubService
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.Utils.clickWithTrigger
import com.sytenia.business.R

/**
 * 采购意向升级弹窗
 */
class PurchaseUpgradePopView(
    context: Activity,
    val appService: AppService?,
    val subService: BusinessSubService?,
    val searchWord: String?,
    val contentId: String?,
    val searchType: Int?,
    val position: Int?,
    val payType: Int?,
    val areaId: String?,
    val isContractor: String?,
    val alertType: Int?
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_purchase_upgrade
    override fun onCreate() {
        super.onCreate()
        // A null alertType sends null instead of a diffPath payload.
        BuryingPointUtil.save(3190050010, alertType?.let { "{diffPath:\"${getPointValue(it)}\"}" })
        findViewById<BLTextView>(R.id.tv_ok)?.clickWithTrigger {
            // goToPay and its event run only after the popup has been dismissed.
            dismissWith {
                appService?.goToPay(
                    areaId,
                    isContractor,
                    PayEquityType.PI.name,
                    payType = 1,
                    appreciation = when (alertType) {
                        // appreciation is "7" only for alertType 0, 1 or 2. A null alertType and every
                        // other code pass "".
                        0, 1, 2
                        -> "7"

                        else -> ""
                    }
                )
                BuryingPointUtil.save(3190050011, alertType?.let { "{diffPath:\"${getPointValue(it)}\"}" })
            }
        }

        findViewById<ImageView>(R.id.iv_close)?.clickWithTrigger {
            BuryingPointUtil.save(3000111200)

            dismiss()
        }
    }

    /**
     * 从哪里跳转
     * 0:订阅采购意向
     * 1:大搜采购意向
     * 2:搜索采购意向icon
     * 3:我跟进的项目
     * 4:我的足迹
     * 5:采购意向详情-同类项目推荐
     */

    fun getPointValue(alterType: Int): String {
        // This mapping has no label for 6, and 5 maps to a different text than in
        // PurchasePurposePopup. Unmatched codes return "".
        var value = ""

        when (alterType) {
            0 -> value = "订阅采购意向"

            1 -> value = "大搜采购意向"

            2 -> value = "搜索采购意向icon"

            3 -> value = "我跟进的项目"

            4 -> value = "我的足迹"

            5 -> value = "采购意向详情-同类项目推荐"

        }
        return value
    }
}
