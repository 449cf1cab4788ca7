package com.eltarix.moudle_search.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter

class WinbidPresenter : BasePresenter<WinbidContract.Model, WinbidContract.View>(), WinbidContract.Presenter {


    /**
     * Returns a new WinbidModel on every call.
     */
    override fun createModel(): WinbidContract.Model {
        return WinbidModel()
    }
}
