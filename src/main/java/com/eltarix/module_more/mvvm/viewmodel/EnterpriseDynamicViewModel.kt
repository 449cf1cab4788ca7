package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.EnterpriseDynamicList
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class EnterpriseDynamicViewModel : BaseViewModel() {

    var focusedEnterpriseList = MutableLiveData<EnterpriseDynamicList>()
    var requestFail = MutableLiveData<Int>() //请求失败


    fun getContentListBySubscribeScopeList(currentPage: Int = 0, pageSize: Int = 10, companyName: String) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getContentListBySubscribeScopeList(currentPage, pageSize, companyName)
            },
            {
                // A null result leaves focusedEnterpriseList unchanged.
                it?.apply {
                    // LiveData.setValue must be called on the main thread.
                    focusedEnterpriseList.value = this
                }
            },
            {
                // Only CODE_ERROR maps to 1; every other failure code posts 0, so observers can
                // tell the two apart.
                if (it.code == ERROR.CODE_ERROR.key) {
                    requestFail.value = 1
                } else {
                    requestFail.value = 0
                }
            },
            {

            },
            false
        )
    }

}
