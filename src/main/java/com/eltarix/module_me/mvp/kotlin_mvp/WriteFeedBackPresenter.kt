package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

// loadError: 1 = request failed, 0 = connection closed
class WriteFeedBackPresenter : BasePresenter<WriteFeedBackContract.Model, WriteFeedBackContract.View>(), WriteFeedBackContract.Presenter {

    override fun createModel(): WriteFeedBackContract.Model {
        return WriteFeedBackModel()
    }

    override fun pushImage(type: RequestBody, image: MultipartBody.Part) {
        // If model is null nothing is sent and the view gets no callback; otherwise it gives up
        // after 15 s.
        model?.pushImage(type, image)?.timeout(15000, TimeUnit.MILLISECONDS)?.run {
            this.doResponse(model, view, true, block = {
                view?.pushImage(it.data)
            }, error = {
                view?.loadError(1)
            }, close = {
                view?.loadError(0)
            })
        }
    }

    override fun proposedProject(questionJson: String) {
        model?.proposedProject(questionJson)?.timeout(15000, TimeUnit.MILLISECONDS)?.run {
            // Always shows the loading indicator; failures go to loadError(1) and closed
            // connections to loadError(0).
            this.doResponse(model, view, true, block = {
                view?.proposedProject(it.data)
            }, error = {
                view?.loadError(1)
            }, close = {
                view?.loadError(0)
            })
        }
    }
}
