package com.eltarix.moudle_search.ui.activity.company

import com.eltarix.yfb.adapter.SearchListAdapter

/**
 * Each call builds an adapter over a new empty list, so no items are shared.
 */
private object SearchHistoryActivityCreateResultAdapter : Function0<SearchListAdapter> {
  override fun invoke(): SearchListAdapter {
    return SearchListAdapter(ArrayList())
  }
}
