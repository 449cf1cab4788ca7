package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompanyMonitorTotalAmountData
import com.eltarix.common_base.base.base_kotlin.CompanyTenderBean
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class CompanyTenderViewModel : BaseViewModel() {
    
    //企业详情--企业中标信息
    var companyTenderList: MutableLiveData<CompanyTenderBean> = MutableLiveData()
    
    //中标金额信息
    var amountState: MutableLiveData<CompanyMonitorTotalAmountData> = MutableLiveData()
    
    // 1：错误码为CODE_ERROR 0：其他错误
    var requestFail: MutableLiveData<Int> = MutableLiveData()
    
    //中标金额信息获取
    fun getMapTotalAmount(
        companyName: String?,
        type: Int,
        provinceId: String?,
    
    ) {
        launchOnlyResult({
            RetrofitNocacheApi.instance.service.getMapTotalAmount(companyName, type, provinceId)
        }, {
            // A null result keeps the previous amountState.
            if (it != null) {
                amountState.value = it
            }
        }, {
                 requestFail.value = if (it.code == ERROR.CODE_ERROR.key)  1 else  0
        }, {
    
        }, false)
    }
    
       //企业中标信息获取
    fun getCompanyTenderList(
        companyName: String?,
        type: Int,
        dateType: Int = 0,
        areaId: String,
        currentPage: Int,
        key: String? = null,
        startDate: String? = "",
        endDate: String? = ""
    ) {
        launchOnlyResult({
            // key is passed ahead of currentPage, unlike this method's own parameter order.
            RetrofitNocacheApi.instance.service.getCompanyTenderList(
                companyName,
                type,
                dateType,
                areaId,
                key,
                currentPage,
                startDate, endDate
            )
        }, {
            if (it != null) {
                // type为2时列表项显示金额
                if (type == 2) {
                    // Every non-null item is flagged before posting, so observers see showAmount
                    // already set. For other types the flags are left untouched.
                    it.zbList?.forEach {
                        it?.showAmount = true
                    }
                }
                companyTenderList.value = it
             
            }
        }, {
            // Shared with getMapTotalAmount: 1 only when the code equals ERROR.CODE_ERROR.key, 0
            // for any other failure, so observers cannot tell which request failed.
            requestFail.value = if (it.code == ERROR.CODE_ERROR.key)  1 else  0
        }, {
    
        }, false)
    }
    
}
