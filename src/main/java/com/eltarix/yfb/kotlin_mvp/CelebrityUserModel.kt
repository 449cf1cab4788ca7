package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.api.RetrofitApi
import io.reactivex.Observable

class CelebrityUserModel :BaseModel(), CelebrityUserContract.Model {
    override fun saveCelebrityUser(
        openid: String,
        keywords: String,
        company: String,
        username: String,
        phone: String,
        duty: String?,
        source: String?
    ): Observable<HttpResult<Any>> {
        // The service call takes keywords, company, username, phone, duty and source, in that
        // order.
        return RetrofitApi.getInstance().service.saveCelebrityUser(keywords, company, username, phone, duty, source) as Observable<HttpResult<Any>>
    }
}
