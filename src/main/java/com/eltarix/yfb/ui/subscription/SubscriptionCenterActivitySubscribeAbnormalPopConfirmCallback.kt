package com.eltarix.yfb.ui.subscription

import com.eltarix.yfb.Utils.BuryingPointUtil

class SubscriptionCenterActivitySubscribeAbnormalPopConfirmCallback(
    private val isRepetition: Boolean,
    private val bean: String,
    private val activity: SubscriptionCenterActivity,
    private val excludeWord: String
) : () -> Unit {
    override fun invoke() {
        BuryingPointUtil.save(
            if (isRepetition) {
                3000104207L
            } else {
                3000104209L
            }, "{\"keyword\":\"" + bean + "\"}"
        )

        // With repetition only the given exclude word goes; otherwise every exclude word inside
        // bean goes, e.g. "ab" and "b" for "abc".
        if (isRepetition) {
            if (activity.excludeWordsList.contains(excludeWord)) {
                activity.excludeWordsList.remove(excludeWord)
            }
        } else {
            activity.excludeWordsList.removeAll(SubscriptionCenterActivityExcludeWordInKeywordFilter(bean))
        }
        // Exclude words are refreshed before addSubKeywords runs on the pruned list.
        activity.updateExcludeWords(false)
        activity.addSubKeywords(bean)
    }
}
