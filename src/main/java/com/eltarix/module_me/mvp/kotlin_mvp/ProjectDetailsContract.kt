package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.DetailsData
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView

import io.reactivex.Observable

interface ProjectDetailsContract {
    interface Model : IModel {
        /**
         * title and freeView may be null. contentid is the item key in every call.
         */
        fun projectDetailsData(contentid: Long, title: String?, isZb: Int, freeView: String?): Observable<HttpResult<DetailsData>>
        /**
         * Collecting returns an Int payload, while deleting returns none the caller uses.
         */
        fun projectDetailsCollect(contentid: Long): Observable<HttpResult<Int>>
        fun projectDetailsDeleteCollect(contentid: Long): Observable<HttpResult<Any>>
        fun proposedColloet(contentid: Long, sc: Boolean): Observable<HttpResult<Any>>
    }

    interface View : IView {
        fun projectDetailsData(data: DetailsData)
        fun setAttentionStatus(attention: Boolean, it: Int?)
        fun loadError(errorType: Int)
    }

    interface Presenter : IPresenter<View> {
        /**
         * freeView defaults to null only on the presenter, so the model must always receive it
         * explicitly.
         */
        fun projectDetailsData(contentid: Long, title: String?, isZb: Int, freeView: String? = null)
        fun projectDetailsCollect(contentid: Long)
        fun projectDetailsDeleteCollect(contentid: Long)
        fun proposedColloet(contentid: Long, sc: Boolean)
    }
}
