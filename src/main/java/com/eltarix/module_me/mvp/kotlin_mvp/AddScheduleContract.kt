package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan

import io.reactivex.Observable

/**
 * Loads follow records by content id. The view receives the whole list from one array response.
 */
interface AddScheduleContract {
    interface Model : IModel {
        fun DetailsFollowRecords(contentid: Long): Observable<HttpArrayResult<YfbZBPlan>>
    }

    interface View : IView {
        fun DetailsFollowRecords(data: List<YfbZBPlan>)
    }

    interface Presenter : IPresenter<View> {
        fun DetailsFollowRecords(contentid: Long)
    }
}
