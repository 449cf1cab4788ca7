package com.eltarix.yfb.ui.subscription

import android.view.View
import android.widget.TextView
import com.google.android.material.internal.FlowLayout
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil

class SubscriptionCenterActivityExcludeWordRemoveClick(
    private val keywordView: View,
    private val activity: SubscriptionCenterActivity,
    private val isShowToast: Boolean
) : (View) -> Unit {
    override fun invoke(it: View) {
        BuryingPointUtil.save(
            3000104210L,
            "{\"keyword\":\"" + keywordView.findViewById<TextView>(R.id.tv_keyword).text + "\"}")

        // updateExcludeWordsData runs first with the label text, before the view and list change;
        // isShowToast passes through unchanged.
        activity.updateExcludeWordsData(
            keywordView.findViewById<TextView>(R.id.tv_keyword).text.toString(),
            true, isShowToast
        )
        activity.findViewById<FlowLayout>(R.id.fl_exclude_word)?.removeView(it)
        // Only a word still in the list is removed and refreshes the UI; no page reload is
        // requested here.
        if (activity.excludeWordsList.contains(keywordView.findViewById<TextView>(R.id.tv_keyword).text.toString())) {
            activity.excludeWordsList.remove(
                keywordView.findViewById<TextView>(R.id.tv_keyword).text.toString()
            )
            activity.updateExcludeWordsUI()
        }
    }
}
