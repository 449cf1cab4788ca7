package com.eltarix.yfb.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse

class CompanyMemberPresenter : BasePresenter<CompanyMemberContract.Model, CompanyMemberContract.View>(), CompanyMemberContract.Presenter {
    override fun createModel(): CompanyMemberContract.Model {
        return CompanyMemberModel()
    }

    /**
     * No timeout or error callbacks are passed. This method calls the view only from doNext, with
     * the response data.
     */
    override fun requestBusinessImg() {
        model?.let { model ->
            model.requestBusinessImg()?.doResponse(model, view, false, doNext = {
                view?.requestBusinessImg(it.data)
            })
        }
    }
}
