package com.eltarix.module_more.ui.fragment

import com.eltarix.common_base.base.base_kotlin.BaseFragment
import com.eltarix.module_more.R

/**
 * Only inflates its layout; initView sets nothing up.
 */
class MoreFragmentTest : BaseFragment() {

    override fun attachLayoutRes(): Int {
        return R.layout.moudle_more_fragment_more
    }

    override fun initView() {
    }

}
