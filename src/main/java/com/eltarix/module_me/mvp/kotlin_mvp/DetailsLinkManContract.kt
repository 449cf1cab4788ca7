package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.YfbZhaobiaoNoteLinkman

import io.reactivex.Observable

interface DetailsLinkManContract {
    interface Presenter : IPresenter<View> {
        fun DetailsFollowRecords(contentid: Long)
    }

    interface Model : IModel {
        /**
         * The presenter passes only the data list of this result to the view.
         */
        fun DetailsFollowRecords(contentid: Long): Observable<HttpArrayResult<YfbZhaobiaoNoteLinkman>>
    }
    interface View : IView {
        /**
         * Elements may be null, so implementations must check each linkman before use.
         */
        fun DetailsFollowRecords(data:List<YfbZhaobiaoNoteLinkman?>)
    }

}
