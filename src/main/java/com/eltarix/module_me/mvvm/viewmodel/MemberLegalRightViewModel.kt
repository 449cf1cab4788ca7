package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.module_me.mvvm.InjectorMeUtil
import com.eltarix.module_me.mvvm.repository.MoudleMeRepository
import com.eltarix.yfb.bean.SubSettingBean

class MemberLegalRightViewModel : BaseViewModel() {
    private val meRepository: MoudleMeRepository by lazy {
        InjectorMeUtil.getMeRepository()
    }

    /**
     * Starts with no value, so observers get nothing until a non-null setting arrives.
     */
    var keywords: MutableLiveData<String> = MutableLiveData()

    /**
     * 是否展示引流入口
     */
    val isShowLeadFlowEntrance : MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * A null result or a failed call leaves keywords and the entrance flag at their previous
     * values.
     */
    fun getSubSettingInfo(submissionType : Int) {
        launchOnlyResult({
            meRepository.getSubSettingInfo(submissionType)
        }, { subSettingBean: SubSettingBean? ->
            if (subSettingBean != null) {
                keywords.setValue(subSettingBean.keywords)
                isShowLeadFlowEntrance.setValue(subSettingBean.showLeadFlowEntrance)
            }
        }, { _ ->

        }, {

        }, true)
    }
}
