package com.eltarix.common_base.weight

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import java.util.concurrent.atomic.AtomicBoolean

object CompanyMonitorRecommendPopupHelper {

    private const val MIN_RECOMMEND_COUNT = 2
    private const val MAX_RECOMMEND_COUNT = 5

    private val isRecommendPopupShowing = AtomicBoolean(false)

    /**
     * Returns false for null data, while a popup is already showing, unless state equals that
     * exact string, or with fewer than two recommendations.
     */
    fun canShow(data: CompanyMonitorSubscribeData?): Boolean {
        return !isRecommendPopupShowing.get()
            && data?.state == "保存成功"
            && data.showRecommend
            && (data.recommendList?.size ?: 0) >= MIN_RECOMMEND_COUNT
    }

    fun show(
        activity: Activity,
        subscribedCompanyName: String,
        data: CompanyMonitorSubscribeData,
        subscribeScope: Int = 0,
        onDismiss: () -> Unit = {}
    ) {
        // At most five entries are shown; a null list becomes empty. For example, seven
        // recommendations give the first five.
        val recommendList = data.recommendList
            ?.take(MAX_RECOMMEND_COUNT)
            .orEmpty()
        // Rechecked after trimming because show can be called without canShow.
        if (recommendList.size < MIN_RECOMMEND_COUNT) {
            return
        }
        // The flag is claimed atomically, so two overlapping calls cannot both build a popup; the
        // loser returns silently.
        if (!isRecommendPopupShowing.compareAndSet(false, true)) {
            return
        }
        try {
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(
                    CompanyMonitorRecommendPopup(
                        activity,
                        subscribedCompanyName,
                        recommendList,
                        subscribeScope
                    ) {
                        // Cleared before onDismiss, so the callback may show the next popup.
                        isRecommendPopupShowing.set(false)
                        onDismiss()
                    }
                )
                .show()
        } catch (throwable: Throwable) {
            // Release the flag if building or showing throws, so later calls are not blocked for
            // good, then rethrow.
            isRecommendPopupShowing.set(false)
            throw throwable
        }
    }
}
