package com.eltarix.yfb.weight.exposure

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.eltarix.yfb.Utils.LogUtils
import com.eltarix.yfb.bean.EventBusBean
import com.eltarix.yfb.bean.EventBusTag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 方案立项
 */
class ProposeProjectFragmentExposure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseExposureRecyclerView(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * MAIN delivers the event on the UI thread whatever thread posted it, so startJob and
     * cancelJob run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exposure(bean: EventBusBean) {
        // Every EventBusBean post reaches this view; only tags 44 and 45 act, others are ignored.
        when {
            bean.eventTag == EventBusTag.PROPOSE_PROJECT_EXPOSURE_FRAGMENT_VISIBLE -> {
                LogUtils.e("ProposeProjectFragmentExposure: PROPOSE_PROJECT_EXPOSURE_FRAGMENT_VISIBLE")
                startJob()
            }
            bean.eventTag == EventBusTag.PROPOSE_PROJECT_EXPOSURE_FRAGMENT_INVISIBLE -> {
                LogUtils.e("ProposeProjectFragmentExposure: PROPOSE_PROJECT_EXPOSURE_FRAGMENT_INVISIBLE")
                cancelJob()
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Keeps the bus from holding this view after its owner is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
