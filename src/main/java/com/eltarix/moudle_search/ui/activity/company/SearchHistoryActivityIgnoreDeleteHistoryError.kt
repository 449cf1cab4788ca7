package com.eltarix.moudle_search.ui.activity.company

/**
 * Error handler that ignores both the throwable and the message.
 */
private object SearchHistoryActivityIgnoreDeleteHistoryError
    : Function2<Throwable, String, Unit> {
  override fun invoke(
    throwable: Throwable,
    s: String
  ) {
  }
}
