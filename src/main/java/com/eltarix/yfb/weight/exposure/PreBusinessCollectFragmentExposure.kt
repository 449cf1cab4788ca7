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
 * 预招标收藏界面 曝光接口
 * */
class PreBusinessCollectFragmentExposure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseExposureRecyclerView(context, attrs, defStyleAttr), LifecycleObserver {

    /*生命周期*/

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Registered from ON_CREATE to ON_DESTROY. The isRegistered check stops a second register,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread whatever thread posts. Tag 103 starts the job and 104 cancels it,
     * and other tags are ignored. Lifecycle start and stop never touch the job in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exposure(eventBusBean: EventBusBean) {
        when (eventBusBean.eventTag) {
            EventBusTag.PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_VISIBLE -> {
                LogUtils.e("PreBusinessCollectFragmentExposure: PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_VISIBLE")
                startJob()
            }

            EventBusTag.PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_INVISIBLE -> {
                LogUtils.e("PreBusinessCollectFragmentExposure: PRE_BUSINESS_COLLECT_EXPOSURE_FRAGMENT_INVISIBLE")
                cancelJob()
            }

        }
    }


}
