package com.eltarix.moudle_search.ui.activity.company

import android.view.View
import com.eltarix.yfb.Utils.BuryingPointUtil

/**
 * Click handler that ignores the clicked view and only saves the fixed id.
 */
private object SearchHistoryActivityClickPoint3010142198 : Function1<View, Unit> {
  override fun invoke(it: View) {
    BuryingPointUtil.save(3010142198L)
  }
}
