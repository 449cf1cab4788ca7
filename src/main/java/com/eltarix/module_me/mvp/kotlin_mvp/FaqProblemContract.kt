package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.questionListData

import io.reactivex.Observable

interface FaqProblemContract {
    interface Presenter : IPresenter<View> {
        fun requestFaqData()
    }

    interface Model : IModel {
        /**
         * Both the Observable's result and each item in it are nullable.
         */
        fun requestFaqData():Observable<HttpArrayResult<questionListData?>?>
    }
    interface View : IView {
        /**
         * The view gets the whole HttpArrayResult rather than just its data, and its items may be
         * null.
         */
        fun FaqResponse(data:HttpArrayResult<questionListData?>)
        fun loadError(errorType: Int)
    }

}
