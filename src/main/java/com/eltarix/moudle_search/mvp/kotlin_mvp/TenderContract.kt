package com.eltarix.moudle_search.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.IModel
import com.eltarix.common_base.base.base_kotlin.IPresenter
import com.eltarix.common_base.base.base_kotlin.IView

/**
 * 数据异步请求 Contract，进行模块定义，包含View、Presenter、Model
 */
interface TenderContract {

    /**
     * View, Presenter and Model add nothing beyond IView, IPresenter and IModel.
     */
    interface View : IView {
    }

    interface Presenter : IPresenter<View> {}

    interface Model : IModel {
    }


}
