package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.yfb.api.RetrofitApi

class BusinessInfoViewModel : BaseViewModel() {
    var companyMonitorDetail: MutableLiveData<CompanyInfoTianyan> = MutableLiveData()
    
    fun getCompanyMonitorDetailByCompanyType(companyName: String?) {
        launchOnlyResult({
            RetrofitApi.instance.service.getCompanyMonitorDetailByCompanyType(companyName)
        }, { companyTianyan ->
            if (companyTianyan != null) {
                // A null response leaves companyMonitorDetail unchanged, so observers keep the
                // previous value. Only the nested companyInfo is posted, not the whole response.
                companyMonitorDetail.value = companyTianyan.companyInfo
            }
        }, {

        }, {

        }, false)
    }
}
