package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

class DetailsProjectDynamicPresenter : BasePresenter<DetailsProjectDynamicContract.Model, DetailsProjectDynamicContract.View>(), DetailsProjectDynamicContract.Presenter {

    override fun projectAnalyze(contentid: Long, freeView: String?) {
        // If model is null, no request is sent and the view is not called.
        model?.let {
            val responseObservable = it.projectAnalyze(contentid,freeView)
            // Only zbList of the response reaches the view. Other fields of AnalyzeZbList are
            // dropped here.
            responseObservable?.doResponse(model, view, showLoadingView = true, onNext = {
                view?.projectAnalyze(it.data.zbList)
            })
        }
    }

    override fun projectTendering(contentid: Long, title: String) {
        model?.let {
            val responseObservable = it.projectTendering(contentid, title)
            // Likewise, only resultList of SeachFocus is forwarded to projectTendering.
            responseObservable?.doResponse(model, view, showLoadingView = true, onNext = {
                view?.projectTendering(it.data.resultList)
            })
        }
    }

    override fun createModel(): DetailsProjectDynamicContract.Model {
        return DetailsProjectDynamicModel()
    }

}
