package com.eltarix.moudle_search.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseViewModel

/**
 * Adds no state or requests of its own beyond BaseViewModel.
 */
class ProvinceTenderMsgStatisticsViewModel : BaseViewModel() {
}
