package com.eltarix.yfb.ui.subscription

import com.eltarix.yfb.Utils.BuryingPointUtil

class SubscriptionCenterActivitySubGroupModeCallback(private val activity: SubscriptionCenterActivity) :
    (Int) -> Unit {
    /**
     * A null presenter skips updateMode.
     */
    override fun invoke(it: Int) {
        BuryingPointUtil.save(3000104250L)
        activity.presenter?.updateMode(it)
    }
}
