package com.eltarix.module_me.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.WebLoginQrState
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class QrScanViewModel : BaseViewModel() {
    val requestSuccess = MutableLiveData<WebLoginQrState>()
    var requestFail = MutableLiveData<Int>() //1：CODE_ERROR，其他为0

    fun getWebLoginQrState(qrCode:String)
    {
      launchOnlyResult(
          {
              RetrofitNocacheApi.instance.service.getWebLoginQrState(qrCode)
          },{
              requestSuccess.postValue(it)
          },{
              // Collapses every failure into a flag: 1 only for CODE_ERROR, 0 for any other code,
              // so observers cannot tell other failures apart.
              requestFail.value=if (it.code == ERROR.CODE_ERROR.key) 1 else 0
          },{

          }, true)
    }
}
