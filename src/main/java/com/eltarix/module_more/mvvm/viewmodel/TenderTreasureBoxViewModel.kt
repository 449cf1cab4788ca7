package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.HelpMission
import com.eltarix.common_base.base.base_kotlin.TaskListData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_more.mvvm.InjectorMoreUtil
import com.eltarix.module_more.mvvm.repository.ModuleMoreRepository
import com.eltarix.yfb.bean.BannerListBean

class TenderTreasureBoxViewModel : BaseViewModel() {

    private val moreRepository: ModuleMoreRepository by lazy {
        InjectorMoreUtil.getMoreRepository()
    }

    val bannerData = MutableLiveData<List<BannerListBean>>()
    val helpMissionData = MutableLiveData<List<HelpMission>>()

    // 请求失败：错误码为 CODE_ERROR 时为 1，其它为 0
    val requestFail = MutableLiveData<Int>()

    /**
     * One request fills both banners and help missions. If the result is null, both LiveData
     * values become null.
     */
    fun getTaskList() {
        launchOnlyResult(
            block = {
                moreRepository.getTaskListData()
            },
            success = {
                bannerData.value = it?.bannerList
                helpMissionData.value = it?.helpMissionList
            },
            error = {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key)1 else 0
            },
            complete = {

            }, isShowDialog = false
        )
    }
}
