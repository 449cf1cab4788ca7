package com.eltarix.moudle_search.ui.activity.company

/**
 * Empty callback; invoking it changes no state.
 */
private object SearchHistoryActivityIgnoreDeleteHistoryNoData : Function0<Unit> {
  override fun invoke() {
  }
}
