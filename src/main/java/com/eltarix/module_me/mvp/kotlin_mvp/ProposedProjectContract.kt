package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.ProjectList
import com.eltarix.common_base.base.base_kotlin.ProjectListDto
import io.reactivex.Observable

interface ProposedProjectContract {
    interface Model : IModel {

        /**
         * The defaults request page 1 with 10 items when a caller passes nothing.
         */
        fun proposedProject(currentPage: Int = 1, pageSize: Int = 10): Observable<HttpResult<ProjectList>>

        fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>>
    }


    interface View : IView {

        fun proposedProject(isHaveMore: Boolean, list: List<ProjectListDto>)

        fun loadError(type: Int)

        /**
         * isSuc is false for both kinds of failure, so no error type reaches the view.
         */
        fun clickDisSCBatch(isSuc: Boolean)
    }


    interface Presenter : IPresenter<View> {

        /**
         * pageSize has no default at this level, so callers through the presenter must always
         * choose it.
         */
        fun proposedProject(currentPage: Int = 1, pageSize: Int)

        fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch)
    }
}
