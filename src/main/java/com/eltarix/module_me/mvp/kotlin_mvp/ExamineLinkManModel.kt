package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

class ExamineLinkManModel : BaseModel(), ExamineLinkManContract.Model {
    override fun examineSchdule(id: Int): Observable<HttpResult<YfbZBPlan>> {
        // Both calls in this model use RetrofitNocacheApi.
        return RetrofitNocacheApi.getInstance().service.findZbPlan(id)
    }

    /**
     * The parameter is named id here but linkmanId in the contract. Named-argument calls made
     * through the Model type must use linkmanId.
     */
    override fun deleteSchdule(id: Int): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.getInstance().service.deleteSchedule(id)

    }

}
