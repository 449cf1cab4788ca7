package com.eltarix.moudle_search.ui.activity.company

/**
 * Error handler with an empty body; the failure is silently discarded.
 */
private object SearchHistoryActivityIgnoreResultListError
    : Function2<Throwable, String, Unit> {
  override fun invoke(
    throwable: Throwable,
    s: String
  ) {
  }
}
