package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

class FeedBackDetailsPresenter : BasePresenter<FeedBackDetailsContract.Model, FeedBackDetailsContract.View>(), FeedBackDetailsContract.Presenter {
    override fun projectTendering(questionId: Int) {
        // false means no loading indicator is shown, and a reply later than 15 seconds fails the
        // call. Only the payload it.data reaches the view.
        model?.projectTendering(questionId)?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(model, view, false, {
            view?.projectTendering(it.data)
        }, {
            view?.loadError(1)
        }, {
            view?.loadError(0)
        })
    }

    override fun createModel(): FeedBackDetailsContract.Model = FeedBackDetailsModel()
}
