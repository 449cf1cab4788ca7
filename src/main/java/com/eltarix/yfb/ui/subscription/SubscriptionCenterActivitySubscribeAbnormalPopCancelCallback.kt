package com.eltarix.yfb.ui.subscription

import com.eltarix.yfb.Utils.BuryingPointUtil

class SubscriptionCenterActivitySubscribeAbnormalPopCancelCallback(private val isRepetition: Boolean) :
    () -> Unit {
    /**
     * Records one of two tracking events, chosen by isRepetition.
     */
    override fun invoke() {
        BuryingPointUtil.save(
            if (isRepetition) {
                3000104206L
            } else {
                3000104208L
            }
        )
    }
}
