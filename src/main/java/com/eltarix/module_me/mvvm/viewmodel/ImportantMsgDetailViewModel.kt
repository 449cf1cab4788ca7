package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.ImportantMsgDetailData
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

/**
 * Each call overwrites the previous value of msgDetail or requestFail, so observers see only the
 * latest result.
 */
class ImportantMsgDetailViewModel : BaseViewModel() {
    /**
     * 详情通知
     */
    val msgDetail = MutableLiveData<ImportantMsgDetailData>()
    /**
     * 请求失败
     * 1：错误码为 CODE_ERROR
     * 0：其他错误
     */
    var requestFail = MutableLiveData<Int>()
    /**
     * 请求通知详情
     * noticeId
     */
    fun getImportantMsgDetail(noticeId : String) {
        launchOnlyResult(
            call ={ RetrofitNocacheApi.getInstance().getService().getImportantMsgDetail(noticeId) },
            success ={ data ->
                if (data != null) {
                    // A null result sets nothing, so observers get neither data nor a failure
                    // signal for that call.
                    msgDetail.value = data
                }
            },
            error={error ->
                requestFail.value = if (error.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            complete ={},
            isShowDialog = false
        )
    }
}
