package com.eltarix.moudle_search.ui.activity.company

/**
 * Error handler with an empty body; the failure is silently discarded.
 */
private object SearchHistoryActivityGetSearchResultList1
    : Function2<Throwable, String, Unit> {
  override fun invoke(
    throwable: Throwable,
    s: String
  ) {
  }
}
