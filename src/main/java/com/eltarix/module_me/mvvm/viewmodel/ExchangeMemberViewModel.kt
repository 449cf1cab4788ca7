package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.Exchange
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

public class ExchangeMemberViewModel : BaseViewModel() {

    var exchange = MutableLiveData<Exchange>()
    var requestFail = MutableLiveData<Int>()

    fun getExchange(exchangeCode:String?, areaId:String) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.getExchange(exchangeCode,areaId)
        }, { exchange.postValue(it) },
            {
                // 1 only for CODE_ERROR; any other failure gives 0.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            isShowDialog = false)
    }
}
