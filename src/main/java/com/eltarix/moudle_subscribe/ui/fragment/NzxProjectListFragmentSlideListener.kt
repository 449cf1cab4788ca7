package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView

import org.greenrobot.eventbus.EventBus

/**
 * Posts event 91 with true when sliding starts and false when it stops; both fire on every slide.
 */
class NzxProjectListFragmentSlideListener : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
	override fun onSlideStartListener() {
		EventBus.getDefault().post(EventBusBean(91).apply { setMessageBool(true) })
	}

	override fun onSlideStopListener() {
		EventBus.getDefault().post(EventBusBean(91).apply { setMessageBool(false) })
	}
}
