package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView

import org.greenrobot.eventbus.EventBus

/**
 * Posts event 91 with true when sliding starts and false when it stops; both fire on every slide.
 */
class NzxProjectListFragmentSlideListener : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
	override fun onSlideStartListener() {
		EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply { setMessageBool(true) })
	}

	override fun onSlideStopListener() {
		EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply { setMessageBool(false) })
	}
}
