package com.eltarix.moudle_search.ui.activity.company

/**
 * Empty callback; running it does nothing.
 */
private object SearchHistoryActivityIgnoreResultListNoData : Function0<Unit> {
  override fun invoke() {
  }
}
