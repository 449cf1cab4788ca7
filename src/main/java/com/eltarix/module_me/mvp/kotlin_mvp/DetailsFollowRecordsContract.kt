package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.YfbZBPlan

import io.reactivex.Observable

//我跟进的商务详情接口
interface DetailsFollowRecordsContract {
    /**
     * Pairs the same follow-record read as AddScheduleContract with deleteSchdule, so one
     * presenter can do both.
     */
    interface Model : IModel {
        fun DetailsFollowRecords(contentid: Long): Observable<HttpArrayResult<YfbZBPlan>>
        fun deleteSchdule(linkmanId: Int): Observable<HttpResult<Any>>
    }

    interface View : IView {
        fun DetailsFollowRecords(data: List<YfbZBPlan>)
        /**
         * Nullable because the delete response is HttpResult<Any>, with no typed payload.
         */
        fun deleteSchdule(data: Any?)
    }

    interface Presenter : IPresenter<View> {
        fun DetailsFollowRecords(contentid: Long)
        fun deleteSchdule(linkmanId: Int)
    }
}
