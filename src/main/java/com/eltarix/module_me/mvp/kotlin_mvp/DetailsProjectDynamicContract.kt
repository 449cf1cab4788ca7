package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.AnalyzeZbList
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.SeachFocus
import com.eltarix.common_base.base.base_kotlin.ZbArrayList
import com.eltarix.yfb.bean.MsgBeanDto

import io.reactivex.Observable

interface DetailsProjectDynamicContract {

    interface Presenter : IPresenter<DetailsProjectDynamicContract.View> {
        /**
         * freeView may be null and is passed on unchanged to the request.
         */
        fun projectAnalyze(contentid: Long, freeView: String?)
        fun projectTendering(contentid: Long, title: String)
    }

    interface Model : IModel {
        fun projectAnalyze(contentid: Long, freeView: String?): Observable<HttpResult<AnalyzeZbList>>
        fun projectTendering(contentid: Long, title: String): Observable<HttpResult<SeachFocus>>
    }

    /**
     * The presenter forwards data.zbList and data.resultList, so the view sees only those lists,
     * never the wrapping results.
     */
    interface View : IView {
        fun projectAnalyze(data: List<ZbArrayList?>)
        fun projectTendering(data: List<MsgBeanDto?>)
    }
}
