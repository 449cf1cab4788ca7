package com.eltarix.moudle_search.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.FloatWindow
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class ProductSupplierViewModel : BaseViewModel() {
    var requestFail: MutableLiveData<kotlin.Pair<Boolean, Int>> = MutableLiveData()
    var flotWindowStatus: SingleLiveEvent<List<FloatWindow>> = SingleLiveEvent()

    fun hoveringChart(locationPage: Int) {
        launchOnlyResult({ RetrofitNocacheApi.instance.service.hoveringChart(locationPage) }, {
            flotWindowStatus.value = it
        }, {
            // The failure flag is always false. The second value is 1 only for ERROR.CODE_ERROR
            // and 0 for any other error code.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key) {
                Pair(false, 1)
            } else {
                Pair(false, 0)
            }
        }, {
        }, isShowDialog = false)
    }
}
