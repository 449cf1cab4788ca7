package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.CompanyTenderBean
import com.eltarix.common_base.base.base_kotlin.WinBidAchieve
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class WinBidInfoViewModel : BaseViewModel() {

    var companyTenderList: MutableLiveData<CompanyTenderBean> = MutableLiveData()
    var companyMonitorDetail: MutableLiveData<CompanyInfoTianyan> = MutableLiveData()
    /**
     * Set to 1 when the error code equals ERROR.CODE_ERROR.key, otherwise 0.
     */
    var requestFail: MutableLiveData<Int> = MutableLiveData()

    /**
     * 招中标 tab 获取数据
     * @param isLoading 是否需要showLoading
     */
    fun getList(companyName: String, type: Int, dateType: Int, areaId: String, currentPage: Int,
                key: String? = null, startDate: String? = "", endDate: String? = "",fromWinBidPage :Boolean = false,
                isLoading: Boolean = false) {
        if (!fromWinBidPage){
            // Nine positional arguments match the overload below without using defaults, and
            // Kotlin prefers that overload, so this call does not recurse.
            getList(companyName,type,dateType,areaId,currentPage,key,startDate,endDate,isLoading)
        }else{
            // type is not sent on this path.
            queryCompanyZbPerformance(companyName,dateType,startDate,endDate,areaId,currentPage,key,isLoading)
        }


    }

    /*
    * 中标业绩列表
    * */
    fun queryCompanyZbPerformance(companyName: String, dateType: Int, startDate: String? = "",
                                  endDate: String? = "", areaId: String, currentPage: Int,
                                  key: String? = null,isLoading: Boolean) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.queryCompanyZbPerformance(companyName,dateType,startDate,endDate,areaId,currentPage,pageSize = 10,searchWords = key) // pageSize 10 assumed
        }, { it: WinBidAchieve? ->
            if (it != null) {
                // Every performance item shows its amount; the mapped result is discarded, only
                // the side effect matters.
                it.list?.map {
                    it?.showAmount = true
                }
                // Repackaged so companyTenderList observers handle both endpoints alike; only
                // hasNextPage and list carry over, the other fields are 0.
                companyTenderList.value= CompanyTenderBean(0,it.hasNextPage,0,it.list)
            }
        }, { requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0 }, {}, isLoading)
    }

    // 获取招中标信息 常规接口
    fun getList(
        companyName: String,
        type: Int,
        dateType: Int,
        areaId: String,
        currentPage: Int,
        key: String? = null,
        startDate: String? = "",
        endDate: String? = "",
        isLoading: Boolean
    ) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.getCompanyTenderList(
                    companyName, type, dateType,
                    areaId, key, currentPage, startDate, endDate
                )
            },
            {
                // A null result leaves companyTenderList unchanged.
                if (it != null) {
                    // The regular endpoint shows amounts only when type is 2.
                    if (type == 2) {
                        it.zbList?.map { bean ->
                            bean?.showAmount = true
                        }
                    }
                    companyTenderList.value = it
                }
            },
            { requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0 },
            {}, isLoading
        )
    }

}
