package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.JudgmentDate
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

class AddLinkManModel : BaseModel(), AddLinkManContract.Model {

    override fun addLinkMan(
        name: String,
        phone: String,
        position: String?,
        company: String?,
        address: String?,
        remark: String?,
        role: String,
        contentId: Long,
        key: Int
    ): Observable<HttpResult<Any>> {
        // Arguments are passed by position, so their order must match saveLinkman's parameters.
        // Add and schedule use RetrofitApi, while update and date checks use RetrofitNocacheApi.
        return RetrofitApi.getInstance().service.saveLinkman(
            name,
            phone,
            position,
            company,
            address,
            remark,
            role,
            contentId,
            key
        ) as Observable<HttpResult<Any>>
    }

    override fun updateLinkMan(
        name: String,
        phone: String,
        position: String,
        company: String,
        address: String,
        remark: String,
        role: String,
        linkmanId: Int,
        key: Int
    ): Observable<HttpResult<Any>> {
        return RetrofitNocacheApi.getInstance().service.updateLinkman(
            name,
            phone,
            position,
            company,
            address,
            remark,
            role,
            linkmanId,
            key
        ) as Observable<HttpResult<Any>>
    }

    /**
     * The empty-string default for extraBeginTime comes from the interface, since an override
     * cannot restate it.
     */
    override fun addSchedule(
        contentid: Long?,
        purchaseId: String?,
        course: String?,
        process: String?,
        note: String?,
        beginTime: String?,
        title: String?,
        id: Int?,
        extraBeginTime: String
    ): Observable<HttpResult<Any>> {
        // This passes the arguments by position, nulls included, so the order must match
        // saveSchedule.
        return RetrofitApi.getInstance().service.saveSchedule(
            contentid,
            purchaseId,
            course,
            process,
            note,
            beginTime,
            title,
            id,
            extraBeginTime,
            null,
            null
        ) as Observable<HttpResult<Any>>
    }

    override fun setnoteMessage(note: String): Observable<HttpArrayResult<JudgmentDate>> {
        // The note is sent unchanged, even when it is empty.
        return RetrofitNocacheApi.getInstance().service.judgmentDate(note)
    }


}
