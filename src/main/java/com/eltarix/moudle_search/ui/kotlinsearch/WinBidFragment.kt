package com.eltarix.moudle_search.ui.kotlinsearch

import com.eltarix.common_base.base.base_kotlin.BaseMvpFragment
import com.eltarix.moudle_search.R
import com.eltarix.moudle_search.mvp.kotlin_mvp.WinbidContract
import com.eltarix.moudle_search.mvp.kotlin_mvp.WinbidPresenter

/**
 * Acts as its own WinbidContract.View. It overrides only the layout and a new WinbidPresenter.
 */
class WinBidFragment : BaseMvpFragment<WinbidContract.View, WinbidContract.Presenter>(), WinbidContract.View {
    override fun attachLayoutRes(): Int = R.layout.fragment_win_bid

    override fun createPresenter(): WinbidContract.Presenter {
        return WinbidPresenter()
    }

}
