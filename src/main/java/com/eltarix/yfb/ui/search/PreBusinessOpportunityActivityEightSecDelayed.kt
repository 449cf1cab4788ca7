package com.eltarix.yfb.ui.search

import com.eltarix.yfb.Utils.BuryingPointUtil
import kotlinx.coroutines.delay

/**
 * 招标详情页面曝光智能停留时间8秒
 */
internal suspend fun PreBusinessOpportunityActivity.eightSecDelayed(isWb: Boolean?) {
    // If the coroutine is cancelled during the 8000 ms wait, delay throws here and no exposure
    // event is saved.
    try {
        delay(8000)
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    //8秒后执行埋点操作
    try {
        //智能停留
        isWb?.let {
            // A null isWb saves nothing. Only the true branch sends a ref id derived from
            // winBidFrom.
            if (isWb == true) {
                BuryingPointUtil.save(
                    3000053001,
                    "{\"contentId\":\"${infoData?.contentid}\"}",
                    "",
                    getRefId(winBidFrom),
                    1
                )
            } else {
                BuryingPointUtil.save(
                    3000003525,
                    "{\"contentId\":\"${infoData?.contentid}\"}",
                    1
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
