package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.QuestionData
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

class FeedBackDetailsModel : BaseModel(), FeedBackDetailsContract.Model {
    override fun projectTendering(questionId: Int): Observable<HttpResult<QuestionData>> {
        // Uses RetrofitNocacheApi, as most models in this package do, rather than RetrofitApi.
        return RetrofitNocacheApi.getInstance().service.feedBackDetails(questionId)
    }
}
