package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

class CelebrityUserPresenter:BasePresenter<CelebrityUserContract.Model,CelebrityUserContract.View>(),CelebrityUserContract.Presenter {
    override fun saveCelebrityUser(
        openid: String,
        keywords: String,
        company: String,
        username: String,
        phone: String,
        duty: String?,
        source: String?
    ) {
        // If the model is null, the whole call is skipped. On success, the data reaches the view only
        // while it is still attached.
        model?.saveCelebrityUser(openid, keywords, company, username, phone, duty, source)?.doResponse(model, view, true, {
            if (isViewAttached()) {
                view?.celebrityUserSuccess(it.data)
            }
        })
    }
    /**
     * This supplies the mModel used by saveCelebrityUser.
     */
    override fun createModel(): CelebrityUserContract.Model {
       return CelebrityUserModel()
    }
}
