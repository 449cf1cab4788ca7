package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

class PreBusinessCollectPresenter : BasePresenter<PreBusinessCollectContract.Model, PreBusinessCollectContract.View>(), PreBusinessCollectContract.Presenter {
    /**
     * Server failure and HTTP error both end as clickDisSCBatch(false).
     */
    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch) {
        model?.let { model ->
            model.clickDisSCBatch(clickDisSCBatch)?.timeout(15000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, onSuccess = {
                view?.clickDisSCBatch(true)
            }, onFail = {
                view?.clickDisSCBatch(false)
            }, httpError = {
                view?.clickDisSCBatch(false)
            })
        }
    }

    /**
     * it.data and its datas are read without a null check, so the server must always send both on
     * success.
     */
    override fun getPreBusinessCollect(currentPage: Int) {
        model?.let { model ->
            model.getPreBusinessCollect(currentPage)?.timeout(15000, TimeUnit.MILLISECONDS)?.doResponse(model, view, true, onSuccess = {
                it.data.datas.forEach {
                    // Every item is tagged item type 29 and shows the new icon before the view
                    // receives the list.
                    it.itemType = TenderDetailBean.PRE_BUSINESS_OPPORTUNITY
                    it.showNewIcon = true
                }
                view?.showPreBusinessCollect(it.data.hasNextPage, it.data.datas)
            }, onFail = {
                view?.loadError(1)
            }, httpError = {
                view?.loadError(0)
            })

        }
    }

    override fun createModel(): PreBusinessCollectContract.Model {
        return PreBusinessCollectModel()
    }


}
