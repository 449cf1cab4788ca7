package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.AnalyzeZbList
import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.SeachFocus
import com.eltarix.yfb.api.RetrofitApi

import io.reactivex.Observable

class DetailsProjectDynamicModel : BaseModel(), DetailsProjectDynamicContract.Model {
    override fun projectAnalyze(contentid: Long, freeView: String?): Observable<HttpResult<AnalyzeZbList>> {
        // freeView is passed by name, so its position among projectAnyalzy's parameters does not
        // matter. A null value is forwarded as is.
        return RetrofitApi.getInstance().service.projectAnyalzy(contentid, isLookDetail = false, freeView = freeView)
    }

    override fun projectTendering(contentid: Long, title: String): Observable<HttpResult<SeachFocus>> {
        // Uses RetrofitApi, unlike the linkman and schedule models, which use RetrofitNocacheApi.
        return RetrofitApi.getInstance().service.indexSeachFocus(contentid,title)

    }

}
