package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.RelationDetailList
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi

class EnterpriseDetailViewModel : BaseViewModel() {

   var companyMonitorDetail: MutableLiveData<CompanyInfoTianyan> = MutableLiveData()



    var enterpriseDetail :MutableLiveData<RelationDetailList> = MutableLiveData()



    var attentionState :SingleLiveEvent<Void> = SingleLiveEvent()


    var attentionIdData :MutableLiveData<AttentionIdData> = MutableLiveData()

    var selectYfbCompanyMonitor :MutableLiveData<CompanyInfoAttention> = MutableLiveData()

    /**
     * Error flag for all requests here: 1 when the error code equals ERROR.CODE_ERROR.key, 0 for
     * any other failure.
     */
    var requestFail = MutableLiveData<Int>()



    fun cancleAttention(companyName: String?) {
        launchOnlyResult(
                {
                    RetrofitNocacheApi.getInstance().service.cancelMonitor(companyName);
                }, {
            // SingleLiveEvent with Void carries no payload; call() only signals that the cancel
            // succeeded.
            attentionState.call()
        }, {

                requestFail.value = if(it.code == ERROR.CODE_ERROR.key) 1 else 0

        }, {

        }, true);

    }





    /**
     * 获取线上监控详情
     */
    fun getCompanyMonitorDetailByCompanyType(companyName: String?) {
        launchOnlyResult(
                {
                    RetrofitApi.getInstance().service.getCompanyMonitorDetailByCompanyType(
                            companyName)
                }, { it ->
            it?.let {
                // Only the nested company info is kept, not the whole response.
                companyMonitorDetail.setValue(it.companyInfo)
            }
        }, {

                requestFail.value = if(it.code == ERROR.CODE_ERROR.key) 1 else 0

        }, {

        }, false)

    }



    //查询与关联公司的中标项目列表
    fun getRelationZhongbiaoList(companyName: String?, zhongbiaoCompany:String?, currentPage:Int = 1) {
        launchOnlyResult(
                {
                    // currentPage defaults to 1, so callers that omit it get the first page.
                    RetrofitApi.getInstance().service.getRelationZhongbiaoList(companyName,zhongbiaoCompany,currentPage);
                }, { it ->
            it ?. let {

                // Every non-null row gets showAmount set before the list is published, so
                // observers never see this list without amounts. The map result is discarded; it
                // runs only for that side effect.
                it.list?.map {
                    it?.showAmount = true
                }

                enterpriseDetail.value = it
            }

        }, {

                requestFail.value = if(it.code == ERROR.CODE_ERROR.key) 1 else 0

        }, {

        }, false)

    }





    fun saveAttention(companyName: String?) {
        launchOnlyResult(
                {
                    RetrofitNocacheApi.getInstance().service.addMonitor(companyName);
                }, { it ->
            it?.let {
                attentionIdData.value = it
            }
        }, {

                requestFail.value = if(it.code == ERROR.CODE_ERROR.key) 1 else 0

        }, {

        }, true);

    }


    //查询公司监控招投标详情
    fun selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(companyName: String?){
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().service.selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(companyName)
        },{

            // A null result leaves the previous LiveData value in place and notifies no observers.
            it?.let {
                selectYfbCompanyMonitor.value = it
            }

        },{
            requestFail.value = if(it.code == ERROR.CODE_ERROR.key) 1 else 0

        },{


        },false)

    }





}
