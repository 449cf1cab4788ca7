package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.MyNote
import com.eltarix.common_base.base.base_kotlin.NewMyNote
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

/**
 * Each method forwards to the service call of the same name, except examineSchdule, deleteSchdule
 * and closeNotify, which map to findZbPlan, deleteAutoZbPlanNote and closeRemind.
 */
class ScheduleModel : BaseModel(), ScheduleContract.Model {

    override fun scheduleList(currentPage: Int): Observable<HttpResult<NewMyNote>> {
        return RetrofitNocacheApi.getInstance().service.getNoteList(currentPage)
    }

    override fun examineSchdule(id: Int): Observable<HttpResult<YfbZBPlan>> {
        return RetrofitNocacheApi.getInstance().service.findZbPlan(id)
    }

    override fun deleteSchdule(contentId: String?, purchaseId: String?): Observable<HttpResult<Int>> {
        return RetrofitNocacheApi.getInstance().service.deleteAutoZbPlanNote(contentId, purchaseId)
    }

    /**
     * Position is sent to the server as-is, unlike deleteSchdule, where position stays on the
     * client.
     */
    override fun display(position: Int, noticeSwitch: Int): Observable<HttpResult<Int>> {
        return RetrofitNocacheApi.getInstance().service.display(position, noticeSwitch)
    }

    override fun closeNotify(position: Int): Observable<HttpResult<String>> {
        return RetrofitNocacheApi.getInstance().service.closeRemind(position)
    }

    override fun getLastOneNoteByContentId(contentId: String?, purchaseId: String?): Observable<HttpResult<MyNote>> {
        return RetrofitNocacheApi.getInstance().service.getLastOneNoteByContentId(contentId, purchaseId)
    }

}
