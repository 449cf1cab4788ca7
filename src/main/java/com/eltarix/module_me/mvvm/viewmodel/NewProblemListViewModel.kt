package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.QuestionPo
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_me.mvvm.InjectorMeUtil

class NewProblemListViewModel : BaseViewModel() {
    private val meRepository by lazy {
        InjectorMeUtil.getMeRepository()
    }
    var projectTendering = MutableLiveData<List<QuestionPo?>?>()
    var requestFail = MutableLiveData<Int>()

    fun projectTendering() {
        launchOnlyResult({
            meRepository.projectTendering()
        }, { probeGetPo ->
            if (probeGetPo != null) {
                // A null response posts nothing, so observers keep the previous list.
                projectTendering.value = probeGetPo.questionList
            }
        }, {
            // 1 marks an error whose code matches ERROR.CODE_ERROR; any other failure posts 0.
            requestFail.value = if(it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {}, false)
    }
}
