package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

class HelpAndFeedbackPresenter : BasePresenter<HelpAndFeedbackContract.Model, HelpAndFeedbackContract.View>(), HelpAndFeedbackContract.Presenter {
    override fun projectTendering(isShowLoading: Boolean) {
        // Only the success callback is given, so loadError is never called here. A reply later
        // than 15 seconds fails the call.
        model?.projectTendering()?.timeout(15000L, TimeUnit.MILLISECONDS)?.doResponse(model, view, isShowLoading, {
            view?.projectTendering(it.data.questionList.toMutableList())
        })
    }

    override fun createModel(): HelpAndFeedbackContract.Model = HelpAndFeedbackModel()
}
