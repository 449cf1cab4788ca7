package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

class DetailsLinkManModel :BaseModel() ,DetailsLinkManContract.Model{

    override fun DetailsFollowRecords(contentid: Long): Observable<HttpArrayResult<YfbZhaobiaoNoteLinkman>> {

        // Goes through RetrofitNocacheApi, not RetrofitApi as DetailsProjectDynamicModel does.
        return RetrofitNocacheApi.getInstance().service.getLinkman(contentid )
    }
}
