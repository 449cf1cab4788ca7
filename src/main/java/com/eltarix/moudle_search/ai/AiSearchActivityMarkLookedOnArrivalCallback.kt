package com.eltarix.moudle_search.ai

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

private class AiSearchActivityMarkLookedOnArrivalCallback(
    private val callback: NavigationCallback,
    private val activity: AiSearchActivity,
    private val item: AiSearchResultItem,
) : NavigationCallback {
    override fun onFound(postcard: Postcard?) = callback.onFound(postcard)

    override fun onLost(postcard: Postcard?) = callback.onLost(postcard)

    /**
     * A lost or interrupted route leaves the item unmarked.
     */
    override fun onArrival(postcard: Postcard?) {
        callback.onArrival(postcard)
        // 路由到达后再标记已读。
        activity.resultAdapter.markLooked(item)
        // This is an identity check, so only this exact object is cleared, not an equal one.
        if (activity.pendingViewedItem === item) {
            activity.pendingViewedItem = null
        }
    }

    override fun onInterrupt(postcard: Postcard?) = callback.onInterrupt(postcard)
}
