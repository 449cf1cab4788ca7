package com.eltarix.moudle_subscribe.ui.fragment

import androidx.viewpager.widget.ViewPager

import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

class NewSubcribeFragmentPageChangeListener(
	private val scrolled: Ref.BooleanRef,
	private val fragment: NewSubcribeFragment) : ViewPager.OnPageChangeListener {
	override fun onPageScrollStateChanged(state: Int) {
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		// The scrolled latch makes event 53 post once per drag, not on every onPageScrolled call.
		if ((positionOffset > 0 || positionOffsetPixels > 0) && !scrolled.element) {
			EventBus.getDefault().post(EventBusBean(EventBusTag.SUB_VIEWPAGER_START_SCROLL, fragment.pagerPositionToSubscriptionIndex(position).toLong(), ""))
			scrolled.element = true
		}
		// A zero offset means the page has settled: post 54 and clear the latch so the next drag
		// posts 53 again.
		if (positionOffset == 0f && positionOffsetPixels == 0) {
			EventBus.getDefault().post(EventBusBean(EventBusTag.SUB_VIEWPAGER_IDLE_SCROLL, fragment.pagerPositionToSubscriptionIndex(position).toLong(), ""))
			scrolled.element = false
		}
	}

	override fun onPageSelected(position: Int) {
		// Skipped while the fragment is selecting a page itself, so its own selection does not
		// rerun these updates.
		if (!fragment.selectingSubscriptionPage) {
			val subscriptionIndex = fragment.pagerPositionToSubscriptionIndex(position)
			fragment.updateCurrentSubscriptionIndex(subscriptionIndex)
			fragment.handlePurchaseReadPoint(subscriptionIndex)
		}
	}
}
