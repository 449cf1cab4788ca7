package com.eltarix.moudle_search.ui.activity.company

/**
 * Drops the throwable and message; a failure leaves the views unchanged.
 */
private object SearchHistoryActivityIgnoreHistoryError
    : Function2<Throwable, String, Unit> {
  override fun invoke(
    throwable: Throwable,
    s: String
  ) {
  }
}
