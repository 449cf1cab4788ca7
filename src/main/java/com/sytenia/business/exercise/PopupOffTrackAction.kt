package com.sytenia.business.exercise

import com.eltarix.common_base.base.base_kotlin.ActivityInfoBean
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * 弹窗关闭埋点。
 */
class PopupOffTrackAction(
    private val result: HttpResult<ActivityInfoBean>
) : () -> Unit {
    override fun invoke() {
        // Only popup type 2 is tracked on close; the banner's own off id follows the fixed event
        // when present.
        if (result.data.popupType == 2) {
            BuryingPointUtil.save(3000200201)
            if (result.data.popupBanner.mobileBurialPoint != null && result.data.popupBanner.mobileBurialPoint.off != null) {
                BuryingPointUtil.save(result.data.popupBanner.mobileBurialPoint.off.toLong())
            }
        }
    }
}
