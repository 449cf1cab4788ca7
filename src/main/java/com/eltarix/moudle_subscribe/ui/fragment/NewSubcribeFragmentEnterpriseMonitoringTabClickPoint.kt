package com.eltarix.moudle_subscribe.ui.fragment

import com.noober.background.view.BLRadioButton
import com.eltarix.yfb.Utils.BuryingPointUtil

internal object NewSubcribeFragmentEnterpriseMonitoringTabClickPoint : (BLRadioButton) -> Unit {
	override fun invoke(button: BLRadioButton) {
		// Records two tracking points, in this order, on each click.
		BuryingPointUtil.save(3000100204)
        BuryingPointUtil.save(3000121201)
	}
}
