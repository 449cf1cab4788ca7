package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.QuestionList
import com.eltarix.common_base.base.base_kotlin.QuestionPo
import io.reactivex.Observable

interface HelpAndFeedbackContract {
    interface Model : IModel {
        /**
         * 问题列表
         */
        fun projectTendering(): Observable<HttpResult<QuestionList>>

    }

    /**
     * The view gets only the inner questionList, not the whole QuestionList result.
     */
    interface View : IView {
        /**
         * 问题列表
         */
        fun projectTendering(data: MutableList<QuestionPo>)

        /**
         * 网络加载错误
         */
        fun loadError(errorType: Int)

    }

    /**
     * isShowLoading is passed straight to doResponse, so the caller decides whether the loading
     * indicator appears.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 问题列表
         */
        fun projectTendering(isShowLoading: Boolean)
    }
}
