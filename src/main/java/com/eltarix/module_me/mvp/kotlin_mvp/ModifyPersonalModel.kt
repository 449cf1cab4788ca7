package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.BusinessCardData
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

/**
 * Both calls go to the RetrofitNocacheApi service and return its Observable unchanged; no timeout
 * is applied here.
 */
class ModifyPersonalModel: BaseModel(),ModifyPersonalContract.Model {
    override fun getElectronicBusinessCard(): Observable<HttpResult<BusinessCardData>> {
        return RetrofitNocacheApi.getInstance().service.getElectronicBusinessCard()
    }

    override fun updateElectronicBusinessCard(
        name: String,
        duty: String,
        company: String,
        phone: String,
        email: String,
        companyAddress: String,
        source: String
    ): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.getInstance().service.updateElectronicBusinessCard(name,duty, company, phone, email, companyAddress, source)
    }

}
