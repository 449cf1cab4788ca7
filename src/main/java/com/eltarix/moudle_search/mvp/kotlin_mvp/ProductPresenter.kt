package com.eltarix.moudle_search.mvp.kotlin_mvp

import com.eltarix.common_base.base.base_kotlin.BasePresenter

class ProductPresenter : BasePresenter<ProductContract.Model, ProductContract.View>(),
    ProductContract.Presenter {


    /**
     * Returns a new ProductModel on every call.
     */
    override fun createModel(): ProductContract.Model {
        return ProductModel()
    }
}
