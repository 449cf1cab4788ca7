package com.eltarix.moudle_search.ui.kotlinsearch

import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvp.kotlin_mvp.ProductContract
import com.eltarix.moudle_search.mvp.kotlin_mvp.ProductPresenter

/**
 * Acts as its own ProductContract.View. It overrides only the layout and a new ProductPresenter.
 */
class ProductFragment : BaseMvpFragment<ProductContract.View, ProductContract.Presenter>(), ProductContract.View {
    override fun attachLayoutRes(): Int = R.layout.fragment_product
    override fun createPresenter(): ProductContract.Presenter = ProductPresenter()
}
