package com.eltarix.yfb.ui.subscription

// Matches exclude words that occur inside the given keyword
class SubscriptionCenterActivityExcludeWordInKeywordFilter(private val bean: String?) :
    (String?) -> Boolean {
    /**
     * Null on either side gives false; an empty exclude word matches any non-null keyword.
     */
    override fun invoke(it: String?): Boolean {
        return if (it != null) {
            bean?.contains(it) == true
        } else {
            false
        }
    }
}
