package com.sytenia.business.exercise

import android.view.View

import com.eltarix.yfb.Utils.BuryingPointUtil

class CheckHistoryTenderBidRecordAll(private val type : Int) : (View) -> Unit{

    /**
     * type 0 picks the first event id; any other value picks the second.
     */
    override fun invoke(it: View) {
        if (type == 0)
            BuryingPointUtil.save(3000112219)
        else
            BuryingPointUtil.save(3000112221)
    }
}
