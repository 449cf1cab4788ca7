package com.eltarix.moudle_subscribe.ui.fragment

internal object MySubInfoListFragmentSetBidDetailInfo : (String?) -> Unit {
	/**
	 * Accepts null or any string and discards it; calling it has no effect.
	 */
	override fun invoke(value: String?) {
	}
}
