package com.eltarix.moudle_search.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.SupplierStatus
import com.eltarix.yfb.bean.NewBannerList
import io.reactivex.Observable

/**
 * 数据异步请求 Contract，进行模块定义，包含View、Presenter、Model
 */
interface MoreContract {

    interface View : IView {

        fun responseBanner(beans: NewBannerList?)

        /**
         * Nullable because the presenter passes it?.data straight through.
         */
        fun responseConnect(urlBean: String?)

        /**
         * Takes a non-null status, unlike the nullable banner and URL callbacks.
         */
        fun getCertificationStatus(status: SupplierStatus)

        /**
         * MorePresenter sends 1 from its second doResponse callback and 0 from its third.
         */
        fun getFindContactsPageUrlFail(failType: Int)
    }

    interface Presenter : IPresenter<View> {


        fun requestBanner(locationHtml: String, locationSpecific: String)


        /**
         * Overrides inherit this default, so callers can omit isShowLoading.
         */
        fun requestConnect(urlBean: String, isShowLoading: Boolean = false)


        fun getCertificationStatus()
    }

    interface Model : IModel {
        fun requestBanner(locationHtml: String, locationSpecific: String): Observable<HttpResult<NewBannerList>>

        fun requestConnect(urlBean: String): Observable<HttpResult<String>>

        fun getCertificationStatus(): Observable<HttpResult<SupplierStatus>>
    }


}
