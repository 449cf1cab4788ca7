package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView

import org.greenrobot.eventbus.EventBus

/**
 * Posts scroll state as event 91: messageBool is true while sliding and false once sliding stops.
 */
class WinbidSubInfoListFragmentSlideListener : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
    override fun onSlideStartListener() {
        EventBus.getDefault().post(EventBusBean(91).apply { messageBool = true })
    }

    override fun onSlideStopListener() {
        EventBus.getDefault().post(EventBusBean(91).apply { messageBool = false })
    }

}
