package com.eltarix.yfb.model

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.BidRiskAssessment
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.RelationCompany
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi

class CompanyRiskAccessDetailViewModel : BaseViewModel() {
    var bidRiskAssessment: MutableLiveData<BidRiskAssessment> = MutableLiveData()
    var requestFail: MutableLiveData<Int> = MutableLiveData()

    var companyTenderData: MutableLiveData<RelationCompany> = MutableLiveData()

    //    监控状态
    var attentionIdData: MutableLiveData<AttentionIdData> = MutableLiveData()

    //    取消监控
    var attentionState = SingleLiveEvent<Void>()

    var companyMonitorDetail = MutableLiveData<CompanyInfoTianyan>()
    var companyShareUrl = MutableLiveData<String>()


    /**
     * 关注企业
     */
    fun addMonitor(companyName: String?) {
        // The final positional argument is isShowDialog, as named in getBidRiskAssessment: add and
        // cancel pass true, the reads pass false.
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.addMonitor(
                    companyName
                )
            },
            {
                // A null result leaves attentionIdData unchanged.
                it?.let {
                    attentionIdData.value = it
                }
            },
            {
                // Sets 1 only for ERROR.CODE_ERROR and 0 for every other code. Several requests
                // share requestFail, so observers cannot tell which one failed.
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            true
        )
    }

    /**
     * 取消关注企业
     */
    fun cancelAttention(companyName: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.cancelMonitor(
                    companyName
                )
            },
            {
                // attentionState carries no value; it only signals that cancelling succeeded.
                attentionState.call()
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            true
        )
    }

    /**
     * Failures here are dropped: requestFail is not set and neither LiveData changes. This is the
     * only request that goes through RetrofitApi rather than RetrofitNocacheApi.
     */
    fun getCompanyMonitorDetailByCompanyType(companyName: String?) {
        launchOnlyResult(
            {
                RetrofitApi.instance.service.getCompanyMonitorDetailByCompanyType(companyName)
            },
            {
                it?.let {
                    companyMonitorDetail.value = it.companyInfo
                    // fall back to the company info's share url when the response has none
                    companyShareUrl.value = it.shareUrl ?: it.companyInfo?.shareUrl
                }
            },
            {

            },
            {},
            false
        )
    }


    /**
    企业集合
     */
    fun relationCompany(companyName: String?, type: Int = 1) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.relationCompany(
                    companyName,
                    type,
                    null
                )
            },
            {
                it?.let {
                    companyTenderData.value = it
                }
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            false
        )
    }

    /**
     * 投标风险评估
     */
     fun getBidRiskAssessment(companyName: String) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.instance.service.getBidRiskAssessment(companyName)
            },
            {
                // Unlike the other success handlers, this posts even a null result, so observers
                // of bidRiskAssessment must handle null; postValue also delivers it later rather
                // than within this call.
                bidRiskAssessment.postValue(it)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            isShowDialog = false
        )
    }
}
