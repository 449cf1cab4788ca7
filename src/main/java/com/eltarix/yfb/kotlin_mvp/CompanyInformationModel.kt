package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.AttentionIdData
import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.CompanyInfoAttention
import com.eltarix.common_base.base.base_kotlin.CompanyInfoTianyanData
import com.eltarix.common_base.base.base_kotlin.CompanyQzkhInfo
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

/**
 * Every call here uses RetrofitNocacheApi except getPotentialCustomerDetail, which uses
 * RetrofitApi.
 */
class CompanyInformationModel : BaseModel(), CompanyInformationContract.Model {
    override fun saveAttention(companyName: String): Observable<HttpResult<AttentionIdData>> {
        // Saving and cancelling attention go to addMonitor1 and cancelMonitor1, keyed only by
        // company name.
        return RetrofitNocacheApi.getInstance().service.addMonitor1(companyName)
    }
    override fun cancleAttention(companyName: String): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.getInstance().service.cancelMonitor1(companyName)
    }

    override fun getAttention(companyName: String): Observable<HttpResult<CompanyInfoAttention>> {
        return RetrofitNocacheApi.getInstance().service.getAttention(companyName)
    }

    override fun updateIsPush(id: Long, isPush: Int): Observable<HttpResult<Any>> {
        // The argument order is swapped for the service. For example, updateIsPush(42, 1) sends
        // isPush 1 and id 42.
        return RetrofitNocacheApi.getInstance().service.updateIsPush(isPush,id)
    }

    override fun getCompanyInfo(
        type: Int,
        companyName: String,
        memberId: Int?,
        searchWord: String?,
        recordId: String?,
        searchLogFlag: Boolean?,
        currentPage: Int,
        position: Int
    ): Observable<HttpResult<CompanyInfoTianyanData>> {
        // Arguments are forwarded in declared order. When callers omit currentPage, the interface
        // default of 1 is used.
        return RetrofitNocacheApi.getInstance().service
            .getCompanyInfomation(
                type,
                companyName,
                memberId,
                searchWord,
                recordId,
                searchLogFlag,
                currentPage,
                position
            )
    }

    override fun getPotentialCustomerDetail(companyName: String, type: Int): Observable<HttpResult<CompanyQzkhInfo>> {
        return RetrofitApi.getInstance().service.getPotentialCustomerDetail(companyName, type)
    }
}
