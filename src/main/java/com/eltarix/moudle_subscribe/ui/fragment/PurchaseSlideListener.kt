package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView

import org.greenrobot.eventbus.EventBus

// Posts EventBus message 91 with the list's sliding state
class PurchaseSlideListener : BaseExposureRecyclerView.SlideStartAndSlideStopListener {

    override fun onSlideStartListener() {
        // A new bean is made for each post, so a subscriber holding an earlier event never sees
        // its flag change.
        val eventBusBean = EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP)
        eventBusBean.messageBool = true
        EventBus.getDefault().post(eventBusBean)
    }

    override fun onSlideStopListener() {
        // Start and stop share code 91 and differ only in messageBool.
        val eventBusBean = EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP)
        eventBusBean.messageBool = false
        EventBus.getDefault().post(eventBusBean)
    }
}
