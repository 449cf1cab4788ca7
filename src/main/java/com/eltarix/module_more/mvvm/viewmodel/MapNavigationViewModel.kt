package com.eltarix.module_more.mvvm.viewmodel

import com.eltarix.common_base.base.mvvm.BaseViewModel

/**
 * Declares no members of its own; everything comes from BaseViewModel.
 */
class MapNavigationViewModel : BaseViewModel() {
}
