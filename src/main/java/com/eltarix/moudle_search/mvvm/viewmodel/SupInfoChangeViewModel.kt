package com.eltarix.moudle_search.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseViewModel

/**
 * Adds nothing to BaseViewModel and holds no state or requests of its own.
 */
class SupInfoChangeViewModel : BaseViewModel()
