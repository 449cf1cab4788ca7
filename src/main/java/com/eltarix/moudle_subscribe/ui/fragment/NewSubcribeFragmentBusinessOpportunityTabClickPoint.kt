package com.eltarix.moudle_subscribe.ui.fragment

import com.noober.background.view.BLRadioButton
import com.eltarix.yfb.Utils.BuryingPointUtil

internal object NewSubcribeFragmentBusinessOpportunityTabClickPoint : (BLRadioButton) -> Unit {
	override fun invoke(button: BLRadioButton) {
		// Records one tracking point per click; the button is not read.
		BuryingPointUtil.save(3000100203)
	}
}
