package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.PreBusinessCollect
import com.eltarix.yfb.bean.TenderDetailBean

import io.reactivex.Observable

interface PreBusinessCollectContract {
    interface View : IView {
        /**
         * errorType 1 means the server reported a failure and 0 means an HTTP error, as passed by
         * the presenter.
         */
        fun loadError(errorType: Int)
        fun showPreBusinessCollect(hasNextPage: Boolean, data: List<TenderDetailBean>)

        /**
         * isSuccess is false for both kinds of failure.
         */
        fun clickDisSCBatch(isSuccess: Boolean)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Paging starts at 1, which is the default.
         */
        fun getPreBusinessCollect(currentPage: Int = 1)
        fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch)
    }

    interface Model : IModel {
        fun getPreBusinessCollect(currentPage: Int = 1): Observable<HttpResult<PreBusinessCollect>>
        fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch): Observable<HttpResult<Any>>
    }
}
