package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseViewModel

/**
 * Declares no members; everything it offers comes from BaseViewModel.
 */
class TradingCenterViewModel : BaseViewModel()
