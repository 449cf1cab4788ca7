package com.eltarix.moudle_search.ui.activity.company

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Ignores the clicked view and saves the fixed id with an empty second argument.
 */
private object SearchHistoryActivityClickPoint3010265376 : Function1<View, Unit> {
  override fun invoke(it: View) {
    BuryingPointUtil.save(3010265376L, "")
  }
}
