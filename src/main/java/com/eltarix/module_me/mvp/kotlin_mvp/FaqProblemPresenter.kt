package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

class FaqProblemPresenter : BasePresenter<FaqProblemContract.Model, FaqProblemContract.View>(), FaqProblemContract.Presenter {

    override fun requestFaqData() {
        // A reply later than 15 seconds fails the call. The two failure callbacks pass 1 and 0 to
        // loadError, so the view can tell them apart.
        model?.requestFaqData()?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(model, mView, true, {
            mView?.FaqResponse(it)
        }, {
            mView?.loadError(1)
        }, {
            mView?.loadError(0)
        })
    }

    override fun createModel(): FaqProblemContract.Model = FaqProblemModel()
}
