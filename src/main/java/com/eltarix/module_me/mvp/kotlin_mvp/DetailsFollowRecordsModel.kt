package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

class DetailsFollowRecordsModel : BaseModel(), DetailsFollowRecordsContract.Model {
    override fun DetailsFollowRecords(contentid: Long): Observable<HttpArrayResult<YfbZBPlan>> {
        // Same endpoint as AddScheduleModel, so both screens see identical records.
        return RetrofitNocacheApi.getInstance().service.getFollowRecords(contentid)
    }

    override fun deleteSchdule(linkmanId: Int): Observable<HttpResult<Any>> {
        // The id goes to deleteSchedule unchanged. No timeout is set here, so any limit must come
        // from the caller.
        return RetrofitNocacheApi.getInstance().service.deleteSchedule(linkmanId)
    }
}
