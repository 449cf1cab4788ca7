package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

class DetailsFollowRecordsPresenter : BasePresenter<DetailsFollowRecordsContract.Model, DetailsFollowRecordsContract.View>(), DetailsFollowRecordsContract.Presenter {
    override fun DetailsFollowRecords(contentid: Long) {
        // Requests go out only while model is set. If it is null, nothing is sent and the view
        // gets no callback.
        model?.let {
            val responseObservable = it.DetailsFollowRecords(contentid)
            // Inside onNext, it is the response, not the model. The view?. call drops the result
            // if the view is already gone.
            responseObservable?.doResponse(model, view, showLoadingView = true, onNext = {
                view?.DetailsFollowRecords(it.data)
            })
        }
    }

    override fun deleteSchdule(linkmanId: Int) {
        model?.let {
            val responseObservable = it.deleteSchdule(linkmanId)
            responseObservable?.doResponse(model, view, showLoadingView = true, onNext = {
                view?.deleteSchdule(it.data)
            })
        }
    }

    override fun createModel(): DetailsFollowRecordsContract.Model {
        return DetailsFollowRecordsModel()
    }

}
