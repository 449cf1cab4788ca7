package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.MyNote
import com.eltarix.common_base.base.base_kotlin.NewMyNote
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan

import io.reactivex.Observable

/**
 * Contract for the schedule MVP set: the view receives callbacks, the model returns observables,
 * and the presenter connects them.
 */
interface ScheduleContract {
    interface View : IView {
        fun scheduleList(data: NewMyNote?)
        fun examineSchdule(data: YfbZBPlan)
        fun deleteSchdule(position: Int, data: Int?)
        fun getLastAddOneNote(position: Int, myNote: MyNote?, isAnewShowNotePop: Boolean = false)
        fun loadError(errorType: Int)
        fun showNotify(show: Boolean)
    }

    interface Model : IModel {
        fun scheduleList(currentPage: Int): Observable<HttpResult<NewMyNote>>
        fun examineSchdule(id: Int): Observable<HttpResult<YfbZBPlan>>
        fun deleteSchdule(contentId: String?, purchaseId: String?): Observable<HttpResult<Int>>
        fun display(position: Int, noticeSwitch: Int): Observable<HttpResult<Int>>
        fun closeNotify(position: Int): Observable<HttpResult<String>>
        fun getLastOneNoteByContentId(contentId: String?, purchaseId: String?): Observable<HttpResult<MyNote>>
    }

    interface Presenter : IPresenter<View> {
        /**
         * Defaults declared in an interface apply to every override, and overrides may not restate
         * them. Calling scheduleList() loads page 1 with isShowLoading true.
         */
        fun scheduleList(currentPage: Int = 1, isShowLoading: Boolean = true)
        fun examineSchdule(id: Int)
        /**
         * The model never receives position. The presenter holds it so the view can match the
         * delete result to its item.
         */
        fun deleteSchdule(position: Int, contentId: String?, purchaseId: String?)
        fun display(position: Int, noticeSwitch: Int)
        fun closeNotify(position: Int)
        fun getLastOneNoteByContentId(position: Int, contentId: String?, purchaseId: String?, isAnewShowNotePop: Boolean = false)
    }


}
