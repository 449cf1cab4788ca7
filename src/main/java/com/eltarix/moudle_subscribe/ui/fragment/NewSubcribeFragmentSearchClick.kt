package com.eltarix.moudle_subscribe.ui.fragment

import com.noober.background.view.BLLinearLayout
import com.eltarix.yfb.Utils.BuryingPointUtil
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag

import org.greenrobot.eventbus.EventBus

internal object NewSubcribeFragmentSearchClick : (BLLinearLayout) -> Unit {
	override fun invoke(layout: BLLinearLayout) {
		// Records a tracking point, then posts event 106; the layout is not read.
		BuryingPointUtil.save(3000100205)
		EventBus.getDefault().post(EventBusBean(EventBusTag.MAIN_SWITCH_TO_SEARCH_TAB))
	}
}
