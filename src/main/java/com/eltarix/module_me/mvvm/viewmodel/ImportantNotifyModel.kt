package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.ImportantNotifyData
import com.eltarix.common_base.base.base_kotlin.ListResult
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Success and failure go to separate LiveData, so an observer of responseSuccess alone never
 * learns that a request failed.
 */
class ImportantNotifyModel : BaseViewModel() {
    //通知列表
    var responseSuccess = MutableLiveData<ListResult<ImportantNotifyData>>()
    /**
     * 请求失败
     * 1：错误码为 CODE_ERROR
     * 0：其他错误
     */
    var requestFail = MutableLiveData<Int>()

    /**
     * 请求列表
     * currentPage
     * pageSize
     */
    fun getNotifyList(currentPage: Int = 1, pageSize:Int = 10) {
        // The defaults ask for page 1 with 10 items. A null result updates neither responseSuccess
        // nor requestFail.
        launchOnlyResult(
            call ={ RetrofitNocacheApi.getInstance().getService().getImportantNotifyList(currentPage, pageSize) },
            success ={ data ->
                if (data != null) responseSuccess.value = data
            },
            error={error ->
                requestFail.value = if (error.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            complete ={},
            isShowDialog = false
        )
    }
}
