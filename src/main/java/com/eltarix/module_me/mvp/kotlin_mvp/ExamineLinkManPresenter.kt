package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

class ExamineLinkManPresenter : BasePresenter<ExamineLinkManContract.Model, ExamineLinkManContract.View>(), ExamineLinkManContract.Presenter {
    /**
     * The same applies here: named calls through the Presenter type still use linkmanId.
     */
    override fun deleteSchdule(id: Int) {
        // With no model, neither request is sent and the view is never called.
        model?.let {
            val responseObservable = it.deleteSchdule(id)
            responseObservable?.doResponse(model, view, showLoadingView = true, onNext = {
                view?.deleteSchdule(it.data)
            })
        }
    }

    override fun examineSchdule(id: Int) {
        model?.let {
            val responseObservable = it.examineSchdule(id)
            responseObservable?.doResponse(model, view, showLoadingView = true, onNext = {
                view?.examineSchdule(it.data)
            })
        }
    }

    override fun createModel(): ExamineLinkManContract.Model {
        return ExamineLinkManModel()
    }
}
