package com.eltarix.moudle_search.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter

class TenderPresenter : BasePresenter<TenderContract.Model, TenderContract.View>(), TenderContract.Presenter {


    /**
     * Returns a new TenderModel on every call.
     */
    override fun createModel(): TenderContract.Model {
        return TenderModel()
    }
}
