package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.requestImg
import com.eltarix.yfb.api.RetrofitApi

import io.reactivex.Observable

class CompanyMemberModel : BaseModel(), CompanyMemberContract.Model {
    override fun requestBusinessImg(): Observable<HttpResult<requestImg>> {
        // Goes straight to the shared Retrofit service, with nothing cached or transformed here.
        return RetrofitApi.getInstance().service.requestBusinessImg() as Observable<HttpResult<requestImg>>
    }
}
