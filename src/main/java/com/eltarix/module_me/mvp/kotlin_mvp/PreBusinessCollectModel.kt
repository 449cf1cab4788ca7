package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.PreBusinessCollect
import com.eltarix.yfb.api.RetrofitBasicNocacheApi
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

class PreBusinessCollectModel : BaseModel(), PreBusinessCollectContract.Model {
    /**
     * The batch call and the list call go through different Retrofit clients.
     */
    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>> = RetrofitNocacheApi.getInstance().service.clickDisSCBatch(clickDisSCBatch)

    /**
     * The default of currentPage = 1 comes from the interface, because an override cannot
     * redeclare it.
     */
    override fun getPreBusinessCollect(currentPage: Int): Observable<HttpResult<PreBusinessCollect>> {
        return RetrofitBasicNocacheApi.getInstance().service.getPreBusinessCollect(currentPage)
    }
}
