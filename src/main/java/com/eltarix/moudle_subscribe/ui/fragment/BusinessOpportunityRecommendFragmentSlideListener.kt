package com.eltarix.moudle_subscribe.ui.fragment

import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import com.eltarix.yfb.weight.exposure.BaseExposureRecyclerView
import org.greenrobot.eventbus.EventBus

/**
 * Both callbacks post event 91 and differ only in messageBool, so subscribers can tell scrolling
 * apart from stopped.
 */
class BusinessOpportunityRecommendFragmentSlideListener
    : BaseExposureRecyclerView.SlideStartAndSlideStopListener {
    override fun onSlideStartListener() {
        // true marks the start of a slide.
        EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply {
            messageBool = true
        })
    }

    override fun onSlideStopListener() {
        // false marks the end of a slide.
        EventBus.getDefault().post(EventBusBean(EventBusTag.HOME_SUB_LIST_SLIDE_START_AND_STOP).apply {
            messageBool = false
        })
    }
}
