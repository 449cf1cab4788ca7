package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.yfb.Utils.BuryingPointUtil

internal object PurchaseTimeRangePoint : (String, String) -> Unit {

    override fun invoke(startTime: String, endTime: String) {
        // Records the chosen start and end times together under one event id, as a JSON string.
        BuryingPointUtil.save(
            3000053178L,
            """{"beginPurchaseTime":"${startTime}","endPurchaseTime":"$endTime"}"""
        )
    }
}
