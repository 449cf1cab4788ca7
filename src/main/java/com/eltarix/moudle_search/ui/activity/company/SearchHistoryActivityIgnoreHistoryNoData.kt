package com.eltarix.moudle_search.ui.activity.company

/**
 * No-op callback; calling it has no effect.
 */
private object SearchHistoryActivityIgnoreHistoryNoData : Function0<Unit> {
  override fun invoke() {
  }
}
