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
 * 首页足迹 曝光接口
 * */
class FootExposure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseExposureRecyclerView(context, attrs, defStyleAttr), LifecycleObserver {

    /*生命周期*/

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        LogUtils.e("FootExposure: VISIBLE")
        startJob()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        LogUtils.e("FootExposure: INVISIBLE")
        cancelJob()
    }


    /**
     * Registered from ON_CREATE to ON_DESTROY. The isRegistered check stops a repeated create
     * event from registering twice, which EventBus rejects.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }


    /**
     * MAIN delivers on the main thread whatever thread posts the event. Tags 72 and 73 start and
     * cancel the job, just as ON_START and ON_STOP do. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exposure(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.FOOT_EXPOSURE_FRAGMENT_VISIBLE -> {
                LogUtils.e("FootExposure: FOOT_EXPOSURE_FRAGMENT_VISIBLE")
                startJob()
            }

            EventBusTag.FOOT_EXPOSURE_FRAGMENT_INVISIBLE -> {
                LogUtils.e("FootExposure: FOOT_EXPOSURE_FRAGMENT_INVISIBLE")
                cancelJob()
            }

        }
    }


}
