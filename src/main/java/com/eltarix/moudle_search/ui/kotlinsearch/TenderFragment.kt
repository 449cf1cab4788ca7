package com.eltarix.moudle_search.ui.kotlinsearch

import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvp.kotlin_mvp.TenderContract
import com.eltarix.moudle_search.mvp.kotlin_mvp.TenderPresenter

/**
 * Acts as its own TenderContract.View. It overrides only the layout and a new TenderPresenter.
 */
class TenderFragment : BaseMvpFragment<TenderContract.View, TenderContract.Presenter>(), TenderContract.View {
    override fun attachLayoutRes(): Int = R.layout.fragment_tender

    override fun createPresenter(): TenderContract.Presenter {
        return TenderPresenter()
    }

}
