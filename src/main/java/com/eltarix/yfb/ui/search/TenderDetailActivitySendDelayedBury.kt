package com.eltarix.yfb.ui.search

import com.eltarix.yfb.Utils.BuryingPointUtil
import kotlinx.coroutines.delay

/**
 * 延迟 8 秒后发送详情页埋点；isWb 为空时不发送
 */
internal suspend fun TenderDetailActivity.sendDelayedBury(isWb: Boolean?) {
    try {
        // The 8000 ms wait happens first, so even a null isWb still delays before returning.
        delay(8000)
        if (isWb == null) return
        if (isWb) {
            // contentid is pasted into the JSON text; null infoData gives {"contentId":"null"},
            // and "123" gives {"contentId":"123"}.
            BuryingPointUtil.save(
                3000053001,
                "{\"contentId\":\"" + infoData?.contentid + "\"}",
                "",
                getRefId(winBidFrom),
                1
            )
        } else {
            BuryingPointUtil.save(3000003525, "{\"contentId\":\"" + infoData?.contentid + "\"}", 1)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
