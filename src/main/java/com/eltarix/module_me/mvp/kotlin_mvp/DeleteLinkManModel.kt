package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

class DeleteLinkManModel : BaseModel(), DeleteLinkManContract.Model {
    override fun deleteMessage(linkmanId: Int): Observable<HttpResult<Any>> {
        // linkmanId is passed unchanged, and the untyped Any payload is returned as is.
        return RetrofitNocacheApi.getInstance().service.deleteLinkMan(linkmanId)
    }
}
