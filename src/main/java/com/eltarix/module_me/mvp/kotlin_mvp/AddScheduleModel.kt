package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

class AddScheduleModel : BaseModel(), AddScheduleContract.Model {
    override fun DetailsFollowRecords(contentid: Long): Observable<HttpArrayResult<YfbZBPlan>> {
        // Calls the same getFollowRecords endpoint as DetailsFollowRecordsModel, through the
        // no-cache Retrofit instance.
        return RetrofitNocacheApi.getInstance().service.getFollowRecords(contentid)
    }

}
