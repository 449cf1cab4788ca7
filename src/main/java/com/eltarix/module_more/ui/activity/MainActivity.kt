package com.eltarix.module_more.ui.activity

import com.eltarix.common_base.base.base_kotlin.BaseActivity
import com.eltarix.module_more.R

/**
 * Supplies only the layout; the view, data and listener hooks are empty.
 */
class MainActivity : BaseActivity() {
  override fun attachLayoutRes(): Int {
    return R.layout.activity_main
  }

  override fun initView() {
  }
  override fun initData() {
  }
  override fun initListener() {
  }
}
