package com.sytenia.business.exercise

import android.view.View
import com.eltarix.common_base.base.base_kotlin.CheckPurchasePurposeDetail
import com.eltarix.yfb.Utils.BuryingPointUtil

private class PreCommercialDetailTrackCallback(
    private val detail: CheckPurchasePurposeDetail,
) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        // A positive ceilingCount logs one event; zero or negative logs the other.
        BuryingPointUtil.save(
            if (detail.ceilingCount > 0) 3000201220 else 3000201224
        )
    }
}
