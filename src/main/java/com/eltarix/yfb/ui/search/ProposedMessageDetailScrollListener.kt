package com.eltarix.yfb.ui.search

import com.eltarix.yfb.weight.exposure.ExposureScrollview

/**
 * Both callbacks are empty, so scroll events are accepted and ignored.
 */
class ProposedMessageDetailScrollListener : ExposureScrollview.OnScrollStatusListener {
    override fun onScrollStop() {
    }

    override fun onScrolling() {
    }
}
