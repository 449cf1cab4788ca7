package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import io.reactivex.Observable

interface CelebrityUserContract {
    interface Model : IModel {
        /**
         * Defaults declared here apply to every implementation, because overriding functions
         * cannot declare their own. Only openid and phone must always be given.
         */
        fun saveCelebrityUser(
            openid: String,
            keywords: String = "",
            company: String = "",
            username: String = "",
            phone: String,
            duty: String? = "",
            source: String? = ""
        ): Observable<HttpResult<Any>>
    }

    interface View : IView {
        fun celebrityUserSuccess(data: Any)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Unlike the Model, duty and source have no default here and must be passed, though they
         * may be null.
         */
        fun saveCelebrityUser(
            openid: String,
            keywords: String = "",
            company: String = "",
            username: String = "",
            phone: String,
            duty: String?,
            source: String?
        )
    }
}
