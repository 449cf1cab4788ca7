package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView

import io.reactivex.Observable

interface DeleteLinkManContract {
    interface Model : IModel {
        fun deleteMessage(linkmanId: Int): Observable<HttpResult<Any>>
    }

    interface View : IView {
        fun deleteMessage(data: Any?)
        /**
         * errorType is 1 or 0, matching the second and third doResponse callbacks in
         * DeleteLinkManPresenter.
         */
        fun loadError(errorType: Int)
    }

    interface Presenter : IPresenter<View> {
        fun deleteMessage(linkmanId: Int)
    }
}
