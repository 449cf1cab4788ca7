package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.QuestionList
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable

class HelpAndFeedbackModel : BaseModel(), HelpAndFeedbackContract.Model {
    override fun projectTendering(): Observable<HttpResult<QuestionList>> {
        // Takes no arguments, so the whole question list comes from one request without paging.
        return RetrofitNocacheApi.getInstance().service.quizListo()
    }
}
