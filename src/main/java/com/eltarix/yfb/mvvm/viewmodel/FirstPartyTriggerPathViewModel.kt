package com.eltarix.yfb.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.Contact
import com.eltarix.common_base.base.base_kotlin.MonitorCompany
import com.eltarix.common_base.base.base_kotlin.ReachPathCompanyList
import com.eltarix.common_base.base.base_kotlin.ReachPathDetail
import com.eltarix.common_base.base.base_kotlin.TriggerThreeYearCooperateList
import com.eltarix.common_base.base.base_kotlin.ZbContact
import com.eltarix.common_base.base.mvvm.BaseViewModel
import com.eltarix.common_base.base.mvvm.event.SingleLiveEvent
import com.eltarix.common_base.base.mvvm.neterror.ERROR
import com.eltarix.common_base.base.mvvm.neterror.ResponseThrowable
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

class FirstPartyTriggerPathViewModel : BaseViewModel() {
    var proxyReachPathCompany: ReachPathCompanyList? = null
    var supplierReachPathCompany: ReachPathCompanyList? = null
    var reachPathDetail = MutableLiveData<ReachPathDetail>()
    var requestFail = MutableLiveData<Int>()
    var threeYearsCooperateDetail = MutableLiveData<TriggerThreeYearCooperateList>()
    var attentionIdData = MutableLiveData<AttentionIdData>()
    var attentionState = SingleLiveEvent<Void>()   //取消关注状态
    var supplierCompanyList = MutableLiveData<ReachPathCompanyList>()
    var proxyCompanyList = MutableLiveData<ReachPathCompanyList>()

