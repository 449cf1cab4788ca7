package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.DynamicListInfo
import com.eltarix.common_base.base.mvvm.BaseViewModel

class ExpandCustomerDynamicViewModel : BaseViewModel() {

    /**
     * Observers read this list, and the screen or requests post to it.
     */
    val dynamicListInfo: MutableLiveData<DynamicListInfo> = MutableLiveData<DynamicListInfo>()
}
