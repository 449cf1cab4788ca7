package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BusinessCard
import com.eltarix.common_base.base.base_kotlin.BusinessCardData
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView

import io.reactivex.Observable

/**
 * @describe 修改个人信息
 */
interface ModifyPersonalContract {

    /**
     * The presenter calls showError with 1 when loading the card fails and with 0 when the load
     * completes.
     */
    interface View : IView {
        fun getElectronicBusinessCard(businessCard: BusinessCard?)
        fun updateElectronicBusinessCard()
        fun showError(errorType: Int)
    }

    interface Presenter : IPresenter<View> {
        fun getElectronicBusinessCard()
        fun updateElectronicBusinessCard(
            name: String,
            duty: String,
            company: String,
            phone: String,
            email: String,
            companyAddress: String,
            source: String
        )
    }

    interface Model : IModel {
        fun getElectronicBusinessCard(): Observable<HttpResult<BusinessCardData>>
        /**
         * Arguments reach the service in this declared order, so callers must keep name, duty,
         * company, phone, email, address and source aligned.
         */
        fun updateElectronicBusinessCard(
            name: String,
            duty: String,
            company: String,
            phone: String,
            email: String,
            companyAddress: String,
            source: String
        )
                : Observable<HttpResult<Any>>
    }
}
