package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.base.base_kotlin.HttpArrayResult
import com.eltarix.common_base.base.base_kotlin.questionListData
import com.eltarix.yfb.Utils.doResponse
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class FaqProblemPresenter : BasePresenter<FaqProblemContract.Model, FaqProblemContract.View>(), FaqProblemContract.Presenter {

    override fun requestFaqData() {
        // A reply later than 15 seconds fails the call. The two failure callbacks pass 1 and 0 to
        // loadError, so the view can tell them apart.
        (model?.requestFaqData() as Observable<HttpArrayResult<questionListData?>>?)?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, {
            view?.FaqResponse(it)
        }, {
            view?.loadError(1)
        }, {
            view?.loadError(0)
        })
    }

    override fun createModel(): FaqProblemContract.Model = FaqProblemModel()
}
