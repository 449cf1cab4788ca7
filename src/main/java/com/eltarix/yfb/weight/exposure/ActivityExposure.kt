package com.eltarix.yfb.weight.exposure

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.eltarix.yfb.Utils.LogUtils

/**
 * Must be added as an observer of the host lifecycle. ON_START then schedules the exposure
 * callback 2 s later, and ON_STOP cancels it.
 */
class ActivityExposure@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseExposureRecyclerView(context, attrs, defStyleAttr),LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        LogUtils.e("ActivityExposure: VISIBLE")
        startJob()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){
        LogUtils.e("ActivityExposure: INVISIBLE")
        cancelJob()
    }
}
