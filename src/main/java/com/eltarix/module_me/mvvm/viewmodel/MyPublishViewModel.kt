package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetailList
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.module_publish.mvvm.InjectorPublishUtil
import com.eltarix.module_publish.mvvm.repository.MoudleMoreNoCacheRepository
import com.eltarix.yfb.api.RetrofitNocacheApi
import com.eltarix.yfb.bean.PublishTenderBean

open class MyPublishViewModel : BaseViewModel() {
    val supplierStatus by lazy { MutableLiveData<SupplierStatus>() }

    val publishRepository: MoudleMoreNoCacheRepository by lazy {
        InjectorPublishUtil.getPublishRepository()
    }

    /**
     * 列表数据
     */
    val tenderListLiveData: MutableLiveData<List<PublishTenderBean>> by lazy { MutableLiveData() }

    val updateStatusLiveData by lazy { MutableLiveData<Pair<PublishTenderBean?, String?>>() }

    val deleteStatusLiveData by lazy { MutableLiveData<Pair<Boolean, String?>>() }

    val requestFail: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val editOrDelFail: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val productList by lazy { MutableLiveData<SupplierProductDetailList>() }

    val productListFail by lazy { MutableLiveData<Int>() }

    fun deletePublishedTender(id: Int?) {
        // The outcome goes to deleteStatusLiveData as (success flag, message); on failure
        // editOrDelFail also gets 1 for ERROR.CODE_ERROR, else 0.
        launchOnlyResult(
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
                showLoading = true
        )
    }


    fun getTenderList(isFirst: Boolean = false) {
        launchOnlyResult(
                block = {
                    publishRepository.getTenderList()
                },
                success = {
                    tenderListLiveData.value = it
                },
                error = {
                    if (isFirst) {
                        // On the first load a failure goes only to requestFail: 1 when the error
                        // code equals ERROR.CODE_ERROR.key, otherwise 0.
                        requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
                    } else {
                        // Later loads signal failure by posting null, so list observers must
                        // accept a null value.
                        tenderListLiveData.value = null
                    }
                },
                complete = {},
                showLoading = false
        )
    }

    /**
     * 招标信息上下架
     */
    fun updatePublishTenderStatus(tenderId: Int?, status: Int?) {
        // The first element of updateStatusLiveData is null only on failure, paired with the error
        // message; on success the second is status.toString(), which is "null" when status is
        // null.
        launchOnlyResult(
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
                showLoading = true
        )
    }

    fun getProductList(currentPage: Int) {
        launchOnlyResult(
                block = {
                    // no supplier filter
                    RetrofitNocacheApi.getInstance().service.getProductInfo(supplierOpenid = null, currentPage = currentPage)
                },
                success = {
                    if (it != null) {
                        // A null page leaves the previous productList value in place and posts no
                        // failure.
                        productList.value = it
                    }
                },
                error = {
                    productListFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
                },
                complete = {},
                showLoading = false
        )
    }

    /**
     * Failures and null results are dropped, so supplierStatus keeps its last value and observers
     * get no error signal.
     */
    fun getSupplierStatus_2() {
        launchOnlyResult(
                block = {
                    RetrofitNocacheApi.getInstance().service.getSupplierStatus()
                },
                success = {
                    if (it != null) {
                        supplierStatus.value = it
                    }
                },
                error = {
                },
                complete = {},
                showLoading = false
        )
    }
}
