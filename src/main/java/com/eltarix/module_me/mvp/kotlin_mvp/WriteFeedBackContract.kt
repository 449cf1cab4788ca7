package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView
import com.eltarix.common_base.base.base_kotlin.imageData
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface WriteFeedBackContract {

    interface Model : IModel {

        /**
         * The type travels as its own multipart field next to the image part.
         */
        fun pushImage(type: RequestBody, image: MultipartBody.Part): Observable<HttpResult<imageData>>
        fun proposedProject(questionJson: String): Observable<HttpResult<Any>>
    }

    interface Presenter : IPresenter<View> {
        fun pushImage(type: RequestBody, image: MultipartBody.Part)
        fun proposedProject(questionJson: String)
    }

    interface View : IView {
        fun pushImage(data: imageData)
        /**
         * Data is Any? because the feedback result is untyped; callers must not rely on its shape.
         */
        fun proposedProject(data: Any?)
        fun loadError(errorType: Int) // 0 Connect Close 1 Connect error

    }
}
