package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView

import org.greenrobot.eventbus.EventBus

/**
 * Posts scroll state as event 91: messageBool is true while sliding and false once sliding stops.
 */
class WinbidSubInfoListFragmentSlideListener : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
    override fun onSlideStartListener() {
        EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply { messageBool = true })
    }

    override fun onSlideStopListener() {
        EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply { messageBool = false })
    }

}
