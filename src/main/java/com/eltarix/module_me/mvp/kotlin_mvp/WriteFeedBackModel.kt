package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BaseModel
import com.eltarix.common_base.base.base_kotlin.HttpResult
import com.eltarix.common_base.base.base_kotlin.imageData
import com.eltarix.yfb.api.RetrofitApi
import com.eltarix.yfb.api.RetrofitNocacheApi
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

class WriteFeedBackModel : BaseModel(), WriteFeedBackContract.Model {

    override fun pushImage(type: RequestBody, image: MultipartBody.Part): Observable<HttpResult<imageData>> {
        // Image upload goes through the RetrofitApi singleton.
        return RetrofitApi.getInstance().service.pushPicture(type, image)
    }

    override fun proposedProject(questionJson: String): Observable<HttpResult<Any>> {
        // Feedback goes through RetrofitNocacheApi, a different singleton from the one pushImage
        // uses.
        return RetrofitNocacheApi.getInstance().service.feedBackQuetion(questionJson)
    }
}
