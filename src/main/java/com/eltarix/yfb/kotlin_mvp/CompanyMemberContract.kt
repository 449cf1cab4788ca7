package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.requestImg

import io.reactivex.Observable

/**
 * Links the business image request across model, view and presenter. The view receives only the
 * data part of the result.
 */
interface CompanyMemberContract {
    interface Model : IModel {
        fun requestBusinessImg(): Observable<HttpResult<requestImg>>
    }

    interface View : IView {
        fun requestBusinessImg(data: requestImg)
    }
    interface Presenter : IPresenter<View> {
        fun requestBusinessImg()
    }
}
