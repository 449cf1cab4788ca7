package com.eltarix.yfb.ui.search

import com.eltarix.yfb.ui.adapter.CooperationAdapter

internal object ExpandCustomerDetailActivityCooperationCountTwoAdapterInitializer :
    (() -> CooperationAdapter) {

    /**
     * Each call builds a new adapter that starts with an empty list.
     */
    override fun invoke(): CooperationAdapter {
        return CooperationAdapter(arrayListOf())
    }
}