    fun addMonitor(companyName: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().getService()
                .addMonitor(companyName)
        }, {
            // A successful call with a null body is ignored and produces no update and no failure.
            if (it != null) {
                attentionIdData.value = it
            }
        }, {
            requestFail.value = if (it.code === ERROR.CODE_ERROR.key) 1 else 0
        }, {

        }, true)
    }


    fun cancelAttention(companyName: String?) {
        launchOnlyResult({
            RetrofitNocacheApi.getInstance().getService()
                .cancelMonitor(companyName)
        }, {
            attentionState.call()
        }, {
            requestFail.value = if (it.code === ERROR.CODE_ERROR.key) 1 else 0
        }, {

        }, true)
    }

    fun getThreeCooperateDetail(noticeTypes: String?, zhaoBiaoUnit: String?, zhongbiaoUnit: String?) {

        launchOnlyResult({
            RetrofitNocacheApi.getInstance().getService()
                .getTriggerThreeYearCooperateList(noticeTypes, zhaoBiaoUnit, zhongbiaoUnit)
        }, {
            threeYearsCooperateDetail.postValue(it)
        }, {
            threeYearsCooperateDetail.postValue(null)
        }, {

        }, true)
    }

    fun getThreeProxyDetail(noticeTypes: String?, zhaoBiaoUnit: String?, zhongbiaoUnit: String?) {

        launchOnlyResult({
            RetrofitNocacheApi.getInstance().getService()
                .getTriggerThreeYearProxyList(noticeTypes, zhaoBiaoUnit, zhongbiaoUnit)
        }, {
            // This shares threeYearsCooperateDetail with getThreeCooperateDetail, so observers
            // cannot tell which request produced a value.
            threeYearsCooperateDetail.postValue(it)
        }, {
            // A failure posts null instead of setting requestFail.
            threeYearsCooperateDetail.postValue(null)
        }, {

        }, true)
    }

    fun loadData(companyName: String, noticeTypes: String, contentId: String) {
        var isSuccess = true
        launchUI {
            try {
                // All four requests start at once and share this 30-second limit. A timeout throws
                // here and is caught below, so it reports requestFail 0, not 1.
                withTimeout(30000) {
                    val companyDeferred = async {
                        RetrofitApi.getInstance().getService()
                            .getCompanyMonitorDetailByCompanyType(companyName)
                    }

                    // In getReachPathCompanyList, type 1 feeds the supplier list and type 2 the
                    // proxy list. Both start from page 1.
                    val supplierDeferred = async {
                        RetrofitNocacheApi.getInstance().getService()
                            .getReachPathCompanyList(noticeTypes,companyName, 1, 1)
                    }

                    val proxyDeferred = async {
                        RetrofitNocacheApi.getInstance().getService()
                            .getReachPathCompanyList(noticeTypes,companyName, 2, 1)
                    }

                    val zbDeferred = async {
                        RetrofitNocacheApi.getInstance().getService().getZbContactSuspend("1", contentId)
                    }

                    val companyResult = companyDeferred.await()
                    var company: MonitorCompany? = null
                    if (companyResult?.isSuccess() == true) {
                        company = companyResult?.data
                    } else {
                        isSuccess = false
                    }


                    var supplierPath: ReachPathCompanyList? = null
                    val supplierResult = supplierDeferred.await()
                    if (supplierResult.isSuccess()) {
                        if (supplierResult.data != null) {
                            supplierPath = supplierResult.data
                            // supplierPath and supplierReachPathCompany hold the same object.
                            // Pages appended later by getSupplierCompanyList therefore grow the
                            // list inside the published ReachPathDetail.
                            supplierReachPathCompany = supplierResult.data
                            supplierReachPathCompany?.isLoadMore = true
                        }
                    } else {
                        isSuccess = false
                    }

                    var proxyPath: ReachPathCompanyList? = null
                    val proxyResult = proxyDeferred.await()
                    if (proxyResult.isSuccess()) {
                        if (proxyResult.data != null) {
                            proxyPath = proxyResult.data
                            // proxyPath and proxyReachPathCompany hold the same object, so
                            // getProxyCompanyList appends into the list already published.
                            proxyReachPathCompany = proxyResult.data
                            proxyReachPathCompany?.isLoadMore = true
                        }
                    } else {
                        isSuccess = false
                    }


                    // On success, data is force-unwrapped. A null body throws, is caught below,
                    // and reports requestFail 0. If several groups match this contact type, the
                    // last one wins.
                    var resultList: List<Contact>? = null
                    val zbResult = zbDeferred.await()
                    if (zbResult?.isSuccess() == true) {
                        if (zbResult?.data!!.contactsBak != null) {
                            for (zbContactGroup in zbResult?.data!!.contactsBak!!) {
                                if ("招标单位联系人" == zbContactGroup.contactType) {
                                    resultList = zbContactGroup.contactList
                                }
                            }
                        }
                    } else {
                        isSuccess = false
                    }

                    // Any single failed request drops the whole result. Nothing is published and
                    // the failure is reported as 1, even if the other three succeeded.
                    if (isSuccess) {
                        reachPathDetail.value =
                            ReachPathDetail(company, supplierPath, proxyPath, resultList)
                    } else {
                        requestFail.value = 1
                    }
                }

            } catch (e: Exception) {
                requestFail.value = 0
            }
        }
    }

    fun getProxyCompanyList(noticeTypes: String?,zhaoBiaoUnit: String?) {
        launchOnlyResult({
            // The page sent is the one after the last one stored from a server response, or 1 if
            // no list is stored.
            val oldPage = if (proxyReachPathCompany != null) {
                (proxyReachPathCompany!!.page ?: 1) + 1
            } else {
                1
            }
            RetrofitNocacheApi.getInstance().getService()
                .getReachPathCompanyList(noticeTypes?:"0",zhaoBiaoUnit?:"",2, oldPage)
        }, {
            // The page is only stored when a list from loadData exists. Without one, the next
            // request asks for page 1 again.
            if (it != null) {
                it.page?.let { page ->
                    proxyReachPathCompany?.page = page.toInt()
                }
            }
            // An empty or missing page ends paging and posts null. Otherwise only the new page is
            // posted, while the stored list holds every page so far.
            if (it != null && !it.companyList.isNullOrEmpty()) {
                if (proxyReachPathCompany?.companyList != null) {
                    proxyReachPathCompany?.companyList?.addAll(it.companyList!!)
                }
                proxyReachPathCompany?.isLoadMore = true
                proxyCompanyList.postValue(it)
            } else {
                proxyReachPathCompany?.isLoadMore = false
                proxyCompanyList.postValue(null)
            }
        }, {
            proxyCompanyList.postValue(null)
            // CODE_ERROR maps to 1; every other failure maps to 0.
            requestFail.value = if (it.code === ERROR.CODE_ERROR.key) 1 else 0
        }, {}, false)
    }

    fun getSupplierCompanyList(noticeTypes: String?,zhaoBiaoUnit: String?) {
        launchOnlyResult({
            // The page sent is the one after the last one stored from a server response, or 1 if
            // no list is stored.
            val oldPage = if (supplierReachPathCompany != null) {
                (supplierReachPathCompany!!.page ?: 1) + 1
            } else {
                1
            }
            RetrofitNocacheApi.getInstance().getService()
                .getReachPathCompanyList(noticeTypes?:"0",zhaoBiaoUnit?:"",1, oldPage)
        }, {
            if (it != null) {
                it.page?.let { page ->
                    supplierReachPathCompany?.page = page.toInt()
                }
            }
            // An empty or missing page ends paging and posts null. Only the new page is posted;
            // the stored list accumulates all pages.
            if (it != null && !it.companyList.isNullOrEmpty()) {
                if (supplierReachPathCompany?.companyList != null) {
                    supplierReachPathCompany?.companyList?.addAll(it.companyList!!)
                }
                supplierReachPathCompany?.isLoadMore = true
                supplierCompanyList.postValue(it)
            } else {
                supplierReachPathCompany?.isLoadMore = false
                supplierCompanyList.postValue(null)
            }
        }, {
            supplierCompanyList.postValue(null)
            requestFail.value = if (it.code === ERROR.CODE_ERROR.key) 1 else 0
        }, {}, false)
    }
}
