package com.eltarix.moudle_subscribe.ui.fragment

import kotlinx.coroutines.delay

internal class MySubInfoListFragmentPopCallbackOnDismiss(private val fragment: MySubInfoListFragment) {
	suspend operator fun invoke() {
		// Waits 500 ms before showing the tip; if the coroutine is cancelled during the wait, the
		// tip is not shown.
		delay(500)
		fragment.showSubTipByRequirement()
	}
}
