package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.SupplierProductDetailList
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.moudle_search.mvvm.repository.MoudleNocacheSearchRepository
import com.eltarix.moudle_search.util.InjectorUtil

class SupWebProductViewModel : BaseViewModel() {
    private val homeRepository: MoudleNocacheSearchRepository by lazy { InjectorUtil.getNocacheHomeRepository() }

    var supplier = MutableLiveData<SupplierProductDetailList>()

    val success: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //分开判断 请求报错
    var requestFail = MutableLiveData<Int>()

    /**
     * Success becomes true only for a non-null result. A null result updates neither success nor
     * supplier.
     */
    fun getProductInfo(friendOpenid: String?, currentPage: Int) {
        launchOnlyResult({ homeRepository.getProductInfo(friendOpenid, currentPage) },
                { it1 ->
                    run {
                        it1?.let {
                            success.value=true
                            supplier.value = it1
                        }
                    }
                },
                { throwable ->
                    requestFail.value = if (throwable.code == ERROR.CODE_ERROR.key) 1 else 0
                    // RequestFail is set first, to 1 for CODE_ERROR and 0 otherwise, and then
                    // success reports false.
                    success.value=false
                }, {},
                false)

    }

}
