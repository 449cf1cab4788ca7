package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository

class SubMemberBrowsingViewModel : BaseViewModel() {

    private val appRepository: MoudleMeRepository by lazy {
        InjectorMeUtil.getMeRepository()
    }
    /**
     * This one LiveData carries both successful counts and the failure marker.
     */
    var subMemberMonthCount = MutableLiveData<Int>()
    fun subMemberMonthCount(month:String, childMemberId:Int){
        launchOnlyResult({ appRepository.subMemberMonthCount(month, childMemberId) }, {
            subMemberMonthCount.value = it
        }, {
            // -1 marks a failed request; observers should read any other value as the month's
            // count.
            subMemberMonthCount.value = -1
        }, {

        }, false)
    }
}
