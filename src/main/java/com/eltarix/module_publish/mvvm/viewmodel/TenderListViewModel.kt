package com.eltarix.module_publish.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_publish.mvvm.InjectorPublishUtil
import com.eltarix.module_publish.mvvm.repository.MoudleMoreNoCacheRepository
import com.eltarix.yfb.bean.PublishTenderBean

/**
 * @describe tenderListViewModel
 */

class TenderListViewModel : BaseViewModel() {
    private val publishRepository: MoudleMoreNoCacheRepository by lazy {
        InjectorPublishUtil.getPublishRepository()
    }

    val tenderListLiveData: MutableLiveData<List<PublishTenderBean>?> by lazy {
        MutableLiveData<List<PublishTenderBean>?>()
    }
    /**
     * Updated bean, or null on failure, with the status text or the error message.
     */
    val updateStatusLiveData: MutableLiveData<Pair<PublishTenderBean?, String?>> by lazy {
        MutableLiveData<Pair<PublishTenderBean?, String?>>()
    }

    val deleteStatusLiveData: MutableLiveData<Pair<Boolean, String?>> by lazy {
        MutableLiveData<Pair<Boolean, String?>>()
    }

    val requestFail: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Shared by delete and status update, and set before their status pair.
     */
    val editOrDelFail: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }


    fun deletePublishedTender(id: Int?) {
        this.launchOnlyResult(
            block = {
                publishRepository.deleteTender(id)
            },
            success = {
                deleteStatusLiveData.value = Pair(true, it)
            },
            error = {
                editOrDelFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
                deleteStatusLiveData.value = Pair(false, it.errMsg)
            },
            complete = {},
            isShowDialog = true
        )
    }

    fun getTenderList(isFirst: Boolean = false) {
        this.launchOnlyResult(
            block = {
                publishRepository.getTenderList()
            },
            success = {
                tenderListLiveData.value = it
            },
            error = {
                if (isFirst) {
                    // The first load reports failure only as a flag: 1 when the error code equals
                    // ERROR.CODE_ERROR's key, otherwise 0.
                    requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
                } else {
                    // Later loads post null instead, so observers must read a null list as a
                    // failed refresh, not an empty one.
                    tenderListLiveData.value = null
                }
            },
            complete = {},
            isShowDialog = false
        )
    }

    /**
     * On success the pair's second value is status.toString(), so a null status yields "null".
     */
    fun updatePublishTenderStatus(tenderId: Int?, status: Int?) {
        this.launchOnlyResult(
            block = {
                publishRepository.updatePublishTenderStatus(tenderId, status)
            },
            success = {
                updateStatusLiveData.value = Pair(it, status.toString())
            },
            error = {
                editOrDelFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
                updateStatusLiveData.value = Pair(null, it.errMsg)
            },
            complete = {},
            isShowDialog = true
        )
    }
}
