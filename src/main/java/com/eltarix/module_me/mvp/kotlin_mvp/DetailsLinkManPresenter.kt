package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

class DetailsLinkManPresenter : BasePresenter<DetailsLinkManContract.Model, DetailsLinkManContract.View>(), DetailsLinkManContract.Presenter {

    override fun DetailsFollowRecords(contentid: Long) {
        // Without a model nothing is requested and the view is never called.
        model?.let {
            val responseObservable = it.DetailsFollowRecords(contentid)
            // The inner it is the response. Only its data reaches the view, and only if view is
            // still set.
            responseObservable?.doResponse(model, view, showLoadingView = true, onNext = {
                view?.DetailsFollowRecords(it.data)
            })
        }
    }

    override fun createModel(): DetailsLinkManContract.Model {
        return DetailsLinkManModel()
    }

}
