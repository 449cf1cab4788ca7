package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.ProjectList
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

class ProposedProjectModel: BaseModel(), ProposedProjectContract.Model {

    /**
     * Overrides inherit the contract's defaults, so a call with no arguments through the Model
     * type fetches page 1 of size 10.
     */
    override fun proposedProject(currentPage: Int, pageSize: Int): Observable<HttpResult<ProjectList>> {
        return RetrofitNocacheApi.getInstance().service.getProposedProject(currentPage, pageSize)
    }
    // 取消收藏

    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>> {
        // The whole batch object goes out in one request.
        return RetrofitNocacheApi.getInstance().service.clickDisSCBatch(clickDisSCBatch)
    }

}
