package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.TaskCard
import com.eltarix.common_base.base.base_kotlin.TaskCompleteData
import com.eltarix.common_base.base.base_kotlin.TaskDetailData
import com.eltarix.common_base.base.base_kotlin.TaskEmailFind
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_more.mvvm.InjectorMoreUtil

class TreasureBoxDetailViewModel : BaseViewModel() {

    /**
     * The repository is created on the first request, not with the ViewModel.
     */
    private val moreNoCacheRepository by lazy {
        InjectorMoreUtil.getMoreNoCacheRepository()
    }

    val completeInfo = MutableLiveData<TaskCompleteData>()

    val emailFind = MutableLiveData<TaskEmailFind>()

    val saved = MutableLiveData<Boolean>()

    val taskCard = MutableLiveData<TaskCard>()

    val taskDetailData = MutableLiveData<TaskDetailData>()

    val requestFail = MutableLiveData<Int>() //CODE_ERROR = 1，其他 = 0

    val taskEmailFail = MutableLiveData<Int>()//邮箱 CODE_ERROR = 1，其他 = 0

    fun taskCompleteInfo(taskId: Int?) {
        launchOnlyResult({
            moreNoCacheRepository.taskCompleteInfo(taskId)
        }, {
            completeInfo.value = it
        }, {
            // requestFail is shared by the complete-info, detail and card requests, so an observer
            // cannot tell which one failed. Only CODE_ERROR maps to 1; every other error code maps
            // to 0.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {}, false)
    }

    fun taskDetailById(taskId: Int?) {
        launchOnlyResult({
            moreNoCacheRepository.taskDetailById(taskId)
        }, {
            taskDetailData.value = it
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {}, false)
    }

    fun taskEmailFind(taskId: Int?, rewardType: Int?) {
        launchOnlyResult({
            moreNoCacheRepository.taskEmailFind(taskId, rewardType)
        }, {
            emailFind.value = it
        }, {
            taskEmailFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {}, false)
    }

    fun taskEmailSave(taskId: Int?, rewardType: Int?, email: String?) {
        // This is the only request here passing true as the last launchOnlyResult argument; the
        // others pass false.
        launchOnlyResult({
            moreNoCacheRepository.taskEmailSave(taskId, rewardType, email)
        }, {
            // The save result body is dropped. saved only ever receives true and is never reset.
            saved.value = true
        }, {
            // Find and save both report into taskEmailFail, so one observer handles either
            // failure.
            taskEmailFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {}, true)
    }

    fun taskGetCard(taskId: Int?) {
        launchOnlyResult({
            moreNoCacheRepository.taskGetCard(taskId)
        }, {
            taskCard.value = it
        }, {
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
        }, {}, false)
    }
}
