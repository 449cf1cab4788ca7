package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.ActivityInfoBean
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 弹窗点击埋点。
 */
class PopupClickAction(
    private val result: HttpResult<ActivityInfoBean>,
    private val exeriseImp: ExeriseImp
) : () -> Unit {
    override fun invoke() {
        // Only popup types 16 and 2 record anything.
        if (result.data.popupType == 16) {
            BuryingPointUtil.save(3191020011)
            exeriseImp.clientCache("HIGH_QUALITY_POPUP_CLICK", PopupTypeEmptyCallback)
        }
        //点击弹窗埋点
        if (result.data.popupType == 2) {
            BuryingPointUtil.save(3190050001)
            // The per-banner tap id is saved after the fixed event, and only when both
            // mobileBurialPoint and tap are non-null.
            if (result.data.popupBanner.mobileBurialPoint != null && result.data.popupBanner.mobileBurialPoint.tap != null) {
                BuryingPointUtil.save(result.data.popupBanner.mobileBurialPoint.tap.toLong())
            }
        }
    }
}
