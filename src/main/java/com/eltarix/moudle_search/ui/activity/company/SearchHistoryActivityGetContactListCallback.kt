package com.eltarix.moudle_search.ui.activity.company

import kotlin.jvm.internal.Ref

/**
 * name is read when this runs, not when it is built. A null viewModel skips the call.
 */
internal class SearchHistoryActivityGetContactListCallback(
  private val activity: SearchHistoryActivity,
  private val name: Ref.ObjectRef<String?>
) : Function0<Unit> {
  override fun invoke() {
    activity.viewModel?.getContactList(name.element, "")
  }
}
