package com.eltarix.moudle_search.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.yfb.Utils.doResponse
import java.util.concurrent.TimeUnit

class MorePresenter : BasePresenter<MoreContract.Model, MoreContract.View>(), MoreContract.Presenter {

    override fun getCertificationStatus() {
        // With a null model, nothing is requested and the view gets no callback.
        model?.getCertificationStatus()?.doResponse(
            model, view, false
        ) {
            // The third doResponse argument is false here, where requestConnect passes
            // isShowLoading.
            view?.getCertificationStatus(it.data)
        }
    }

    override fun requestBanner(locationHtml: String, locationSpecific: String) {
        model?.requestBanner(locationHtml, locationSpecific)?.doResponse(
            model, view, false
        ) {
            view?.responseBanner(it.data)
        }
    }

    /**
     * 查找联系方式
     */
    override fun requestConnect(urlBean: String, isShowLoading: Boolean) {
        // 15000 ms is 15 seconds; if nothing arrives by then, RxJava emits a TimeoutException
        // error.
        model?.requestConnect(urlBean)?.timeout(15000, TimeUnit.MILLISECONDS)?.doResponse(
            model,
            view,
            isShowLoading,
            { view?.responseConnect(it?.data) },
            { view?.getFindContactsPageUrlFail(1) },
            {
                view?.getFindContactsPageUrlFail(0)
            }
        )
    }

    /**
     * Returns a new MoreModel on every call.
     */
    override fun createModel(): MoreContract.Model {
        return MoreModel()
    }
}
