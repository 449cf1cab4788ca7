package com.eltarix.module_me.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter
import com.eltarix.common_base.base.base_kotlin.ClickDisSCBatch
import com.eltarix.yfb.bean.TenderDetailBean
import com.eltarix.yfb.Utils.doResponse

import java.util.concurrent.TimeUnit

/**
 * @describe 密切关注的采购意向
 */
class MinePurchasePurposePresenter: BasePresenter<MinePurchasePurposeContract.Model,MinePurchasePurposeContract.View>(),
    MinePurchasePurposeContract.Presenter {
    override fun createModel(): MinePurchasePurposeContract.Model {
        return MinePurchasePurposeModel()
    }

    override fun clickDisSCBatch(clickDisSCBatch: ClickDisSCBatch) {
        // Requests slower than 15 seconds end in a timeout error, which reaches onError and
        // reports false to the view.
        model?.clickDisSCBatch(clickDisSCBatch)
            ?.timeout(15000L, TimeUnit.MILLISECONDS)
            ?.let {
                it.doResponse(model, view, true, onNext = {
                    view?.clickDisSCBatch(true)
                }, onError = {
                    view?.clickDisSCBatch(false)
                }, onComplete = {
                    view?.clickDisSCBatch(false)
                })
            }
    }

    /**
     * The view gets loadError(1) from onError and loadError(0) from onComplete, once the list has
     * been delivered.
     */
    override fun getPurchasePurposeList(currentPage: Int) {
        model?.getPurchasePurposeList(currentPage)
            ?.timeout(15000L, TimeUnit.MILLISECONDS)
            ?.let {
                it.doResponse(model, view,true,onNext = {
                    it?.data?.zblist?.let {
                        it.forEach {
                            // Every item is tagged with item type 10 and marked as coming from the
                            // collect list before the view receives it.
                            it.itemType = TenderDetailBean.PURCHASE_PURPOSE
                            it.fromCollectList = true
                        }
                    }
                    view?.getPurchasePurposeList(it.data.hasNextPage,it.data.zblist)
                }, onError = {
                    view?.loadError(1)
                }, onComplete = {
                    view?.loadError(0)
                })
            }
    }
}
