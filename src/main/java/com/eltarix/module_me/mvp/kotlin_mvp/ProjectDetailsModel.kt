package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.DetailsData
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

/**
 * Declared open so other models can subclass it and override the calls.
 */
open class ProjectDetailsModel: BaseModel(), ProjectDetailsContract.Model {

    /**
     * Only builds the request Observable; the presenter adds the timeout and the response
     * handling.
     */
    override fun projectDetailsData(contentids: Long, linkcontentid: String?, project: Int, queryjson: String?): Observable<HttpResult<DetailsData>> {
        return RetrofitNocacheApi.getInstance().service.getProjectDetails(contentids,linkcontentid, project, queryjson)
    }

    override fun projectDetailsCollect(ids: Long): Observable<HttpResult<Int>> {
        return RetrofitNocacheApi.getInstance().service.getProjectSC(ids, null, null, null)
    }

    /**
     * Unlike the other calls here, this one goes through RetrofitApi instead of
     * RetrofitNocacheApi.
     */
    override fun projectDetailsDeleteCollect(ids: Long): Observable<HttpResult<Any>> {
        return RetrofitApi.getInstance().service.getprojectDisSC(ids)
    }

    override fun proposedColloet(ids: Long, sc: Boolean): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.getInstance().service.proposedProjectsc(ids,sc)
    }

}
