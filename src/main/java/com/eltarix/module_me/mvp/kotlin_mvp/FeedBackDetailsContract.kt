package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.QuestionData
import io.reactivex.Observable

/**
 * Ties the question-detail model, view and presenter together. All three name the call
 * projectTendering, and the model and presenter take the question id.
 */
interface FeedBackDetailsContract {
    interface Model : IModel {
        /**
         * 问题详情
         */
        fun projectTendering(questionId: Int): Observable<HttpResult<QuestionData>>

    }

    /**
     * loadError receives 1 or 0 from the presenter, one value for each of its two failure
     * callbacks.
     */
    interface View : IView {
        /**
         * 问题详情
         */
        fun projectTendering(data: QuestionData)
        /**
         * 网络加载错误
         */
        fun loadError(errorType: Int)

    }

    interface Presenter : IPresenter<View> {
        /**
         * 问题详情
         */
        fun projectTendering(questionId: Int)
    }
}
