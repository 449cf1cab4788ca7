package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository

class ResetNicknameViewModel : BaseViewModel() {
    private val appRepository: MoudleMeRepository by lazy { InjectorMeUtil.getMeRepository() }

    /**
     * Shared by both saves: 200 after success, -1 after failure, so an observer cannot tell
     * whether a remark or a nickname save produced it.
     */
    var responseSuccess = MutableLiveData<Int>()

    /**
     * 备注保存
     */
    fun manageRemark(emTid:Int?, remarkName:String?,childMemberId:Int,
                     areaIds:String?,  remarkPhone:String?) {
        launchOnlyResult(
            {
                appRepository.manageRemark(emTid, remarkName, childMemberId,areaIds,remarkPhone)
            },
            {
                // Assigning value rather than using postValue requires the main thread, so this
                // handler must run there.
                responseSuccess.value = 200
            },
            {
                responseSuccess.value = -1
            })
    }

    /**
     * 昵称保存设置
     */
    fun resetNickname(emTid:Int?, remarkName:String?) {
        launchOnlyResult(
            {
                appRepository.resetNickname(emTid, remarkName)
            },
            {
                responseSuccess.value = 200
            },
            {
                responseSuccess.value = -1
            })
    }


}
