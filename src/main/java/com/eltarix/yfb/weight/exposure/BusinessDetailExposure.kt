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
 * Must be added as a lifecycle observer. It registers on EventBus at ON_CREATE and unregisters at
 * ON_DESTROY; in between, event tag 89 starts the 2 s exposure countdown and 90 cancels it.
 */
class BusinessDetailExposure@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseExposureRecyclerView(context, attrs, defStyleAttr),LifecycleObserver {

    @Subscribe(threadMode= ThreadMode.MAIN)
    fun exposure(bean:EventBusBean){
        // Other tags are ignored.
        if(bean.eventTag == EventBusTag.BUSINESS_DETAIL_EXPOSURE_FRAGMENT_VISIBLE){
            LogUtils.e("BusinessListFragmentExposure: BUSINESS_LIST_EXPOSURE_FRAGMENT_VISIBLE")
            startJob()
        }else if(bean.eventTag == EventBusTag.BUSINESS_DETAIL_EXPOSURE_FRAGMENT_INVISIBLE){
            LogUtils.e("BusinessListFragmentExposure: BUSINESS_LIST_EXPOSURE_FRAGMENT_INVISIBLE")
            cancelJob()
        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
        // EventBus throws if the same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
}
