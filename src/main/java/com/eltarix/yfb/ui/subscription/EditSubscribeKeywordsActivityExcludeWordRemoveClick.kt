package com.eltarix.yfb.ui.subscription

import android.view.View
import android.widget.TextView
import com.eltarix.yfb.R
import com.eltarix.yfb.Utils.BuryingPointUtil

class EditSubscribeKeywordsActivityExcludeWordRemoveClick(
    private val keywordView: View,
    private val activity: EditSubscribeKeywordsActivity
) : (View) -> Unit {

    /**
     * The label text is read again at each use, not cached.
     */
    override fun invoke(it: View) {
        BuryingPointUtil.save(
            3000104210L,
            "{\"keyword\":\"" + keywordView.findViewById<TextView>(R.id.tv_keyword).text + "\"}")


        // The chip is removed from the layout even when its text is no longer in the list.
        activity.mBinding?.flExcludeWord?.removeView(it)
        // Only a word still in the list causes the refresh and reload.
        if (activity.excludeWordsList.contains(keywordView.findViewById<TextView>(R.id.tv_keyword).text.toString())) {
            activity.excludeWordsList.remove(
                keywordView.findViewById<TextView>(R.id.tv_keyword).text.toString()
            )

            activity.updateExcludeWordsUI()
            // Reloads from page 1 with the remaining exclude words comma-joined; a null kw1 sends
            // an empty string.
            activity.page = 1
            activity.viewModel?.getKeywordsPageNew(
                activity.subscribeKeywordGroup?.kw1 ?: "", activity.page,
                activity.excludeWordsList.joinToString(","), false, false
            )
        }
    }


}
