package com.eltarix.module_more.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyan
import com.eltarix.common_base.base.base_kotlin.RelationCompany
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi

class RelationViewModel : BaseViewModel() {
    var companyTenderData: MutableLiveData<RelationCompany> = MutableLiveData()
    var companyMonitorDetail: MutableLiveData<CompanyInfoTianyan> = MutableLiveData()
    var attentionState: SingleLiveEvent<AttentionIdData> = SingleLiveEvent() // 更新监控的监听状态
    var attentionIdData: MutableLiveData<AttentionIdData> = MutableLiveData() // 通过公司名称获取监控id
    var selectYfbCompanyMonitor: MutableLiveData<CompanyInfoAttention> = MutableLiveData() // 判断公司信息是否关注
    /**
     * Every failure handler posts 1 when the error code equals ERROR.CODE_ERROR.key and 0 for any
     * other failure.
     */
    var requestFail: MutableLiveData<Int> = MutableLiveData()

    // 相关联公司招标信息
    fun relationCompany(companyName: String?, type: Int) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.relationCompany(companyName, type, null)
            },
            { company: RelationCompany? ->
                company?.apply {
                    companyTenderData.value = this
                }
            },
            { requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0 },
            {},
            isShowProgress = false
        )
    }

    fun getCompanyMonitorDetailByCompanyType(companyName: String?) {
        launchOnlyResult(
            {
                RetrofitApi.getInstance().service.getCompanyMonitorDetailByCompanyType(companyName)
            },
            {
                it?.apply {
                    // Only the nested companyInfo is posted, and it may be null even when the
                    // response is not.
                    companyMonitorDetail.value = this.companyInfo
                }
            }, {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            isShowProgress = false
        )
    }

    // 更新监控状态
    fun saveAttention(companyName: String, isList: Boolean) {
        // Only adding and cancelling a monitor show the progress dialog. The lookups run without
        // it.
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.addMonitor(companyName)
            },
            {
                it?.apply {
                    // The caller's isList and companyName are stamped onto the response, so the
                    // observer can tell which screen and company the new monitor belongs to.
                    this.isList = isList
                    this.companyName = companyName
                    attentionIdData.value = this
                }
            }, {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            isShowProgress = true
        )
    }

    // 取消监控
    fun cancelAttention(companyName: String, isList: Boolean) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.cancelMonitor(companyName)
            }, {
                // The response body is ignored. The event is built locally with 1 plus the
                // caller's isList and companyName.
                attentionState.value = AttentionIdData(1, isList, companyName)
            },
            {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            isShowProgress = true
        )
    }

    // 通过公司名称获取监控id
    fun selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(companyName: String?) {
        launchOnlyResult(
            {
                RetrofitNocacheApi.getInstance().service.selectYfbCompanyMonitorZhaobiaoByOpenIdAndCompanyName(companyName)
            },
            {
                it?.apply {
                    selectYfbCompanyMonitor.value = this
                }
            }, {
                requestFail.value = if (it.code == ERROR.CODE_ERROR.key) 1 else 0
            },
            {},
            isShowProgress = false
        )
    }
}
