package com.eltarix.yfb.ui.search

import com.eltarix.yfb.adapter.SearchListAdapter

internal object ExpandCustomerDetailActivityPurchaseForecastAdapterInitializer :
    (() -> SearchListAdapter) {

    /**
     * Each call builds a new adapter that starts with an empty list.
     */
    override fun invoke(): SearchListAdapter {
        return SearchListAdapter(arrayListOf())
    }
}
