package com.eltarix.moudle_subscribe.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.eltarix.common_base.base.base_kotlin.NewWinningContract
import com.eltarix.common_base.base.base_kotlin.ZhaobiaoCompanyInfo
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitNocacheApi

class ContractOpportunityViewModel : BaseViewModel() {

    val zhaobiaoCompanyInfo = MutableLiveData<ZhaobiaoCompanyInfo?>()

    val winningContracts = MutableLiveData<NewWinningContract?>()

    /**
     * All three requests share this flag, so an observer cannot tell which call failed.
     */
    val requestFail = MutableLiveData<Int>()

    fun attachmentDownload(
        phone: String, email: String, creatorId: String,
        attachmentUrl: String?, attachmentName: String?
    ) {
        // Uses the default loading behaviour, unlike the detail and contract requests.
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.attachmentdownloadForContract(phone, email, creatorId, attachmentUrl, attachmentName)
            },
            {
               // Only a result of exactly 1 counts as sent; any other value shows the failure
               // toast.
               defUI.toastEvent.postValue(if (it==1){
                   "发送成功"
               }else{
                   "发送失败"
               })
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            }
        )
    }

    fun getDetail(contractId: String ,areaId :String?,industryType3: String?, freeView: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.getZhaobiaoCompanyInfo(contractId, "2", areaId,industryType3, freeView)
            },
            {
                zhaobiaoCompanyInfo.postValue(it)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            showLoading = false
        )
    }

    /**
     * 获取中标单位在该行业的中标合同信息，非首页时显示加载
     */
    fun getWinningContracts(industryType3: String?, zhaoBiaoUnitComplete :String?,page : Int?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.getWinningContracts(industryType3,zhaoBiaoUnitComplete, page, null, null)
            },
            {
                winningContracts.postValue(it)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            showLoading = page != 1
        )
    }
}
