package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.questionListData
import com.eltarix.yfb.api.RetrofitNocacheApi

import io.reactivex.Observable

class FaqProblemModel :BaseModel() ,FaqProblemContract.Model{
    override fun requestFaqData(): Observable<HttpArrayResult<questionListData?>?> {
       // Fetched through RetrofitNocacheApi. The nullable result type is returned without any
       // check.
       return RetrofitNocacheApi.getInstance().service.requestFAQData()
    }

}
