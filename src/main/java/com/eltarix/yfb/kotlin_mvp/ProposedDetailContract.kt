package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.CompanyMonitorSubscribeData
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.ProposedDetails
import com.eltarix.common_base.base.base_kotlin.VirtualNumber
import com.eltarix.yfb.bean.NewBannerList

import io.reactivex.Observable

/**
 * Ties together the View, Persenter and Model of the proposed-tender detail page. The Model
 * methods mirror the Persenter ones but return Observables, while the Persenter methods return
 * nothing.
 */
interface ProposedDetailContract {
    interface View : IView {
        fun responseProposedDetailsData(data: ProposedDetails, refreshContract: Boolean)

        //在线获取和取消关注
        fun responseFollowData(isFollow: Boolean)

        //虚拟号
        fun responseVirtualNumber(virtualNumber: VirtualNumber)
        fun loadError(errorType: Int)

        fun setAttentionStatus(attention: Boolean, it: Any?)

        fun getNoteNumber(number: Int?, isAnewShowNotePop: Boolean)

        fun responseBanner(data: NewBannerList?)
    }

    interface Persenter : IPresenter<View> {
        /**
         * refreshContract is not part of the Model request; of the View methods, only
         * responseProposedDetailsData takes it.
         */
        fun requestProposedDetailsData(contentid: String, searchWord: String?, refreshContract: Boolean, freeView: String?)

        fun requestFollowData(contentid: Long, sc: Boolean)

        fun requestVirtualNumber(number: String)

        fun saveAttention(companyName: String)

        fun cancleAttention(companyName: String)

        /**
         * isAnewShowNotePop defaults to false and is not sent to the Model; View.getNoteNumber
         * takes the same flag.
         */
        fun getNoteNumber(contentId: String, purchaseId: String?, isAnewShowNotePop: Boolean = false)

        fun requestBanner(locationHtml: String, locationSpecific: String)
    }

    interface Model : IModel {
        fun requestProposedDetailsData(contentid: String, searchWord: String?, freeView: String?): Observable<HttpResult<ProposedDetails>>

        fun requestFollowData(contentid: Long, sc: Boolean): Observable<HttpResult<Any>>

        fun requestVirtualNumber(number: String): Observable<HttpResult<VirtualNumber>>

        fun saveAttention(companyName: String): Observable<HttpResult<CompanyMonitorSubscribeData>>

        fun cancleAttention(companyName: String): Observable<HttpResult<Any>>

        fun getNoteNumber(contentId: String, purchaseId: String?): Observable<HttpResult<Int>>

        fun requestBanner(locationHtml: String, locationSpecific: String): Observable<HttpResult<NewBannerList>>
    }

}
