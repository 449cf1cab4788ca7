package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan

import io.reactivex.Observable

interface ExamineLinkManContract {
    interface Presenter : IPresenter<View> {
        fun deleteSchdule(linkmanId: Int)
        fun examineSchdule(id: Int)
    }

    interface Model : IModel {
        /**
         * The delete reply carries no typed payload. The view receives it as Any? and must accept
         * null.
         */
        fun deleteSchdule(linkmanId: Int): Observable<HttpResult<Any>>
        fun examineSchdule(id: Int): Observable<HttpResult<YfbZBPlan>>
    }
    interface View : IView {
        fun deleteSchdule(data: Any?)
        /**
         * Unlike deleteSchdule, this takes a non-null YfbZBPlan.
         */
        fun examineSchdule(data: YfbZBPlan)
    }

}
